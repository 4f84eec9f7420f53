/*
 * Shows a list of CeHuaInfo items for one plot, named by the plot_id and plot_title intent extras.
 * onCreate sets up the view, picks the member id, and builds a Volley queue and ImageLoader for
 * the adapter. init then starts an OkHttp request and wraps the shared list in an adapter. When
 * the reply carries code 200, its data array replaces the list contents and the adapter is told to
 * redraw.
 */
package com.branelio.study.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.branelio.study.R;
import com.branelio.study.adapter.ListViewAdapter_cehua_info;
import com.branelio.study.bean.CeHuaInfo;
import com.branelio.study.bean.HttpReturnCeHuaInfo;
import com.branelio.study.common.MyApplication;
import com.branelio.study.net.NetConfig;
import com.branelio.study.net.OkHttpClientManager;
import com.branelio.study.utils.BitmapCache;
import com.branelio.study.utils.GetTimeSign;
import com.branelio.study.utils.Md5Password;
import com.branelio.study.utils.MyStatusBarManager;
import com.branelio.study.utils.ShowHttpCodeInfo;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CeHuaInfoActivity extends Activity {

	protected final static String TAG = "CeHuaInfoActivity";

	@ViewInject(R.id.cehua_info_list)
	private ListView listView;
	@ViewInject(R.id.cehua_info_title_tv)
	private TextView title_tv;

	private String mem_id;
	private String plot_id;
	private String plot_title;

	private RequestQueue mQueue;// 创建请求队列
	private ImageLoader imageLoader;// 创建ImageLoader对象
	private List<CeHuaInfo> list;
	private ListViewAdapter_cehua_info adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_ce_hua_info);
		ViewUtils.inject(this);
		MyStatusBarManager.setBar(this, "#2fc1b2");

		// A logged-out user is sent as member id "0"; onResume repeats the same rule.
		if (MyApplication.user != null) {
			mem_id = MyApplication.user.getMem_id();
		} else {
			mem_id = "0";
		}

		// 定义Volley请求队列
		mQueue = Volley.newRequestQueue(this);
		// 创建ImageLoader对象
		imageLoader = new ImageLoader(mQueue, new BitmapCache());

		init();
	}

	/**
	 * getData runs before the adapter is built, so the list already exists; the adapter holds that
	 * same list object, which the response callback later clears and refills.
	 */
	private void init() {
		plot_id = getIntent().getStringExtra("plot_id");
		plot_title = getIntent().getStringExtra("plot_title");
		title_tv.setText(plot_title);
		getData();
		adapter = new ListViewAdapter_cehua_info(CeHuaInfoActivity.this, list,
				imageLoader);
		listView.setAdapter(adapter);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@OnClick(R.id.back_relative_cehua_info)
	private void back(View v) {
		finish();
	}

	private void getData() {
		if (list == null) {
			list = new ArrayList<CeHuaInfo>();
		}
		// The request carries the member id, the plot id and a sign hashed from the member id, the
		// current time and the app key.
		String url = NetConfig.CEHUAINFO + "?mem_id=" + mem_id + "&plot_id="
				+ plot_id + "&sign="
				+ Md5Password.md5TimeSign(mem_id, GetTimeSign.getTime(), NetConfig.APPKEY);
		OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
					@Override
					public void onError(Request request, Exception e) {
					}

					@Override
					public void onResponse(String response) {
						// Only a code of 200 from ShowHttpCodeInfo leads to parsing; any other
						// code leaves the list as it was.
						switch (ShowHttpCodeInfo.getInfo(response)) {
						case 200:
							HttpReturnCeHuaInfo returnCeHuaInfo = new Gson()
									.fromJson(response,
											HttpReturnCeHuaInfo.class);
							CeHuaInfo[] ceHuaInfos = returnCeHuaInfo.getData();
							// Clearing first makes the reply replace earlier rows rather than
							// extend them; for example, a reply with 3 items leaves exactly 3
							// rows.
							list.clear();
							for (int i = 0; i < ceHuaInfos.length; i++) {
								list.add(ceHuaInfos[i]);
							}
							adapter.notifyDataSetChanged();
							break;
						default:
							break;
						}
					}

				});
	}

	public void onResume() {
		super.onResume();
		if (MyApplication.user != null) {
			mem_id = MyApplication.user.getMem_id();
		} else {
			mem_id = "0";
		}
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the Volley queue created in onCreate, which serves the image loader.
		mQueue.stop();
	}
}
