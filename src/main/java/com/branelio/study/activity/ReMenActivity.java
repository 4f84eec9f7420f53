/*
 * Shows one topic page: a signed GET fetches the topic's title, description, banner, favorite
 * state and item list, and the page lets the user open an item, toggle a favorite, share or pull
 * to refresh. Network callbacks only store parsed data in fields and post a message code through
 * UIHandler; handleMessage then applies that data to the views. The lists instance shared with the
 * adapter is never replaced, only cleared and refilled. Favorite removal sends mem_col_id, which
 * only the page load or a successful add sets. The share and login popups dim the window, and
 * their delegate callbacks restore it.
 */
package com.branelio.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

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
import com.branelio.study.adapter.ListViewAdapter_re_men;
import com.branelio.study.bean.HttpReturnReMenList;
import com.branelio.study.bean.ReMen_data;
import com.branelio.study.bean.ReMen_item;
import com.branelio.study.common.MyApplication;
import com.branelio.study.net.NetConfig;
import com.branelio.study.net.NetWorkUtil;
import com.branelio.study.net.OkHttpClientManager;
import com.branelio.study.net.OkHttpClientManager.ResultCallback;
import com.branelio.study.utils.BitmapCache;
import com.branelio.study.utils.GetTimeSign;
import com.branelio.study.utils.LoginReminder;
import com.branelio.study.utils.LoginReminderDelegate;
import com.branelio.study.utils.Md5Password;
import com.branelio.study.utils.MyStatusBarManager;
import com.branelio.study.utils.ShareDelegate;
import com.branelio.study.utils.SharePopWindow;
import com.branelio.study.utils.ShowHttpCodeInfo;
import com.branelio.study.widget.PullToRefreshView_head;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler.Callback receives the codes posted through UIHandler with this activity as target, and
 * the pull-to-refresh and the two popup delegate interfaces route header pulls and popup
 * dismissals back here.
 */
public class ReMenActivity extends Activity implements Handler.Callback,
		PullToRefreshView_head.OnHeaderRefreshListener, LoginReminderDelegate, ShareDelegate {

	// 初始化
	private final static int INITOK = 0x123;
	// 点击收藏成功
	private final static int COLLOK = 0x124;
	// 取消收藏成功
	private final static int COLLDE = 0x125;
	// 刷新数据
	private final static int REFRESH = 0x126;
	// 分享成功
	private final static int SHARE_OK = 0x881;
	// 分享失败
	private final static int SHARE_ERR = 0x882;
	// 取消分享
	private final static int SHARE_CAN = 0x883;
	protected static final String TAG = "ReMenActivity";

	@ViewInject(R.id.re_men_layout)
	private RelativeLayout layout;
	@ViewInject(R.id.remen_layout)
	private LinearLayout main_layout;
	@ViewInject(R.id.re_men_pullRefresh)
	private PullToRefreshView_head mPullToRefresh;
	@ViewInject(R.id.re_men_scrollview)
	private ScrollView mScrollView;

	@ViewInject(R.id.re_men_title)
	private TextView title;
	@ViewInject(R.id.re_men_tv)
	private TextView desc;
	@ViewInject(R.id.re_men_ima)
	private NetworkImageView banner;
	@ViewInject(R.id.re_men_list)
	private ListView re_men_list;
	@ViewInject(R.id.re_men_collection)
	private ToggleButton btn_collection;// 收藏

	/**
	 * Holds "0" when no user is logged in; it is reread in onResume, so a login made on another
	 * screen is used by the next request.
	 */
	private String mem_id;

	/**
	 * The same instance is handed to the adapter in onCreate, so every refill must happen in place
	 * and be followed by notifyDataSetChanged.
	 */
	private List<ReMen_item> lists;
	private ReMen_data reMen_data;
	private ReMen_data reMen_data2;
	private RequestQueue mQueue;
	private ImageLoader imageLoader;
	private ListViewAdapter_re_men listAdapter;

	/**
	 * Is -1 when the launching intent carries no "the_id" extra; the value is sent as is in every
	 * request.
	 */
	private int the_id;// 专题id
	/**
	 * Favorite record id; the INITOK branch of handleMessage sets it from the load response and
	 * the add request sets it from its reply, and the remove request sends it back.
	 */
	private String mem_col_id;// 收藏 id

	// 分享
	SharePopWindow share_pop;
	// 登录提醒
	LoginReminder reminder;

	/**
	 * Local path of the banner file downloaded after each INITOK; until that download answers,
	 * share() puts null under "image".
	 */
	private String imaPath;
	private Thread thread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_re_men);
		ViewUtils.inject(this);
		MyStatusBarManager.setBar(this, "#2fc1b2");
		mem_id = MyApplication.user == null ? "0" : MyApplication.user
				.getMem_id();
		the_id = getIntent().getIntExtra("the_id", -1);

		mQueue = Volley.newRequestQueue(this);
		// A single ImageLoader backed by BitmapCache serves both the banner and the adapter rows.
		imageLoader = new ImageLoader(mQueue, new BitmapCache());

		reminder = new LoginReminder();
		share_pop = new SharePopWindow();

		re_men_list.setFocusable(false);
		// Runs before the adapter is built because getData() creates the lists instance the
		// adapter shares. The response arrives later through INITOK. onResume also calls
		// getData(), so a fresh start issues two requests.
		getData();

		listAdapter = new ListViewAdapter_re_men(this, lists, imageLoader);
		re_men_list.setAdapter(listAdapter);

		re_men_list
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// position indexes lists directly because that list is the adapter's own
						// data; the item id becomes a string by concatenation.
						goToNews(lists.get(position).getInf_id() + "");
					}
				});

		banner.setDefaultImageResId(R.drawable.list_img);
		banner.setErrorImageResId(R.drawable.list_img);

		mPullToRefresh.setOnHeaderRefreshListener(this);
	}

	// 点击item,跳转
	private void goToNews(String inf_id) {
		Intent intent = new Intent(this, NewsActivity.class);
		intent.putExtra("inf_id", inf_id);
		startActivity(intent);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	// 获得数据
	private void getData() {

		// The list is emptied at once, before the response arrives. It is refilled only when a 200
		// response triggers INITOK; on error or any other code it stays empty.
		if (lists == null) {
			lists = new ArrayList<ReMen_item>();
		} else {
			lists.clear();
			listAdapter.notifyDataSetChanged();
		}
		// The sign parameter is md5TimeSign over the member id, the current time sign and the app
		// key, so each call signs with a fresh time.
		OkHttpClientManager.getAsyn(NetConfig.ZHUANTI_INFO + "?mem_id="
				+ mem_id + "&the_id=" + the_id + "&sign="
				+ Md5Password.md5TimeSign(mem_id, GetTimeSign.getTime(), NetConfig.APPKEY), new ResultCallback<String>() {

			@Override
			public void onError(Request request, Exception e) {
			}

			@Override
			public void onResponse(String response) {
				Log.i(TAG, response);
				// The body is read twice: ShowHttpCodeInfo extracts the status code, then Gson
				// maps the whole body to HttpReturnReMenList.
				switch (ShowHttpCodeInfo.getInfo(response)) {
				case 200:
					HttpReturnReMenList list = new Gson().fromJson(response,
							HttpReturnReMenList.class);
					reMen_data = list.getData();
					// Views are not touched here; the data goes to handleMessage via UIHandler,
					// which runs it on the UI side.
					UIHandler.sendEmptyMessage(INITOK, ReMenActivity.this);
					break;
				}
			}
		});
	}
	
	    // 获得数据(存入 reMen_data2)
		private void getDataNew() {

			if (lists == null) {
				lists = new ArrayList<ReMen_item>();
			} else {
				lists.clear();
				listAdapter.notifyDataSetChanged();
			}
			OkHttpClientManager.getAsyn(NetConfig.ZHUANTI_INFO + "?mem_id="
					+ mem_id + "&the_id=" + the_id + "&sign="
					+ Md5Password.md5TimeSign(mem_id, GetTimeSign.getTime(), NetConfig.APPKEY), new ResultCallback<String>() {

				@Override
				public void onError(Request request, Exception e) {
				}

				@Override
				public void onResponse(String response) {
					Log.i(TAG, response);
					switch (ShowHttpCodeInfo.getInfo(response)) {
					case 200:
						HttpReturnReMenList list = new Gson().fromJson(response,
								HttpReturnReMenList.class);
						reMen_data2 = list.getData();
						UIHandler.sendEmptyMessage(REFRESH, ReMenActivity.this);
						break;
					}
				}
			});
		}

	// 收藏
	@OnClick(R.id.re_men_collection)
	private void collection(View v) {
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
			return;
		}
		if (MyApplication.user != null) {
			// The ToggleButton has already flipped when this runs, so checked means the user asked
			// to add the favorite and unchecked means remove.
			if (btn_collection.isChecked()) {
				// mem_col_src carries the topic id; the reply's data.mem_col_id is kept so a later
				// removal can name the record.
				OkHttpClientManager.getAsyn(NetConfig.ADDCOLLECTION + "?mem_id="
						+ mem_id + "&mem_mark=" + MyApplication.user.getMem_mark()
						+ "&mem_col_type=2" + "&mem_col_src=" + the_id + "&sign="
						+ Md5Password.md5TimeSign(mem_id, GetTimeSign.getTime(), NetConfig.APPKEY), new ResultCallback<String>() {

							@Override
							public void onError(Request request, Exception e) {
								btn_collection.setChecked(false);
							}

							@Override
							public void onResponse(String response) {
								Log.i(TAG, response);
								switch (ShowHttpCodeInfo.getInfo(response)) {
								case 200:
									try {
										JSONObject object = new JSONObject(response);
										JSONObject object1 = object.getJSONObject("data");
										// If this parse fails, mem_col_id keeps its previous value
										// while the toggle is still set to checked.
										mem_col_id = object1.getString("mem_col_id");
									} catch (JSONException e1) {
										e1.printStackTrace();
									}

									btn_collection.setChecked(true);
									UIHandler.sendEmptyMessage(COLLOK,
											ReMenActivity.this);
									break;

								default:
									btn_collection.setChecked(false);
									break;
								}
							}
						});
			} else {
				// Removal names the record by mem_col_id, which is whatever the last page load or
				// successful add stored.
				OkHttpClientManager.getAsyn(NetConfig.DELCOLLECTION + "?mem_id="
						+ mem_id + "&mem_mark=" + MyApplication.user.getMem_mark()
						+ "&mem_col_ides=" + mem_col_id + "&sign="
						+ Md5Password.md5TimeSign(mem_id, GetTimeSign.getTime(), NetConfig.APPKEY), new ResultCallback<String>() {

							@Override
							public void onError(Request request, Exception e) {
								
							}

							@Override
							public void onResponse(String response) {
								switch (ShowHttpCodeInfo.getInfo(response)) {
								case 200:
									btn_collection.setChecked(false);
									UIHandler.sendEmptyMessage(COLLDE,
											ReMenActivity.this);
									break;
								default:
									// A non-200 reply means the favorite still exists, so the
									// toggle is put back to checked.
									btn_collection.setChecked(true);
									break;
								}
							}
						});
			}
		} else {
			// Without a user the click's toggle is undone before the login popup opens.
			btn_collection.setChecked(false);
			showLoginPop();
		}
	}

	// 每次页面显示重新获取数据
	public void onResume() {
		super.onResume();
		// mem_id is refreshed before getData so a login or logout made elsewhere is used by this
		// reload.
		mem_id = MyApplication.user == null ? "0" : MyApplication.user.getMem_id();
		getData();
		MobclickAgent.onResume(this);
	}

	// 分享
	@OnClick(R.id.re_men_share)
	private void share(View v) {
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
			return;
		}
		// reMen_data is set only after the first successful load; until then there is nothing to
		// share.
		if (reMen_data == null) {
			return;
		}
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("title", reMen_data.getThe_title());
		data.put("text", reMen_data.getThe_desc());
		data.put("image", imaPath);
		data.put("url", reMen_data.getShare_url());
		data.put("inf_id", reMen_data.getThe_id() + "");
		showSharePop(data);
	}

	// 返回
	@OnClick(R.id.re_men_back)
	private void back(View v) {
		finish();
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Favorite state comes from the load response: null, the text "null" or "0" leave the
		// toggle unchecked, and any other id such as "57" checks it.
		if (msg.what == INITOK) {
			mem_col_id = reMen_data.getMem_col_id();
			if (mem_col_id != null && !mem_col_id.equals("null")
					&& !mem_col_id.equals("0")) {
				btn_collection.setChecked(true);
			} else {
				btn_collection.setChecked(false);
			}
			ReMen_item[] infos = reMen_data.getInfo();
			title.setText(reMen_data.getThe_title());
			desc.setText(reMen_data.getThe_desc());
			banner.setImageUrl(reMen_data.getThe_banner(), imageLoader);
			lists.clear();

			// Each item's inf_addtime is replaced in place by GetTimeSign's format of the parsed
			// long; a value that does not parse, such as "abc", is kept as the raw text.
			for (int i = 0; i < infos.length; i++) {
				ReMen_item item = infos[i];
				String addTime;
				try {
					addTime = GetTimeSign.getTime(
							Long.parseLong(infos[i].getInf_addtime()), 1);
				} catch (Exception e) {
					addTime = infos[i].getInf_addtime();
				}
				item.setInf_addtime(addTime);
				lists.add(item);
			}
			listAdapter.notifyDataSetChanged();
			re_men_list.setFocusable(false);

			// 下载 图片（给分享用）
			thread = new Thread() {
				public void run() {
					OkHttpClientManager.downloadAsyn(
							reMen_data.getThe_banner(), getExternalCacheDir()
									.getPath(),
							new ResultCallback<String>() {
								@Override
								public void onError(Request request, Exception e) {

								}

								@Override
								public void onResponse(final String response) {
									imaPath = response;
									Log.i(TAG, imaPath);
								}
							});
				};
			};
			thread.start();
		}

		if (msg.what == SHARE_OK) {
			Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
		}
		if (msg.what == SHARE_ERR) {
			Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
		}
		if (msg.what == SHARE_CAN) {
			Toast.makeText(this, "分享取消", Toast.LENGTH_SHORT).show();
		}
		if (msg.what == COLLOK) {
			Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
		}
		if (msg.what == COLLDE) {
			Toast.makeText(this, "取消收藏成功", Toast.LENGTH_SHORT).show();
		}

		// Redraws title, description, banner and list from reMen_data the same way as INITOK, but
		// leaves the favorite toggle and imaPath untouched.
		if (msg.what == REFRESH) {
			ReMen_item[] infos = reMen_data.getInfo();
			title.setText(reMen_data.getThe_title());
			desc.setText(reMen_data.getThe_desc());
			banner.setImageUrl(reMen_data.getThe_banner(), imageLoader);
			lists.clear();

			for (int i = 0; i < infos.length; i++) {
				ReMen_item item = infos[i];
				System.out.println("===long===" + infos[i].getInf_addtime());
				String addTime;
				try {
					addTime = GetTimeSign.getTime(
							Long.parseLong(infos[i].getInf_addtime()), 1);
				} catch (Exception e) {
					addTime = infos[i].getInf_addtime();
				}
				item.setInf_addtime(addTime);
				lists.add(item);
			}
			listAdapter.notifyDataSetChanged();
			re_men_list.setFocusable(false);
		}

		// Returning false tells the dispatching Handler that the message was not consumed.
		return false;
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView_head view) {
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
			return;
		}
		// After a 600 ms delay the reload is issued and the header is closed at once, without
		// waiting for the response.
		mPullToRefresh.postDelayed(new Runnable() {
			@Override
			public void run() {
				getData();
				mPullToRefresh.onHeaderRefreshComplete();
			}
		}, 600);

	}

	// 登录弹窗关闭后恢复背景
	@Override
	public void doAfterClick() {
		backgroundAlpha(1f);
	}

	// 登录提醒
	public void showLoginPop() {
		// The delegate is set before showing so that dismissing the popup calls doAfterClick and
		// undoes the dimming.
		reminder.delegate = this;
		PopupWindow loginPop = reminder.getPopupWindow(this);
		loginPop.showAtLocation(main_layout, Gravity.CENTER, 0, 0);
		// 0.5 halves the window's opacity while the popup is up; the delegate callbacks set it
		// back to 1.
		backgroundAlpha(0.5F);
	}

	@Override
	public void doshareAfterClick() {
		backgroundAlpha(1f);
	}

	// 分享
	public void showSharePop(HashMap<String, String> content) {
		share_pop.delegate = this;
		PopupWindow loginPop = share_pop.getPopupWindow(this, content);
		loginPop.showAtLocation(main_layout, Gravity.CENTER, 0, 0);
		backgroundAlpha(0.5F);
	}

	// 设置背景透明度
	private void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Window alpha runs from 0, fully transparent, to 1, opaque, and applies only after
		// setAttributes.
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
	}

}
