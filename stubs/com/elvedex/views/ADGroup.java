/*
 * Stand-in for the ad slot view: there is no ad network here, so loadAd takes the slot, keeps its
 * name as the view's tag and shows no ad.
 */
package com.elvedex.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.slf4j.LoggerFactory;

public class ADGroup extends FrameLayout {

    public ADGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(String slot) {
        setTag(slot);
        LoggerFactory.getLogger("ADGroup").info("ad slot {}: no ad network, nothing shown", slot);
    }
}
