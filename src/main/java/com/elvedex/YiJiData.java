/*
 * Loads yi/ji (Y and J) entries from a raw JSON resource once, into a map keyed by code, and
 * answers lookups from it. The holder class creates the single instance the first time create is
 * called, and the constructor parses the file right then. query and testData therefore see a fully
 * loaded map, or whatever was read before a failure.
 */
package com.elvedex;

import android.text.TextUtils;

import cn.elvedex.localhuangli.R;

import com.elvedex.common.base.BaseApplication;
import com.elvedex.entity.YjEntity;
import com.elvedex.utils.AppUtils;
import com.elvedex.utils.JSONUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 宜忌数据
 */
public class YiJiData {

    Map<String,YjEntity> entityMap ;

    private YiJiData(){
         entityMap = new HashMap<>();
         initHuangliData();
    }

    static class YJHolder{
          static private YiJiData instance = new YiJiData();
    }

    public  static YiJiData create(){
       return YJHolder.instance;
    }

    /**
     * 获取原始数据
     */
    public void initHuangliData(){
        try{
            // An empty or missing resource returns early and leaves the map empty, which testData
            // then reports as false.
            String data  = AppUtils.getStringFromRawFile(BaseApplication.getInstance(), R.raw.huangli);
            if (TextUtils.isEmpty( data)){
                return;
            }
            JSONObject jsonObject = new JSONObject(data.trim());
            // Walks 12 by 60 slots, so up to 720 keys from "0000" to "1159"; keys absent from the
            // JSON are skipped.
            for (int i=0 ; i < 12; i++){

                for(int j=0; j < 60 ; j++){
                    // The JSON key and the code given to YjEntity are both zero-padded, e.g. i=3,
                    // j=7 reads key "0307" and builds code "0307".
                    String key = String.format("%02d%02d",i,j);
                    JSONObject jo = JSONUtils.getJSONObject(jsonObject, key);
                    if( jo !=null ){
                        String yi = JSONUtils.getString(jo, "Y");
                        String ji = JSONUtils.getString(jo, "J");
                        YjEntity yjEntity = new YjEntity(key,yi,ji);
                        entityMap.put(yjEntity.getCode(),yjEntity);
                    }

                }
            }
        }catch (Exception ex){
            // A parse error stops the loops but keeps the entries already stored.
            ex.printStackTrace();
        }

    }

    public YjEntity query(String code ){
        if ( entityMap == null){
            return null;
        }
        // Returns null for unknown codes; a code must use the zero-padded four-digit form the
        // loader builds.
        return entityMap.get(code );
    }

    /**
     * 判断数据是否加载了
     */
    public boolean testData(){
        return  entityMap != null && entityMap.size() > 0;
    }

}
