// Stand-in for Play Billing's immutable list (R8 name u4.o_2): a read-only list over an array.
package u4;

import java.util.AbstractList;

public class o_2<E> extends AbstractList<E> {
  private final Object[] items;

  o_2(Object[] items) {
    this.items = items;
  }

  @Override
  @SuppressWarnings("unchecked")
  public E get(int index) {
    return (E) items[index];
  }

  @Override
  public int size() {
    return items.length;
  }
}
