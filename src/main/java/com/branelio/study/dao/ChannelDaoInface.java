package com.branelio.study.dao;

import android.content.ContentValues;

import com.branelio.study.dto.ChannelItem;

import java.util.List;
import java.util.Map;

/**
 * 做Title栏的增改操作
 */
public interface ChannelDaoInface {
    /**
     * Stores one channel and reports success or failure.
     */
    public boolean addCache(ChannelItem paramChannelItem);

    /**
     * The string and array pair act as a where clause and its arguments.
     */
    public boolean deleteCache(String paramString, String[] arrayOfString);

    public boolean updateCache(ContentValues paramContentValues, String paramString, String[] arrayOfString);

    public Map<String, String> viewCache(String paramString, String[] arrayOfString);

    /**
     * Each map holds one matching row's columns by name.
     */
    public List<Map<String, String>> listCache(String paramString, String[] arrayOfString);

    public void clearFeedTable();
}
