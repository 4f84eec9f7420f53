/*
 * Shows the member's gold balance and gold log. onCreate builds an empty list for the adapter, and
 * both onCreate and onResume request page 1 of the log. Each response replaces the list and
 * recomputes the stored balance from the first entry. The exchange button opens
 * GoldCashingActivity, and a return with result 7 refreshes the balance and log. A reminder popup
 * dims the window, and the doAfterClick callback restores full brightness.
 */
package com.branelio.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.branelio.study.R;
import com.branelio.study.adapter.ListViewAdapter_mygold;
import com.branelio.study.bean.GoldLog_info;
import com.branelio.study.bean.HttpReturnGoldLog;
import com.branelio.study.common.MyApplication;
import com.branelio.study.net.NetConfig;
import com.branelio.study.net.NetWorkUtil;
import com.branelio.study.net.OkHttpClientManager;
import com.branelio.study.utils.GetTimeSign;
import com.branelio.study.utils.GoldcoinReminder;
import com.branelio.study.utils.LoginReminderDelegate;
import com.branelio.study.utils.Md5Password;
import com.branelio.study.utils.MyStatusBarManager;
import com.branelio.study.utils.ShowHttpCodeInfo;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyGoldActivity extends Activity implements LoginReminderDelegate {

	private List<GoldLog_info> lists;
	private GoldLog_info item;
	@ViewInject(R.id.my_gold_num)
	private TextView gold_num;
	@ViewInject(R.id.my_gold_details)
	private ListView gold_list;
	@ViewInject(R.id.my_goldcoin_layout)
	private RelativeLayout main_layout;

	private ListViewAdapter_mygold adapter;

	private int page_max = 1;// 最大的页码
	private int page_now = 1;// 第一页

	private GoldcoinReminder goldcoinReminder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_gold);
		ViewUtils.inject(this);
		MyStatusBarManager.setBar(this, "#2fc1b2");
		goldcoinReminder = new GoldcoinReminder();
		// Shows the balance cached on the user; a log response may update that stored value later.
		gold_num.setText(MyApplication.user.getMem_gold());
		// 初始化日志
		initGoldLog();
		// initGoldLog runs first so the adapter gets a non-null list; later responses refill that
		// same list.
		adapter = new ListViewAdapter_mygold(this, lists);
		gold_list.setAdapter(adapter);
		getLog(1);
	}

	/**
	 * 初始化日志
	 */
	private void initGoldLog() {
		if (lists == null) {
			lists = new ArrayList<GoldLog_info>();
		}
		lists.clear();
	}

	/**
	 * 增加金币（未开放）
	 */
	@OnClick(R.id.btn_add)
	private void addGold(View view) {
		Toast.makeText(this, "未开放", Toast.LENGTH_SHORT).show();

	}

	/**
	 * 兑换金币
	 */
	@OnClick(R.id.btn_drow)
	private void drowGold(View view) {
		if (NetWorkUtil.isNetworkAvailable(this)) {
			// Request code 1 is the one that onActivityResult checks for.
			startActivityForResult(new Intent(this, GoldCashingActivity.class),1);  
		} else {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * 返回
	 */
	@OnClick(R.id.my_gold_back)
	private void back(View view) {
		this.finish();
	}

	/**
	 * 获得金币更多
	 */
	@OnClick(R.id.my_gold_tv)
	private void strategy(View v) {
		showGoldcoinPop();
	}



	@Override
	public void onResume() {
		super.onResume();
		// Refreshes on every return to the screen, so gold changed elsewhere shows up in the log.
		gold_num.setText(MyApplication.user.getMem_gold());
		getLog(1);
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * 金币日志
	 */
	private void getLog(int page) {
		String url = NetConfig.GOLD_LOG;
		String md5key = Md5Password.md5TimeSign(MyApplication.user.getMem_id(),
				GetTimeSign.getTime(), NetConfig.APPKEY);
		// The query carries the member id, mem_mark, the page number and a sign from md5TimeSign
		// over the member id, the current time and the app key.
		url += "?mem_id=" + MyApplication.user.getMem_id() + "&mem_mark="
				+ MyApplication.user.getMem_mark() + "&page_id=" + page
				+ "&sign=" + md5key;

		com.branelio.study.net.OkHttpClientManager
				.getAsyn(url,
						new com.branelio.study.net.OkHttpClientManager.ResultCallback<String>() {

							@Override
							public void onError(Request request, Exception e) {
								// On a network failure the list keeps its previous contents.
								Toast.makeText(MyGoldActivity.this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
							}

							@Override
							public void onResponse(String response) {
								int code = ShowHttpCodeInfo.getInfo(response);
								switch (code) {
								case 200:
									Gson gson = new Gson();
									HttpReturnGoldLog goldLog = gson.fromJson(
											response, HttpReturnGoldLog.class);
									GoldLog_info[] goldList = goldLog.getData()
											.getList();
									// The list is replaced rather than extended, so each call
									// shows only the requested page.
									lists.clear();
									for (int i = 0; i < goldList.length; i++) {
										lists.add(goldList[i]);
									}
									if (lists.size() != 0) {
										// The first entry's balance plus its quantity becomes the
										// member's gold. For example, a balance of 100 and a
										// quantity of 20 give "120", which is saved on the user
										// and in local storage. An empty log leaves the stored
										// gold unchanged.
										int gold_blance = lists.get(0)
												.getGold_balance();
										String gold_num = (gold_blance + lists
												.get(0).getGold_quantity())
												+ "";
										MyApplication.user
												.setMem_gold(gold_num);
										MyApplication
												.getInstance()
												.setLocalUser("mem_gold",
														gold_num);

									}

									adapter.notifyDataSetChanged();

									break;

								default:
									break;
								}

							}
						});
	}

	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data) {  
         super.onActivityResult(requestCode, resultCode, data);
          // Only result code 7 for request 1 triggers a refresh of the shown balance and page 1 of
          // the log.
          if(requestCode == 1 && resultCode == 7) {
        	  gold_num.setText(MyApplication.user.getMem_gold());
        	  getLog(1);
          }
     } 
	
	@Override
	public void doAfterClick() {
		backgroundAlpha(1);
	}

	public void showGoldcoinPop() {
		// The delegate is set before showing, so doAfterClick can be called back to undo the
		// dimming.
		goldcoinReminder.delegate = this;
		PopupWindow popWindow = goldcoinReminder.getPopupWindow(this);
		popWindow.showAtLocation(main_layout, Gravity.CENTER, 0, 0);
		backgroundAlpha(0.5f);
	}
	private  void backgroundAlpha(float bgAlpha)
    {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// 0.5 dims the screen behind the popup, and 1 from doAfterClick restores it.
		lp.alpha = bgAlpha; //0.0-1.0
		getWindow().setAttributes(lp);
    }
}
