// Stand-in for Play Billing's logging and response-bundle helper (R8 name u4.a_2).
package u4;

import android.os.Bundle;
import android.util.Log;

public final class a_2 {
  private static final int ERROR = 6;

  /** The response code a billing service answer carries; ERROR when there is none. */
  public static int a(Bundle answer, String tag) {
    if (answer == null) {
      f(tag, "Unexpected null bundle received!");
      return ERROR;
    }
    // A missing code gives ERROR here, while Play Billing's helper logs it and assumes OK.
    return answer.getInt("RESPONSE_CODE", ERROR);
  }

  /** The debug message a billing service answer carries, empty when there is none. */
  public static String d(Bundle answer, String tag) {
    return answer == null ? "" : answer.getString("DEBUG_MESSAGE", "");
  }

  public static void e(String tag, String message) {
    Log.v(tag, message);
  }

  public static void f(String tag, String message) {
    Log.w(tag, message);
  }
}
