/*
 * Shows one day's almanac by replacing the whole content area with a new DetailItemFragment built
 * from mDay's time. Move events shift mDay and rebuild that fragment; the EventBus registration
 * lasts from onCreate to onDestroy.
 */
package com.hy.mainui;

import android.os.Bundle;

import com.elvedex.common.base.BaseActivity;
import com.hy.mainui.events.CalendarDetailMoveEvent;
import com.hy.mainui.fragments.DetailItemFragment;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 启动页：显示当天的黄历，左右箭头切换前后一天
 */
public class MainActivity extends BaseActivity {

    private final Calendar mDay = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showDay();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onMoveEvent(CalendarDetailMoveEvent event) {
        // Calendar.add rolls over months and years, so -1 on the first of a month gives the
        // previous month's last day.
        mDay.add(Calendar.DAY_OF_MONTH, event.getDays());
        showDay();
    }

    private void showDay() {
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, DetailItemFragment.newIstance(mDay.getTimeInMillis()))
                .commit();
    }
}
