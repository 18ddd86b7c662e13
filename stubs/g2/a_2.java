// Stand-in for Play Billing's AcknowledgePurchaseParams (R8 name g2.a_2).
package g2;

public final class a_2 {
  /** The purchase token. */
  public String a;
}
