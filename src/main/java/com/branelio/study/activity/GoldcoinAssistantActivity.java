/*
 * Shows the signed-in member's gold-coin message history and appends new messages while the screen
 * is open. onCreate loads the history from DBUtil for the member id, or for 0 when no user is set,
 * and hands the list to the adapter. It then registers a Receiver for the gold-coin action. Each
 * broadcast makes the Receiver reload from the application's DBUtil, append the first returned row
 * to the displayed list and scroll to it. Lists, adapter and ListView are static fields, so the
 * Receiver reaches them directly, and onDestroy unregisters the receiver that onCreate registered.
 */
package com.branelio.study.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.branelio.study.R;
import com.branelio.study.adapter.ListViewAdapter_goldcoin_assistant;
import com.branelio.study.bean.GoldcoinAssistanItem;
import com.branelio.study.common.MyApplication;
import com.branelio.study.sql.DBUtil;
import com.branelio.study.utils.MyStatusBarManager;

import java.util.ArrayList;

//金币消息助手，通过广播接收新消息，广播优先级设为最大值
public class GoldcoinAssistantActivity extends Activity {
	/**
	 * Built once in the static initializer, separate from the activity that onCreate runs on.
	 */
	private static Context context = new GoldcoinAssistantActivity();

	public static final int SHARE_ARTICLE = 1;//分享文章
	public static final int SHARE_APP = 2;//分享软件
	public static final int READ_ARTICLE = 3;//阅读文章
	public static final int ALL_TYPE = 4;//全部
	
	//返回按钮
	@ViewInject(R.id.goldcoin_assistant_back)
	private RelativeLayout pressBack;
	//历史消息列表
	public static ArrayList<GoldcoinAssistanItem> goldcoinAssistantData;
	//显示用的列表,有新的消息过来时只需追加最后一个元素
	public static ArrayList<GoldcoinAssistanItem> tempGoldcoinAssistantData;
	//历史消息列表
	@ViewInject(R.id.list_view_goldcoin_assistant)
	public static ListView list_view_goldcoin_assistant;
	//ListView的适配器
	public static ListViewAdapter_goldcoin_assistant mAdapter;
	//数据库
	public static DBUtil mDBUtil;
	//广播接收者
	private Receiver receiver;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_goldcoin_assistant);
		MyStatusBarManager.setBar(this,"#2fc1b2");
		ViewUtils.inject(this);
		//实例化数据库
		mDBUtil = DBUtil.getInstance(this);
		//从数据库中获取历史记录
		goldcoinAssistantData = new ArrayList<GoldcoinAssistanItem>();
		tempGoldcoinAssistantData = new ArrayList<GoldcoinAssistanItem>();
		if(MyApplication.user!=null){
			// Member ids are stored as strings; parseInt throws NumberFormatException if the id is
			// not numeric.
			goldcoinAssistantData = mDBUtil.getGoldcoinAssistanList(Integer.parseInt(MyApplication.user.getMem_id()));
		}else{
			goldcoinAssistantData = mDBUtil.getGoldcoinAssistanList(0);
		}
		// From here both fields refer to the same list. onReceive later points
		// goldcoinAssistantData at each reloaded result, while tempGoldcoinAssistantData stays the
		// list given to the adapter.
		tempGoldcoinAssistantData = goldcoinAssistantData;
		//绑定适配器，为适配器设置数据
		mAdapter = new ListViewAdapter_goldcoin_assistant(GoldcoinAssistantActivity.this,tempGoldcoinAssistantData);
		list_view_goldcoin_assistant.setAdapter(mAdapter);
		//列表滚动到最后一个位置
		list_view_goldcoin_assistant.setSelection(goldcoinAssistantData.size()-1);
		
		
		receiver=  new Receiver();
		//创建一个IntentFilter的对象
		IntentFilter intentFilter = new IntentFilter();
		//给IntentFilter添加action
		intentFilter.addAction("com.branelio.study.receive.goldcoin");
		// For ordered broadcasts, receivers with higher priority are called first.
		intentFilter.setPriority(Integer.MAX_VALUE);
		//注册一个广播
		registerReceiver(receiver, intentFilter);
		
	}

	/**
	 * Returns the static instance, not the activity currently on screen.
	 */
	public static Context getContext(){
		return context;
	}
	
	@OnClick(R.id.goldcoin_assistant_back)
	private void pressBack(View v){
		this.finish();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		//取消广播接受者
		unregisterReceiver(receiver);
	}
	class Receiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			if(MyApplication.user!=null){
				goldcoinAssistantData = MyApplication.getmDBUtil().getGoldcoinAssistanList(Integer.parseInt(MyApplication.user.getMem_id()));
			}else{
				goldcoinAssistantData = MyApplication.getmDBUtil().getGoldcoinAssistanList(0);
			}
			// Only the newest row of the reloaded list (newest first) is appended, which assumes the
			// broadcast means exactly one new record; with an empty result get throws.
			tempGoldcoinAssistantData.add(goldcoinAssistantData.get(0));
			// Appending alone does not redraw the ListView; the adapter must be told its data
			// changed.
			mAdapter.notifyDataSetChanged();
			// Selects the appended row: with 5 rows before the broadcast the list has 6, so
			// position 5 is selected.
			list_view_goldcoin_assistant.setSelection(tempGoldcoinAssistantData.size()-1);
			Toast.makeText(MyApplication.getInstance(), "接收到消息", Toast.LENGTH_SHORT).show();
		}
		
	}
}
