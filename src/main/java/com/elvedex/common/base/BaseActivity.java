/*
 * Member-less Activity subclass; MainActivity extends it and the tests build it as a host
 * activity.
 */
package com.elvedex.common.base;

import android.app.Activity;

public class BaseActivity extends Activity {
}
