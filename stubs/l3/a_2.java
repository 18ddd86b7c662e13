// Stand-in for Mobile Ads' AdError (R8 name l3.a_2).
package l3;

/**
 * Has only a message, unlike Mobile Ads' AdError, which also has a code and a domain.
 */
public class a_2 {
  public final String b;

  public a_2(String message) {
    this.b = message;
  }
}
