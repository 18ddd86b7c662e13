// Stand-in for the unknown script SDK's Interpreter. Arguments reach the array helpers already
// evaluated, so a value evaluates to itself.
package engine;

import script.Value;

public class Interpreter {
    public Value evaluate(Value expression) {
        return expression;
    }
}
