/*
 * Runs the ad lifecycle watcher against real Robolectric activity lifecycles and checks AdUtils'
 * first-day and dislike rules. wait moves the main looper's clock forward and runs whatever was
 * posted within that span, which is how delayed closes become visible. The first-day test rewrites
 * the package info Robolectric serves, changing the channel meta-data and install time between
 * asserts.
 */
package com.elvedex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.bytedance.sdk.dp.act.DPAuthorActivity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AdvertiseTest {

    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // The watcher keeps its times across pages, so the cases run in this order in one test.
    // Its package is instrumented so that it reads the test's clock.
    @Config(instrumentedPackages = "com.elvedex")
    @Test
    public void watcherRegisteredByTheAppClosesTheSplashPagesByItsRules() {
        ActivityLifecycleForAdvertise watcher = ActivityLifecycleForAdvertise.getInstance();

        ActivityController<Stub_Standard_Portrait_Activity> page = Robolectric.buildActivity(Stub_Standard_Portrait_Activity.class).create();
        wait(5000);
        // No insert or click time recorded: a page resumed 5 s after create stays open.
        assertFalse("no request and click: stays open", page.start().resume().get().isFinishing());
        page.pause().stop().destroy();

        page = Robolectric.buildActivity(Stub_Standard_Portrait_Activity.class).create();
        // Both times are recorded at create, then 5 s pass before resume: the page finishes on
        // resume.
        watcher.setInsertTime();
        watcher.setInsertClickTime();
        wait(5000);
        assertTrue("request and click, resumed after 5 s", page.start().resume().get().isFinishing());
        page.pause().stop().destroy();

        page = Robolectric.buildActivity(Stub_Standard_Portrait_Activity.class).create();
        watcher.setInsertTime();
        wait(1000);
        Activity early = page.start().resume().get();
        // 5.9 s after resume the page is still open and 100 ms later it is finishing, so the close
        // lands 6 s after resume.
        wait(5900);
        assertFalse(early.isFinishing());
        wait(100);
        assertTrue("request under 3 s before a resume within 5 s: closed 6 s later", early.isFinishing());

        // A DPAuthorActivity must be finishing once it has been paused and stopped.
        assertTrue(Robolectric.buildActivity(DPAuthorActivity.class).setup().pause().stop().get().isFinishing());
    }

    private static PackageInfo appPackage() {
        Application app = RuntimeEnvironment.getApplication();
        // The internal mutable PackageInfo is edited in place, so later package lookups return the
        // new channel and install time.
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
    }

    @Test
    public void firstDayIsTheTestChannelOrBdAndYybUnder24Hours() {
        // Sequence: fresh install without a channel is false, bd and yyb are true, yyb at 25 h is
        // false, and test is true despite the age.
        appPackage().firstInstallTime = System.currentTimeMillis();
        assertFalse(AdUtils.isHuaWeiFirstDay());
        appPackage().applicationInfo.metaData.putString("CHANNEL", "bd");
        assertTrue(AdUtils.isHuaWeiFirstDay());
        appPackage().applicationInfo.metaData.putString("CHANNEL", "yyb");
        assertTrue(AdUtils.isHuaWeiFirstDay());
        appPackage().firstInstallTime = System.currentTimeMillis() - 25 * 3600 * 1000L;
        assertFalse(AdUtils.isHuaWeiFirstDay());
        appPackage().applicationInfo.metaData.putString("CHANNEL", "test");
        assertTrue(AdUtils.isHuaWeiFirstDay());
    }

    @Test
    public void onlyTheFirstDislikeOfADateCounts() {
        // Preferences persist between calls within one test: the second call for a key returns
        // false, and a new key returns true.
        assertTrue(AdUtils.isFirstDislike("2026-12-16"));
        assertFalse(AdUtils.isFirstDislike("2026-12-16"));
        assertTrue(AdUtils.isFirstDislike("2026-12-17"));
    }
}
