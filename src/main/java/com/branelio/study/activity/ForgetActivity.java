/*
 * Runs a two-step password reset on one screen. The send tap asks the SMS endpoint for a code,
 * keeps the pho_code from the response and starts a resend countdown. Next compares the typed code
 * with that stored value locally and, on a match, swaps in the password layout. Confirm posts
 * phone, code and new password and closes the screen on status 200. The button's label (下一步, then
 * 确认) is the only record of which step is active.
 */
package com.branelio.study.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.branelio.study.R;
import com.branelio.study.net.NetConfig;
import com.branelio.study.net.NetWorkUtil;
import com.branelio.study.net.OkHttpClientManager;
import com.branelio.study.utils.GetTimeSign;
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

public class ForgetActivity extends Activity{
	
	
	private static final String TAG = "ForgetActivity";

	@ViewInject(R.id.forget_inputUserPhone_edt)
	private EditText inputUserPhone_edt;
	
	@ViewInject(R.id.forget_inputYanZheng_edt)
	private EditText inputCode_edt;

	@ViewInject(R.id.forget_timeChange_tv)
	private TextView timeChange_tv;
	
	@ViewInject(R.id.forget_inputNewPassword_edt)
	private EditText inputPass;
	
	@ViewInject(R.id.forget_enter)
	private Button forget_enter;
	
	@ViewInject(R.id.forget_sendMessge_rl)
	private RelativeLayout sendMessge_rl;
	
	@ViewInject(R.id.forget_PassLayout)
	private RelativeLayout pass_layout;
	
	@ViewInject(R.id.forget_layout)
	private LinearLayout forget_layout;
	
	/**
	 * Replaced by a new timer on every send tap; the SMS callback reads this field, so it starts
	 * or resets whichever timer was created last.
	 */
	private TimeCount count;
	private boolean is_resend=false;
	/**
	 * Code taken from the SMS response; it stays null until a send succeeds, and next() requires
	 * it before the user can move on.
	 */
	private String code;
	/**
	 * Written by both sendMessge() and next(); enter() posts the value read during next(), so
	 * edits to the phone box on the password step are not sent.
	 */
	private String phone;
	private String user_pass;
	private String user_code;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(getWindow().FEATURE_NO_TITLE);
		setContentView(R.layout.activity_forget);
		// Fills the @ViewInject fields and binds the @OnClick methods; it needs the layout set
		// first, and init() relies on the injected views.
		ViewUtils.inject(this);
		MyStatusBarManager.setBar(this, "#2fc1b2");
		init();
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	private void init(){
		forget_layout.setVisibility(View.VISIBLE);
		pass_layout.setVisibility(View.GONE);
		forget_enter.setText("下一步");
	}
	
	@OnClick(R.id.head_back_id)
	private void forgetBack(View v){
		finish();
	}
	
	@OnClick(R.id.forget_enter)
	private void forget_next(View v){
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力",Toast.LENGTH_SHORT).show();
		}else{
			// The button text decides the step, so init() and next() must set exactly these
			// strings for the click to do anything.
			if(forget_enter.getText().toString().equals("下一步")){
				next();
			}else if(forget_enter.getText().toString().equals("确认")){
				enter();
			}	
		}
	}

	private void enter(){
		user_pass=inputPass.getText().toString();
		// Checks run in order: empty, length 6 to 32 characters, then no spaces; a 5- or
		// 33-character password gets the length toast.
		if(TextUtils.isEmpty(user_pass)){
			Toast.makeText(ForgetActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
		}else {
			if(user_pass.length()>=6&&user_pass.length()<=32){
				if (user_pass.contains(" ")) {
					Toast.makeText(ForgetActivity.this, "密码不能包含空格", Toast.LENGTH_SHORT).show();
				}else {
					Map<String, String> params = new HashMap<>();
					params.put("pho_phone", phone);
					params.put("pho_code", code);
					params.put("mem_pwd", user_pass);
					// The signature covers phone, code and app key only; the password goes in the
					// form body but not in the sign.
					params.put("sign", Md5Password.md5Password(phone, code,NetConfig.APPKEY));
					OkHttpClientManager.postAsyn(NetConfig.PASSWORD,new OkHttpClientManager.ResultCallback<String>() {
						
						@Override
						public void onResponse(String response) {
							// The toast shows ShowHttpCodeInfo.getCode() for every status, and
							// only 200 closes the screen, so other results leave the user on the
							// password step to retry.
							int i=ShowHttpCodeInfo.getInfo(response);
							Toast.makeText(ForgetActivity.this, ShowHttpCodeInfo.getCode(), Toast.LENGTH_SHORT).show();
							switch(i){
							case 200:
								finish();
								break;
							}
						}
														
						@Override
						public void onError(Request request, Exception e) {
							Toast.makeText(ForgetActivity.this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
						}
					}, params);
				}
			}else{
				Toast.makeText(ForgetActivity.this, "请输入6-32位密码", Toast.LENGTH_SHORT).show();
			}
		}
	}
						
	/**
	 * No request is made here: phone empty, phone format, code requested, then an exact
	 * case-sensitive match of typed against stored code; the first failing check shows its toast
	 * and stops.
	 */
	private void next(){
		user_code=inputCode_edt.getText().toString();
		phone = inputUserPhone_edt.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
		} else {
			if (!VerificationTool.isMobileNO(phone)) {
				Toast.makeText(this, "手机号码输入有误，请重新输入", Toast.LENGTH_SHORT)
						.show();
			} else {
				if (code == null){
					Toast.makeText(this, "请先获取验证码",
							Toast.LENGTH_SHORT).show();
				}else{
					if (!code.equals(user_code)) {
						Toast.makeText(this, "验证码不正确",
								Toast.LENGTH_SHORT).show();
					}else{
						forget_layout.setVisibility(View.GONE);
						pass_layout.setVisibility(View.VISIBLE);
						forget_enter.setText("确认");
					}
				}
			}
		}
	}
	@OnClick(R.id.forget_sendMessge_rl)
	public void sendMessge(View v) { 

		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力",Toast.LENGTH_SHORT).show();
		}else{
			// 59000 ms with 1000 ms ticks gives a countdown of about one minute; it is built here
			// but only started once the server answers 200.
			count = new TimeCount(59000, 1000);
			Log.e(TAG, "SEND");
			phone = inputUserPhone_edt.getText().toString();
			if (TextUtils.isEmpty(phone)) {
				Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
			} else {
				if (!VerificationTool.isMobileNO(phone)) {
					Toast.makeText(this, "手机号码输入有误，请重新输入", Toast.LENGTH_SHORT)
							.show();
				} else {
					// The sign is built from the phone, GetTimeSign.getTime() and the app key.
					OkHttpClientManager.getAsyn(NetConfig.SENDSMS + "?pho_phone="
							+ phone + "&template=pwd&sign="
							+ Md5Password.md5TimeSign(phone, GetTimeSign.getTime(),NetConfig.APPKEY), new OkHttpClientManager.ResultCallback<String>() {
								private final OkHttpClient client = new OkHttpClient();

								@Override
								public void onResponse(String response) {
									int i=ShowHttpCodeInfo.getInfo(response);
									JSONObject jsonObject = null;
									switch (i) {
									case 200:
										// The countdown starts before parsing; if data.pho_code is
										// missing, the JSONException is printed and code keeps its
										// earlier value, null on a first send.
										count.start();
										try {
											jsonObject = new JSONObject(response).getJSONObject("data");
											code= jsonObject.getString("pho_code");
										} catch (JSONException e) {
											e.printStackTrace();
										}
										break;
									default:
										Toast.makeText(ForgetActivity.this, ShowHttpCodeInfo.getCode(), Toast.LENGTH_SHORT).show();
										// Calling onFinish() directly restores the send label and
										// re-enables the send area, and cancel() stops the timer
										// if it is running.
										count.onFinish();
										count.cancel();
										break;
									}
								}
							
								@Override
								public void onError(Request request, Exception e) {
								}
							});
				}
			}
		}		
	}

	/**
	 * Locks the send area while counting: each tick shows the whole seconds left, e.g. 30500 ms
	 * remaining shows 30, and the finish restores the send label and enables the area again.
	 */
	class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			timeChange_tv.setText("发送验证码");
			is_resend = true;
			sendMessge_rl.setEnabled(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Both branches set the same label and disable the area, so is_resend does not change
			// what a tick shows.
			if (is_resend) {
				timeChange_tv.setText(millisUntilFinished / 1000 +"秒后重新获取");
				sendMessge_rl.setEnabled(false);
			} else {
				timeChange_tv.setText(millisUntilFinished / 1000 +
						"秒后重新获取");
				sendMessge_rl.setEnabled(false);
			}
		}
	}
}
