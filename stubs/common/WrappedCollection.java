// Stand-in for a collection that counts repeats (Guava's Multiset) which util.Util.removeAllFrom
// unwraps to its distinct elements; the project does not depend on Guava.
package common;

import java.util.Collection;
import java.util.Set;

public interface WrappedCollection<E> extends Collection<E> {
    Set<E> delegate();
}
