/*
 * Runs the splash view's show-and-close cycle on a minimal anonymous subclass: after init with a
 * hidden container, showAd must make the container visible without calling the close listener, and
 * close must call it exactly once.
 */
package com.bytedance.sdk.openadsdk.core.component.splash;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.data.AdData;
import com.bytedance.sdk.openadsdk.core.meta.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashAdBaseViewTest {

    @Test
    public void showRevealsTheContainerAndCloseNotifiesTheListener() {
        SplashAdBaseView view = new SplashAdBaseView() {
            public String getAdType() { return "image"; }
            public void bindData(AdData data) { }
        };
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        container.setVisibility(View.GONE);
        // A one-element array lets the anonymous listener increment a count held in a final local.
        final int[] closed = new int[1];
        view.init(RuntimeEnvironment.getApplication(), container, new AdInfo());
        view.showAd(null, null, new SplashManager.CloseListener() {
            public void onClose() { closed[0]++; }
        });
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(0, closed[0]);
        view.close();
        assertEquals(1, closed[0]);
    }
}
