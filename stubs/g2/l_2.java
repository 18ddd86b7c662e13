// Stand-in for Play Billing's sku entry of a details query (R8 name g2.l_2).
package g2;

public final class l_2 {
  public l_2(String sku) {
  }
}
