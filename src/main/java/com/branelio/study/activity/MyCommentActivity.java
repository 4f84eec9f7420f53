/*
 * Lists the logged-in member's comments. onCreate wires an empty list to the adapter, then getData
 * fetches page 1 from the server. It converts each entry's time and refreshes the list, or shows
 * the placeholder image when nothing comes back. Analytics session timing starts in onResume and
 * stops in onPause.
 */
package com.branelio.study.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.branelio.study.R;
import com.branelio.study.adapter.ListViewAdapter_comment;
import com.branelio.study.bean.Comment_item;
import com.branelio.study.bean.HttpReturnMy_ZhiXunPingLun;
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

public class MyCommentActivity extends Activity {
	private RequestQueue mQueue;
	@ViewInject(R.id.comment_list)
	private ListView comment_list;
	@ViewInject(R.id.comment_none_tv)
	private ImageView none_tv;

	private ImageLoader imageLoader;
	private ListViewAdapter_comment adapter_comment;
	private Comment_item[] items;
	private List<Comment_item> lists;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_comment);
		ViewUtils.inject(this);
		MyStatusBarManager.setBar(this, "#2fc1b2");
		mQueue = Volley.newRequestQueue(this);
		// The Volley queue and bitmap cache back the ImageLoader that the adapter uses for
		// pictures.
		imageLoader = new ImageLoader(mQueue, new BitmapCache());

		lists = new ArrayList<Comment_item>();

		// The adapter is given lists; later updates refill that same object and then notify the
		// adapter.
		adapter_comment = new ListViewAdapter_comment(MyCommentActivity.this,
				lists, imageLoader);
		comment_list.setAdapter(adapter_comment);
		comment_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}
		});
		getData();
	}

	@OnClick(R.id.my_comment_back)
	private void comment_back(View view) {
		this.finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		// This call and the one in onPause must stay paired for MobclickAgent to time the session.
		MobclickAgent.onResume(this); // 统计时长
	}
	
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}


	/**
	 * 获取我的评论 Http
	 */
	private void getData() {
		String url = NetConfig.ZHIXUN_MYPING;
		// The sign comes from md5TimeSign over the member id, the current time and the app key.
		// Building the URL reads MyApplication.user, so a logged-in user is required.
		String md5key = Md5Password.md5TimeSign(MyApplication.user.getMem_id(),
				GetTimeSign.getTime(), NetConfig.APPKEY);
		url += "?mem_id=" + MyApplication.user.getMem_id() + "&page_id=1"
				+ "&sign=" + md5key;

		com.branelio.study.net.OkHttpClientManager
				.getAsyn(url,
						new com.branelio.study.net.OkHttpClientManager.ResultCallback<String>() {

							// Network errors are ignored, and the list stays as it was.
							@Override
							public void onError(Request request, Exception e) {

							}

							@Override
							public void onResponse(String response) {
								// Only code 200 from ShowHttpCodeInfo is handled; any other code
								// leaves the screen unchanged.
								int code = ShowHttpCodeInfo.getInfo(response);
								HttpReturnMy_ZhiXunPingLun mylists;
								switch (code) {
								case 200:
									Gson gson = new Gson();
									mylists = gson.fromJson(response,
											HttpReturnMy_ZhiXunPingLun.class);
									items = mylists.getData().getList();
									if (items.length > 0) {
										none_tv.setVisibility(View.GONE);
										lists.clear();
										for (int i = 0; i < items.length; i++) {
											// Each addtime arrives as a numeric string. It is
											// replaced by GetTimeSign.getTime's text for that
											// value in format 3 before the item is listed.
											items[i].setInf_rev_addtime(GetTimeSign
													.getTime(
															Long.parseLong(items[i]
																	.getInf_rev_addtime()),3));
											lists.add(items[i]);
										}
										adapter_comment.notifyDataSetChanged();
									} else {
										none_tv.setVisibility(View.VISIBLE);
									}
									break;

								default:
									break;
								}

							}
						});
	}
}
