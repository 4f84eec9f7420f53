/*
 * Runs the sign-in screen, which offers account/password login, registration confirmed by an SMS
 * code, and login through QQ, WeChat or Sina Weibo via ShareSDK. The two tabs flip loginCheck and
 * the main button's text, and passwordLogin reads that text to decide whether to log in or
 * register. sendMessge asks the server for an SMS code, keeps the returned code in the code field
 * and starts the TimeCount countdown; registration compares the typed code with that field, posts
 * the registration and then logs in. A platform button sets mem_type and asks ShareSDK for the
 * user, and the shared listener passes the result to sanFangLogin. Every successful path stores
 * the returned user in MyApplication, may notify ContainerActivity, and finishes the activity.
 */
package com.branelio.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.branelio.study.R;
import com.branelio.study.bean.Return_User_PassWord;
import com.branelio.study.common.MyApplication;
import com.branelio.study.net.NetConfig;
import com.branelio.study.net.NetWorkUtil;
import com.branelio.study.net.OkHttpClientManager;
import com.branelio.study.utils.GetTimeSign;
import com.branelio.study.utils.ImageUpUtils;
import com.branelio.study.utils.Md5Password;
import com.branelio.study.utils.MyStatusBarManager;
import com.branelio.study.utils.ShowHttpCodeInfo;
import com.branelio.study.utils.VerificationTool;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Activity {
	/**
	 * Each injected view field is filled by ViewUtils.inject in onCreate from the layout id in its
	 * annotation, so all of them are null until that call has run.
	 */
	@ViewInject(R.id.login_dengLu)
	private TextView denglu_text;
	@ViewInject(R.id.login_zhuce)
	private TextView zhuce_text;
	@ViewInject(R.id.login_inputUserId_edt)
	private EditText inputUserId_edt;
	@ViewInject(R.id.login_inputYanZheng_edt)
	private EditText inputYanZheng_edt;
	@ViewInject(R.id.login_timeChange_tv)
	private TextView timeChange_tv;
	@ViewInject(R.id.login_inputUserPhone_edt)
	private EditText inputUserPhone_edt;
	@ViewInject(R.id.login_inputPassword_edt)
	private EditText inputPassword_edt;
	@ViewInject(R.id.login_passwordLogin_btn)
	private Button login_but;
	@ViewInject(R.id.login_denglu_ima)
	private ImageView dengLu_ima;
	@ViewInject(R.id.login_zhuce_ima)
	private ImageView zhuce_ima;
	@ViewInject(R.id.login_forgetUser_tv)
	private TextView forgetPassWord;
	@ViewInject(R.id.zhuce_layout)
	private LinearLayout zhuce_Layout;
	@ViewInject(R.id.login_sendMessge_rl)
	private RelativeLayout sendMessge_rl;

	/**
	 * A new timer is created on each send tap that passes the network check, but it is started
	 * only after the server answers 200.
	 */
	private TimeCount count;// 验证码倒计时
	/**
	 * Stays false until the first countdown finishes; after that, onTick uses the "resend" wording
	 * instead of the "get again" wording.
	 */
	private boolean is_resend = false;//倒计时状态
	/**
	 * True means login mode. The tab handlers test it so that tapping the tab already shown
	 * changes nothing.
	 */
	private boolean loginCheck = true;
	/**
	 * Filled only just before the registration request, with the bundled head image encoded as
	 * base64.
	 */
	private String bitmapToBase64 = null;
	private String phone = "";
	private String userName = "";
	/**
	 * Holds the pho_code from the last successful SMS response and stays empty until one arrives;
	 * registration requires the typed code to equal it.
	 */
	private String code = "";
	/**
	 * Set by each platform button before authorization ("2" QQ, "3" WeChat, "4" Weibo) and read
	 * later by sanFangLogin for both the request and its sign.
	 */
	private String mem_type = "";
	private PlatformActionListener mPlatformActionListener;
	public static String mAppid = "YOUR_QQ_APP_ID";
	private static final String TAG = "LoginActivity";
	/**
	 * Message codes understood by loginHandler. The listener and the network callbacks send them
	 * instead of showing toasts themselves.
	 */
	private static final int LOGIN_OK = 0x881;//成功
	private static final int LOGIN_ERR = 0x882;//失败
	private static final int LOGIN_CAN = 0x883;//取消
	private static final int SHOWLOG = 0x789;

	private Intent intent;

	// 处理登录状态
	private Handler loginHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == LOGIN_OK) {
				Toast.makeText(LoginActivity.this, "登陆成功", Toast.LENGTH_SHORT).show();
			}
			if (msg.what == LOGIN_ERR) {
				Toast.makeText(LoginActivity.this, "登陆失败", Toast.LENGTH_SHORT).show();
			}
			if (msg.what == LOGIN_CAN) {
				Toast.makeText(LoginActivity.this, "登陆取消", Toast.LENGTH_SHORT).show();
			}
			if (msg.what == SHOWLOG) {
				// Shows whatever text ShowHttpCodeInfo.getCode() returns when the message is
				// handled, after a server response has been passed through getInfo.
				Toast.makeText(LoginActivity.this, ShowHttpCodeInfo.getCode(), Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_login_activity);
		// Must follow setContentView, because the injected ids are looked up in the layout that
		// call inflates.
		ViewUtils.inject(this);
		MyStatusBarManager.setBar(LoginActivity.this, "#2fc1b2");
		// Initialized here so that ShareSDK.getPlatform in the platform button handlers has a
		// ready SDK.
		ShareSDK.initSDK(this);
		// Kept so that each success path can check the caller's "msg" extra.
		intent = getIntent();
		// One listener serves all three platforms; sanFangLogin tells them apart only through
		// mem_type.
		mPlatformActionListener = new PlatformActionListener() {

			@Override
			public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

				// Success goes straight to the server request. No toast is sent here; the outcome
				// appears only when the server answers 200 and the screen closes.
				sanFangLogin(platform,hashMap);
				System.out.println("weixindone");
			}

			@Override
			public void onError(Platform platform, int i, Throwable throwable) {
				Log.i(TAG, "i=" + i + "-------throwable=" + throwable.toString());
				// Drops the platform's stored account so that the next tap starts a fresh
				// authorization.
				platform.removeAccount(true);
				System.out.println("weixinerror");
				// Routed through loginHandler rather than a direct toast, so the toast runs on the
				// handler's thread.
				loginHandler.sendEmptyMessage(LOGIN_ERR);
			}

			@Override
			public void onCancel(Platform platform, int i) {
				platform.removeAccount(true);
				loginHandler.sendEmptyMessage(LOGIN_CAN);
				System.out.println("weixincancel");
			}
		};
	}

	//第三方登录
	private void sanFangLogin(final Platform platform,HashMap<String, Object> hashMap ){
		// Sends the authorized platform user's id and nickname to the server's platform-login
		// endpoint, together with the mem_type that the tapped button chose.
		Log.i(TAG, "---------" + hashMap.toString());
		PlatformDb platDB = platform.getDb();
		Log.i(TAG, "---------" + platDB.getUserIcon());
		Log.i(TAG, "---------" + platDB.getUserId());
		Log.i(TAG, "---------" + platDB.getUserName());
		// 如果登陆成功保存后台获取的个人信息到本地
		// 登陆获取的个人信息
		Map<String, String> params = new HashMap<>();

		params.put("mem_type", mem_type);//登录类型
		params.put("mem_pla_openid", platDB.getUserId());//第三方id
		params.put("mem_nickname", platDB.getUserName());//昵称
		// The head image is always sent empty, even though the platform icon is read and logged
		// just above.
		params.put("mem_pla_head", "");//图片
		params.put("login_system","1");//系统
		// The device identifier is the ANDROID_ID with sixteen "1" characters appended. Every
		// login and registration request in this activity builds it the same way.
		params.put("login_number", Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID)+"1111111111111111");
		// Read from the static MyApplication.cid field, while the password paths call getCid();
		// this path does not check it for null.
		params.put("mem_client_id",MyApplication.cid);
		// Signed with mem_type, the platform user id and APPKEY, in that order, through
		// Md5Password.
		params.put("sign", Md5Password.md5Password(mem_type, platDB.getUserId(), NetConfig.APPKEY));
		Log.i(TAG, params.toString());
		OkHttpClientManager.postAsyn(NetConfig.PLATFORMLOGIN, new OkHttpClientManager.ResultCallback<String>() {
			@Override
			public void onError(Request request, Exception e) {
				Log.i(TAG, "USERNAME_LOGIN------" + e.toString());
			}

			@Override
			public void onResponse(String response) {
				Log.i(TAG, "USERNAME_LOGIN------" + response);
				// Only code 200 is handled. Any other code, and any network error, leaves the
				// screen open without a message.
				int httpCode = ShowHttpCodeInfo.getInfo(response);
				switch (httpCode) {
					case 200:
						Gson gson = new Gson();
						Return_User_PassWord regsiterInfo = gson.fromJson(response, Return_User_PassWord.class);
						MyApplication.getInstance().setUser(regsiterInfo.getData());
						// The same data object goes to both setUser and setLocalUser.
						MyApplication.getInstance().setLocalUser(regsiterInfo.getData());
						// Reads mem_id from MyApplication.user, which setUser has just filled, and
						// tags the Umeng sign-in with the platform name.
						MobclickAgent.onProfileSignIn(platform.getName(),MyApplication.user.getMem_id());
						// When the caller started this screen with extra "msg" equal to 909,
						// message 2455 is sent to ContainerActivity's main handler before closing;
						// -1 is the default when the extra is absent.
						if (intent.getIntExtra("msg", -1) == 909){
							ContainerActivity.getInstance().getHandler_main().sendEmptyMessage(2455);
						}
						finish();
						break;
				}

			}
		}, params);

	}
	/**
	 * 获取验证码
	 */
	@OnClick(R.id.login_sendMessge_rl)
	public void sendMessge(View view) {
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
		} else {
			// Created before the phone checks run, so a tap with an invalid number still replaces
			// the previous timer object.
			count = new TimeCount(59000, 1000);
			Log.e("LoginActivity", "SEND");
			phone = inputUserPhone_edt.getText().toString();
			if (TextUtils.isEmpty(phone)) {
				Toast.makeText(LoginActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			if (!VerificationTool.isMobileNO(phone)) {
				Toast.makeText(LoginActivity.this, "手机号码输入有误，请重新输入", Toast.LENGTH_SHORT).show();
				return;
			} else {
				// GET request carrying the phone number, the register template and a sign built
				// from the phone, the current time from GetTimeSign and APPKEY.
				OkHttpClientManager.getAsyn(NetConfig.SENDSMS + "?pho_phone=" + phone
						+ "&template=register&sign=" + Md5Password.md5TimeSign(phone, GetTimeSign.getTime(), NetConfig.APPKEY), new OkHttpClientManager.ResultCallback<String>() {
					private final OkHttpClient client = new OkHttpClient();

					@Override
					public void onError(Request request, Exception e) {
					}

					@Override
					public void onResponse(String response) {
						Log.i(TAG, response);
						int httpCode = ShowHttpCodeInfo.getInfo(response);
						switch (httpCode) {
							case 200:
								// The countdown starts only on success, and its onTick disables
								// the send layout, so a failed request leaves the button usable at
								// once.
								count.start();
								try {
									JSONObject jsonObject = new JSONObject(response).getJSONObject("data");
									// If the data object or pho_code is missing, the exception is
									// only printed and code keeps its earlier value.
									code = jsonObject.getString("pho_code");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								break;
							default:
								// Any non-200 answer shows the server's message and starts no
								// countdown.
								Toast.makeText(LoginActivity.this, ShowHttpCodeInfo.getCode(), Toast.LENGTH_SHORT).show();
								break;
						}
					}
				});
			}
		}
	}

	@OnClick(R.id.left_bar)
	private void back(View v) {
		finish();
	}
	/**
	 * 登录状态改变
	 */
	@OnClick(R.id.login_dengLu)
	public void dengluLayout(View view){
		// Acts only from register mode: it hides the register block, shows the forgotten-password
		// link, clears all four inputs and sets the button text that passwordLogin treats as
		// login.
		if (!loginCheck) {
			zhuce_Layout.setVisibility(View.GONE);
			forgetPassWord.setVisibility(View.VISIBLE);
			zhuce_ima.setVisibility(View.GONE);
			dengLu_ima.setVisibility(View.VISIBLE);
			inputUserId_edt.setHint("请输入账号或手机号");
			inputUserId_edt.setText("");
			inputUserPhone_edt.setText("");
			inputPassword_edt.setText("");
			inputYanZheng_edt.setText("");
			denglu_text.setTextColor(getResources().getColor(R.color.green));
			zhuce_text.setTextColor(getResources().getColor(R.color.white));
			login_but.setText("登录");
			loginCheck = true;
		}
	}
	@OnClick(R.id.login_zhuce)
	public void zhuceLayout(View view){
		// Mirror of dengluLayout, acting only from login mode. The button text set below is the
		// exact string that passwordLogin matches for registration.
		if (loginCheck) {
			zhuce_Layout.setVisibility(View.VISIBLE);
			forgetPassWord.setVisibility(View.GONE);
			zhuce_ima.setVisibility(View.VISIBLE);
			dengLu_ima.setVisibility(View.GONE);
			inputUserId_edt.setHint("请输入账号(字母,数字，-，_，@)");
			inputUserId_edt.setText("");
			inputUserPhone_edt.setText("");
			inputPassword_edt.setText("");
			inputYanZheng_edt.setText("");
			denglu_text.setTextColor(getResources().getColor(R.color.white));
			zhuce_text.setTextColor(getResources().getColor(R.color.green));
			login_but.setText("确认注册");
			loginCheck = false;
		}
	}
	/**
	 * 按当前模式登录或注册
	 */
	@OnClick(R.id.login_passwordLogin_btn)
	public void passwordLogin(View view) {
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
		} else {
			// The mode is taken from the button's text, not from loginCheck, so the tab handlers
			// must keep that text in step with the flag.
			String check = login_but.getText().toString();
			userName = inputUserId_edt.getText().toString();
			final String passWord = inputPassword_edt.getText().toString();
			if (check.equals("登录")) {
				Log.i("ssssss", "ssssssssssssssss");
				// The first check that fails shows its toast and ends the tap. For example,
				// account "a" fails the 2 to 20 length rule, and password "abc 12345" passes the 6
				// to 20 length rule but fails the space check.
				if (TextUtils.isEmpty(userName)) {
					Toast.makeText(LoginActivity.this, "账号或手机号不能为空", Toast.LENGTH_SHORT).show();
				} else if (!VerificationTool.isZhangHao(userName)) {
					Log.i(TAG, userName);
					Toast.makeText(LoginActivity.this, "账号格式不正确（字母，数字，-，下划线，@）", Toast.LENGTH_SHORT).show();
					return;
				} else if (userName.length() < 2 || userName.length() > 20) {
					Toast.makeText(LoginActivity.this, "账号长度不正确，请输入2至20位账号", Toast.LENGTH_SHORT).show();
				} else if (passWord.length() < 6 || passWord.length() > 20) {
					Toast.makeText(LoginActivity.this, "密码长度不正确，请输入6至20位密码", Toast.LENGTH_SHORT).show();
				} else if (passWord.contains(" ")) {
					Toast.makeText(this, "密码不能包含空格", Toast.LENGTH_SHORT).show();
				} else if (TextUtils.isEmpty(passWord)) {
					Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
				} else if (MyApplication.getInstance().getCid() == null) {
					Toast.makeText(this, "请稍后再试", Toast.LENGTH_SHORT).show();
				} else {
					// 登陆获取的个人信息
					final Map<String, String> params = new HashMap<>();
					params.put("mem_account", userName);
					params.put("mem_pwd", inputPassword_edt.getText().toString());
					params.put("login_system", "1");
					params.put("login_number", Settings.Secure.getString(getContentResolver(),
							Settings.Secure.ANDROID_ID)+"1111111111111111");
					params.put("mem_client_id",MyApplication.getInstance().getCid());
					// Signed with the account, the password and APPKEY. The password field is read
					// again here rather than through the passWord local, so both hold the same
					// text.
					params.put("sign", Md5Password.md5Password(userName, inputPassword_edt.getText().toString(), NetConfig.APPKEY));
					Log.i(TAG, "mem_account=" + userName);
					OkHttpClientManager.postAsyn(NetConfig.USERNAME_LOGIN, new OkHttpClientManager.ResultCallback<String>() {
						@Override
						public void onError(Request request, Exception e) {
							Log.i(TAG, "USERNAME_LOGIN------" + e.toString());
						}

						@Override
						public void onResponse(String response) {
							Log.i(TAG, "USERNAME_LOGIN------" + response);
							int httpCode = ShowHttpCodeInfo.getInfo(response);
							switch (httpCode) {
								case 200:
									Gson gson = new Gson();
									Return_User_PassWord regsiterInfo = gson.fromJson(response, Return_User_PassWord.class);
									MyApplication.getInstance().setUser(regsiterInfo.getData());
									MyApplication.getInstance().setLocalUser(regsiterInfo.getData());
									// Unlike the platform path, the Umeng sign-in here passes only
									// the member id.
									MobclickAgent.onProfileSignIn(MyApplication.user.getMem_id());
									if (intent.getIntExtra("msg", -1) == 909){
										ContainerActivity.getInstance().getHandler_main().sendEmptyMessage(2455);
									}
									finish();
									break;
								default:
									break;
							}
							// Sent after every response, success included, so the server's message
							// toast also appears as the screen closes.
							loginHandler.sendEmptyMessage(SHOWLOG);
						}
					}, params);
				}
			} else if (check.equals("确认注册")) {
				// Registration checks run in a fixed order: account, password, cid, phone number,
				// then SMS code. Each failure returns after its own toast.
				phone = inputUserPhone_edt.getText().toString();
				// 验证账号
				if (TextUtils.isEmpty(userName)) {
					Toast.makeText(LoginActivity.this, "账号或手机号不能为空", Toast.LENGTH_SHORT).show();
					return;
				} else if (userName.length() < 2 || userName.length() > 20) {
					Toast.makeText(LoginActivity.this, "账号长度不正确，请输入2至20位账号", Toast.LENGTH_SHORT).show();
					return;
				} else if (!VerificationTool.isZhangHao(userName)) {
					Toast.makeText(LoginActivity.this, "账号格式不正确（字母，数字，-，下划线，@）", Toast.LENGTH_SHORT).show();
					return;
				}
				// 验证密码
				if (TextUtils.isEmpty(passWord)) {
					Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
					return;
				} else if (passWord.length() < 6 || passWord.length() > 20) {
					Toast.makeText(LoginActivity.this, "密码长度不正确，请输入6至20位密码", Toast.LENGTH_SHORT).show();
					return;
				} else if (passWord.contains(" ")) {
					Toast.makeText(this, "密码不能包含空格", Toast.LENGTH_SHORT).show();
					return;
				}
				if (MyApplication.getInstance().getCid() == null) {
					Toast.makeText(this, "请稍后再试", Toast.LENGTH_SHORT).show();
					return;
				}
				// 验证手机号
				if (TextUtils.isEmpty(phone)) {
					Toast.makeText(LoginActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
					return;
				}
				if (!VerificationTool.isMobileNO(phone)) {
					Toast.makeText(LoginActivity.this, "手机号码输入有误，请重新输入", Toast.LENGTH_SHORT).show();
					return;
				}
				if (TextUtils.isEmpty(inputYanZheng_edt.getText().toString())) {
					Toast.makeText(LoginActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
					return;
				}
				// The typed code must match the stored code exactly. For example, if the last SMS
				// response held pho_code "4821", typing "4821" passes and " 4821" is rejected.
				if (!inputYanZheng_edt.getText().toString().equals(code)) {
					Toast.makeText(LoginActivity.this, "验证码错误，请重新输入", Toast.LENGTH_SHORT).show();
					return;
				} else {
					bitmapToBase64 = ImageUpUtils.bitmapToBase64(BitmapFactory.decodeResource(getResources(), R.drawable.head));
				}
				Map<String, String> params = new HashMap<>();
				params.put("mem_phone", inputUserPhone_edt.getText().toString());
				params.put("pho_code", code);
				params.put("mem_account", inputUserId_edt.getText().toString());
				params.put("mem_pwd", inputPassword_edt.getText().toString());
				// The base64 text goes out with a JPEG data-URI prefix added.
				params.put("mem_head", "data:image/jpeg;base64," + bitmapToBase64);
				params.put("mem_client_id", MyApplication.getInstance().getCid());
				params.put("login_system", "1");
				params.put("login_number", Settings.Secure.getString(getContentResolver(),
						Settings.Secure.ANDROID_ID)+"1111111111111111");
				params.put("sign", Md5Password.md5Password(inputUserId_edt.getText().toString(), inputPassword_edt.getText().toString(), NetConfig.APPKEY));
				// An error callback shows nothing; the user can only tap again.
				OkHttpClientManager.postAsyn(NetConfig.REGISTER, new OkHttpClientManager.ResultCallback<String>() {
					@Override
					public void onError(Request request, Exception e) {
					}

					@Override
					public void onResponse(String response) {
						int httpCode = ShowHttpCodeInfo.getInfo(response);
						switch (httpCode) {
							case 200:
								// 如果注册成功实现登录保存信息
								Map<String, String> params = new HashMap<>();
								// After registering, the follow-up login uses the phone number as
								// mem_account, not the account name typed above, and signs over
								// that phone number.
								params.put("mem_account", inputUserPhone_edt.getText().toString());
								params.put("mem_pwd", inputPassword_edt.getText().toString());
								params.put("mem_client_id", MyApplication.getInstance().getCid());
								params.put("login_system", "1");
								params.put("login_number", Settings.Secure.getString(getContentResolver(),
										Settings.Secure.ANDROID_ID) + "1111111111111111");
								params.put("sign", Md5Password.md5Password(inputUserPhone_edt.getText().toString(), inputPassword_edt.getText().toString(), NetConfig.APPKEY));
								OkHttpClientManager.postAsyn(NetConfig.USERNAME_LOGIN, new OkHttpClientManager.ResultCallback<String>() {
									@Override
									public void onError(Request request, Exception e) {
										Log.i(TAG, "USERNAME_LOGIN------" + e.toString());
									}

									@Override
									public void onResponse(String response) {
										Log.i(TAG, "USERNAME_LOGIN------" + response);
										int httpCode = ShowHttpCodeInfo.getInfo(response);
										switch (httpCode) {
											case 200:
												Gson gson = new Gson();
												Return_User_PassWord regsiterInfo = gson.fromJson(response, Return_User_PassWord.class);
												MyApplication.getInstance().setUser(regsiterInfo.getData());
												MyApplication.getInstance().setLocalUser(regsiterInfo.getData());
												MobclickAgent.onProfileSignIn(MyApplication.user.getMem_id());
												if (intent.getIntExtra("msg", -1) == 909){
													ContainerActivity.getInstance().getHandler_main().sendEmptyMessage(2455);
												}
												finish();
												break;
											default:
												break;
										}
										loginHandler.sendEmptyMessage(SHOWLOG);
									}
								}, params);
								break;
							default:
								// A failed registration shows the server's message and does not
								// attempt the login.
								loginHandler.sendEmptyMessage(SHOWLOG);
								break;
						}
					}
				}, params);
			}
		}
	}

	// 按钮倒计时
	class TimeCount extends CountDownTimer {
		/**
		 * sendMessge builds it with 59000 ms in 1000 ms steps, so the label counts down in whole
		 * seconds before onFinish restores it.
		 */
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Restores the original label and re-enables the send layout that onTick disabled.
			timeChange_tv.setText("发送验证码");
			is_resend = true;
			sendMessge_rl.setEnabled(true);
		}
		@Override
		public void onTick(long millisUntilFinished) {
			if (is_resend) {
				// Seconds come from integer division; for example, 58995 ms left shows as 58.
				timeChange_tv.setText(millisUntilFinished / 1000 + "秒后重新发送");
				sendMessge_rl.setEnabled(false);
			} else {
				timeChange_tv.setText(millisUntilFinished / 1000 + "秒后重新获取");
				sendMessge_rl.setEnabled(false);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Umeng session tracking, paired with the onPause call below.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * 找回密码提示界面
	 * @param view
	 */
	@OnClick(R.id.login_forgetUser_tv)
	public void toForget(View view){
		// The password-recovery screen opens only while a network is available.
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
		} else {
			startActivity(new Intent(this, ForgetActivity.class));
		}
	}
	/**
	 * qq登录
	 */
	@OnClick(R.id.qq_ima)
	private void toQQLogin(View v) {
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
		} else {
			// Set before authorization starts, because the shared listener reads it only when
			// onComplete arrives.
			mem_type = "2";
			Platform qqshare = ShareSDK.getPlatform(QQ.NAME);
			qqshare.setPlatformActionListener(mPlatformActionListener);
			// A null argument asks ShareSDK for the currently authorized user. The result or
			// failure comes back through mPlatformActionListener.
			qqshare.showUser(null);

		}
	}
	/**
	 * 微信登录
	 */
	@OnClick(R.id.weixin_ima)
	private void toWeiXinLogin(View v) {
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
		} else {
			Platform wxShare = ShareSDK.getPlatform(Wechat.NAME);
			// WeChat login needs the WeChat client installed. mem_type is set only after this
			// check passes, so a failed check leaves the earlier value in place.
			boolean clientVaild = wxShare.isClientValid();
			if (clientVaild) {
				mem_type = "3";
				wxShare.setPlatformActionListener(mPlatformActionListener);
				wxShare.showUser(null);
			} else {
				Toast.makeText(this, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
			}
		}
	}
	/**
	 * 微博登录
	 */
	@OnClick(R.id.weibo_ima)
	private void toSinaLogin(View v) {
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
		} else {
			// Same flow as the QQ button, with type "4" for Sina Weibo.
			mem_type = "4";
			Platform sinaShare = ShareSDK.getPlatform(SinaWeibo.NAME);
			sinaShare.setPlatformActionListener(mPlatformActionListener);
			sinaShare.showUser(null);
		}
	}
}
