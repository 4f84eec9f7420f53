/*
 * Lazily builds one shared ImageLoader with a BitmapCache; synchronized makes concurrent first
 * calls create only one.
 */
package com.branelio.study.utils;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class VollyUtils {
	private static ImageLoader imageLoader;

	public static synchronized ImageLoader getImageLoader(Context context) {
		if (imageLoader == null) {
			// The application context keeps the queue from holding on to an activity.
			imageLoader = new ImageLoader(Volley.newRequestQueue(context.getApplicationContext()), new BitmapCache());
		}
		return imageLoader;
	}
}
