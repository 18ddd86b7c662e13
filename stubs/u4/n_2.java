// Stand-in for Play Billing's array-backed immutable list (R8 name u4.n_2): here only its empty instance.
package u4;

public final class n_2<E> extends o_2<E> {
  public static final n_2<Object> r = new n_2<>();

  @Override
  public E get(int index) {
    throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
  }

  @Override
  public int size() {
    return 0;
  }
}
