// Stand-in for Play Billing's immutable list factory (R8 name u4.m_2): the shared empty list.
package u4;

public final class m_2 {
  public static final o_2<Object> p = n_2.r;
}
