/*
 * Shows one news item whose id arrives as the "inf_id" intent extra. It renders the item's HTML in
 * a WebView and lists up to five of its comments. It also shows a comment-count badge, the item's
 * collected state and an ad banner. Users can share, collect, reward with gold and comment.
 * Network callbacks send message codes through UIHandler, and handleMessage fills the views; the
 * INITOK branch does most of the setup. mem_id, mem_mark and mem_gold mirror MyApplication.user,
 * or "0" when logged out, and are reloaded in onCreate and onResume. topInfo stays null until the
 * first successful detail response, and most actions read it.
 */
package com.branelio.study.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.mob.tools.utils.UIHandler;
import com.branelio.study.R;
import com.branelio.study.adapter.ListViewAdapter_news_pinglun;
import com.branelio.study.bean.ContentAdvertising;
import com.branelio.study.bean.HttpReturnTopInfo;
import com.branelio.study.bean.HttpReturnZhiXunPingLun;
import com.branelio.study.bean.ZhiXunPingLunInfo;
import com.branelio.study.bean.ZhiXunTopInfo;
import com.branelio.study.common.MyApplication;
import com.branelio.study.net.NetConfig;
import com.branelio.study.net.NetWorkUtil;
import com.branelio.study.net.OkHttpClientManager;
import com.branelio.study.utils.BitmapCache;
import com.branelio.study.utils.FootPrint;
import com.branelio.study.utils.FootPrint.FootDay;
import com.branelio.study.utils.GetTimeSign;
import com.branelio.study.utils.LoginReminder;
import com.branelio.study.utils.LoginReminderDelegate;
import com.branelio.study.utils.Md5Password;
import com.branelio.study.utils.MyStatusBarManager;
import com.branelio.study.utils.ShareDelegate;
import com.branelio.study.utils.SharePopWindow;
import com.branelio.study.utils.ShowHttpCodeInfo;
import com.branelio.study.widget.MyListView;
import com.readystatesoftware.viewbadger.BadgeView;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsActivity extends Activity implements Handler.Callback,
		LoginReminderDelegate, ShareDelegate {


	protected static final String TAG = "NewsActivity";

	/**
	 * Action of the local broadcast sent after a comment is posted; the intent carries this item's
	 * id under the extra "inf_id".
	 */
	public static String CHANGE_PINGLUN_NUM_ACTION="com.branelio.study.change_numofpinglun";
	/**
	 * Message codes for handleMessage, each sent through UIHandler from a network callback. INITOK
	 * follows the detail load, COLLOK and COLLDE follow collect and uncollect, PINGLUNNEW follows
	 * the comment list rebuild, and REVIEWNEW follows a detail reload that refreshes the badge
	 * count.
	 */
	private static final int INITOK = 291;
	private static final int COLLOK = 292;
	private static final int COLLDE = 293;
	private static final int PINGLUNNEW = 294;
	private static final int REVIEWNEW = 295;

	@ViewInject(R.id.ad_laout)
	private View ad_layout;
	/**
	 * Thread that starts the cover-image download; it is replaced each time INITOK runs with a
	 * non-blank image URL.
	 */
	private Thread thread;

	/**
	 * Anchor view for the comment-count badge; it is hidden while the keyboard is judged visible.
	 */
	@ViewInject(R.id.badgeview_layout)
	private RelativeLayout badge_Layout;
	// 这些不用了
	@ViewInject(R.id.news_bar)
	private RelativeLayout news_bar;
	@ViewInject(R.id.news_layout)
	private RelativeLayout news_layout;
	@ViewInject(R.id.news_layout_main)
	private RelativeLayout main_layout;
	@ViewInject(R.id.news_edit)
	private EditText news_edit;
	@ViewInject(R.id.news_edit_enter)
	private Button news_edit_enter;
	@ViewInject(R.id.news_title)
	private TextView news_title;
	@ViewInject(R.id.news_time)
	private TextView news_time;
	@ViewInject(R.id.progress)
	private ProgressBar progressBar;
	@ViewInject(R.id.news_web)
	private WebView webView;
	@ViewInject(R.id.news_pinglun_list)
	private MyListView newsListView; // 评论列表

	@ViewInject(R.id.news_pinglun_none_tv)
	private TextView none_tv;

	@ViewInject(R.id.advertise_in_newsdetail)
	private NetworkImageView advertise_in_newsdetail;
	private WebSettings webSettings;
	/**
	 * Backing list shared by reference with the adapter; getPingLunData and sendPingLun keep it at
	 * no more than five entries.
	 */
	private List<ZhiXunPingLunInfo> lists; // 评论数据源
	private ListViewAdapter_news_pinglun adapter; // 评论adapter
	// 数据请求
	private RequestQueue mQueue;
	private ImageLoader imageLoader;
	private PopupWindow popupWindow;

	/**
	 * Last comment page parsed from the server; only its first five entries are copied into lists.
	 */
	private ZhiXunPingLunInfo[] pingLunInfos = null;
	/**
	 * Item detail, null until getNews first succeeds; getReviews also replaces it. Share, collect,
	 * reward and comment handlers dereference it.
	 */
	private ZhiXunTopInfo topInfo;
	final String mimeType = "text/html";
	final String encoding = "UTF-8";
	/**
	 * Collection record id. It comes from topInfo on INITOK or from the add-collection response,
	 * and is sent as mem_col_ides when uncollecting.
	 */
	private String mem_col_id = null;
	/**
	 * Holds the mem_reviews string from the most recent successful comment post.
	 */
	private String reviews = "";

	/**
	 * Item id read from the intent in onCreate; the detail requests and the footprint entry use
	 * it.
	 */
	private String inf_id;
	/**
	 * "0" marks a logged-out member here; shang and the footprint step test for that value.
	 */
	private String mem_id = "0";
	private String mem_mark = "0";
	/**
	 * Gold balance as a decimal string. shang compares it with BigInteger, and the reward, share
	 * and reading responses overwrite it.
	 */
	private String mem_gold = "0";
	/**
	 * Banner data filled by getAdData; advertise picks its action from ab_type and does nothing
	 * while ab_type is 0.
	 */
	private ContentAdvertising ad;

	@ViewInject(R.id.news_all_pinglun)
	private Button button_all_pinglun;

	@ViewInject(R.id.news_collection)
	private ToggleButton button_collection;

	@ViewInject(R.id.news_share)
	private Button button_share;

	@ViewInject(R.id.news_shang)
	private TextView news_shang_tv;



	/**
	 * Content view of the reward popup, inflated once in init.
	 */
	private View view_dialog;
	/**
	 * Holder for the comment most recently built or copied; the runnable posted in sendPingLun
	 * reads this field when it runs.
	 */
	private ZhiXunPingLunInfo item;


	/**
	 * Local file path of the downloaded cover image, passed as the share image; it stays null
	 * until a download reports success.
	 */
	private String imaPath;



	/**
	 * Share platforms, assigned in the INITOK branch of handleMessage; the share click handlers
	 * call them directly.
	 */
	private Platform wxf;// 微信朋友
	private Platform wxq;// 微信朋友圈
	private Platform weibo;// 微博
	private Platform qq;// QQ
	/**
	 * One listener shared by all four platforms; it is created in init.
	 */
	private PlatformActionListener paListener;
	/**
	 * Comment-count badge, created lazily by setBadge on the first INITOK; the keyboard handlers
	 * null-check it because it can still be absent.
	 */
	private BadgeView bv;

	// 分享
	@ViewInject(R.id.news_share_wxFriend)
	private LinearLayout news_share_wxf;
	@ViewInject(R.id.news_share_wxQuan)
	private LinearLayout news_share_wxq;
	@ViewInject(R.id.news_share_weibo)
	private LinearLayout news_share_wb;
	@ViewInject(R.id.news_share_QQ)
	private LinearLayout news_share_qq;
	// shareOk
	private static final int SHARE_OK = 2177;
	private static final int SHARE_ERR = 2178;
	private static final int SHARE_CAN = 2179;

	/**
	 * Share popup builder, reused for every share; showSharePop sets its delegate each time.
	 */
	SharePopWindow share_pop;

	/**
	 * Login popup builder used by showLoginPop.
	 */
	LoginReminder reminder;

	/**
	 * Reading history for the current mem_id; onCreate and onResume rebuild it so it follows login
	 * changes.
	 */
	private FootPrint footPrint;
	/**
	 * Last inferred keyboard state, so show and hide run only on transitions; the news_edit focus
	 * listener also writes it.
	 */
	private boolean isShowKeyboard = false;
	/**
	 * Keyboard height in pixels, measured once the first time the visible frame shrinks by more
	 * than a quarter of the root height, then kept.
	 */
	private int keyboardHeight;
	private int screenHeight;
	private int statusBarHeight;
	/**
	 * Order matters here. Views are injected before any are touched, and user fields are set
	 * before init because every request URL embeds mem_id. The Volley queue and imageLoader exist
	 * before initNewPing and getAdData use them. getExtras() returns null when the intent has no
	 * extras, so the "inf_id" extra must be supplied.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_news);
		// xUtils fills the @ViewInject fields and binds the @OnClick methods; every view field is
		// null before this call.
		ViewUtils.inject(this);
		MyStatusBarManager.setBar(this, "#2fc1b2");
		ad = new ContentAdvertising();
		reminder = new LoginReminder();
		share_pop = new SharePopWindow();
		ShareSDK.initSDK(this);
		if(MyApplication.user!=null){
			mem_id = MyApplication.user.getMem_id();
			mem_mark = MyApplication.user.getMem_mark();
			mem_gold = MyApplication.user.getMem_gold();
			footPrint = new FootPrint(this, mem_id);
		}else{
			mem_id = "0";
			mem_mark = "0";
			mem_gold = "0";
			footPrint = new FootPrint(this, mem_id);
		}

		mQueue = Volley.newRequestQueue(this);
		imageLoader = new ImageLoader(mQueue, new BitmapCache());
		inf_id = getIntent().getExtras().getString("inf_id");

		init();
		initWebView();
		initNewPing();
		getAdData();
		// Registered last, after the views exist; onDestroy removes it.
		main_layout.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
	}


	/**
	 * Runs 100 ms after a show is detected. It pads the main layout's bottom by keyboardHeight to
	 * lift the input bar and cuts the edit's right padding from 125 to 10. It shows the send
	 * button and hides the badge, collect and share controls. If keyboardHeight is still 0, the
	 * bottom padding is 0.
	 */
	private void onShowKeyboard() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				main_layout.setPadding(0, 0, 0, keyboardHeight);
				news_edit.setPadding(25, 0, 10, 0);
				news_edit_enter.setVisibility(View.VISIBLE);
				badge_Layout.setVisibility(View.GONE);
        button_collection.setVisibility(View.GONE);
        button_share.setVisibility(View.GONE);
          if(bv!=null){
            bv.hide();
			System.out.println("===bvshowing==="+bv.isShown());
          }

			}
		}, 100);
	}


	/**
	 * Reverses onShowKeyboard after the same 100 ms delay: bottom padding back to 0 and right
	 * padding back to 125. The send button hides and the bottom controls return; the badge is
	 * shown only if it already exists.
	 */
	private void onHideKeyboard() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				main_layout.setPadding(0, 0, 0, 0);
				news_edit.setPadding(25, 0, 125, 0);
				news_edit_enter.setVisibility(View.GONE);
				badge_Layout.setVisibility(View.VISIBLE);
          		button_collection.setVisibility(View.VISIBLE);
          		button_share.setVisibility(View.VISIBLE);

				// 角标在资讯加载完成后才创建
				if (bv != null) {
					bv.show();
				}

			}
		}, 100);
	}


	/**
	 * Uses reflection to read the status_bar_height resource id from the internal dimen class,
	 * then resolves it to pixels through the caller's resources. Any exception is printed and 0 is
	 * returned; keyboardHeight then equals the whole height difference.
	 */
	public static int getStatusBarHeight(Context activity) {
		Class<?> c = null;
		Object obj = null;
		Field field = null;
		int x = 0, sbar = 0;
		try {
			c = Class.forName("com.android.internal.R$dimen");
			obj = c.newInstance();
			field = c.getField("status_bar_height");
			x = Integer.parseInt(field.get(obj).toString());
			sbar = activity.getResources().getDimensionPixelSize(x);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return sbar;
	}
	/**
	 * Runs on every layout pass. heightDiff is the root view height minus the visible frame
	 * height. Example: root 1920 with frame 72..1920 gives 72, below the 480 threshold, so no
	 * keyboard. A frame of 72..1100 gives 892, above 480, so shown, and keyboardHeight becomes 892
	 * - 72 = 820 when the status bar is 72.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			Rect r = new Rect();
			main_layout.getWindowVisibleDisplayFrame(r);
			screenHeight = main_layout.getRootView().getHeight();
			int heightDiff = screenHeight - (r.bottom - r.top);

			// Measured only while keyboardHeight is still 0, so later shows reuse the first value.
			if (keyboardHeight == 0 && heightDiff > screenHeight / 4) {
				statusBarHeight = getStatusBarHeight(NewsActivity.this);
				keyboardHeight = heightDiff - statusBarHeight;
			}

			// Acts only when the inferred state flips, so repeated layout passes do not queue
			// extra show or hide runnables.
			if (isShowKeyboard) {
				if (heightDiff <= screenHeight / 4) {
					isShowKeyboard = false;
					onHideKeyboard();
				}
			} else {
				if (heightDiff > screenHeight / 4) {
					isShowKeyboard = true;
					onShowKeyboard();
				}
			}
		}
	};
	/**
	 * Saves nothing beyond the default; a recreated activity reads inf_id from its intent again
	 * and refetches.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

	/**
	 * 初始化 请求资讯数据，设置分享回调和打赏弹窗
	 */
	private void init() {
		// Starts the async detail request first; the share listener and reward popup below are
		// built while that request is pending.
		getNews();
		// After a platform reports completion, the share is reported to ZHIXUN_SHARE with the
		// platform id. data.gold from the reply is copied into the app user, local storage and
		// mem_gold, and SHARE_OK follows. Platform errors and cancels only post SHARE_ERR or
		// SHARE_CAN.
		paListener = new PlatformActionListener() {

			@Override
			public void onComplete(Platform platform, int i,
                                   HashMap<String, Object> hashMap) {
				Log.i(TAG, "=========" + NetConfig.ZHIXUN_SHARE + "?mem_id=" + mem_id
						+ "&sha_src=" + topInfo.getInf_id() + "&sha_platform="
						+ platform.getId() + "&sign="
						+ Md5Password.md5TimeSign(mem_id, GetTimeSign.getTime(), NetConfig.APPKEY));
				OkHttpClientManager.getAsyn(NetConfig.ZHIXUN_SHARE + "?mem_id="
						+ mem_id + "&sha_src=" + topInfo.getInf_id()
						+ "&sha_platform=" + platform.getId() + "&sign="
						+ Md5Password.md5TimeSign(mem_id,GetTimeSign.getTime(), NetConfig.APPKEY),
						new OkHttpClientManager.ResultCallback<String>() {
							@Override
							public void onError(final Request request,
									final Exception e) {
								Log.i(TAG, e.toString());
							}

							@Override
							public void onResponse(final String response) {
								System.out.println("eeeee1");
								String gold = null;
								try {
									Log.i(TAG, "------" + response);
									JSONObject dataJson = new JSONObject(response)
											.getJSONObject("data");
									gold = dataJson.getString("gold");
								} catch (Exception e) {
									e.printStackTrace();
								}
								// Gold is applied only when parsing succeeded and a user is logged
								// in; SHARE_OK is sent even when parsing fails.
								if (gold != null && MyApplication.user != null) {
									MyApplication.getInstance().setLocalUser(
											"mem_gold", gold);
									MyApplication.user.setMem_gold(gold);
									mem_gold = gold;
								}
								UIHandler.sendEmptyMessage(SHARE_OK,
										NewsActivity.this);
							}
						});
			}

			@Override
			public void onError(Platform platform, int i, Throwable throwable) {
				UIHandler.sendEmptyMessage(SHARE_ERR, NewsActivity.this);
				System.out.println("eeeee2");
			}

			@Override
			public void onCancel(Platform platform, int i) {
				UIHandler.sendEmptyMessage(SHARE_CAN, NewsActivity.this);

				System.out.println("eeeee3");
			}
		};


		// 打赏pop
		view_dialog = LayoutInflater.from(this).inflate(
				R.layout.da_shang_layout, null);
		LinearLayout enter = (LinearLayout) view_dialog
				.findViewById(R.id.shang_enter);
		final RadioGroup group = (RadioGroup) view_dialog
				.findViewById(R.id.shang_check_group);
		final RadioButton button1 = (RadioButton) view_dialog
				.findViewById(R.id.shang_radioButton1);
		final RadioButton button2 = (RadioButton) view_dialog
				.findViewById(R.id.shang_radioButton2);
		final RadioButton button3 = (RadioButton) view_dialog
				.findViewById(R.id.shang_radioButton3);
		final RadioButton button4 = (RadioButton) view_dialog
				.findViewById(R.id.shang_radioButton4);
		final RadioButton button5 = (RadioButton) view_dialog
				.findViewById(R.id.shang_radioButton5);
		final RadioButton button6 = (RadioButton) view_dialog
				.findViewById(R.id.shang_radioButton6);
		final EditText edit = (EditText) view_dialog
				.findViewById(R.id.shang_edit);
		final TextView num_gold = (TextView) view_dialog
				.findViewById(R.id.shang_jin_tv2);
		// Shows the balance as it is when init runs; the dismiss listener refreshes it from
		// mem_gold.
		num_gold.setText(mem_gold);

		// 避免edit和button重合
		edit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				group.clearFocus();
				group.clearCheck();

			}
		});
		// Choosing a preset empties the custom field, drops its focus, hides the keyboard and
		// checks the tapped button in the group.
		OnClickListener but_listener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				edit.setText("");
				edit.clearFocus();
				hideInput(edit);
				group.check(v.getId());
			}
		};
		button1.setOnClickListener(but_listener);
		button2.setOnClickListener(but_listener);
		button3.setOnClickListener(but_listener);
		button4.setOnClickListener(but_listener);
		button5.setOnClickListener(but_listener);
		button6.setOnClickListener(but_listener);
		// 点击事件 --确定打赏
		enter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (button1.isChecked()) {
					shang(button1.getText().toString());
					System.out.println(button1.getText().toString());
				} else if (button2.isChecked()) {
					shang(button2.getText().toString());
				} else if (button3.isChecked()) {
					shang(button3.getText().toString());
				} else if (button4.isChecked()) {
					shang(button4.getText().toString());
				} else if (button5.isChecked()) {
					shang(button5.getText().toString());
				} else if (button6.isChecked()) {
					shang(button6.getText().toString());
				} else {
					if (edit.getText().toString().length() != 0) {
						shang(edit.getText().toString());
					} else if (edit.getText().toString().length() == 0) {
						Toast.makeText(NewsActivity.this, "请输入赏额", Toast.LENGTH_SHORT).show();
					}

				}

			}
		});

		// Focusable popup sized to its content. The transparent background drawable is what lets
		// outside touches and back dismiss it on older platform versions.
		popupWindow = new PopupWindow(view_dialog, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0x00000000);
		popupWindow.setBackgroundDrawable(dw);

		// Resets the dialog, shows the current mem_gold and undoes the 0.5 window dimming applied
		// in newsShang.
		popupWindow.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				edit.setText("");
				group.clearCheck();
				num_gold.setText(mem_gold);
				backgroundAlpha(1f);
			}
		});

		// Focus changes drive the keyboard layout directly and set isShowKeyboard, so the global
		// layout listener then sees no transition and does not repeat it.
		news_edit.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus){
					hideInput(v);
					isShowKeyboard = false;
					onHideKeyboard();
				}else{
					isShowKeyboard = true;
					onShowKeyboard();
				}



			}
		});
	}

	/**
	 * Hides the soft keyboard using the window token of the given view.
	 */
	private void hideInput(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}




	/**
	 * 加载网络数据, 显示资讯内容
	 */

	private void getNews() {
		// Shown while the detail loads; hidden on parse success or when the WebView finishes
		// loading.
		if (!progressBar.isShown()) {
			progressBar.setVisibility(View.VISIBLE);
		}
		// 请求资讯数据
		OkHttpClientManager.getAsyn(NetConfig.ZHIXUN_INFO + "?mem_id=" + mem_id
						+ "&inf_id=" + inf_id + "&sign="
						+ Md5Password.md5TimeSign(mem_id, GetTimeSign.getTime(),
								NetConfig.APPKEY),
				new OkHttpClientManager.ResultCallback<String>() {
					@Override
					public void onError(final Request request,
                                        final Exception e) {

					}

					@Override
					public void onResponse(final String response) {
						// 资讯返回数据
						switch (ShowHttpCodeInfo.getInfo(response)) {
						case 200:
							Gson gson = new Gson();
							System.out.println("newsres="+response.toString());


							HttpReturnTopInfo returnTopInfo;
							try {
								// If Gson parsing throws, INITOK is never sent and the screen
								// stays unfilled.
								returnTopInfo = gson.fromJson(response,
										HttpReturnTopInfo.class);
								topInfo = returnTopInfo.getData();// ->.data
								UIHandler.sendEmptyMessage(INITOK,
										NewsActivity.this);
								// Hidden here, but loading the HTML in INITOK shows it again
								// through onPageStarted.
								progressBar.setVisibility(View.GONE);
							} catch (Exception e) {
								e.printStackTrace();
							}

							break;
						default:
							// 刷新失败
							Log.i(TAG, response.toString());
							break;
						}
					}
				});
	}


	/**
	 * Same detail request as getNews, but it only replaces topInfo and posts REVIEWNEW to refresh
	 * the badge count. It runs after a comment is posted and after CommentActivity returns result
	 * 9. Unlike getNews, the parse is not wrapped in a try.
	 */
	private void getReviews() {
		OkHttpClientManager.getAsyn(NetConfig.ZHIXUN_INFO
						+ "?mem_id=" + mem_id + "&inf_id=" + inf_id
						+ "&sign="
						+ Md5Password.md5TimeSign(mem_id,
								GetTimeSign.getTime(), NetConfig.APPKEY),
				new OkHttpClientManager.ResultCallback<String>() {
					@Override
					public void onError(final Request request,
                                        final Exception e) {

					}

					@Override
					public void onResponse(final String response) {
						switch (ShowHttpCodeInfo.getInfo(response)) {
						case 200:
							Gson gson = new Gson();
							HttpReturnTopInfo returnTopInfo = gson
									.fromJson(response,
											HttpReturnTopInfo.class);
							topInfo = returnTopInfo.getData();

							UIHandler.sendEmptyMessage(REVIEWNEW, NewsActivity.this);
							System.out.println("aaabbbb");
							break;
						default:
							Log.i(TAG, response.toString());
							break;
						}
					}
				});
	}

	/**
	 * 初始化新闻评论的adapter
	 */
	private void initNewPing() {
		// The adapter holds this same list, so changes to lists appear after notifyDataSetChanged.
		lists = new ArrayList<ZhiXunPingLunInfo>();
		adapter = new ListViewAdapter_news_pinglun(this, lists, imageLoader);
		newsListView.setAdapter(adapter);
	}

	/**
	 * 初始化webView
	 */
	private void initWebView() {
		// Ties the progress bar to page loading: shown on start, hidden on finish.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				progressBar.setVisibility(View.GONE);
				super.onPageFinished(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				progressBar.setVisibility(View.VISIBLE);
				super.onPageStarted(view, url, favicon);
			}
		});
		webSettings = webView.getSettings();
		// JavaScript on, file access off, single-column layout, and zoom support without built-in
		// controls. Overview mode is off, so the viewport meta tag in INITOK sets the width.
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setSupportZoom(true);
		webSettings.setLoadWithOverviewMode(false);
		
		// setOverScrollMode needs API level 9 or higher.
		if (Build.VERSION.SDK_INT >= 9) {
			webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
		}
	}

	/**
	 * The listener removal method was renamed in API 16, so the call matching the running level is
	 * used. ShareSDK is stopped to pair with initSDK in onCreate.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			main_layout.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
		} else {
			main_layout.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
		}

		ShareSDK.stopSDK(this);
	}

	/**
	 * Analytics pause, paired with MobclickAgent.onResume in onResume.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Needs INITOK to have run, because wxf and topInfo are set there. It checks the network and
	 * whether the client is installed, then shares a web page with the title, description, cached
	 * image and share URL. paListener receives the outcome.
	 */
	@OnClick(R.id.news_share_wxFriend)
	private void shareWXF(View view) {
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
			return;
		}

		if (!wxf.isClientValid()) {
			Toast.makeText(this, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
			return;
		}
		Wechat.ShareParams sp = new Wechat.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitle(topInfo.getInf_title());
		sp.setText(topInfo.getInf_desc());
		sp.setImagePath(imaPath);
		sp.setUrl(topInfo.getShare_url());
		System.out.println("执行回调前");
		wxf.setPlatformActionListener(paListener);
		wxf.share(sp);
		System.out.println("执行回调后");
	}

	/**
	 * 分享到微信朋友圈
	 * 
	 * @param view
	 */
	@OnClick(R.id.news_share_wxQuan)
	private void shareWXQ(View view) {
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
			return;
		}

		if (!wxq.isClientValid()) {
			Toast.makeText(this, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
			return;
		}
		WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitle(topInfo.getInf_title());
		sp.setText(topInfo.getInf_desc());
		sp.setImagePath(imaPath);
		sp.setUrl(topInfo.getShare_url());
		wxq.setPlatformActionListener(paListener);
		wxq.share(sp);
	}

	/**
	 * No client-installed check here. The text is the title directly followed by the share URL,
	 * plus the cached image.
	 */
	@OnClick(R.id.news_share_weibo)
	private void shareWB(View view) {
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
			return;
		}

		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.setText(topInfo.getInf_title() + topInfo.getShare_url());
		sp.setImagePath(imaPath);
		weibo.setPlatformActionListener(paListener);
		weibo.share(sp);
	}

	/**
	 * The title links to the share URL; the description and cached image are included.
	 */
	@OnClick(R.id.news_share_QQ)
	private void shareQQ(View view) {
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
			return;
		}

		QQ.ShareParams sp = new QQ.ShareParams();
		sp.setTitle(topInfo.getInf_title());
		sp.setTitleUrl(topInfo.getShare_url());
		Log.i("-=-=-=-=-=-", topInfo.getShare_url());
		sp.setImagePath(imaPath);
		sp.setText(topInfo.getInf_desc());
		qq.setPlatformActionListener(paListener);
		qq.share(sp);
	}

	/**
	 * A logged-in user's tap goes to sendPingLun, which checks the comment length, and then the
	 * keyboard is hidden. A logged-out tap hides the keyboard and shows the login popup.
	 */
	@OnClick(R.id.news_edit_enter)
	private void newsEditEnter(View view) {
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
			return;
		}

		if (MyApplication.user != null) {
			if (news_edit_enter.getText().toString().trim().length() != 0) {
				sendPingLun();

				hideInput(view);
			}
		} else {
			hideInput(view);
			showLoginPop();
		}
	}

	/**
	 * Requires the network and a logged-in user. The reward popup is centred horizontally and
	 * shifted up 80 dp; at density 3 the y offset is -240 px. The window is dimmed to 0.5 until
	 * the popup is dismissed.
	 */
	@OnClick(R.id.news_shang)
	private void newsShang(View view) {
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
			return;
		}

		if (MyApplication.user == null) {
			showLoginPop();
			return;
		}

		// 获取定义窗口
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		float density = dm.density;
		// 开始显示
		popupWindow.showAtLocation(main_layout, Gravity.CENTER_HORIZONTAL, 0, (int) (-80 * density));
		backgroundAlpha(0.5f);
	}

	/**
	 * ab_type 1 opens AdvertisingActivity with ab_url as "plot_url". Types 2 and 3 both open
	 * ab_url through ACTION_VIEW, and 0 or any other type does nothing.
	 */
	@OnClick(R.id.advertise_in_newsdetail)
	private void advertise(View view) {
		System.out.println("ad  printed ");
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
			return;
		}
		System.out.println("aaaaaaaaddddddddd"+ad.getAb_type());
		if(ad.getAb_type()==0){
			return;
		}
		
		switch (ad .getAb_type()) {//
		case 1:// 打开内置浏览器
			Intent it = new Intent(this, AdvertisingActivity.class);
			it.putExtra("plot_url", ad.getAb_url());
			startActivity(it);
			break;
		case 2:// 打开系统浏览器
			Uri uri = Uri.parse(ad.getAb_url());
			it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);
			break;
		case 3:
			uri = Uri.parse(ad.getAb_url());
			it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);
			break;
		}

}


	/**
	 * Sends a gold reward for this item. It rejects logged-out members, then compares the
	 * requested amount with the balance. Example: "50" against mem_gold "30" is refused; "30"
	 * against "30" passes. BigInteger avoids overflow for long inputs.
	 */
	private void shang(String gold) {
		System.out.println(
                NetConfig.GOLD_REWARD
						+ "?mem_id=" + mem_id + "&mem_mark=" + mem_mark
						+ "&mem_relation_id=" + 0 + "&rew_type=" + 1
						+ "&rew_src=" + topInfo.getInf_id()
						+ "&gold_quantity=" + gold + "&sign="
						+ Md5Password.md5TimeSign(mem_id, GetTimeSign.getTime(),
								NetConfig.APPKEY));
		// "0" is the logged-out marker set in onCreate and onResume.
		if (mem_id.equals("0")) {
			Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
			return;
		}
		// The custom field takes digits only, of any length; a balance check is made locally
		// before the request.
		if (new BigInteger(gold).compareTo(new BigInteger(mem_gold)) > 0) {
			Toast.makeText(this, "金币不足", Toast.LENGTH_SHORT).show();
			return;
		}

		// On 200, the new balance in data.mem_gold is stored in the app user, local storage and
		// mem_gold, and a success toast shows. Dismissing the popup then resets the dialog and
		// shows that balance. Errors and other codes are silent, and the popup stays open.
		OkHttpClientManager.getAsyn(
                NetConfig.GOLD_REWARD
						+ "?mem_id=" + mem_id + "&mem_mark=" + mem_mark
						+ "&mem_relation_id=" + 0 + "&rew_type=" + 1
						+ "&rew_src=" + topInfo.getInf_id()
						+ "&gold_quantity=" + gold + "&sign="
						+ Md5Password.md5TimeSign(mem_id, GetTimeSign.getTime(),
								NetConfig.APPKEY),
				new OkHttpClientManager.ResultCallback<String>() {
					@Override
					public void onError(final Request request,
                                        final Exception e) {
					}

					@Override
					public void onResponse(final String response) {
						Log.i(TAG, response);
						switch (ShowHttpCodeInfo.getInfo(response)) {
						case 200:
							String gold = null;
							try {
								Log.i(TAG, "------" + response);
								JSONObject dataJson = new JSONObject(response)
										.getJSONObject("data");
								gold = dataJson.getString("mem_gold");
							} catch (Exception e) {
								e.printStackTrace();
							}
							if (gold != null && MyApplication.user != null) {
								MyApplication.getInstance().setLocalUser(
										"mem_gold", gold);
								MyApplication.user.setMem_gold(gold);
								mem_gold = gold;
							}
							Toast.makeText(NewsActivity.this, "打赏成功",
									Toast.LENGTH_SHORT).show();
							popupWindow.dismiss();
							break;
						default:
							break;
						}
					}
				});
	}

	/**
	 * Accepts 1 to 250 characters. The lower bound uses trimmed text, so blank input such as "   "
	 * is refused; the upper bound uses raw length, so 251 characters are refused. It posts member,
	 * item, content and signature.
	 */
	private void sendPingLun() {
		if (news_edit.getText().toString().trim().length() < 1
				|| news_edit.getText().length() > 250) {
			Toast.makeText(MyApplication.getInstance(), "请输入正确的评论（1-250字）",
					Toast.LENGTH_SHORT).show();
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("mem_id", mem_id);
		params.put("mem_mark", MyApplication.user.getMem_mark());
		params.put("inf_id", topInfo.getInf_id() + "");
		params.put("inf_rev_content", news_edit.getText().toString());
		params.put("sign", Md5Password.md5TimeSign(mem_id, GetTimeSign.getTime(), NetConfig.APPKEY));
		Log.i("-=-=-=-", params.toString());
		OkHttpClientManager
				.postAsyn(NetConfig.ZHIXUN_ADDPING,
						new OkHttpClientManager.ResultCallback<String>() {
							@Override
							public void onError(final Request request,
                                                final Exception e) {
							}

							@Override
							public void onResponse(final String response) {
								switch (ShowHttpCodeInfo.getInfo(response)) {
								case 200:
									System.out.println("是否执行到此");
									// Keeps the list at five or fewer: with 5 entries the last is
									// dropped, leaving 4, then the new one is inserted at the
									// front, giving 5.
									if (lists.size() > 4) {
										lists.remove(lists.size() - 1);
									}
									item = new ZhiXunPingLunInfo();
									item.setMem_head(MyApplication.user.getMem_head());
									item.setMem_nickname(MyApplication.user.getMem_nickname());
									// The local time in seconds stands in for the server timestamp
									// on the inserted entry.
									item.setInf_rev_addtime(GetTimeSign.getTime(System.currentTimeMillis() / 1000, 1));
									// Reads the posted text from news_edit before it is cleared
									// below; reversing those steps would insert an empty comment.
									item.setInf_rev_content(news_edit.getText().toString());
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											lists.add(0, item);
											adapter.notifyDataSetChanged();
										}
									});
									try {
										JSONObject data = new JSONObject(response).getJSONObject("data");

										reviews = data.getString("mem_reviews");
									} catch (JSONException e) {
										e.printStackTrace();
									}
									// Tells listeners inside the app that this item's comment
									// count changed.
									Intent intent = new Intent();
									intent.setAction(CHANGE_PINGLUN_NUM_ACTION);

									intent.putExtra("inf_id", inf_id);
									LocalBroadcastManager.getInstance(MyApplication.getInstance()).sendBroadcast(intent);
									// Adds one to the user's review count and writes it to local
									// storage.
									MyApplication.user.setMem_reviews(MyApplication.user.getMem_reviews() + 1);
									MyApplication.getInstance().setLocalUser("mem_reviews", MyApplication.user.getMem_reviews());
									none_tv.setVisibility(View.GONE);
									news_edit.setText("");

                                  // Refetches the detail so the badge shows the server's updated
                                  // comment count.
                                  getReviews();


									break;
								default:
									Log.i(TAG, response.toString());
									break;
								}
							}
						}, params);
	}

	// 详情返回键
	@OnClick(R.id.news_back)
	private void newsBack(View view) {
		finish();
	}

	/**
	 * Collects title, description, image path, share URL and item id for SharePopWindow. "image"
	 * is null until the cover download has finished.
	 */
	@OnClick(R.id.news_share)
	private void newsShare(View view) {
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
			return;
		}
		HashMap<String, String> data = new HashMap<>();
		data.put("title", topInfo.getInf_title());
		data.put("text", topInfo.getInf_desc());
		data.put("image", imaPath);
		data.put("url", topInfo.getShare_url());
		data.put("inf_id",topInfo.getInf_id()+"");
		showSharePop(data);
	}

	/**
	 * Opens the full comment screen for this item with request code 1, which onActivityResult
	 * checks.
	 */
	@OnClick(R.id.news_pinglun)
	private void pinglun(View view) {
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(this, CommentActivity.class);
		intent.putExtra("inf_id", topInfo.getInf_id());
		startActivityForResult(intent, 1);
	}

	/**
	 * Same action as pinglun, from the "all comments" button.
	 */
	@OnClick(R.id.news_all_pinglun)
	private void allPinglun(View view) {
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(this, CommentActivity.class);
		intent.putExtra("inf_id", topInfo.getInf_id());
		startActivityForResult(intent, 1);
	}

	/**
	 * For request 1 with result code 9, both the badge count and the first comment page are
	 * reloaded.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==1&&resultCode==9){
			getReviews();
                      getPingLunData();
		}

	}

	/**
	 * Creates the badge only once, attached to the first view passed; later calls only change its
	 * text and show it.
	 */
	private void setBadge(View where, String what) {
		if (bv == null)
			bv = new BadgeView(this, where);
		bv.setText(what);
		bv.setTextSize(8);
		bv.show();
	}

	/**
	 * The toggle has already flipped when this runs: checked asks to add, unchecked asks to delete
	 * using mem_col_id. Server responses set the toggle to the result. A failed add unchecks it, a
	 * failed delete rechecks it, and a logged-out tap unchecks it and shows the login popup.
	 */
	@OnClick(R.id.news_collection)
	private void collection(View view) {
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
			return;
		}
		if (MyApplication.user != null) {
			if (button_collection.isChecked()) {
				OkHttpClientManager
						.getAsyn(NetConfig.ADDCOLLECTION + "?mem_id=" + mem_id
								+ "&mem_mark="
								+ MyApplication.user.getMem_mark()
								+ "&mem_col_type=" + 1 + "&mem_col_src="
								+ topInfo.getInf_id() + "&sign="
								+ Md5Password.md5TimeSign(mem_id, GetTimeSign.getTime(), NetConfig.APPKEY),
								new OkHttpClientManager.ResultCallback<String>() {
									@Override
									public void onError(final Request request,
                                                        final Exception e) {
										// A network error on add reverts the toggle; a network
										// error on delete leaves it unchecked.
										button_collection.setChecked(false);
									}

									@Override
									public void onResponse(final String response) {
										Log.i(TAG, response);
										switch (ShowHttpCodeInfo
												.getInfo(response)) {
										case 200:
											try {
												JSONObject data = new JSONObject(
														response)
														.getJSONObject("data");
												mem_col_id = data
														.getString("mem_col_id");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											button_collection.setChecked(true);
											UIHandler.sendEmptyMessage(COLLOK,
													NewsActivity.this);
											break;
										default:
											button_collection.setChecked(false);
											break;
										}
									}
								});
			} else {
				OkHttpClientManager
						.getAsyn(NetConfig.DELCOLLECTION + "?mem_id=" + mem_id
								+ "&mem_mark="
								+ MyApplication.user.getMem_mark()
								+ "&mem_col_ides=" + mem_col_id + "&sign="
								+ Md5Password.md5TimeSign(mem_id, GetTimeSign.getTime(), NetConfig.APPKEY),
								new OkHttpClientManager.ResultCallback<String>() {
									@Override
									public void onError(final Request request,
                                                        final Exception e) {
									}

									@Override
									public void onResponse(final String response) {
										switch (ShowHttpCodeInfo
												.getInfo(response)) {
										case 200:
											button_collection.setChecked(false);
											UIHandler.sendEmptyMessage(COLLDE,
													NewsActivity.this);

											break;
										default:
											button_collection.setChecked(true);
										}
									}
								});
			}
		} else {
			button_collection.setChecked(false);
			showLoginPop();
		}
	}

	/**
	 * Dims or restores the whole activity window; 0.5 is used while a popup is open and 1 restores
	 * it.
	 */
	private void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		getWindow().setAttributes(lp);
	}

	/**
	 * 加载评论数据
	 */
	private void getPingLunData() {
		// 请求评论数据
		OkHttpClientManager.getAsyn(
                NetConfig.ZHIXUN_PINGLUN
						+ "?mem_id=" + mem_id + "&inf_id="
						+ topInfo.getInf_id() + "&page_id=1"
						+ "&sign="
						+ Md5Password.md5TimeSign(mem_id,
								GetTimeSign.getTime(), NetConfig.APPKEY),
				new OkHttpClientManager.ResultCallback<String>() {
					// Fetches comment page 1 for topInfo's id, so it is only called once topInfo
					// exists. Network errors leave the current list unchanged.
					@Override
					public void onError(final Request request,
                                        final Exception e) {
					}

					@Override
					public void onResponse(final String response) {
						// 评论返回数据
						switch (ShowHttpCodeInfo.getInfo(response)) {
						case 200:
							Gson gson = new Gson();
							pingLunInfos = gson.fromJson(response,
									HttpReturnZhiXunPingLun.class).getData()
									.getList();
							// Copies at most the first five comments, replacing each
							// inf_rev_addtime, given in epoch seconds, with formatted text in
							// place. With 8 comments, lists gets 5. An empty page clears the list
							// and shows the empty-state text.
							if (pingLunInfos.length > 0) {
								lists.clear();

								none_tv.setVisibility(View.GONE);
								for (int i = 0; i < pingLunInfos.length; i++) {
									if (i == 5) {
										break;
									}
									item = pingLunInfos[i];
									item.setInf_rev_addtime(GetTimeSign
											.getTime(
													Long.parseLong(pingLunInfos[i]
															.getInf_rev_addtime()),
													1));
									lists.add(item);

								}
							} else {
								lists.clear();
								none_tv.setVisibility(View.VISIBLE);
							}
							// The adapter is refreshed in handleMessage rather than in this
							// callback.
							UIHandler.sendEmptyMessage(PINGLUNNEW,
									NewsActivity.this);
							break;
						default:
							break;
						}
					}
				});
	}

	/**
	 * Dispatches the message codes posted by the network callbacks and the share listener; each
	 * code is tested in its own if.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		// 初始化新闻信息
		if (msg.what == INITOK) {
			// 获取图片
			if (topInfo.getInf_img().trim().length() == 0) {// 空的

				System.out.println("inf_img" + topInfo.getInf_img());
			} else {

				// The download saves the cover into the external cache dir and returns the saved
				// path, which becomes imaPath. If inf_img is blank, imaPath keeps its earlier
				// value.
				thread = new Thread() {
					@Override
					public void run() {
						OkHttpClientManager
								.downloadAsyn(
										topInfo.getInf_img(),
										getExternalCacheDir().getPath(),
										new OkHttpClientManager.ResultCallback<String>() {
											@Override
											public void onError(
                                                    final Request request,
                                                    final Exception e) {
											}

											@Override
											public void onResponse(
                                                    final String response) {
												imaPath = response;
												Log.i(TAG, imaPath);
											}
										});
					}
				};
				thread.start();
			}
			// 检查是否已经收藏
			if (topInfo.getMem_col_id() != null
					&& !topInfo.getMem_col_id().equals("null")
					&& !topInfo.getMem_col_id().equals("0")) {
				// A collection id that is non-null, not the text "null" and not "0" means the item
				// is already collected.
				button_collection.setChecked(true);
			} else {
				button_collection.setChecked(false);
			}
			// Kept for the delete request in collection.
			mem_col_id = topInfo.getMem_col_id();

			// 加载网络数据
			news_title.setText(topInfo.getInf_title());

			// Formats inf_addtime with mode 0; the comment list uses mode 1.
			news_time.setText(GetTimeSign.getTime(topInfo.getInf_addtime(), 0));

			// Wraps the body in a head with a fixed device-width viewport and a rule limiting
			// every element to 100% width, so wide images fit the screen; the base URL is null.
			webView.loadDataWithBaseURL(null, "<head> "
					+ "<meta name=\"viewport\" "
					+ "content=\"width=device-width,"
					+ "" +
					"initial-scale=1.0,minimum-scale=1.0,maximum-scale=1.0,user-scalable=no\">\n"
					+ "<style>*{max-width:100% !important;}</style></head>"
					+ topInfo.getInf_content(), mimeType, encoding, null);

			// 调用评论数据
			setBadge(badge_Layout, "" + topInfo.getInf_reviews());
            // Called here because it needs topInfo's id.
            getPingLunData();

            // 登录用户记录足迹
			if (!mem_id.equals("0")) {
				// Logged-in members only: records today's footprint entry with the footprint id,
				// item id, title and add time.
				footPrint.setMonth(GetTimeSign.getMonth(),
						GetTimeSign.getDay());
				FootDay footDay = footPrint.new FootDay(
						topInfo.getFoo_id(), inf_id,
						topInfo.getInf_title(), topInfo.getInf_addtime() + "");
				footPrint.setDay(GetTimeSign.getDay(), footDay);
			}
			
			// 阅读金币接口
			if (footPrint.isfirstNews()) {
				// The reading reward is requested only when footPrint.isfirstNews() is true. Its
				// data.gold is stored the same way as in the share and reward replies, and no
				// toast is shown.
				OkHttpClientManager
						.getAsyn(
                                NetConfig.GOLD_READ
										+ "?mem_id=" + mem_id + "&mem_mark="
										+ mem_mark + "&sign="
										+ Md5Password.md5TimeSign(mem_id,
												GetTimeSign.getTime(),
												NetConfig.APPKEY),
								new OkHttpClientManager.ResultCallback<String>() {
									@Override
									public void onError(final Request request,
                                                        final Exception e) {
									}

									@Override
									public void onResponse(final String response) {

										String gold = null;
										try {
											Log.i(TAG, "--+++++++++----"
													+ response);
											JSONObject dataJson = new JSONObject(
													response)
													.getJSONObject("data");
											gold = dataJson.getString("gold");
										} catch (Exception e) {
											e.printStackTrace();
										}
										if (gold != null
												&& MyApplication.user != null) {
											MyApplication.getInstance()
													.setLocalUser("mem_gold",
															gold);
											MyApplication.user.setMem_gold(gold);
											mem_gold = gold;

										}

									}
								});
			}

			// 可用
			wxf = ShareSDK.getPlatform(Wechat.NAME);
			wxq = ShareSDK.getPlatform(WechatMoments.NAME);
			weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
			qq = ShareSDK.getPlatform(QQ.NAME);
			// The share, collect, reward, badge and all-comments controls are enabled here, after
			// the data they need is set.
			news_share_qq.setEnabled(true);
			news_share_wb.setEnabled(true);
			news_share_wxf.setEnabled(true);
			news_share_wxq.setEnabled(true);
			badge_Layout.setEnabled(true);
			button_share.setEnabled(true);
			button_collection.setEnabled(true);
			button_all_pinglun.setEnabled(true);
			news_shang_tv.setEnabled(true);
		}
		// 分享成功
		if (msg.what == SHARE_OK) {
			Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
		}
		// 分享失败
		if (msg.what == SHARE_ERR) {
			Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
		}
		// 分享取消
		if (msg.what == SHARE_CAN) {
			Toast.makeText(this, "分享取消", Toast.LENGTH_SHORT).show();
		}
		if (msg.what == COLLOK) {
			Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
		}
		if (msg.what == COLLDE) {
			Toast.makeText(this, "取消收藏成功", Toast.LENGTH_SHORT).show();
		}
		if (msg.what == PINGLUNNEW) {
			// Shows the rebuilt comment list.
			adapter.notifyDataSetChanged();
		}
		// Updates the badge count from the refreshed topInfo; bv exists once INITOK has run.
		if(msg.what==REVIEWNEW){
			System.out.println("====reviews===="+topInfo.getInf_reviews());
			bv.setText(""+topInfo.getInf_reviews());
			System.out.println("====reviews===="+topInfo.getInf_reviews());
		}
		return false;
	}

	/**
	 * Reloads the member fields and footprint so a login made from a popup takes effect. It then
	 * calls getNews, so INITOK repeats on each resume. On first start both onCreate and onResume
	 * call getNews, so two detail requests run.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if(MyApplication.user!=null){
			mem_id = MyApplication.user.getMem_id();
			mem_mark = MyApplication.user.getMem_mark();
			mem_gold = MyApplication.user.getMem_gold();
			footPrint = new FootPrint(this, mem_id);
		}else{
			mem_id = "0";
			mem_mark = "0";
			mem_gold = "0";
			footPrint = new FootPrint(this, mem_id);
		}
		getNews();
		MobclickAgent.onResume(this);
	}

	/**
	 * Callback from the login popup; undoes the dimming applied in showLoginPop.
	 */
	@Override
	public void doAfterClick() {
		backgroundAlpha(1f);
	}

	/**
	 * Sets this activity as delegate so the popup's click reaches doAfterClick, then centres the
	 * popup and dims the window.
	 */
	public void showLoginPop() {
		reminder.delegate = this;
		PopupWindow loginPop = reminder.getPopupWindow(this);
		// 显示窗口 ,强制获取所有焦点
		// 设置layout在PopupWindow中显示的位置
		loginPop.showAtLocation(main_layout, Gravity.CENTER, 0, 0);
		backgroundAlpha(0.5f);

	}

	/**
	 * Callback from the share popup; undoes the dimming applied in showSharePop.
	 */
	@Override
	public void doshareAfterClick() {
		backgroundAlpha(1f);
	}

	/**
	 * Builds a share popup from the given data, centres it over the main layout and dims the
	 * window; doshareAfterClick restores it.
	 */
	public void showSharePop(HashMap<String, String> data) {
		share_pop.delegate = this;
		PopupWindow sharePop = share_pop.getPopupWindow(this, data);
		// 显示窗口 ,强制获取所有焦点
		// 设置layout在PopupWindow中显示的位置
		sharePop.showAtLocation(main_layout, Gravity.CENTER, 0, 0);
		backgroundAlpha(0.5f);

	}

	private void getAdData() {
		// Requests banner data for platform value 1 and copies each field into ad. A missing key
		// throws into the catch, leaving ad partly filled and the banner hidden. The image URL is
		// always set, but the banner layout appears only when is_img is non-zero.
		OkHttpClientManager
				.getAsyn(NetConfig.ADVERTISING
								+ "?mem_id=" + mem_id + "&ab_platform=" + 1
								+ "&sign="
								+ Md5Password.md5TimeSign(mem_id,
										GetTimeSign.getTime(),
										NetConfig.APPKEY),
						new OkHttpClientManager.ResultCallback<String>() {
							@Override
							public void onError(final Request request,
                                                final Exception e) {
							}

							@Override
							public void onResponse(final String response) {

								try {
									Log.i(TAG, "--+++++++++----0000000000000"
											+ response);
									JSONObject dataJson = new JSONObject(response)
											.getJSONObject("data");
									ad.setAb_img(dataJson.getString("ab_img"));
									ad.setAb_desc(dataJson.getString("ab_desc"));
									ad.setAb_end(dataJson.getInt("ab_end"));
									ad.setAb_id(dataJson.getInt("ab_id"));
									ad.setAb_label(dataJson.getString("ab_label"));
									ad.setAb_title(dataJson.getString("ab_title"));
									ad.setAb_type(dataJson.getInt("ab_type"));
									ad.setAb_url(dataJson.getString("ab_url"));
									ad.setIs_img(dataJson.getInt("is_img"));

									System.out.println("tttttttttttt" + ad.getAb_type());
									
									advertise_in_newsdetail.setImageUrl(ad.getAb_img(), imageLoader);
									if(Integer.parseInt(dataJson.getString("is_img"))!=0 ){
										ad_layout.setVisibility(View.VISIBLE);
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
	}

}
