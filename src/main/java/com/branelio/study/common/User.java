/*
 * Holds one member's profile fields. MyApplication fills it from preferences and saves it back,
 * storing the interest array as bracketed text. Apart from the sex getter, every accessor plainly
 * reads or writes its field.
 */
package com.branelio.study.common;

import java.util.Arrays;

public class User {
    private String mem_id;
    private String mem_mark;
    private String mem_nickname;// 昵称
    private String mem_head;// 头像
    private String mem_sex;// 1男 2女 0保密
    private int mem_reviews;// 评论数量
    private String mem_phone;// 手机号码
    /**
     * May be null (nothing saved) or empty (saved as "[]"); the two are kept apart on reload.
     */
    private String[] mem_opens;// 关注的专栏
    private String mem_gold;// 总资产
    private String mem_on_system;// 关注系统号
    private String mem_on_user;// 我关注的

    public String getMem_id() {
        return mem_id;
    }

    public void setMem_id(String mem_id) {
        this.mem_id = mem_id;
    }

    public String getMem_mark() {
        return mem_mark;
    }

    public void setMem_mark(String mem_mark) {
        this.mem_mark = mem_mark;
    }

    public String getMem_sex() {
        // The code must be set first, since equals is called on it. "1" and "2" are replaced in
        // the field by their labels, so later calls and toString see the label. Any other value,
        // such as "0", comes back unchanged.
        if(mem_sex.equals("1")) {
            mem_sex = "男";
        }else if (mem_sex.equals("2")) {
            mem_sex = "女";
        }
        return mem_sex;
    }

    public void setMem_sex(String mem_sex) {
        this.mem_sex = mem_sex;
    }

    public String getMem_gold() {
        return mem_gold;
    }

    public void setMem_gold(String mem_gold) {
        this.mem_gold = mem_gold;
    }

    public String getMem_on_system() {
        return mem_on_system;
    }

    public void setMem_on_system(String mem_on_system) {
        this.mem_on_system = mem_on_system;
    }

    public String getMem_on_user() {
        return mem_on_user;
    }

    public void setMem_on_user(String mem_on_user) {
        this.mem_on_user = mem_on_user;
    }

    public String getMem_nickname() {
        return mem_nickname;
    }

    public void setMem_nickname(String mem_nickname) {
        this.mem_nickname = mem_nickname;
    }

    public String getMem_head() {
        return mem_head;
    }

    public void setMem_head(String mem_head) {
        this.mem_head = mem_head;
    }

    public int getMem_reviews() {
        return mem_reviews;
    }

    public void setMem_reviews(int mem_reviews) {
        this.mem_reviews = mem_reviews;
    }

    public String getMem_phone() {
        return mem_phone;
    }

    public void setMem_phone(String mem_phone) {
        this.mem_phone = mem_phone;
    }

    public String[] getMem_opens() {
        return mem_opens;
    }

    public void setMem_opens(String[] mem_opens) {
        this.mem_opens = mem_opens;
    }

    @Override
    public String toString() {
        return "User{" +
                "mem_id='" + mem_id + '\'' +
                ", mem_mark='" + mem_mark + '\'' +
                ", mem_nickname='" + mem_nickname + '\'' +
                ", mem_head='" + mem_head + '\'' +
                ", mem_sex='" + mem_sex + '\'' +
                ", mem_reviews='" + mem_reviews + '\'' +
                ", mem_phone='" + mem_phone + '\'' +
                ", mem_opens=" + Arrays.toString(mem_opens) +
                ", mem_gold='" + mem_gold + '\'' +
                ", mem_on_system='" + mem_on_system + '\'' +
                ", mem_on_user='" + mem_on_user + '\'' +
                '}';
    }
}
