/*
 * Regex checks for phone numbers and account names; null input never matches.
 */
package com.branelio.study.utils;

import java.util.regex.Pattern;

public class VerificationTool {
	/**
	 * Eleven digits that start with 1 followed by a digit from 3 to 9, such as 13000000000.
	 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	private static final Pattern ZHANGHAO = Pattern.compile("^[A-Za-z0-9_@-]+$");

	/** 11 位大陆手机号 */
	public static boolean isMobileNO(String mobile) {
		return mobile != null && MOBILE.matcher(mobile).matches();
	}

	/** 账号：字母，数字，-，下划线，@ */
	public static boolean isZhangHao(String account) {
		return account != null && ZHANGHAO.matcher(account).matches();
	}
}
