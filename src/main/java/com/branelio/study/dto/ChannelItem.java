/*
 * Serializable channel entry with an id, name, sort position, selected flag and tag id, plus an
 * isChecked flag that is not part of toString.
 */
package com.branelio.study.dto;

import java.io.Serializable;

/**
 * 频道实体
 */

public class ChannelItem implements Serializable
{
    /**
     * Fixed so that stored serialized items stay readable after the class changes.
     */
    private static final long serialVersionUID = -6465237897027410019L;
    /** 栏目对应ID **/
    public Integer id;
    /** 栏目对应NAME **/
    public String tag_name;
    /** 排序ID **/
    public Integer orderId;
    /** 是否选中 **/
    public Integer selected;
    private int tag_id;
    private  boolean isChecked;

    public ChannelItem()
    {}

    // 初始化
    public ChannelItem(int id, String name, int orderId, int selected,int tag_id) {
        this.id = id;
        tag_name = name;
        this.orderId = orderId;
        this.selected = selected;
        this.tag_id = tag_id;
    }


    /**
     * id is null after the no-argument constructor, so set it before calling this, since the
     * return unboxes it.
     */
    public int getId()
    {
        return this.id;
    }

    public String getName()
    {
        return this.tag_name;
    }

    /**
     * Unboxes like getId, so orderId must be set first.
     */
    public int getOrderId()
    {
        return this.orderId;
    }

    /**
     * Returns the boxed value, so an unset flag comes back as null rather than throwing.
     */
    public Integer getSelected()
    {
        return this.selected;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setName(String name)
    {
        this.tag_name = name;
    }

    public void setOrderId(int orderId)
    {
        this.orderId = orderId;
    }

    public void setSelected(Integer selected)
    {
        this.selected = selected;
    }

    public int getTag_id() {
        return tag_id;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public String toString() {
        return "ChannelItem [id=" + id + ", name=" + tag_name + ", orderId="
                + orderId + ", selected=" + selected + ", tag_id=" + tag_id
                + "]";
    }
}
