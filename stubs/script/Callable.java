// Stand-in for the unknown script SDK's Callable: a script function called with its arguments.
package script;

import java.util.List;

import engine.Interpreter;

public interface Callable {
    Value call(Interpreter interpreter, List<Value> arguments);
}
