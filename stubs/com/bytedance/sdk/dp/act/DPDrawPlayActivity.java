/*
 * Stand-in for the ad SDK's page DPDrawPlayActivity, which is not rebuilt here: a plain activity that
 * ActivityLifecycleForAdvertise watches by class name.
 */
package com.bytedance.sdk.dp.act;

import android.app.Activity;

public class DPDrawPlayActivity extends Activity {
}
