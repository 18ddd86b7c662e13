// Stand-in for Play Billing's immutable list (R8 name u4.o_2): a read-only list.
package u4;

import java.util.AbstractList;

public abstract class o_2<E> extends AbstractList<E> {
}
