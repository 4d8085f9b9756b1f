/*
 * Static helpers for ad reporting and channel checks. The request, show, click and error point
 * methods, one per provider suffix, take a string and do nothing. The remaining methods return a
 * fixed build stamp or delegate to AppHelper.
 */
package com.elvedex;

import com.elvedex.common.utils.AppHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdUtils {
    static Logger logger = LoggerFactory.getLogger("AdUtils");
    public static void clickPointQQ(String s){


    }
    public static void clickPointTT(String s){

    }

    public static void showPointQQ(String s){

    }
    public static void showPointTT(String s){

    }
    public static void errorPointQQ(String s){

    }
    public static void errorPointTT(String s){

    }
    public static void clickPointBaidu(String s){

    }
    public static void showPointBaidu(String s){

    }
    public static void showPointKs(String s){

    }
    public static void errorPointBaidu(String s){

    }
    public static void errorPointKs(String s){

    }
    public static void clickPointKs(String s){

    }
    public static void reqPointQQ(String s){

    }
    public static void reqPointTT(String s){
    }
    public static void reqPointBaidu(String s){
    }
    public static void reqPointks(String s){
    }


    // 获取编译时间
    public static long getBuildTime(){
        // Returns an epoch-millisecond literal fixed in the source; nothing is read at run time.
        return 1743058157166L;
    }

    /**
     * 测试渠道，或者指定渠道且安装未满24小时
     */
    public static boolean isHuaWeiFirstDay(){
        boolean testInChannel = AppHelper.isTestInChannel();

        boolean channelBd_Yyb = AppHelper.isChannelBd_Yyb();
        boolean installTimeOver24Hour = AppHelper.isInstallTimeOver24Hour();

        // True for the test channel whatever the install age; otherwise true only for the Bd_Yyb
        // channel while install time has not passed 24 hours.
        return testInChannel || ( channelBd_Yyb && !installTimeOver24Hour);
    }

    /**
     * 是否第一个dislike
     */
    public static boolean isFirstDislike(String date){
        // Delegates entirely to AppHelper, passing the date string unchanged.
        return AppHelper.isFirstDisLikeDate(date);
    }
}
