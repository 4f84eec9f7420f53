/*
 * Turns the numeric code field of a server JSON reply into a Chinese message and keeps the latest
 * message in a static field. Callers pass the raw body to getInfo, which returns the code, then
 * read the text with getCode. Because the field is static, getCode returns whatever the most
 * recent getInfo call set, from any caller.
 */
package com.branelio.study.utils;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowHttpCodeInfo {

	/**
	 * Starts empty and is replaced only when getInfo meets a listed code, so an unlisted code
	 * leaves the previous message in place.
	 */
	private static String str_code = "";
	private static final int SHOWLOG = 1929;

	public static String getCode() {
		return str_code;
	}

	/**
	 * Example: body {"code":4302} returns 4302, and getCode then gives 密码错误. Body {"code":9999}
	 * returns 9999 and leaves str_code unchanged.
	 */
	public static int getInfo(String body) {
		int code = 0;
		// The logged body has its unicode escapes decoded for reading; parsing still uses the raw
		// body.
		Log.i("ShowHttpCodeInfo", UnicodeUtil.decodeUnicode(body));
		try {
			// On invalid JSON or a missing code, the catch leaves code at 0, which matches no
			// case, so 0 is returned and str_code is unchanged.
			code = new JSONObject(body).getInt("code");

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Each case only sets the message and logs; none changes the returned code.
		switch (code) {
		case 200:
			str_code = "登录成功";
			Log.i("ShowHttpCodeInfo", "成功");
			break;
		case 4001:
			str_code = "签名验证失败";
			Log.i("ShowHttpCodeInfo", "签名验证失败");
			break;
		case 4002:
			str_code = "文件类型错误";
			Log.i("ShowHttpCodeInfo", "文件类型错误");
			break;
		case 4003:
			str_code = "文件大小错误";
			Log.i("ShowHttpCodeInfo", "文件大小错误");
			break;
		case 4004:
			str_code = "文件大小错误";
			Log.i("ShowHttpCodeInfo", "文件大小错误");
			break;
		case 4005:
			str_code = "非法的图片";
			Log.i("ShowHttpCodeInfo", "非法的图片");
			break;
		case 4006:
			str_code = "非法数组格式";
			Log.i("ShowHttpCodeInfo", "非法数组格式");
			break;
		case 4011:
			str_code = "缺少参数";
			Log.i("ShowHttpCodeInfo", "缺少参数");
			break;
		case 4012:
			str_code = "参数验证失败";
			Log.i("ShowHttpCodeInfo", "参数验证失败");
			break;
		case 4101:
			str_code = "需要get请求";
			Log.i("ShowHttpCodeInfo", "需要get请求");
			break;
		case 4102:
			str_code = "需要post请求";
			Log.i("ShowHttpCodeInfo", "需要post请求");
			break;
		case 4103:
			str_code = "需要https求情";
			Log.i("ShowHttpCodeInfo", "需要https求情");
			break;
		case 4201:
			str_code = "验证码错误";
			Log.i("ShowHttpCodeInfo", "验证码错误");
			break;
		case 4208:
			str_code = "验证码超时";
			Log.i("ShowHttpCodeInfo", "验证码超时");
			break;
		case 4301:
			str_code = "用户名错误";
			Log.i("ShowHttpCodeInfo", "用户名错误");
			break;
		case 4302:
			str_code = "密码错误";
			Log.i("ShowHttpCodeInfo", "密码错误");
			break;
		case 4303:
			str_code = "用户权限错误";
			Log.i("ShowHttpCodeInfo", "用户权限错误");
			break;
		case 4331:
			str_code = "手机号已注册";
			Log.i("ShowHttpCodeInfo", "手机号已注册");
			break;
		case 4332:
			str_code = "账号已注册";
			Log.i("ShowHttpCodeInfo", "账号已注册");
			break;
		case 4333:
			str_code = "昵称重复";
			Log.i("ShowHttpCodeInfo", "昵称重复");
			break;
		case 4334:
			str_code = "三方账号已绑定";
			Log.i("ShowHttpCodeInfo", "三方账号已绑定");
			break;
		case 4341:
			str_code = "用户已在另一台机器上登陆";
			Log.i("ShowHttpCodeInfo", "用户已在另一台机器上登陆");
			break;
		case 4352:
			str_code = "正在申请";
			Log.i("ShowHttpCodeInfo", "正在申请");
			break;
		case 4403:
			str_code = "文档缓存";
			Log.i("ShowHttpCodeInfo", "文档缓存");
			break;
		case 4441:
			str_code = "未找到用户";
			Log.i("ShowHttpCodeInfo", "未找到用户");
			break;
		case 4442:
			str_code = "未找到手机号";
			Log.i("ShowHttpCodeInfo", "未找到手机号");
			break;
		case 4443:
			str_code = "未找到数据";
			Log.i("ShowHttpCodeInfo", "未找到数据");
			break;
		case 4500:
			str_code = "短信没有发送";
			Log.i("ShowHttpCodeInfo", "短信没有发送");
			break;
		case 4501:
			str_code = "短信发送失败";
			Log.i("ShowHttpCodeInfo", "短信发送失败");
			break;
		case 5000:
			str_code = "服务器错误";
			Log.i("ShowHttpCodeInfo", "服务器错误");
			break;
		}
		return code;
	}
}
