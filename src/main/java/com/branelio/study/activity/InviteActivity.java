package com.branelio.study.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.mob.tools.utils.UIHandler;
import com.branelio.study.R;
import com.branelio.study.common.MyApplication;
import com.branelio.study.net.NetConfig;
import com.branelio.study.net.NetWorkUtil;
import com.branelio.study.net.OkHttpClientManager;
import com.branelio.study.utils.GetTimeSign;
import com.branelio.study.utils.Md5Password;
import com.branelio.study.utils.MyStatusBarManager;
import com.branelio.study.utils.ShowHttpCodeInfo;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Implements Handler.Callback so that UIHandler.sendEmptyMessage(code, this) in the share listener
 * is delivered to handleMessage.
 */
public class InviteActivity extends Activity implements Handler.Callback {
	/**
	 * The three share result codes are compared only in handleMessage, which shows a toast for
	 * each.
	 */
	private static final int SHARE_OK = 2177;
	private static final int SHARE_ERR = 2178;
	private static final int SHARE_CAN = 2179;
    private PlatformActionListener paListener;
    
    /**
     * Stay "0" when no user is signed in, so the label shows 0 and the share report is sent with
     * mem_id=0.
     */
    private String mem_id = "0",gold_huo = "0";

	@ViewInject(R.id.invite_num)
	private TextView gold_tv;

	/**
	 * Cache directory where the share images are written; the share methods build their image
	 * paths from it.
	 */
	private String imgpath;

	private static final String TAG = "InviteActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_invite);
		ViewUtils.inject(this);
		MyStatusBarManager.setBar(this,"#2fc1b2");
		if (MyApplication.user != null) {
			mem_id = MyApplication.user.getMem_id();
			gold_huo = MyApplication.user.getMem_gold();
		}
		gold_tv.setText(gold_huo);
		// Must be set before the two save calls below, which write into this directory.
		imgpath = this.getExternalCacheDir().getPath();
		saveMyLogo();
		saveMyweiboLogo();
		// Initialised before any click handler calls ShareSDK.getPlatform.
		ShareSDK.initSDK(this);
		paListener = new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, final int i, final HashMap<String, Object> stringObjectHashMap) {
				// 分享成功后通知服务器并更新金币
				OkHttpClientManager.getAsyn(NetConfig.SHAREAPP + "?mem_id=" + mem_id + "&sha_platform=" + platform.getId() + "&sign=" + Md5Password.md5TimeSign(mem_id, GetTimeSign.getTime(), NetConfig.APPKEY),
						new OkHttpClientManager.ResultCallback<String>() {
							@Override
							public void onError(Request request, Exception e) {
								Log.i(TAG, e.toString());
							}

							@Override
							public void onResponse(final String response) {
								// Only status 200 is handled; for any other code neither the gold
								// value nor the toast changes.
								switch (ShowHttpCodeInfo.getInfo(response)) {
									case 200:
									String gold = null;
									try {
										Log.i(TAG, "------" + response);
										// Expects the new total at data.gold; if parsing fails,
										// gold stays null and the block below is skipped.
										gold = new JSONObject(response).getJSONObject("data").getString("gold");
									} catch (Exception e) {
										e.printStackTrace();
									}

									// The new total is saved in local storage, in the in-memory
									// user and in the label, so onResume reads the same value from
									// the user.
									if ((gold != null) && (MyApplication.user != null)) {
										MyApplication.getInstance().setLocalUser("mem_gold", gold);
										MyApplication.user.setMem_gold(gold);
										gold_tv.setText(gold);
										// The success toast appears only after the server confirms
										// with 200 and a gold value, not as soon as the share
										// finishes.
										UIHandler.sendEmptyMessage(SHARE_OK, InviteActivity.this);
									}
									break;
								}
							}
						});
			}

			@Override
			public void onError(Platform platform, int i, Throwable throwable) {
				UIHandler.sendEmptyMessage(SHARE_ERR, InviteActivity.this);
			}

			@Override
			public void onCancel(Platform platform, int i) {
				UIHandler.sendEmptyMessage(SHARE_CAN, InviteActivity.this);
			}
		};
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rereads the user on every resume, so the label follows gold changes made while this
		// screen was in the background.
		if (MyApplication.user != null) {
			mem_id = MyApplication.user.getMem_id();
			gold_huo = MyApplication.user.getMem_gold();
		}
		
		gold_tv.setText(gold_huo);
		MobclickAgent.onResume(this);
	}

	/**
	 * Decodes the logo drawable and writes it as logonew.png in imgpath, replacing the file each
	 * time onCreate runs; the WeChat, Moments and QQ shares point at it.
	 */
	private void saveMyLogo() {
		Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logonew);
		File fs = new File(imgpath);
		if (!fs.exists()) {
			fs.mkdirs();
		}
		File f = new File(imgpath + "/logonew.png");
		FileOutputStream fOut = null;
		try {
			fOut = new FileOutputStream(f);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// PNG is lossless, so the quality value of 100 has no effect on the output.
		mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
		try {
			fOut.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fOut.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the share_weibo drawable as logo_weibo.png in the same way; only shareWB uses this
	 * file.
	 */
	private void saveMyweiboLogo() {
		Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share_weibo);
		File fs = new File(imgpath);
		if (!fs.exists()) {
			fs.mkdirs();
		}
		File f = new File(imgpath + "/logo_weibo.png");
		FileOutputStream fOut = null;
		try {
			fOut = new FileOutputStream(f);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
		try {
			fOut.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fOut.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@OnClick(R.id.invite_close)
	private void back(View view) {
		this.finish();
	}

	/**
	 * Checks the network, then whether the WeChat client is installed, and shares a web page card
	 * to a WeChat chat; paListener receives the result.
	 */
	@OnClick(R.id.invite_wxf)
	private void shareWXF(View view) {
		/*核实网络情况*/
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
		} else {
			Platform wxf = ShareSDK.getPlatform(Wechat.NAME);
			if(!wxf.isClientValid()){//判断是否安装微信
				Toast.makeText(InviteActivity.this, "请先安装微信", Toast.LENGTH_SHORT).show();
			}else{
				Wechat.ShareParams sp = new Wechat.ShareParams();
				sp.setShareType(Platform.SHARE_WEBPAGE);
				sp.setTitle("百万家长学生都在用的app，看教育热点就上We教育。");
				sp.setText("We教育主要为中高中家长、学生提供教育文章阅读，我们只做你能懂的教育产品，热点专题解答、特别案例策划、政策解读我们用你的语言告诉你你所关心的。");
				sp.setImagePath(imgpath + "/logonew.png");
				sp.setUrl("http://news.example");
				wxf.setPlatformActionListener(paListener);
				wxf.share(sp);
				
			}
		}
	}

	/**
	 * Same steps as shareWXF, but posts to WeChat Moments.
	 */
	@OnClick(R.id.invite_wxq)
	private void shareWXQ(View view) {
		/*核实网络情况*/
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
		} else {
			Platform wxq = ShareSDK.getPlatform(WechatMoments.NAME);
			if(!wxq.isClientValid()){//判断是否安装微信
				Toast.makeText(InviteActivity.this, "请先安装微信", Toast.LENGTH_SHORT).show();
			}else{
				WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
				sp.setShareType(Platform.SHARE_WEBPAGE);
				sp.setTitle("百万家长学生都在用的app，看教育热点就上We教育。");
				sp.setText("We教育主要为中高中家长、学生提供教育文章阅读，我们只做你能懂的教育产品，热点专题解答、特别案例策划、政策解读我们用你的语言告诉你你所关心的。");
				sp.setImagePath(imgpath + "/logonew.png");
				sp.setUrl("http://news.example");
				wxq.setPlatformActionListener(paListener);
				wxq.share(sp);
				
			}
		}
	}

	/**
	 * Unlike the WeChat shares, this one does not check whether a client is installed. The link is
	 * written into the text because no URL is set.
	 */
	@OnClick(R.id.invite_wb)
	private void shareWB(View view) {
		/*核实网络情况*/
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
		} else {
			SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
			sp.setText("We教育主要为中高中家长、学生提供教育文章阅读，我们只做你能懂的教育产品，热点专题解答、特别案例策划、政策解读我们用你的语言告诉你你所关心的。 http://news.example");
			sp.setImagePath(imgpath + "/logo_weibo.png");
			Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
			weibo.setPlatformActionListener(paListener);
			weibo.share(sp);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Puts the link in the title URL instead of a separate URL, and does not check whether the QQ
	 * client is installed.
	 */
	@OnClick(R.id.invite_qq)
	private void shareQQ(View view) {
		/*核实网络情况*/
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
		} else {
			QQ.ShareParams sp = new QQ.ShareParams();
			sp.setTitle("百万家长学生都在用的app，看教育热点就上We教育。");
			sp.setTitleUrl("http://news.example");
			sp.setImagePath(imgpath + "/logonew.png");
			sp.setText("We教育主要为中高中家长、学生提供教育文章阅读，我们只做你能懂的教育产品，热点专题解答、特别案例策划、政策解读我们用你的语言告诉你你所关心的。");
			Platform qq = ShareSDK.getPlatform(QQ.NAME);
			qq.setPlatformActionListener(paListener);
			qq.share(sp);
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == SHARE_OK) {
			Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
		}
		if (msg.what == SHARE_ERR) {
			Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
		}
		if (msg.what == SHARE_CAN) {
			Toast.makeText(this, "分享取消", Toast.LENGTH_SHORT).show();
		}
		// Returning false tells Handler that the message was not fully handled, so the Handler's
		// own handleMessage also runs after this.
		return false;
	}
}
