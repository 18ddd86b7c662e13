// Stand-in for Mobile Ads' FullScreenContentCallback (R8 name l3.h_2).
package l3;

/**
 * The methods are abstract here, while in Mobile Ads each has an empty default body.
 */
public abstract class h_2 {
  /** The ad was dismissed. */
  public abstract void a();

  /** The ad failed to show. */
  public abstract void b(a_2 adError);

  /** The ad showed its full-screen content. */
  public abstract void c();
}
