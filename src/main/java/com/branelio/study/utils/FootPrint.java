/*
 * Stores one member's reading history as Gson JSON in a SharedPreferences file of its own. There
 * are three kinds of key: a "none"+yyyyMMdd marker for the first-visit check, a yyyyMM key holding
 * the list of days that have records, and a yyyyMMdd key holding that day's entries. setMonth and
 * setDay read the current JSON, append one item unless it is already present, and write back with
 * commit. getMonth and getDay parse the JSON back. Month lists and day lists are separate keys, so
 * setDay does not add its day to any month list; setMonth must be called for that.
 */
package com.branelio.study.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Arrays;

public class FootPrint {
    Context context;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    /**
     * The preferences file is named by mem_id, so each member has a separate store, and cleanData
     * erases only this member's data.
     */
    public FootPrint(Context context, String mem_id){
        this.context = context;
        //初始化SharedPreferences
        sp=context.getSharedPreferences(mem_id,Context.MODE_PRIVATE);
        //获得SharedPreferences编辑器
        editor= sp.edit();
    }
    /**
     * 首次进入当日有无新闻
     */
    public boolean isfirstNews(){
        // The marker key includes today's yyyyMMdd, so the check resets each calendar day. The
        // first call of a day stores "1" and returns true; later calls that day find the marker
        // and return false.
        String time1 = GetTimeSign.getDay();
        boolean isfirst=false;
        //判断是否存在
        if(sp.getString("none" + time1,"").equals("")){
            //当天第一次打开
            editor.putString("none" + time1,"1");
            editor.commit();
            isfirst=true;
        }
        return isfirst;
    }

    /**
     * 清空缓存
     */
    public void cleanData(){
        // Removes every key in this member's file: the daily markers, the month lists and the day
        // lists. commit writes the change synchronously.
        editor.clear();
        editor.commit();
    }

    /**
     * 获取月的日数组
     * @param time1//yyyymm
     */
    public String[] getMonth(String time1){
        // Returns null, not an empty array, when nothing is stored under the month key.
        String[] res = null;
        String str = sp.getString(time1,"");
        if(!str.equals("")){
            Gson gson = new Gson();
            FootMonth days = gson.fromJson(str, FootMonth.class);
            res = days.getDays();
        }
        return res;
    }

    /**
     * 插入新的日期
     * @param time1//yyyymm
     * @param time2//yyyymmdd
     */
    public void setMonth(String time1,String time2){
        String[] res = null;
        String str = sp.getString(time1,"");
        // The duplicate test is a substring search in the raw JSON. Example: a stored list of 2
        // days gives a new array of length 3, with time2 placed at index 2.
        if(!str.contains(time2)){
            Gson gson = new Gson();
            if(!str.equals("")){
                FootMonth days = gson.fromJson(str, FootMonth.class);
                res = days.getDays();
                String[] newRes = new String[res.length+1];
                for(int i=0;i<res.length;i++){
                    newRes[i] = res[i];
                }
                newRes[res.length]=time2;
                FootMonth newFootMonth = new FootMonth(newRes);
                str=gson.toJson(newFootMonth);
                System.out.print("========"+str);
                editor.putString(time1,str);
                editor.commit();
            }else{
                // This is the first day recorded in the month, so the list starts as a one-element
                // array.
                res = new String[0];
                String[] newRes = new String[1];
                newRes[res.length]=time2;
                FootMonth newFootMonth = new FootMonth(newRes);
                str=gson.toJson(newFootMonth);
                System.out.print("========"+str);
                editor.putString(time1,str);
                editor.commit();

            }
        }
    }

    /**
     * 获取天的历史记录数组
     * @param time1//yyyymmdd
     */
    public FootDay[] getDay(String time1){
        FootDay[] res = null;
        String str = sp.getString(time1,"");
        if(!str.equals("")){
            Gson gson = new Gson();
            FootDays days = gson.fromJson(str, FootDays.class);
            res = days.getFootDays();
        }
        return res;
    }
    /**
     * 插入当日的一条历史记录
     * @param time1//yyyymmdd
     */
    public void setDay(String time1, FootDay time2){
        FootDay[] res = null;
        String str = sp.getString(time1,"");
        // The title is JSON-encoded, with quotes and escapes, and searched for as a substring of
        // the stored JSON. Any field holding the same quoted value, such as an id or src equal to
        // that title, also counts as a duplicate. time2 must not be null.
        if(!str.contains(new Gson().toJson(time2.getFoo_title()))){
            //没有重复记录
            Gson gson = new Gson();
            if(!str.equals("")){
                //存在数据
                FootDays days = gson.fromJson(str, FootDays.class);
                res = days.getFootDays();
                FootDay[] newRes = new FootDay[res.length+1];
                for(int i=0;i<res.length;i++){
                    newRes[i] = res[i];

                }
                newRes[res.length]=time2;
                FootDays newFootDay = new FootDays(newRes);
                str=gson.toJson(newFootDay);
                System.out.print("========"+str);
                editor.putString(time1,str);
                editor.commit();
            }
            //当天第一次插入
            else{
                // This is the first entry of the day, so the list is a one-element array that is
                // serialised under the day key.
                FootDay[] newRes = new FootDay[1];
                res = new FootDay[0];
                newRes[res.length]=time2;
                FootDays newFootDay = new FootDays(newRes);
                str=gson.toJson(newFootDay);
                System.out.print("========"+str);

                editor.putString(time1,str);
                editor.commit();

            }
        }
    }

    /**
     * Gson serialises these field names into the stored JSON, so renaming a field stops older
     * stored data from filling it when parsed.
     */
    public class FootDay{
        String foo_id;
        String foo_src;
        String foo_title;
        String foo_addtime;
        public FootDay(String foo_id,String foo_src,String foo_title,String foo_addtime){
            this.foo_id=foo_id;
            this.foo_src=foo_src;
            this.foo_title=foo_title;
            this.foo_addtime=foo_addtime;
        }

        public String getFoo_id() {
            return foo_id;
        }

        public void setFoo_id(String foo_id) {
            this.foo_id = foo_id;
        }

        public String getFoo_src() {
            return foo_src;
        }

        public void setFoo_src(String foo_src) {
            this.foo_src = foo_src;
        }

        public String getFoo_title() {
            return foo_title;
        }

        public void setFoo_title(String foo_title) {
            this.foo_title = foo_title;
        }

        public String getFoo_addtime() {
            return foo_addtime;
        }

        public void setFoo_addtime(String foo_addtime) {
            this.foo_addtime = foo_addtime;
        }

        @Override
        public String toString() {
            return "footDay{" +
                    "foo_id='" + foo_id + '\'' +
                    ", foo_src='" + foo_src + '\'' +
                    ", foo_title='" + foo_title + '\'' +
                    ", foo_addtime='" + foo_addtime + '\'' +
                    '}';
        }
    }
    /**
     * A wrapper class, so the day key stores an object whose footDays field holds the array, not a
     * bare JSON array.
     */
    class FootDays{
        FootDay[] footDays;

        public FootDays(FootDay[] footDays) {
            this.footDays = footDays;
        }

        public FootDay[] getFootDays() {
            return footDays;
        }

        public void setFootDays(FootDay[] footDays) {
            this.footDays = footDays;
        }

        @Override
        public String toString() {
            return "FootDays{" +
                    "footDays=" + Arrays.toString(footDays) +
                    '}';
        }
    }
    /**
     * Wraps the month's day strings the same way, under a days field.
     */
    class FootMonth{
        String[] days;

        public FootMonth(String[] days) {
            this.days = days;
        }

        public String[] getDays() {
            return days;
        }

        public void setDays(String[] days) {
            this.days = days;
        }

        @Override
        public String toString() {
            return "footmonth{" +
                    "days=" + Arrays.toString(days) +
                    '}';
        }
    }
}
