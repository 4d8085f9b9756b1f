/*
 * Stand-in for the ad SDK's EventReporter: there is no ad server here, so each event is logged.
 */
package com.bytedance.sdk.openadsdk.core.event;

import com.bytedance.sdk.openadsdk.core.meta.AdInfo;

import org.slf4j.LoggerFactory;

public class EventReporter {

    public static void report(AdInfo adInfo, String tag, String label) {
        LoggerFactory.getLogger("EventReporter").info("{} {} {}", tag, label, adInfo);
    }
}
