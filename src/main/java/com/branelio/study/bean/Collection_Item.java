/*
 * Mutable holder for six String fields of one entry: id, type, source, title, image and add time.
 * Getters and setters only read and write the fields, and toString prints all six in declaration
 * order. Nothing is parsed, so the add time stays raw text.
 */
package com.branelio.study.bean;

public class Collection_Item {
    private String mem_col_id;
    private String mem_col_type;
    private String mem_col_src;
    private String mem_col_title;
    private String mem_col_img;
    /**
     * Declared last among the fields, but its getter and setter are placed first; member order has
     * no effect on behaviour.
     */
    private String mem_col_addtime;
    public String getMem_col_addtime() {
        return mem_col_addtime;
    }
    public void setMem_col_addtime(String mem_col_addtime) {
        this.mem_col_addtime = mem_col_addtime;
    }

    public String getMem_col_id() {
        return mem_col_id;
    }
    public void setMem_col_id(String mem_col_id) {
        this.mem_col_id = mem_col_id;
    }
    public String getMem_col_type() {
        return mem_col_type;
    }
    public void setMem_col_type(String mem_col_type) {
        this.mem_col_type = mem_col_type;
    }
    public String getMem_col_src() {
        return mem_col_src;
    }
    public void setMem_col_src(String mem_col_src) {
        this.mem_col_src = mem_col_src;
    }
    public String getMem_col_title() {
        return mem_col_title;
    }
    public void setMem_col_title(String mem_col_title) {
        this.mem_col_title = mem_col_title;
    }
    public String getMem_col_img() {
        return mem_col_img;
    }
    public void setMem_col_img(String mem_col_img) {
        this.mem_col_img = mem_col_img;
    }
    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null' and an empty
        // one as ''.
        return "Collection_Item{" +
                "mem_col_id='" + mem_col_id + '\'' +
                ", mem_col_type='" + mem_col_type + '\'' +
                ", mem_col_src='" + mem_col_src + '\'' +
                ", mem_col_title='" + mem_col_title + '\'' +
                ", mem_col_img='" + mem_col_img + '\'' +
                ", mem_col_addtime='" + mem_col_addtime + '\'' +
                '}';
    }



}
