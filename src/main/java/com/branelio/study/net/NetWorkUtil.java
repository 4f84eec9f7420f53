/*
 * Returns true only when Android reports an active network that is available; with no active
 * network it returns false.
 */
package com.branelio.study.net;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetWorkUtil {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() == null ? false : cm.getActiveNetworkInfo().isAvailable();
	}

}
