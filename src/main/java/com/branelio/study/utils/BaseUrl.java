/*
 * Holds the server and service base addresses as public static strings, which are not final and
 * can be reassigned at runtime.
 */
package com.branelio.study.utils;

public class BaseUrl {
	/**
	 * 这里放我们的服务器接口所在的网络地址
	 */
	public static String baseurl="http://203.0.113.10:8080/api/";
	public static String baseurl_save="http://203.0.113.10:8080/api/";
	/**
	 * 手机验证码发送接口
	 */
	public static String SendMailUrl="http://106.ihuyi.cn/";
	/**
	 * 分享地址接口
	 */
	public static String ShareUrl="http://www.share.example/webapp/";

}
