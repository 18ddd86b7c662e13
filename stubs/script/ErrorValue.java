package script;

/**
 * Stand-in for the unknown script SDK's ErrorValue: the result of a failed evaluation, always false.
 */
public class ErrorValue extends Value {
    @Override
    public boolean asBoolean() {
        return false;
    }
}
