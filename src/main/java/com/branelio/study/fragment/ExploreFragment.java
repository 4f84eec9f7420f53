/*
 * Loads a list of tools from the server into a pull-to-refresh ListView and opens a chosen tool's
 * page in a web activity. getNetData signs a request with the member id, or "0" when nobody is
 * logged in. On a 200 reply it clears and refills the shared items list, then posts OK to
 * mHandler, which tells the adapter to redraw. The same fetch runs at start, on a pull, after a
 * tool page returns with result 9, and through the pull view when the refresh broadcast arrives.
 * The receiver is registered in onCreate and removed in onDestroy.
 */
package com.branelio.study.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.branelio.study.R;
import com.branelio.study.activity.CeHuaWebActivity;
import com.branelio.study.activity.ContainerActivity;
import com.branelio.study.adapter.ListViewAdapter_Explore;
import com.branelio.study.bean.Explore_item;
import com.branelio.study.bean.HttpReturnExplore;
import com.branelio.study.common.MyApplication;
import com.branelio.study.net.NetConfig;
import com.branelio.study.net.NetWorkUtil;
import com.branelio.study.net.OkHttpClientManager;
import com.branelio.study.utils.BitmapCache;
import com.branelio.study.utils.GetTimeSign;
import com.branelio.study.utils.Md5Password;
import com.branelio.study.utils.ShowHttpCodeInfo;
import com.branelio.study.widget.PullToRefreshView_head;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具界面
 *
 */
public class ExploreFragment extends Fragment implements PullToRefreshView_head.OnHeaderRefreshListener {
	//设置TAG
	private static final String TAG = "ExploreActivity";
	/** 上下文 */
	private Context context;
	// 下拉刷新
	private PullToRefreshView_head mPull;
	// ListView
	private ListView listView;
	/**ListView集合类*/
	private List<Explore_item> items;
	/**ListView适配器*/
	private ListViewAdapter_Explore adapter;
	//刷新广播
	private Receiver receiver;

	/** 图片下载器; */
	private ImageLoader imageLoader;
	/**Http请求*/
	private RequestQueue mQueue;
	
	/**用户ID*/
	private  String mem_id;

	/**常量标识*/
	private static final int OK = 2313;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		items = new ArrayList<Explore_item>();
		context = getActivity();
		//加载控件监听模块
		ViewUtils.inject((ContainerActivity)context);
		//Http请求
		mQueue = Volley.newRequestQueue(context);
		//图片渲染
		imageLoader = new ImageLoader(mQueue, new BitmapCache());

		// mem_id is read only once here, so a login or logout after creation does not change the
		// id sent in later requests.
		mem_id=MyApplication.user != null ? MyApplication.user.getMem_id() : "0";

		items=new ArrayList<>();
		receiver=new Receiver();
		IntentFilter intentFilter=new IntentFilter();
		intentFilter.addAction("com.branelio.study.receive.explorerefresh");
		// Registered on the hosting activity and paired with the unregister in onDestroy; each
		// fragment instance adds one registration.
		getActivity().registerReceiver(receiver, intentFilter);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// This only starts the request; rows arrive later through the callback and reach the
		// screen through mHandler.
		getNetData();
		mPull.setOnHeaderRefreshListener(this);
		// The adapter wraps the same items list that getNetData clears and refills, so changes
		// appear once notifyDataSetChanged runs.
		adapter=new ListViewAdapter_Explore(context, items, imageLoader);
		System.out.println("listview:"+listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(mItemListener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.fragment_explore, container,false);
		mPull=(PullToRefreshView_head) view.findViewById(R.id.explore_pullRefresh);
		listView=(ListView) view.findViewById(R.id.explore_list);
		return view;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//从工具页面返回后重新加载数据
		if(requestCode==1 && resultCode==9){
			getNetData();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());
	}

	/***
	 * 加载数据
	 */
	private void getNetData(){
		// The sign comes from Md5Password.md5TimeSign over the member id, the current time from
		// GetTimeSign and the app key, and is sent next to mem_id as query parameters.
		String url = NetConfig.TOOLS+"?mem_id="+ mem_id+"&sign="+
				Md5Password.md5TimeSign(mem_id,GetTimeSign.getTime(),NetConfig.APPKEY);
		System.out.println(url);
		OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
			@Override
			public void onError(Request request, Exception e) {
				// Failures are only logged, and the list keeps its previous rows.
				Log.i(TAG, request.toString() + "   ====   " + e.toString());
			}
			@Override
			public void onResponse(final String response) {
				Log.i(TAG, response);
				// Only a 200 code from ShowHttpCodeInfo is handled; any other code leaves the list
				// untouched.
				switch (ShowHttpCodeInfo.getInfo(response)) {
					case 200:
						Explore_item[] mitems = new Gson().fromJson(response, HttpReturnExplore.class).getData();
						// A reply with no data array keeps the old rows and sends no redraw, while
						// an empty array clears the list to zero rows.
						if (mitems != null) {
							items.clear();
							for (int i = 0; i < mitems.length; i++) {
								items.add(mitems[i]);
							}
							mHandler.sendEmptyMessage(OK);
						}
						break;
				}
			}
		});
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Handler
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == OK) {
				adapter.notifyDataSetChanged();
			}
		};
	};

	@Override
	public void onHeaderRefresh(PullToRefreshView_head view) {
		// With no network, the header is closed at once with a label that GetTimeSign builds from
		// the current time in seconds, and no request is made.
		if (!NetWorkUtil.isNetworkAvailable(context)){
			Toast.makeText(context, "网络好像不太给力", Toast.LENGTH_SHORT).show();
			mPull.onHeaderRefreshComplete(GetTimeSign.getTime(System.currentTimeMillis() / 1000,2));
		}else {
			// After a one-second delay the request is started and the header is closed right away,
			// so closing does not wait for the reply.
			mPull.postDelayed(new Runnable() {
				@Override
				public void run() {
					getNetData();
					mPull.onHeaderRefreshComplete(GetTimeSign.getTime(System.currentTimeMillis() / 1000,2));
				}
			}, 1000);
		}
	}

	class Receiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The only action on the refresh broadcast is clickToRefresh on the pull view; any
			// reload follows from what that view does.
			mPull.clickToRefresh();
			System.out.println("guangbo");
		}
	}

	/**
	 * ListView条目点击事件
	 */
	private AdapterView.OnItemClickListener mItemListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Explore_item item=items.get(position);

			//当前工具是否开放
			if(item.getTools_url()==null||item.getTools_url().equals("")){
				Toast.makeText(context, "暂未开放", Toast.LENGTH_SHORT).show();
			}else{
				Intent intent=new Intent(context, CeHuaWebActivity.class);
				intent.putExtra("plot_title",item.getTools_name());
				intent.putExtra("plot_url",item.getTools_url());
				// Request code 1 ties this launch to the reload check in onActivityResult.
				startActivityForResult(intent, 1);
			}
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(receiver);
	}
}
