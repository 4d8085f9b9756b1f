/*
 * Stand-in for the ad SDK's MaterialData, which is not rebuilt here: SplashAdBaseView only passes it on.
 */
package com.bytedance.sdk.openadsdk.core.material.meta;

public class MaterialData {
}
