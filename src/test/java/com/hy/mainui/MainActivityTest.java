/*
 * Starts MainActivity from the launcher intent and checks that the date text follows the day:
 * today on start, one day later after the right arrow, and one day before today after two
 * left-arrow clicks. After each click the main looper is idled so the fragment replacement, which
 * is committed asynchronously, has run before the date is read.
 */
package com.hy.mainui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.hycalendar.mainui.R;

import com.elvedex.common.base.BaseApplication;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsTodayAndArrowsMoveADay() {
        // Robolectric runs the manifest's Application first, so BaseApplication.onCreate has
        // already stored the instance.
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.getInstance());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        // Only the day of month is compared, and Calendar.add rolls over, so the checks hold
        // across month ends.
        Calendar day = Calendar.getInstance();
        assertEquals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), dateShown(activity));
        assertEquals("tab2_big_pic", activity.findViewById(R.id.big_pic_ad).getTag());

        activity.findViewById(R.id.iv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        day.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), dateShown(activity));

        activity.findViewById(R.id.iv_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.iv_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        day.add(Calendar.DAY_OF_MONTH, -2);
        assertEquals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), dateShown(activity));
    }

    private static String dateShown(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_date)).getText().toString();
    }
}
