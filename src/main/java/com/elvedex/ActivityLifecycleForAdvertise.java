/*
 * Singleton lifecycle listener that watches one stub portrait activity class and finishes it based
 * on timestamps. The create and destroy callbacks set or reset mAdvertiseCreateTime, and
 * setInsertTime and setInsertClickTime record when a black ad was requested and clicked.
 * onActivityResumed compares these times to decide whether to finish the page at once, finish it
 * after a delay, or leave it open. mFrontActivity tracks the resumed activity so the delayed check
 * can tell whether the page is still in front, and two other activity classes are finished
 * whenever they stop.
 */
package com.elvedex;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 开屏广告的监听
 */
public class ActivityLifecycleForAdvertise implements Application.ActivityLifecycleCallbacks {

    Logger logger = LoggerFactory.getLogger("ActivityLifecycleForAdvertise");
    Activity mFrontActivity;
    private static ActivityLifecycleForAdvertise instance;
    Handler mHandler;
    /**
     * Creation time of the watched stub activity in epoch ms. It is 0 before any creation and -1
     * after a destroy, so in both cases the resume check sees a gap of at least 5000 ms.
     */
    long mAdvertiseCreateTime = 0;

    /**
     * Epoch ms of the last black-ad request; -1 means not recorded, and the resume logic treats
     * only positive values as set. Unlike the click time below, it is never reset when the stub
     * activity is destroyed.
     */
    long mRequestBlackAdTime = -1;
    long mClickBlackAdTime = -1;


    private ActivityLifecycleForAdvertise(){
        // The no-argument Handler binds to the looper of the thread that first calls getInstance,
        // and the delayed close runs there.
        mHandler = new Handler();
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized ActivityLifecycleForAdvertise getInstance(){
        if (instance == null){
            instance = new ActivityLifecycleForAdvertise();
        }
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

         if ( activity != null && "com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity".equals(activity.getClass().getName())){
             mAdvertiseCreateTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        logger.info("onActivityDestroyed:{}",activity.getClass().getName());
        if ( activity != null && "com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity".equals(activity.getClass().getName())){
            mAdvertiseCreateTime = -1;
            mClickBlackAdTime = -1;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Cleared on every pause, so a non-null value always refers to the currently resumed
        // activity.
        mFrontActivity = null;
        logger.info("onActivityPaused:{}",activity.getClass().getName());
    }

    @Override
    public void onActivityResumed(Activity act) {
        logger.info("onResume:{}",act.getClass().getName());
        mFrontActivity = act;
        try{
            if (act != null ) {
                /**
                 * 开屏广告页创建超过5s：请求并点击过黑屏广告时直接关闭；
                 * 创建5s内且距离黑屏广告请求不足3s：延时6s后尝试关闭。
                 */
                if ( "com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity".equals(act.getClass().getName()) ){
                    // Example: the stub is created at 10000 and resumed at 16000, a gap of 6000 ≥
                    // 5000. It is finished right away only if both the request and click times are
                    // positive; otherwise it stays open.
                    if (  Math.abs(System.currentTimeMillis() - mAdvertiseCreateTime) >= 5000){
                        if (mRequestBlackAdTime > 0 && mClickBlackAdTime > 0){
                            performAdActivityCloseButton(act);
                        }
                    }else{
                        // Within 5 s of creation, the page is handled only if a black-ad request
                        // came less than 3000 ms ago, e.g. a request at 9000 and a resume at
                        // 11000.
                        if ( Math.abs(System.currentTimeMillis() - mRequestBlackAdTime) < 3000){
                            // After 6000 ms the page is finished if no click was recorded or it is
                            // still the front activity. If a click was recorded and another
                            // activity is now in front, only an error is logged.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    /**
                                     * 1. 未点击黑屏广告，
                                     * 2. 或者该广告页仍在前台，
                                     */
                                    if (act != null && (mClickBlackAdTime < 0 || mFrontActivity == act)){
                                        performAdActivityCloseButton(act);
                                        return;
                                    }
                                    logger.error("mForntActivity.mClickBlackAdTime:{},不关闭",mClickBlackAdTime );
                                }
                            },6 *1000);
                            return;
                        }
                        // Reached when the stub resumed within 5 s of creation but there is no
                        // recent black-ad request, so the page is left open.
                        logger.error("非blackAd触发,不关闭");
                        return ;
                    }
                }
            }

        }catch (Exception exception){
            exception.printStackTrace();
        }

    }

    /**
     * Finishes the activity only when its class name matches the watched stub, so any other
     * activity passed here is ignored; exceptions are printed and swallowed.
     */
    private void performAdActivityCloseButton(Activity act){
        try{
            /**
             * 开屏广告尝试关闭
             *  com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
             */
            if ( act != null && "com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity".equals(act.getClass().getName())){
                 /** 尝试关闭已经 拉起的activity*/
                  act.finish();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        logger.info("onActivityStopped:{}",activity.getClass().getName());
        // 关闭视频详情的activity
        if ( "com.bytedance.sdk.dp.act.DPAuthorActivity".equals(activity.getClass().getName())){
            // Each of the two listed activity classes is finished as soon as it stops, so neither
            // stays in the back stack.
            activity.finish();
        }
        if ( "com.bytedance.sdk.dp.act.DPDrawPlayActivity".equals(activity.getClass().getName())){
            activity.finish();
        }


    }

    /**
     * Stamps the black-ad request time, which opens the 3 s window checked in onActivityResumed.
     */
    public void setInsertTime(){
         mRequestBlackAdTime = System.currentTimeMillis();
    }

    /**
     * A positive click time enables the immediate close after 5 s. It also blocks the delayed
     * close while another activity is in front.
     */
    public void setInsertClickTime(){
        mClickBlackAdTime = System.currentTimeMillis();
    }
}
