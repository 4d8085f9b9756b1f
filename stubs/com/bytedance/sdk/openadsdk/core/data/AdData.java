/*
 * Stand-in for the ad SDK's AdData, which is not rebuilt here: SplashAdBaseView only passes it on.
 */
package com.bytedance.sdk.openadsdk.core.data;

public class AdData {
}
