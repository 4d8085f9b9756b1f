/*
 * Stand-in for the Downloader library (not served here): WebActivity only hands it the context.
 */
package com.download.library;

import android.content.Context;

public class DownloadImpl {

    private static final DownloadImpl INSTANCE = new DownloadImpl();
    private Context mContext;

    public static DownloadImpl getInstance() {
        return INSTANCE;
    }

    public DownloadImpl with(Context context) {
        mContext = context.getApplicationContext();
        return this;
    }
}
