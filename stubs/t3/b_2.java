// Stand-in for Mobile Ads' InterstitialAdLoadCallback (R8 name t3.b_2).
package t3;

import l3.i_2;

/**
 * Both methods are abstract here, while in Mobile Ads they have empty default bodies.
 */
public abstract class b_2 {
  /** The ad failed to load. */
  public abstract void a(i_2 loadError);

  /** The ad loaded; loaded is the t3.a_2. */
  public abstract void b(Object loaded);
}
