/*
 * Shows a full-screen bottom popup of share buttons for five third-party platforms and sends the
 * caller's content map to whichever one is tapped, through ShareSDK. The constructor builds the
 * popup and one PlatformActionListener, and showPopWindow must be called afterwards to display it.
 * Each share method reads the keys title, url, image and text from the shared data map. On a
 * completed share, the listener reports it to the server using the inf_id key and the member id,
 * then stores the gold value the server returns. Error, cancel and a finished report each post a
 * result code to a handler on the main looper.
 */
package com.branelio.study.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.branelio.study.R;
import com.branelio.study.common.MyApplication;
import com.branelio.study.net.NetConfig;
import com.branelio.study.net.OkHttpClientManager;
import com.squareup.okhttp.Request;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 分享到第三方平台-弹出框
 */
public class Share_Popwindows implements View.OnClickListener {

	Activity mactivity;
	View mlayout;
	/**
	 * Share content keyed by title, url, image, text and inf_id. It is held by reference, so
	 * changes the caller makes later show up in the next share.
	 */
	private HashMap<String,String> data;

	PopupWindow popupWindow;
	View vPopWindow;
	RelativeLayout layout_dis;
	/**
	 * Stays "0" when no user is logged in at construction. It is read once in initpop, so a login
	 * after that is not seen by the share report.
	 */
	private String mem_id = "0";
	private Handler mHandler;
	/**
	 * Message codes posted to mHandler for success, error and cancel. SHARE_OK is sent only after
	 * the server report returns a response.
	 */
	private static final int SHARE_OK = 2177;
	private static final int SHARE_ERR = 2178;
	private static final int SHARE_CAN = 2179;
	ImageView share_weixin, share_pengyuquan, share_qq_zone, share_qq,
			share_sina;

	private static final String TAG = "Share_Popwindows";
	private PlatformActionListener paListener;

	/**
	 * 
	 * @param activity  所在的activity
	 * @param layout  父布局
	 * @param data  分享内容
	 */
	public Share_Popwindows(Activity activity, View layout,HashMap<String,String> data) {
		this.mactivity = activity;
		this.mlayout = layout;
		this.data = data;
		// All popup setup runs here, so the popup is ready before showPopWindow is called.
		initpop();
	}

	private void initpop() {
		if (MyApplication.user != null) {
			mem_id = MyApplication.user.getMem_id();
		}
		// Binding to the activity's main looper means the result codes are handled on the UI
		// thread, whatever thread the SDK callback runs on.
		mHandler = new Handler(mactivity.getMainLooper());
		// One listener is shared by all five platforms; arg0 tells which platform finished.
		paListener = new PlatformActionListener() {

			@Override
			public void onError(Platform arg0, int arg1, Throwable arg2) {
				mHandler.sendEmptyMessage(SHARE_ERR);
			}

			// Builds a GET query from mem_id, the item's inf_id as sha_src, and the platform id.
			// It adds a sign made by Md5Password from the member id, the current time sign and the
			// app key.
			@Override
			public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
				// 分享成功后上报，服务器返回最新金币数
				OkHttpClientManager
						.getAsyn(
								NetConfig.ZHIXUN_SHARE
										+ "?mem_id="
										+ mem_id
										+ "&sha_src="
										+ data.get("inf_id")
										+ "&sha_platform="
										+ arg0.getId()
										+ "&sign="
										+ Md5Password.md5TimeSign(mem_id,
												GetTimeSign.getTime(),
												NetConfig.APPKEY),
								new OkHttpClientManager.ResultCallback<String>() {

									@Override
									public void onError(Request request, Exception e) {
										Log.i(TAG, e.toString());
									}

									@Override
									public void onResponse(String response) {
										// gold stays null when the response is not JSON or lacks
										// data.gold, and in that case the local user is left
										// unchanged.
										String gold = null;
										try {
											Log.i(TAG, "------" + response);
											gold = new JSONObject(response)
													.getJSONObject("data")
													.getString("gold");
										} catch (Exception e) {
											e.printStackTrace();
										}
										if (gold != null) {
											if (MyApplication.user != null) {
												// Writes the new gold both to local storage and to
												// the in-memory user so the two agree.
												MyApplication.getInstance()
														.setLocalUser(
																"mem_gold",
																gold);
												MyApplication.user.setMem_gold(gold);
											}
										}
										// Sent whether or not gold was parsed. A failed report
										// request only logs and sends nothing.
										mHandler.sendEmptyMessage(SHARE_OK);
									}
								});
			}

			@Override
			public void onCancel(Platform arg0, int arg1) {
				mHandler.sendEmptyMessage(SHARE_CAN);

			}
		};
		vPopWindow = ((LayoutInflater) mactivity.getSystemService(mactivity.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.share_poppuwindow_layout, null, false);
		popupWindow = new PopupWindow(vPopWindow, LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT,true);
		popupWindow.setFocusable(true);
		// A background drawable is set so that touches outside the popup and the back key can
		// dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setTouchable(true);
		popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
		share_sina = (ImageView) vPopWindow.findViewById(R.id.share_sina_img);
		share_sina.setOnClickListener(this);
		share_weixin = (ImageView) vPopWindow
				.findViewById(R.id.share_weixin_img);
		share_weixin.setOnClickListener(this);
		share_qq_zone = (ImageView) vPopWindow
				.findViewById(R.id.share_qqzoom_img);
		share_qq_zone.setOnClickListener(this);
		share_pengyuquan = (ImageView) vPopWindow
				.findViewById(R.id.share_pengyouquan_img);
		share_pengyuquan.setOnClickListener(this);
		share_qq = (ImageView) vPopWindow.findViewById(R.id.share_qq_img);
		share_qq.setOnClickListener(this);

		// Tapping layout_dis closes the popup without sharing.
		layout_dis = (RelativeLayout) vPopWindow.findViewById(R.id.layout_dis);
		layout_dis.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
	}

	public void showPopWindow() {

		// Anchored to the parent layout at the bottom, with no offset.
		popupWindow.showAtLocation(mlayout, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_weixin_img:
			wechatShare(0);
			break;
		case R.id.share_sina_img:
			shareToWeibo();
			break;
		case R.id.share_pengyouquan_img:
			wechatShare(1);
			break;
		case R.id.share_qqzoom_img:
			shareToQQzone();
			break;
		case R.id.share_qq_img:
			shareToQQ();
			break;
		default:
			break;
		}
		// Dismisses after every tap, including when a missing-client toast was shown instead of a
		// share.
		popupWindow.dismiss();
	}

	/** 调转到qq 分享 */
	private void shareToQQ() {
		// Unlike QZone and WeChat, no client check is made before sharing to QQ.
		QQ.ShareParams sp = new QQ.ShareParams();
		sp.setTitle(data.get("title"));
		sp.setTitleUrl(data.get("url")); // 标题的超链接
		sp.setImagePath(data.get("image"));
		sp.setText(data.get("text"));
		Platform qq = ShareSDK.getPlatform(QQ.NAME);
		qq.setPlatformActionListener(paListener); // 设置分享事件回调
		// 执行图文分享
		qq.share(sp);

	}

	/** 分享到微博 */
	private void shareToWeibo() {
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		// The url is appended straight onto the text with no separator; for example, text "abc"
		// and url "xyz" give "abcxyz".
		sp.setText(data.get("text") + data.get("url"));
		sp.setImagePath(data.get("image"));
		Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
		weibo.setPlatformActionListener(paListener); // 设置分享事件回调
		// 执行图文分享
		weibo.share(sp);
	}

	/** QQ 空间分享 */
	private void shareToQQzone() {
		Platform qzone = ShareSDK.getPlatform(QZone.NAME);
		// Shares only when the client is installed. Otherwise a toast is shown and paListener is
		// never called.
		if (!qzone.isClientValid()) {
			Toast.makeText(mactivity, "请先安装qq客户端", Toast.LENGTH_SHORT).show();
		} else {
			QZone.ShareParams sp = new QZone.ShareParams();
			sp.setTitle(data.get("title"));
			sp.setTitleUrl(data.get("url")); // 标题的超链接
			sp.setImagePath(data.get("image"));
			sp.setText(data.get("text"));
			sp.setSite("示例课堂");
			sp.setSiteUrl(data.get("url"));

			qzone.setPlatformActionListener(paListener); // 设置分享事件回调
			// 执行图文分享
			qzone.share(sp);
		}
	}

	/**
	 * 微信 分享 0：转发到微信好友 1：发送到微信朋友圈
	 * */
	private void wechatShare(int flag) {
		switch (flag) {
		case 0:
			Platform wxf = ShareSDK.getPlatform(Wechat.NAME); // 微信
			if (!wxf.isClientValid()) {
				Toast.makeText(mactivity, "请先安装微信客户端", Toast.LENGTH_SHORT)
						.show();
			} else {
				Wechat.ShareParams sp = new Wechat.ShareParams();
				// SHARE_WEBPAGE sends a link card, so the link goes through setUrl rather than
				// setTitleUrl as on QQ.
				sp.setShareType(Platform.SHARE_WEBPAGE);
				sp.setTitle(data.get("title"));
				sp.setUrl(data.get("url")); // 标题的超链接
				sp.setImagePath(data.get("image"));
				sp.setText(data.get("text"));
				wxf.setPlatformActionListener(paListener); // 设置分享事件回调
				wxf.share(sp);
			}
			break;

		case 1:
			Platform wxq = ShareSDK.getPlatform(WechatMoments.NAME); // 微信朋友圈
			if (!wxq.isClientValid()) {
				Toast.makeText(mactivity, "请先安装微信客户端", Toast.LENGTH_SHORT)
						.show();
			} else {
				WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
				sp.setShareType(Platform.SHARE_WEBPAGE);
				sp.setTitle(data.get("title"));
				sp.setUrl(data.get("url")); // 标题的超链接
				sp.setImagePath(data.get("image"));
				sp.setText(data.get("text"));
				wxq.setPlatformActionListener(paListener); // 设置分享事件回调
				wxq.share(sp);
			}
			break;
		default:
			break;
		}
	}

}
