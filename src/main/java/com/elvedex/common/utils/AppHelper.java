/*
 * Answers channel and install-age questions through the package manager and keeps a per-date flag
 * in SharedPreferences, always via the Application from BaseApplication, so
 * BaseApplication.onCreate must have run first. A missing meta-data bundle or a failed lookup
 * makes the channel null, which matches none of the names compared here.
 */
package com.elvedex.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.elvedex.common.base.BaseApplication;

public class AppHelper {

    /**
     * 渠道，取自 AndroidManifest.xml 的 meta-data
     */
    private static final String CHANNEL_KEY = "CHANNEL";

    private static String getChannel() {
        Context context = BaseApplication.getInstance();
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(CHANNEL_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 测试渠道
     */
    public static boolean isTestInChannel() {
        return "test".equals(getChannel());
    }

    /**
     * 百度或应用宝渠道
     */
    public static boolean isChannelBd_Yyb() {
        String channel = getChannel();
        return "bd".equals(channel) || "yyb".equals(channel);
    }

    /**
     * 首次安装已超过24小时
     */
    public static boolean isInstallTimeOver24Hour() {
        Context context = BaseApplication.getInstance();
        try {
            long firstInstallTime = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            // 24 * 60 * 60 * 1000L is 86,400,000 ms; an age of exactly that much still returns
            // false because the comparison is strictly greater.
            return System.currentTimeMillis() - firstInstallTime > 24 * 60 * 60 * 1000L;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /**
     * 该日期第一次 dislike 时为 true，之后为 false
     */
    public static boolean isFirstDisLikeDate(String date) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences("dislike", Context.MODE_PRIVATE);
        // The date string itself is the key, so each distinct string answers true once, until
        // these preferences are cleared.
        if (sp.getBoolean(date, false)) {
            return false;
        }
        // apply updates the in-memory value at once, so an immediate second call already sees
        // true.
        sp.edit().putBoolean(date, true).apply();
        return true;
    }
}
