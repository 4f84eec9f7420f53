/*
 * Builds a popup with five share buttons and sends the content in the data map to WeChat, WeChat
 * Moments, Weibo, QQ or QZone through ShareSDK. getPopupWindow stores the map and runs init, which
 * rebuilds the handler and the platform listener; the popup itself is created only on the first
 * call. Each button dismisses the popup, which notifies delegate, and then shares. On completion,
 * the listener reports the share to the server, saves any gold value from the reply to the
 * logged-in user, and posts SHARE_OK. Errors and cancels post SHARE_ERR or SHARE_CAN, and the
 * handler turns each code into a toast.
 */
package com.branelio.study.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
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

public class SharePopWindow {

	/**
	 * These codes are sent to mHandler, whose callback shows the result.
	 */
	private static final int SHARE_OK = 0x881;
	private static final int SHARE_ERR = 0x882;
	private static final int SHARE_CAN = 0x883;
	private PopupWindow popupWindow;
	private Context context ;
	/**
	 * Rebuilt on every getPopupWindow call. It is bound to the main looper, so the toasts run on
	 * the main thread whichever thread the callbacks arrive on.
	 */
	private Handler mHandler;
	private PlatformActionListener paListener;
	/**
	 * Holds the share content under the keys title, text, url, image (a local file path) and
	 * inf_id. It is replaced on each getPopupWindow call and read only when a share runs.
	 */
	private HashMap<String, String> data;
	/**
	 * Stays "0" when no user is logged in, and keeps the last user's id once it has been set.
	 */
	private String mem_id="0";
	/**
	 * Must be set before the popup is dismissed, since the dismiss listener calls it without a
	 * null check.
	 */
	public ShareDelegate delegate;
	
	
	/**
	 * context is used to inflate the card only on the first call, while init stores it every time
	 * for the toasts.
	 */
	public PopupWindow getPopupWindow(final Context context, HashMap<String, String> data)
	{
		this.data = data;
		
		init(context);

		// The button listeners are made once, but they read data and paListener when clicked, so a
		// later call with new data shares the new content.
		if (popupWindow == null) {
			View mView = LayoutInflater.from(context).inflate(R.layout.share_card, null);
			ImageView wxBtn = (ImageView) mView.findViewById(R.id.wx_btn);
			ImageView pyBtn = (ImageView) mView.findViewById(R.id.py_btn);
			ImageView wbBtn = (ImageView) mView.findViewById(R.id.wb_btn);
			ImageView qqBtn = (ImageView) mView.findViewById(R.id.qq_btn);
			ImageView qzongBtn = (ImageView) mView.findViewById(R.id.qzong_btn);
			// dismiss runs the dismiss listener at once, so delegate is notified before the share
			// starts.
			wxBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
					// flag 0 selects WeChat chat, and 1 selects Moments.
					wechatShare(0);
				}
			});
			pyBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
					wechatShare(1);
				}
			});
			wbBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
					shareToWeibo();
				}
			});
			qqBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
					shareToQQ();
				}
			});
			qzongBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
					shareToQQzone();
				}
			});
			
			// Sized to the card layout; focusable, so it takes key events while shown.
			popupWindow = new PopupWindow(mView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT ,true);
			ColorDrawable dw = new ColorDrawable(0x00000000) ;
			popupWindow.setBackgroundDrawable(dw);
			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					delegate.doshareAfterClick();
				}
			});
		}
		return popupWindow;
	}

	
	private void init(Context context)
	{
		this.context = context;
		if (MyApplication.user!= null){
			mem_id = MyApplication.user.getMem_id();
		}
		mHandler = new Handler(context.getMainLooper(), new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				// Any code other than SHARE_OK and SHARE_ERR shows the cancel text.
				Toast.makeText(SharePopWindow.this.context, msg.what == SHARE_OK ? "分享成功"
						: msg.what == SHARE_ERR ? "分享失败" : "分享取消", Toast.LENGTH_SHORT).show();
				return true;
			}
		});
		paListener = new PlatformActionListener() {
			@Override
			public void onError(Platform arg0, int arg1, Throwable arg2) {
				mHandler.sendEmptyMessage(SHARE_ERR);
			}
			
			@Override
			public void onComplete(final Platform platform, int arg1, HashMap<String, Object> arg2) {
				// Reports the share with the member id, inf_id as the source and ShareSDK's
				// platform id. sign comes from Md5Password.md5TimeSign over mem_id, the current
				// time from GetTimeSign and NetConfig.APPKEY.
				OkHttpClientManager.getAsyn(NetConfig.ZHIXUN_SHARE
						+"?mem_id="+mem_id
						+"&sha_src="+data.get("inf_id")
						+"&sha_platform="+platform.getId()
						+"&sign="+Md5Password.md5TimeSign(mem_id, GetTimeSign.getTime(), NetConfig.APPKEY),
						
				new OkHttpClientManager.ResultCallback<String>() {
					@Override
					public void onError(Request request, Exception e) {
					}
					@Override
					public void onResponse(String response) {
						// gold stays null if the reply is not JSON or has no data.gold, and
						// SHARE_OK is still posted.
						String gold=null;
						try {
							JSONObject obj = new JSONObject(response);
							// For example, a reply of {"data":{"gold":"120"}} stores "120".
							gold = obj.getJSONObject("data").getString("gold");
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						if (gold != null){
							if (MyApplication.user != null){
								// The new balance is written both to setLocalUser storage and to
								// the in-memory user object.
								MyApplication.getInstance().setLocalUser("mem_gold", gold);
								MyApplication.user.setMem_gold(gold);
							}
						}
						// Success is shown only once the server reply arrives, not when the
						// platform reports completion.
						mHandler.sendEmptyMessage(SHARE_OK);
					}
				});
			}
			
			@Override
			public void onCancel(Platform arg0, int arg1) {
				mHandler.sendEmptyMessage(SHARE_CAN);
			}
		};
	}
	
	private void shareToWeibo(){
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		// Weibo gets the url appended directly after the text, with no separator, as the post
		// body.
		sp.setText(data.get("text")+data.get("url"));
		sp.setImagePath(data.get("image"));
		Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
		weibo.setPlatformActionListener(paListener); // 设置分享事件回调
		// 执行图文分享
		weibo.share(sp);
		
	}

	private void shareToQQ(){
		QQ.ShareParams sp = new QQ.ShareParams();
		sp.setTitle(data.get("title"));
		sp.setTitleUrl(data.get("url"));
		sp.setImagePath(data.get("image"));
		sp.setText(data.get("text"));
		Platform qq = ShareSDK.getPlatform(QQ.NAME);
		qq.setPlatformActionListener(paListener); // 设置分享事件回调
		// 执行图文分享
		qq.share(sp);
	}
	
	private void shareToQQzone(){
		Platform qzone = ShareSDK.getPlatform(QZone.NAME);
		// QZone needs the QQ client installed; without it, a toast is shown and nothing is shared.
		if (qzone.isClientValid() == false) {
			Toast.makeText(context, "请先安装qq客户端", Toast.LENGTH_SHORT).show();
		}else{
			QZone.ShareParams sp = new QZone.ShareParams();
			sp.setTitle(data.get("title"));
			sp.setTitleUrl(data.get("url"));
			sp.setImagePath(data.get("image"));
			sp.setText(data.get("text"));
			sp.setSite("示例学堂");
			sp.setSiteUrl(data.get("url"));

			qzone.setPlatformActionListener(paListener); 
			qzone.share(sp);
		}
	}
	
	private void wechatShare(int flag) {
		// Only flags 0 and 1 do anything; any other value leaves the switch without sharing.
		switch (flag) {
		case 0: {
			Platform wxf = ShareSDK.getPlatform(Wechat.NAME);
			if (wxf.isClientValid() == false) {
				Toast.makeText(context, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
			} else {
				Wechat.ShareParams sp = new Wechat.ShareParams();
				// SHARE_WEBPAGE sends a link card: url is its target, title and text its caption,
				// and image its thumbnail.
				sp.setShareType(Platform.SHARE_WEBPAGE);
				sp.setTitle(data.get("title"));
				sp.setUrl(data.get("url"));
				sp.setImagePath(data.get("image"));
				sp.setText(data.get("text"));
				wxf.setPlatformActionListener(paListener); // 设置分享事件回调
				// 执行图文分享
				wxf.share(sp);
			}
		}
			break;
		// Same steps as case 0, on the Moments platform.
		case 1: {
			Platform wxq = ShareSDK.getPlatform(WechatMoments.NAME);
			if (wxq.isClientValid() == false) {
				Toast.makeText(context, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
			} else {
				WechatMoments.ShareParams sp_weixin = new WechatMoments.ShareParams();
				sp_weixin.setShareType(Platform.SHARE_WEBPAGE);
				sp_weixin.setTitle(data.get("title"));
				sp_weixin.setUrl(data.get("url"));
				sp_weixin.setImagePath(data.get("image"));
				sp_weixin.setText(data.get("text"));
				wxq.setPlatformActionListener(paListener); // 设置分享事件回调
				// 执行图文分享
				wxq.share(sp_weixin);
			}

		}
			break;
		}
	}
}
