// Stand-in for Mobile Ads' LoadAdError (R8 name l3.i_2).
package l3;

public final class i_2 extends a_2 {
  public i_2(String message) {
    super(message);
  }
}
