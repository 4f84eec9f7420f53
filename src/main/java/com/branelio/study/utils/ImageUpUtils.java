/*
 * Static shortcuts that hand Base64 conversion and square cropping to Pictrue_Popwindows.
 */
package com.branelio.study.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * 头像、反馈图片的编码与裁剪，同 Pictrue_Popwindows
 */
public class ImageUpUtils {

	public static String bitmapToBase64(Bitmap bitmap) {
		return Pictrue_Popwindows.bitmapToBase64(bitmap);
	}

	public static Bitmap base64ToBitmap(String string) {
		return Pictrue_Popwindows.base64ToBitmap(string);
	}

	/** 裁剪成正方形，结果以请求码 4 返回 */
	public static void startPhotoZoom(Uri uri, Activity activity) {
		// A one-off instance, built with a null second argument and COPY_TYPE_CIRCLE, starts the
		// crop for the given activity.
		new Pictrue_Popwindows(activity, null, Pictrue_Popwindows.COPY_TYPE_CIRCLE).startPhotoZoom(uri);
	}
}
