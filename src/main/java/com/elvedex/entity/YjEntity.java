/*
 * Immutable holder of three strings set once by the constructor; yi and ji are kept as raw text,
 * with no splitting or parsing here.
 */
package com.elvedex.entity;

/**
 * 一条宜忌数据：宜、忌各项以 '.' 分隔
 */
public class YjEntity {

    private final String code;
    private final String yi;
    private final String ji;

    public YjEntity(String code, String yi, String ji) {
        this.code = code;
        this.yi = yi;
        this.ji = ji;
    }

    public String getCode() {
        return code;
    }

    public String getYi() {
        return yi;
    }

    public String getJi() {
        return ji;
    }
}
