/*
 * Shows a list of tools fetched from the server and reloads it on pull-to-refresh or when a child
 * screen returns a set result. getNetData sends a signed GET with the member id, or "0" when no
 * user is set. On status 200 it replaces the shared items list, and the handler then notifies the
 * adapter. Tapping an item with a non-empty URL opens it in CeHuaWebActivity under request code 1.
 */
package com.branelio.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.branelio.study.R;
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
import com.branelio.study.utils.MyStatusBarManager;
import com.branelio.study.utils.ShowHttpCodeInfo;
import com.branelio.study.widget.PullToRefreshView_head;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ExploreActivity extends Activity implements PullToRefreshView_head.OnHeaderRefreshListener {

	private static final String TAG = "ExploreActivity";
	
	/**
	 * This value of what marks a handler message that means new items are in the list.
	 */
	private static final int OK = 2313;
	
	/**
	 * The adapter holds this same list, so clearing and refilling it here changes what the list
	 * shows after notifyDataSetChanged.
	 */
	private List<Explore_item> items;
	
	@ViewInject(R.id.explore_list)
	private ListView listView;
	
	@ViewInject(R.id.explore_pullRefresh)
	private PullToRefreshView_head mPull;
	
	private RequestQueue mQueue;
	private ImageLoader imageLoader;
	
	private String mem_id;
	
	/**
	 * The handler is created with the activity, so notifyDataSetChanged runs on that thread after
	 * onResponse has refilled items.
	 */
	private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg)
        {
            if(msg.what == OK){
            	adapter.notifyDataSetChanged();
            }
        };
    };
    
    private AdapterView.OnItemClickListener mItemListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// With no network, a toast is shown and the item is not opened.
			if(!NetWorkUtil.isNetworkAvailable(ExploreActivity.this)){	
				Toast.makeText(ExploreActivity.this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
				return;
			}
			Explore_item item = items.get(position);
			// A null or empty tool URL shows a toast instead of opening the web screen.
			if(item.getTools_url() != null && !item.getTools_url().equals(""))
			{
				Intent intent = new Intent(ExploreActivity.this,CeHuaWebActivity.class);
				intent.putExtra("plot_title", item.getTools_name());
				intent.putExtra("plot_url", item.getTools_url());
				// Request code 1 is the one onActivityResult matches to decide whether to reload.
				startActivityForResult(intent, 1);
			}else{
				Toast.makeText(ExploreActivity.this, "暂未开放", Toast.LENGTH_SHORT).show();
				return;
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_explore);
		ViewUtils.inject(this);
		MyStatusBarManager.setBar(this, "#2fc1b2");
		
		mQueue = Volley.newRequestQueue(this);
		imageLoader = new ImageLoader(mQueue, new BitmapCache());
		
		listView.setFocusable(false);
		// Falls back to "0" when no user is logged in; onResume reads it again so later requests
		// use the current user.
		mem_id = MyApplication.user != null ? MyApplication.user.getMem_id() : "0";
		
		items = new ArrayList<Explore_item>();
		adapter = new ListViewAdapter_Explore(ExploreActivity.this, items, imageLoader);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(mItemListener);
		getNetData();
		mPull.setOnHeaderRefreshListener(this);
	}
	
	
	
	@Override
	public void onResume() {
		super.onResume();
		mem_id = MyApplication.user != null ? MyApplication.user.getMem_id() : "0";
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//重新获取数据
		if((requestCode == 1  && resultCode == 9)){
			getNetData();
		}
	}

	private ListViewAdapter_Explore adapter;	
	private void getNetData(){
		// The URL is TOOLS + "?mem_id=" + id + "&sign=" + an MD5 sign of the id, the current time
		// and APPKEY. For mem_id "0" it reads "...?mem_id=0&sign=<hash>". The log line and the
		// request each compute their own sign.
		System.out.println(NetConfig.TOOLS + "?mem_id="+ mem_id+"&sign=" + 
				Md5Password.md5TimeSign(mem_id, GetTimeSign.getTime(), NetConfig.APPKEY));
		OkHttpClientManager.getAsyn(NetConfig.TOOLS+ "?mem_id="+mem_id + "&sign="  + 
		Md5Password.md5TimeSign(mem_id, GetTimeSign.getTime(), NetConfig.APPKEY), new OkHttpClientManager.ResultCallback<String>() {

			@Override
			public void onError(Request request, Exception e) {
				// Failures are only logged, and the current list stays as it is.
				Log.i(TAG, request.toString() + "   ====   " + e.toString());
			}

			@Override
			public void onResponse(String response) {
				Log.i(TAG, response);
				// Only status 200 is parsed; any other code leaves the list unchanged.
				switch (ShowHttpCodeInfo.getInfo(response)) {
				case 200:
					HttpReturnExplore mybean = new Gson().fromJson(response, HttpReturnExplore.class);
					Explore_item[] mitems = mybean.getData();
					// A null data array keeps the old items, while an empty array clears the list.
					if(mitems != null){
						items.clear();
						for (int i = 0; i < mitems.length; i++) {
							items.add(mitems[i]);
						}
						mHandler.sendEmptyMessage(OK);
					}
					break;
				default:
					break;
				}
			}
		});
	}
	@OnClick(R.id.explore_back)
	private void back(View view){
		finish();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView_head view) {
		// With no network, the header is closed right away so the spinner does not stay open.
		if(!NetWorkUtil.isNetworkAvailable(this)){	
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
			mPull.onHeaderRefreshComplete();
		}else{
			// After 600 ms the fetch is started and the header is closed at once with a timestamp,
			// without waiting for the response.
			mPull.postDelayed(new Runnable() {
				@Override
				public void run() {
					getNetData();
					mPull.onHeaderRefreshComplete(GetTimeSign.getTime(System.currentTimeMillis()/1000, 2));
				}
			}, 600);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the Volley queue that backs the image loader used by the adapter.
		mQueue.stop();
	}
}
