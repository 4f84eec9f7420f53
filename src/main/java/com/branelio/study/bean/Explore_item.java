/*
 * Mutable holder for one item: an int def_img plus seven String fields for id, login flag,
 * partakes, description, name, image and url. Getters and setters are plain field access, and
 * toString prints the seven String fields but leaves out def_img.
 */
package com.branelio.study.bean;

public class Explore_item {
    /**
     * The only int field; it defaults to 0 and, being absent from toString, never shows in that
     * output.
     */
    private int def_img;

    private String tools_id;
    /**
     * Kept as a String, so callers compare its text; nothing here validates it.
     */
    private String tools_is_login;
    /**
     * Stored as text with no numeric parsing here, so any arithmetic or numeric sorting needs
     * conversion by the caller.
     */
    private String tools_partakes;
    private  String tools_desc;
    private  String tools_name;
    private  String tools_img;
    /**
     * Like the other Strings, it stays null until setTools_url runs.
     */
    private  String tools_url;


    public int getDef_img() {
        return def_img;
    }

    public void setDef_img(int def_img) {
        this.def_img = def_img;
    }

    public String getTools_id() {
        return tools_id;
    }

    public void setTools_id(String tools_id) {
        this.tools_id = tools_id;
    }

    public String getTools_is_login() {
        return tools_is_login;
    }

    public void setTools_is_login(String tools_is_login) {
        this.tools_is_login = tools_is_login;
    }

    public String getTools_partakes() {
        return tools_partakes;
    }

    public void setTools_partakes(String tools_partakes) {
        this.tools_partakes = tools_partakes;
    }

    public String getTools_desc() {
        return tools_desc;
    }

    public void setTools_desc(String tools_desc) {
        this.tools_desc = tools_desc;
    }

    public String getTools_name() {
        return tools_name;
    }

    public void setTools_name(String tools_name) {
        this.tools_name = tools_name;
    }

    public String getTools_img() {
        return tools_img;
    }

    public void setTools_img(String tools_img) {
        this.tools_img = tools_img;
    }

    public String getTools_url() {
        return tools_url;
    }

    public void setTools_url(String tools_url) {
        this.tools_url = tools_url;
    }

    @Override
    public String toString() {
        return "Explore_item{" +
                "tools_id='" + tools_id + '\'' +
                ", tools_is_login='" + tools_is_login + '\'' +
                ", tools_partakes='" + tools_partakes + '\'' +
                ", tools_desc='" + tools_desc + '\'' +
                ", tools_name='" + tools_name + '\'' +
                ", tools_img='" + tools_img + '\'' +
                ", tools_url='" + tools_url + '\'' +
                '}';
    }
}
