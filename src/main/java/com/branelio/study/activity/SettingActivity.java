/*
 * Holds the settings screen: the system-message switch, cache size and clearing, feedback, about
 * page and logout. onCreate and onResume read the current user from MyApplication to set the
 * switch and mem_id, with "0" standing in when no one is logged in. Switch changes, logout and
 * feedback all check the network first, then either show the LoginReminder popup (dimming the
 * window) or send a signed GET through OkHttpClientManager. The system flag is written to the user
 * object and the "user" preferences as soon as the request is sent, while logout clears the user
 * only after the server answers with code 200.
 */
package com.branelio.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.branelio.study.R;
import com.branelio.study.common.MyApplication;
import com.branelio.study.net.NetConfig;
import com.branelio.study.net.NetWorkUtil;
import com.branelio.study.net.OkHttpClientManager;
import com.branelio.study.utils.FootPrint;
import com.branelio.study.utils.GetTimeSign;
import com.branelio.study.utils.LoginReminder;
import com.branelio.study.utils.LoginReminderDelegate;
import com.branelio.study.utils.Md5Password;
import com.branelio.study.utils.MyStatusBarManager;
import com.branelio.study.utils.ShowHttpCodeInfo;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

public class SettingActivity extends Activity implements LoginReminderDelegate{
	private final static String TAG="SettingActivity";
	/**
	 * Static, so every instance shares it; it is reassigned in each onCreate before setOnSyetem
	 * can use it.
	 */
	private static SharedPreferences sp;
	/**
	 * Member id used for FootPrint when clearing cache; "0" when nobody is logged in.
	 */
	private String mem_id;
	/**
	 * Reused for every login popup; showLoginPop points its delegate back at this activity.
	 */
	LoginReminder reminder;

	@ViewInject(R.id.setting_cacheSize_tv)
	private TextView cacheSize_tv;
	@ViewInject(R.id.stetting_systemSet_cb)
	private CheckBox systemSet_cb;
	@ViewInject(R.id.setting_loginout_btn)
	private Button logout_btn;
	@ViewInject(R.id.main_layout)
	private LinearLayout main_layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_setting);
		ViewUtils.inject(this);
		MyStatusBarManager.setBar(this, "#2fc1b2");
		// This file is where the notification flag "mem_on_system" is kept.
		sp=this.getSharedPreferences("user", MODE_PRIVATE);
		reminder=new LoginReminder();
		if (MyApplication.getInstance().getCurrentUser()!=null) {
			logout_btn.setVisibility(View.VISIBLE);
			// Runs before the listener below is attached, so setting the initial state sends no
			// request.
			initDataIsChecked();
			mem_id=MyApplication.user.getMem_id();
		}else{
			mem_id="0";
			logout_btn.setVisibility(View.GONE);
		}

		try {
			cacheSize_tv.setText(DataCleanManager.getTotalCacheSize(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// CompoundButton only calls this when the checked state actually changes, so the
		// setChecked in onResume fires it only if the user's stored flag differs from the box.
		systemSet_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					setOnSyetem(1);
				}else{
					setOnSyetem(2);
				}
			}
		});

	}
	@Override
	public void onResume() {
		super.onResume();
		// Refreshed on every resume so a login or logout done on another screen shows up here.
		if (MyApplication.getInstance().getCurrentUser()!=null) {
			initDataIsChecked();
			mem_id=MyApplication.user.getMem_id();
		}else{
			mem_id="0";
		}
		try {
			cacheSize_tv.setText(DataCleanManager.getTotalCacheSize(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
		MobclickAgent.onResume(this);
	}

	private void initDataIsChecked(){
		// Any value other than "1" leaves the box unchecked; a null flag would throw here.
		if (MyApplication.getInstance().getCurrentUser().getMem_on_system().equals("1")) {
			systemSet_cb.setChecked(true);
		}else{
			systemSet_cb.setChecked(false);
		}
	}

	/**
	 * type 1 sends mem_on_system=1 and type 2 sends 2; any other type leaves path null and still
	 * calls getAsyn.
	 */
	private void setOnSyetem(int type){
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
		}else{
			String path = null;
			// Checked after the network test, so a guest offline sees the network toast rather
			// than the login popup.
			if (MyApplication.getInstance().user==null) {
				showLoginPop();
			}else{
				SharedPreferences.Editor editor=sp.edit();
				switch (type) {
				//接收性息
				case 1:
					// sign is built from the member id, the current time from GetTimeSign and
					// NetConfig.APPKEY, matching the other signed requests here.
					path=NetConfig.SETONSYSTEM
					+"?mem_id="+MyApplication.getInstance().user.getMem_id()
					+"&mem_on_system="+"1"
					+"&mem_mark="+MyApplication.getInstance().user.getMem_mark()
					+"&sign="
					+Md5Password.md5TimeSign(MyApplication.getInstance().user.getMem_id(), GetTimeSign.getTime(), NetConfig.APPKEY);
					// The local state changes at once and does not depend on the server reply;
					// onError does nothing, so a failed request leaves the local value as set.
					MyApplication.getInstance().user.setMem_on_system("1");
					editor.putString("mem_on_system", "1");
					editor.commit();
					break;
				case 2:
					path=NetConfig.SETONSYSTEM
					+"?mem_id="+MyApplication.getInstance().user.getMem_id()
					+"&mem_on_system="+"2"
					+"&mem_mark="+MyApplication.getInstance().user.getMem_mark()
					+"&sign="
					+Md5Password.md5TimeSign(MyApplication.getInstance().user.getMem_id(), GetTimeSign.getTime(), NetConfig.APPKEY);
					MyApplication.getInstance().user.setMem_on_system("2");
					editor.putString("mem_on_system", "2");
					editor.commit();
					break;
				default:
					break;
				}

				OkHttpClientManager.getAsyn(path, new OkHttpClientManager.ResultCallback<String>() {

					@Override
					public void onError(Request request, Exception e) {
					}

					@Override
					public void onResponse(String response) {
						ShowHttpCodeInfo.getInfo(response);
					}
				});
			}
		}
	}

	@OnClick(R.id.setting_back_iv)
	public void finish(View view){
		finish();
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@OnClick(R.id.setting_aboutMe_tv)
	public void toAboutMe(View view){
		startActivity(new Intent(this, AboutUsActivity.class));
	}

	@OnClick(R.id.setting_echo_tv)
	public void toFeedback(View view){
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
		}else{
			if (MyApplication.getInstance().user==null) {
				showLoginPop();
			}else{
				startActivity(new Intent(this, FeedbackActivity.class));
			}
		}
	}

	@OnClick(R.id.setting_deleteCache_tv)
	public void toDeleteCache(View view){
		// Clears the cache and FootPrint data for the current mem_id, then reads the size again so
		// the label shows what is left.
		DataCleanManager.clearAllCache(this);
		FootPrint footPrint = new FootPrint(this, mem_id);
		footPrint.cleanData();
		try {
			cacheSize_tv.setText(DataCleanManager.getTotalCacheSize(this));
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("出错了啦");
		}
	}

	@OnClick(R.id.setting_loginout_btn)
	public void loginout(View view){
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
		}else{
			if (MyApplication.getInstance().user==null) {
				Toast.makeText(this, "你还未登陆", Toast.LENGTH_SHORT).show();
			}else{
				//退出账号需要在分享SDK里把账号一并退出
				Platform wb=ShareSDK.getPlatform(SinaWeibo.NAME);
				Platform qq=ShareSDK.getPlatform(QQ.NAME);
				Platform wx=ShareSDK.getPlatform(Wechat.NAME);
				Platform qzone=ShareSDK.getPlatform(QZone.NAME);
				Platform wxp=ShareSDK.getPlatform(WechatMoments.NAME);
				wb.removeAccount(true);
				qq.removeAccount(true);
				wx.removeAccount(true);
				wxp.removeAccount(true);
				qzone.removeAccount(true);
				//退出账号需要解除友盟统计
				MobclickAgent.onProfileSignOff();

				String path=NetConfig.LOGOUT
				+"?mem_id="+MyApplication.getInstance().user.getMem_id()
				+"&mem_mark="+MyApplication.getInstance().user.getMem_mark()
				+"&sign="
				+Md5Password.md5TimeSign(MyApplication.getInstance().user.getMem_id(), GetTimeSign.getTime(), NetConfig.APPKEY);
				Log.i(TAG,path);
				OkHttpClientManager.getAsyn(path, new OkHttpClientManager.ResultCallback<String>() {

					@Override
					public void onError(Request request, Exception e) {
						Toast.makeText(SettingActivity.this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onResponse(String response) {
						Log.i(TAG, "LOGOUT------"+response);
						switch (ShowHttpCodeInfo.getInfo(response)) {
						// Only code 200 clears the in-memory and stored user and closes the
						// screen; any other code keeps the user logged in and shows a toast.
						case 200:
							MyApplication.getInstance().setUser(null);
							MyApplication.getInstance().clearLocalUser();
							finish();
							break;

						default:
							Toast.makeText(SettingActivity.this, ShowHttpCodeInfo.getCode(), Toast.LENGTH_SHORT).show();
							break;
						}
					}
				});
			}

		}
	}

	/**
	     * 为弹出窗口实现监听类
	     */
	    @Override
		public void doAfterClick() {
	    	// Called back by LoginReminder through the delegate set in showLoginPop; it undoes the
	    	// 0.5 dim applied there.
	    	backgroundAlpha(1f);
		}


	    /**
	     * 设置添加屏幕的背景透明度
	     */
	    private void backgroundAlpha(float bgAlpha)
	    {
	        // Alpha on the window attributes fades the whole activity window behind the popup.
	        WindowManager.LayoutParams lp = getWindow().getAttributes();
	        lp.alpha = bgAlpha; //0.0-1.0
	        getWindow().setAttributes(lp);
	    }

		
		  public void showLoginPop(){
				   
				    // The delegate must be set before the popup is shown so doAfterClick can
				    // restore the window's opacity.
				    reminder.delegate=this;
				    PopupWindow loginPop=reminder.getPopupWindow(this);   
				    loginPop.showAtLocation(main_layout, Gravity.CENTER, 0, 0);
				    backgroundAlpha(0.5f);//设置屏幕透明度	 
				 		
				}
}
