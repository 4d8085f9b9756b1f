/*
 * Keeps the running Application in a static field so code without a Context, such as AppHelper,
 * can reach it; getInstance returns null until onCreate has run.
 */
package com.elvedex.common.base;

import android.app.Application;

import com.elvedex.ActivityLifecycleForAdvertise;

public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 开屏广告页的监听
        registerActivityLifecycleCallbacks(ActivityLifecycleForAdvertise.getInstance());
    }
}
