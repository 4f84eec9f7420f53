package com.branelio.study.dto;

import android.graphics.drawable.Drawable;

/**
 * 做左侧LeftMenu Item时获取值
 */
public class LeftMenItem {
    private String name;
    /**
     * Despite the name, this holds the Drawable itself.
     */
    private Drawable imgeId;
    private String pingNum;

    public LeftMenItem() {

    }

    public LeftMenItem(String name, Drawable imgeId) {
        this.name = name;
        this.imgeId = imgeId;
    }

    public LeftMenItem(String name, Drawable imgeId, String pingNum) {
        this.name = name;
        this.imgeId = imgeId;
        this.pingNum = pingNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getImgeId() {
        return imgeId;
    }

    public void setImgeId(Drawable imgeId) {
        this.imgeId = imgeId;
    }

    /**
     * Wraps the count in brackets, e.g. "12" gives "(12)"; returns null instead of "()" when no
     * count was set.
     */
    public String getPingNum() {
        if (pingNum != null) {
            return "(" + pingNum + ")";
        }
        return null;
    }

    public void setPingNum(String pingNum) {
        this.pingNum = pingNum;
    }


}
