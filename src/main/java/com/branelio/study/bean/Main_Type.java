package com.branelio.study.bean;

import com.branelio.study.dto.ChannelItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable wrapper for a list of ChannelItem; the accessors are named ArrayList but read and
 * write the data field.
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

    public ArrayList<ChannelItem> getArrayList() {
        return data;
    }

    public void setArrayList(ArrayList<ChannelItem> arrayList) {
        this.data = arrayList;
    }

}
