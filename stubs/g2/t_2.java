// Stand-in for Play Billing's buy-intent task (R8 name g2.t_2). With no billing service to ask, the
// answer carries no buy intent, only the response code of a disconnected service.
package g2;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

public final class t_2 implements Callable<Bundle> {
  /**
   * Ignores all arguments, while Play Billing sends them when requesting a buy intent.
   */
  public t_2(b_2 client, int apiVersion, SkuDetails skuDetails, String skuType, c_2 params, Bundle extras) {
  }

  @Override
  public Bundle call() {
    return noService();
  }

  static Bundle noService() {
    Bundle answer = new Bundle();
    answer.putInt("RESPONSE_CODE", j_2.l.a);
    return answer;
  }
}
