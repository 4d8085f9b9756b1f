/*
 * Stand-in for the ad SDK's NativeVideoController, which is not rebuilt here: SplashAdBaseView only passes it on.
 */
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeVideoController {
}
