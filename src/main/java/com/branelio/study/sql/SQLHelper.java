/*
 * Defines the column names and create statements for the SQLite database file database.db, which
 * holds a channel table and four push-message tables. The constructor opens the file at
 * VERSION_TWO. onCreate runs every create statement on a fresh install, and onUpgrade replays them
 * by falling through from version one. Several constant names map to the same column name across
 * tables, such as mem_id, title, date and money_num, so readers and writers can use either
 * constant.
 */
package com.branelio.study.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLHelper extends SQLiteOpenHelper {

    /**
     * Kept only so callers can get it back through getContext.
     */
    private Context context;
    public static final int VERSION_ONE = 1;
    public static final int VERSION_TWO = 2;
    public static final String DB_NAME = "database.db";


    //channel表
    public static final String TABLE_CHANNEL = "channel";
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String ORDERID = "orderId";
    public static final String SELECTED = "selected";
    /**
     * Each table has its own autoincrement _id row key, so the id column here is plain data that
     * can repeat, not the primary key.
     */
    public static final String CREATE_NOT_EXIST_TABLE = "create table if not exists " + TABLE_CHANNEL + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + ID + " INTEGER , "
            + NAME + " TEXT , "
            + ORDERID + " INTEGER , "
            + SELECTED + " SELECTED)";

    //推送消息--反馈消息表
    public static final String TABLE_FEEDBACK_MESSAGE = " feedback_message ";
    public static final String MEM_ID_FEEDBACK = "mem_id";
    public static final String IS_IMG = "is_img";
    public static final String IMG_FEEDBACK = "img";
    public static final String IMG_URL_FEEDBACK = "img_url";
    public static final String TEXT = "text";
    public static final String SEND_OR_RECEIVE = "send_or_receive";
    public static final String TIME = "date";
    public static final String CREATE_FEEDBACK_MESSAGE_TABLE = "create table if not exists " + TABLE_FEEDBACK_MESSAGE + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + MEM_ID_FEEDBACK + " INTEGER,"
            + IS_IMG + " INTEGER,"
            + IMG_FEEDBACK + " TEXT,"
            + IMG_URL_FEEDBACK + " TEXT,"
            + TEXT + " TEXT,"
            + SEND_OR_RECEIVE + " INTEGER,"
            + TIME + " TEXT)";

    //推送消息--金币助手表
    public static final String TABLE_GOLDCOIN_ASSISTANT = " goldcoin_asstistant ";
    public static final String MEM_ID_GONDCOIN = "mem_id";
    public static final String GOLD_TYPE = "gold_type";
    public static final String MONEY_NUM_GOLDCOIN = "money_num";
    public static final String GOLD_TITLE = "title";
    /**
     * GOLD_TITLE and TITLE both resolve to "title", so the goldcoin, recommend-news and withdraw
     * tables share the same column name for their title.
     */
    public static final String TITLE = "title";
    public static final String CREATE_GOLDCOIN_ASSISTANT_TABLE = "create table if not exists  " + TABLE_GOLDCOIN_ASSISTANT + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + GOLD_TYPE + "  INTEGER,"
            + MEM_ID_GONDCOIN + " INTEGER,"
            + MONEY_NUM_GOLDCOIN + " TEXT,"
            + GOLD_TITLE + " TEXT, "
            + TIME + " TEXT)";


    //推送消息--资讯推荐表
    public static final String TABLE_RECOMMEND_NEWS = " recommend_news ";
    public static final String MEM_ID = "mem_id";
    public static final String INF_TITLE = "inf_title";
    public static final String INF_ID = "inf_id";
    public static final String IMG = "img";
    public static final String BODY = "body";
    public static final String CREATE_RECOMMEND_NEWS_TABLE = "create table if not exists " + TABLE_RECOMMEND_NEWS + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + MEM_ID + " INTEGER,"
            + INF_ID + " INTEGER,"
            + INF_TITLE + " TEXT,"
            + TITLE + " TEXT,"
            + IMG + " TEXT,"
            + BODY + " TEXT,"
            + TIME + " TEXT)";

    //推送消息--提现提醒表
    public static final String TABLE_WITHDRAW_NOTIFY = " withdraw_notify ";
    public static final String WITHDRAW_TYPE = "withdraw_type";
    public static final String MONEY_NUM = "money_num";
    public static final String CREATE_WITHDRAW_NOTIFY_TABLE = "create table if not exists " + TABLE_WITHDRAW_NOTIFY + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + MEM_ID + " INTEGER,"
            + WITHDRAW_TYPE + " INTEGER,"
            + MONEY_NUM + " TEXT,"
            + TITLE + " TEXT, "
            + TIME + " TEXT)";

    public SQLHelper(Context context) {
        // SQLiteOpenHelper compares this version with the one stored in the file. It calls
        // onCreate when the file is new and onUpgrade when the stored version is lower. The null
        // factory means default cursors are used.
        super(context, DB_NAME, null, VERSION_TWO);
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables have no foreign keys, so their creation order does not matter. Every
        // statement uses "if not exists", so running it again on an existing table changes
        // nothing.
        db.execSQL(CREATE_NOT_EXIST_TABLE);
        db.execSQL(CREATE_FEEDBACK_MESSAGE_TABLE);
        db.execSQL(CREATE_GOLDCOIN_ASSISTANT_TABLE);
        db.execSQL(CREATE_RECOMMEND_NEWS_TABLE);
        db.execSQL(CREATE_WITHDRAW_NOTIFY_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A file stored at version one enters case VERSION_ONE and falls through into the
        // VERSION_TWO statements, so all five tables end up present. Because every statement uses
        // "if not exists", tables that already exist keep their rows. Any other old version hits
        // default and leaves the schema as it is.
        switch (oldVersion) {
            case VERSION_ONE:
                db.execSQL(CREATE_NOT_EXIST_TABLE);
                // falls through to the tables of version 2
            case VERSION_TWO:
                db.execSQL(CREATE_FEEDBACK_MESSAGE_TABLE);
                db.execSQL(CREATE_GOLDCOIN_ASSISTANT_TABLE);
                db.execSQL(CREATE_RECOMMEND_NEWS_TABLE);
                db.execSQL(CREATE_WITHDRAW_NOTIFY_TABLE);
                break;
            default:
                break;


        }

    }


}
