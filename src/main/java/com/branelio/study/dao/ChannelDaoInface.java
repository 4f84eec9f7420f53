/*
 * Declares cache operations on channel items: insert one, delete or update rows by a where clause
 * with arguments, read one row as a column map or many rows as a list, and empty the feed table.
 */
package com.branelio.study.dao;

import android.content.ContentValues;

import com.branelio.study.dto.ChannelItem;

import java.util.List;
import java.util.Map;

/**
 * 做Title栏的增改操作
 */
public interface ChannelDaoInface {
    public boolean addCache(ChannelItem item);

    public boolean deleteCache(String whereClause, String[] whereArgs);

    public boolean updateCache(ContentValues values, String whereClause, String[] whereArgs);

    public Map<String, String> viewCache(String selection, String[] selectionArgs);

    public List<Map<String, String>> listCache(String selection, String[] selectionArgs);

    public void clearFeedTable();
}
