/*
 * Stand-in for the Downloader library (not served here): WebActivity only hands it the
 * application; no downloads start from the pages here.
 */
package com.download.library;

import android.content.Context;

public class DownloadImpl {

    private static final DownloadImpl INSTANCE = new DownloadImpl();

    public static DownloadImpl getInstance() {
        return INSTANCE;
    }

    public DownloadImpl with(Context context) {
        return this;
    }
}
