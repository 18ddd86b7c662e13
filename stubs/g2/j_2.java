// Stand-in for Play Billing's fixed results (R8 name g2.j_2), by BillingResponseCode.
package g2;

public final class j_2 {
  private static final int OK = 0;
  private static final int SERVICE_DISCONNECTED = -1;
  private static final int FEATURE_NOT_SUPPORTED = -2;
  private static final int SERVICE_TIMEOUT = -3;
  private static final int DEVELOPER_ERROR = 5;

  /** Acknowledging is not supported. */
  public static final d_2 b = of(FEATURE_NOT_SUPPORTED);
  /** No skus given. */
  public static final d_2 e = of(DEVELOPER_ERROR);
  /** No sku type given. */
  public static final d_2 f = of(DEVELOPER_ERROR);
  /** Extra buy-intent params not supported. */
  public static final d_2 g = of(FEATURE_NOT_SUPPORTED);
  /** Offer tokens not supported. */
  public static final d_2 h = of(FEATURE_NOT_SUPPORTED);
  /** No purchase token given. */
  public static final d_2 i = of(DEVELOPER_ERROR);
  public static final d_2 k = of(OK);
  public static final d_2 l = of(SERVICE_DISCONNECTED);
  public static final d_2 m = of(SERVICE_TIMEOUT);
  /** Subscriptions not supported. */
  public static final d_2 n = of(FEATURE_NOT_SUPPORTED);
  /** Multi-item purchases not supported. */
  public static final d_2 o = of(FEATURE_NOT_SUPPORTED);

  /**
   * Builds a result that has only a response code, while Play Billing's fixed results also carry a
   * debug message naming the trouble.
   */
  private static d_2 of(int responseCode) {
    d_2 result = new d_2();
    result.a = responseCode;
    return result;
  }
}
