// Stand-in for the unknown script interpreter SDK's Value, the base of every script value. A value
// counts as true in a condition unless its kind says otherwise.
package script;

public class Value {
    public boolean asBoolean() {
        return true;
    }
}
