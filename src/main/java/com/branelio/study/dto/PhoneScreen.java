/*
 * Serializable holder for the device screen width and height, with plain getters and setters.
 */
package com.branelio.study.dto;

import java.io.Serializable;

/**
 * 手机设备的屏幕的信息类
 */
public class PhoneScreen implements Serializable {
    private static final long serialVersionUID = 1L;
    /** 屏幕的宽 */
    private int sc_width;
    /** 屏幕的高 */
    private int sc_height;

    public int getSc_width() {
        return sc_width;
    }

    public void setSc_width(int sc_width) {
        this.sc_width = sc_width;
    }

    public int getSc_height() {
        return sc_height;
    }

    public void setSc_height(int sc_height) {
        this.sc_height = sc_height;
    }
}
