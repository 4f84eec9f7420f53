/*
 * Holds the label, icon and optional count for one left-menu row.
 */
package com.branelio.study.dto;

import android.graphics.drawable.Drawable;

/**
 * 做左侧LeftMenu Item时获取值
 */
public class LeftMenItem {
    private String name;
    private Drawable image;
    private String pingNum;

    public LeftMenItem() {

    }

    public LeftMenItem(String name, Drawable image) {
        this.name = name;
        this.image = image;
    }

    public LeftMenItem(String name, Drawable image, String pingNum) {
        this.name = name;
        this.image = image;
        this.pingNum = pingNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getImage() {
        return image;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }

    /**
     * Wraps the count for display: "5" becomes "(5)". With no count set it returns null rather
     * than empty brackets.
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
