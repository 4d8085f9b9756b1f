/*
 * Base for splash ad views: init stores the context, container and ad info, showAd reports a
 * "splash_ad" event tagged with the subclass's ad type, shows the container and keeps the close
 * listener, and close notifies that listener and reports a close event.
 */
package com.bytedance.sdk.openadsdk.core.component.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.data.AdData;
import com.bytedance.sdk.openadsdk.core.event.EventReporter;
import com.bytedance.sdk.openadsdk.core.material.meta.MaterialData;
import com.bytedance.sdk.openadsdk.core.meta.AdInfo;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController;

abstract class SplashAdBaseView {
    protected Context context;
    protected ViewGroup container;
    protected AdInfo adInfo;
    protected SplashManager.CloseListener closeListener;

    public void init(Context context, ViewGroup container, AdInfo adInfo) {
        this.context = context;
        this.container = container;
        this.adInfo = adInfo;
    }

    // No-op by default; subclasses may override.
    public void setEnabled(boolean enable) {

    }
    /**
     * Needs init first, because container is dereferenced here.
     */
    public void showAd(MaterialData materialMeta, NativeVideoController videoController, SplashManager.CloseListener closeListener) {
        EventReporter.report(adInfo, "splash_ad", getAdType());

        container.setVisibility(View.VISIBLE);
        this.closeListener = closeListener;
    }

    public void close() {
        // If close runs before showAd, no listener is set yet, so only the close event is
        // reported.
        if (closeListener != null) {
            closeListener.onClose();
        }
        EventReporter.report(adInfo, "splash_ad", "close_splash_icon");
    }

    public abstract String getAdType();

    public abstract void bindData(AdData data);
}
