/*
 * Maps a few special city ids to fixed weather API ids and coordinates. Both lookups switch on
 * getCityId and return null for a null entity, and only completeSpecialCityApiId writes to the
 * entity.
 */
package com.elvedex;

import android.text.TextUtils;

import com.elvedex.city.SelectedCityEntity;

/**
 * 特殊城市的调整
 */
public class WhiteUtils {



    /**
     * 由于api的问题，需要特殊处理返回该特殊城市的api id
     */
    public static String completeSpecialCityApiId(SelectedCityEntity selectedCityEntity) {
        // An empty cityId or any unlisted id returns the stored API id unchanged. A listed id
        // overwrites the entity's API id before it is returned, e.g. "330114" sets and returns
        // "101210111".
        if (selectedCityEntity == null) return null;
        String cityId = selectedCityEntity.getCityId();
        if (TextUtils.isEmpty(cityId)) return selectedCityEntity.getApicityid();

        switch (cityId) {
            case "130505":
                selectedCityEntity.setApicityid("101090918");
                break;
            case "220184":
                selectedCityEntity.setApicityid("101060101");
                break;
            case "232761":
                selectedCityEntity.setApicityid("101050701");
                break;
            case "330113":
            case "330114":
                selectedCityEntity.setApicityid("101210111");
                break;
            case "340210":
                selectedCityEntity.setApicityid("101220301");
                break;
            case "820001":
            case "820002":
                selectedCityEntity.setApicityid("101330101");
                break;
            default:
                break;
        }

        return selectedCityEntity.getApicityid();
    }

    public static String completeSpecialCityApiLnglat(SelectedCityEntity selectedCityEntity) {
        if (selectedCityEntity == null) return null;
        String cityId = selectedCityEntity.getCityId();
        // Unlike the id lookup, an empty cityId or any unlisted id returns null. "820001" gets an
        // API id above but no coordinates here.
        if (TextUtils.isEmpty(cityId)) return null;

        // 格式：lng,lat
        String lnglat = null;
        switch (cityId) {
            case "130505":
                lnglat = "114.684469,37.129952";
                break;
            case "330113":
            case "330114":
                lnglat = "120.202633,30.266603";
                break;
            case "340210":
                lnglat = "118.576124,31.134809";
                break;
            case "220184":
                lnglat = "125.3245,43.886841";
                break;
            case "232761":
                lnglat = "124.139742,50.408822";
                break;
            case "820002":
                lnglat = "113.544204,22.201876";
                break;
            default:
                break;
        }

        // The result is in lng,lat order, e.g. "120.202633,30.266603" for both "330113" and
        // "330114".
        return lnglat;
    }


}
