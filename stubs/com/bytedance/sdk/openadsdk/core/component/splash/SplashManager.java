/*
 * Stand-in for the ad SDK's SplashManager, which is not rebuilt here: the close listener it hands
 * to the splash views.
 */
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashManager {

    public interface CloseListener {
        void onClose();
    }
}
