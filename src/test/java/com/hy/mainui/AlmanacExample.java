/*
 * Starts MainActivity with the launcher intent and prints today's page by walking the view tree
 * depth-first. TextViews print their text, each FlowLayout prints as one line of its tag texts
 * behind a 宜 or 忌 label, and other view groups are searched through.
 */
package com.hy.mainui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.hycalendar.mainui.R;

import com.google.android.material.internal.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric as its manifest declares it and prints today's almanac page
 * (README, "Start"). Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AlmanacExample {

    @Test
    public void printTodaysPage() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        print(activity.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof FlowLayout) {
            // Any FlowLayout other than flowlayout_yi gets the 忌 label.
            StringBuilder tags = new StringBuilder(view.getId() == R.id.flowlayout_yi ? "宜:" : "忌:");
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tags.append(' ').append(((TextView) ((ViewGroup) view).getChildAt(i)).getText());
            }
            System.out.println(tags);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
