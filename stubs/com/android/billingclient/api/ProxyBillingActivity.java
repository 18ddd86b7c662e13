// Stand-in for Play Billing's ProxyBillingActivity, the screen that hosts the store's buy intent.
package com.android.billingclient.api;

import android.app.Activity;

/**
 * Empty here, so it starts nothing; Play Billing's activity launches the buy intent it is started
 * with.
 */
public class ProxyBillingActivity extends Activity {
}
