/*
 * Stand-in for the ad SDK's AdInfo, which is not rebuilt here: SplashAdBaseView only passes it on.
 */
package com.bytedance.sdk.openadsdk.core.meta;

public class AdInfo {
}
