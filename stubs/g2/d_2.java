// Stand-in for Play Billing's BillingResult (R8 name g2.d_2).
package g2;

/**
 * Carries only a response code, while Play Billing's BillingResult also carries a debug message.
 */
public final class d_2 {
  /** The response code: 0 OK, 1 cancelled by the user, 7 item already owned, negative: service trouble. */
  public int a;
}
