// Stand-in for Play Billing's acknowledge-purchase-response listener.
package billing;

public interface AcknowledgeListener {
  void onAcknowledged(g2.d_2 result);
}
