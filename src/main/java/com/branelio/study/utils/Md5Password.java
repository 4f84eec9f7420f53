package com.branelio.study.utils;

import android.util.Log;

/**
 * Builds request hashes by chaining MD5Util.MD5 twice, for a password and for a time signature.
 */
public class Md5Password {
	
	public static String md5Password(String userName,String password,String appkey){
		// The password needs at least three characters, or substring throws.
		String md51 = MD5Util.MD5(userName+password+password.substring(0, 3));
		return MD5Util.MD5(md51+appkey);
		
		
	}
	
	public static String md5TimeSign(String uid ,String time,String appkey){
		String md51 = MD5Util.MD5(time+appkey);
		String md52 = MD5Util.MD5(md51 + uid );
		Log.e("Md5Password", md52);
		return md52;
		
		
	}

}
