// Stand-in for the unknown script SDK's NumberValue: a double, false when it is 0 or NaN.
package script;

public class NumberValue extends Value {
    private final double number;

    public NumberValue(double number) {
        this.number = number;
    }

    @Override
    public boolean asBoolean() {
        return number != 0 && !Double.isNaN(number);
    }
}
