/*
 * Carries one ArrayList of ChannelItem, set by constructor or setter and returned as the same
 * reference; serializing it also requires ChannelItem to be serializable.
 */
package com.branelio.study.bean;

import com.branelio.study.dto.ChannelItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable wrapper for a list of ChannelItem.
 */
public class Main_Type implements Serializable {
    ArrayList<ChannelItem> data;

    public Main_Type() {
        super();
    }

    public Main_Type(ArrayList<ChannelItem> arrayList) {
        super();
        this.data = arrayList;
    }

    public ArrayList<ChannelItem> getData() {
        return data;
    }

    public void setData(ArrayList<ChannelItem> arrayList) {
        this.data = arrayList;
    }

}
