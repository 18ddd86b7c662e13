// Stand-in for the unknown script SDK's ArrayValue: a sparse array; indices never set are holes.
package script;

import java.util.Iterator;
import java.util.TreeMap;
import java.util.stream.IntStream;

public class ArrayValue extends Value {
    private final TreeMap<Integer, Value> elements = new TreeMap<>();

    /** Every index from 0 below length(), holes included. */
    public Iterator<Integer> indexIterator() {
        return IntStream.range(0, length()).iterator();
    }

    public boolean hasElement(int index) {
        return elements.containsKey(index);
    }

    public Value getElement(int index) {
        return elements.get(index);
    }

    public void setElement(int index, Value value) {
        elements.put(index, value);
    }

    /** One past the highest index set. */
    public int length() {
        return elements.isEmpty() ? 0 : elements.lastKey() + 1;
    }
}
