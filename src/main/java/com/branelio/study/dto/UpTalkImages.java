/*
 * Serializable wrapper around a list of selected camera images. The constructor starts an empty
 * list, so the getter returns non-null unless null is set.
 */
package com.branelio.study.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UpTalkImages implements Serializable {
    private List<CameraImage> selseList;

    public UpTalkImages() {
        selseList = new ArrayList<CameraImage>();
    }

    public List<CameraImage> getSelseList() {
        return selseList;
    }

    public void setSelseList(List<CameraImage> selseList) {
        this.selseList = selseList;
    }
}
