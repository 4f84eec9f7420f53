/*
 * Measures and empties the app's internal and external cache directories. Sizes are summed
 * recursively and shown in binary units, and clearing deletes everything under each directory but
 * keeps the directories themselves.
 */
package com.branelio.study.activity;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清除：内部缓存和外部缓存目录
 */
public class DataCleanManager {

	public static String getTotalCacheSize(Context context) throws Exception {
		// getExternalCacheDir can return null when external storage is unavailable, and sizeOf
		// counts that as 0.
		long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
		return formatSize(size);
	}

	public static void clearAllCache(Context context) {
		deleteContents(context.getCacheDir());
		deleteContents(context.getExternalCacheDir());
	}

	/**
	 * Thresholds are powers of 1024, shown with one decimal and a dot: 1536 gives 1.5KB, 1023
	 * gives 1023B.
	 */
	static String formatSize(long size) {
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			return String.format(Locale.US, "%.1fKB", size / 1024.0);
		} else if (size < 1024L * 1024 * 1024) {
			return String.format(Locale.US, "%.1fMB", size / 1024.0 / 1024);
		}
		return String.format(Locale.US, "%.1fGB", size / 1024.0 / 1024 / 1024);
	}

	private static long sizeOf(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += sizeOf(child);
			}
		}
		return size;
	}

	private static void deleteContents(File dir) {
		File[] children = dir == null ? null : dir.listFiles();
		if (children == null) {
			return;
		}
		for (File child : children) {
			// Children are emptied first because File.delete fails on a directory that still has
			// contents.
			deleteContents(child);
			child.delete();
		}
	}
}
