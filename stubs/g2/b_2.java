// Stand-in for Play Billing's BillingClientStateListener (R8 name g2.b_2).
package g2;

public interface b_2 {
  /** Setup finished with the given result. */
  void a(d_2 billingResult);

  /** The connection to the billing service was lost. */
  void b();
}
