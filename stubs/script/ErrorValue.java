// Stand-in for the unknown script SDK's ErrorValue: the result of a failed evaluation.
package script;

public class ErrorValue extends Value {
}
