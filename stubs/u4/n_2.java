// Stand-in for Play Billing's array-backed immutable list (R8 name u4.n_2) and its empty instance.
package u4;

public final class n_2<E> extends o_2<E> {
  public static final n_2<Object> r = new n_2<>(new Object[0]);

  n_2(Object[] items) {
    super(items);
  }
}
