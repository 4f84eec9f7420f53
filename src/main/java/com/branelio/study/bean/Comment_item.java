/*
 * Mutable holder for seven String fields: a record id, a second id with its title, a hidden flag,
 * content, add time and a like id. All values stay as text with no parsing or checks, and toString
 * prints every field quoted in declaration order.
 */
package com.branelio.study.bean;

public class Comment_item {
    private String inf_rev_id;
    private String inf_id;
    private String inf_title;
    /**
     * A String rather than a boolean, so callers compare its text; with no default it is null
     * until assigned.
     */
    private String inf_rev_is_hidden;
    private String inf_rev_content;
    /**
     * Kept as text; no conversion to a number or date happens here.
     */
    private String inf_rev_addtime;
    /**
     * Like every field here it stays null if never set, and toString then prints it as 'null'.
     */
    private String inf_like_id;

    public String getInf_rev_id() {
        return inf_rev_id;
    }

    public void setInf_rev_id(String inf_rev_id) {
        this.inf_rev_id = inf_rev_id;
    }

    public String getInf_id() {
        return inf_id;
    }

    public void setInf_id(String inf_id) {
        this.inf_id = inf_id;
    }

    public String getInf_title() {
        return inf_title;
    }

    public void setInf_title(String inf_title) {
        this.inf_title = inf_title;
    }

    public String getInf_rev_is_hidden() {
        return inf_rev_is_hidden;
    }

    public void setInf_rev_is_hidden(String inf_rev_is_hidden) {
        this.inf_rev_is_hidden = inf_rev_is_hidden;
    }

    public String getInf_rev_content() {
        return inf_rev_content;
    }

    public void setInf_rev_content(String inf_rev_content) {
        this.inf_rev_content = inf_rev_content;
    }

    public String getInf_rev_addtime() {
        return inf_rev_addtime;
    }

    public void setInf_rev_addtime(String inf_rev_addtime) {
        this.inf_rev_addtime = inf_rev_addtime;
    }

    public String getInf_like_id() {
        return inf_like_id;
    }

    public void setInf_like_id(String inf_like_id) {
        this.inf_like_id = inf_like_id;
    }

    @Override
    public String toString() {
        return "Comment_item{" +
                "inf_rev_id='" + inf_rev_id + '\'' +
                ", inf_id='" + inf_id + '\'' +
                ", inf_title='" + inf_title + '\'' +
                ", inf_rev_is_hidden='" + inf_rev_is_hidden + '\'' +
                ", inf_rev_content='" + inf_rev_content + '\'' +
                ", inf_rev_addtime='" + inf_rev_addtime + '\'' +
                ", inf_like_id='" + inf_like_id + '\'' +
                '}';
    }
}
