package script;

/**
 * Stand-in for the unknown script SDK's ErrorValue: the result of a failed evaluation.
 */
public class ErrorValue extends Value {
}
