/*
 * Stand-in for the ad SDK's page Stub_Standard_Portrait_Activity, which is not rebuilt here: a plain activity that
 * ActivityLifecycleForAdvertise watches by class name.
 */
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_Standard_Portrait_Activity extends Activity {
}
