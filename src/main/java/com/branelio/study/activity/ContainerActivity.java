/*
 * Hosts the home, explore and user-info fragments in one container and switches between them by
 * hiding and showing them when a tab is tapped. Each tap first resets all tabs with initTabs and
 * then highlights the chosen one. onCreate registers two receivers that show or hide a badge on
 * badge_layout, and onDestroy unregisters them. A static reference to the latest instance lets
 * other code reach the activity through getInstance. The back key needs two presses within two
 * seconds to finish, and showLoginPop dims the window until the popup's delegate calls
 * doAfterClick.
 */
package com.branelio.study.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.branelio.study.R;
import com.branelio.study.common.MyApplication;
import com.branelio.study.fragment.ExploreFragment;
import com.branelio.study.fragment.MainPageFragment;
import com.branelio.study.fragment.MenuLeftFragment;
import com.branelio.study.utils.LoginReminder;
import com.branelio.study.utils.LoginReminderDelegate;
import com.branelio.study.utils.MyStatusBarManager;
import com.readystatesoftware.viewbadger.BadgeView;

import java.util.Timer;
import java.util.TimerTask;

public class ContainerActivity extends FragmentActivity implements View.OnClickListener,LoginReminderDelegate{
	
	/**
	 * onClick sends this when the home tab is tapped while the home fragment is already visible.
	 */
	public static final String REFRESH_ACTION = "com.branelio.study.receive.refresh";
	
	/**
	 * onClick sends this when the explore tab is tapped while the explore fragment is already
	 * visible.
	 */
	public static final String EXPLORE_REFRESH_ACTION = "com.branelio.study.receive.explorerefresh";
	
	public static int message_num = 0;
	
	public static String BADGE_ACTION = "com.branelio.study.badge";
	
	/**
	 * The cancel receiver listens on this action, and each such broadcast hides the badge.
	 */
	public static String BADGE_CANCEL_ACTION = "com.branelio.study.cancel";
	
	/**
	 * onCreate, onStart and onResume all set this, so getInstance returns the container that was
	 * last created, started or resumed.
	 */
	private static ContainerActivity instance ;	
	private LinearLayout mainPageTab;// 主页按钮
	private ImageView mainPageTabImg;// 主页图片
	private TextView mainPageTabText;// 主页文字
	private LinearLayout exploreTab;// 发现按钮
	private ImageView exploreImg;// 发现图片
	private TextView exploreTabText;// 发现文字
	private LinearLayout myInfoTab ;//我的按钮
	private ImageView myInfoTabImg ;//我的图片
	private TextView myInfoTabText ;//我的文字
	private LinearLayout main_layout;
	
	private RelativeLayout badge_layout;
	
	
	private PopupWindow netPopup;
	private View view;
	private MyBadgeReceiver receiver;
	private BadgeCancelReceiver cancelReceiver;
	/**
	 * Created on the first broadcast that MyBadgeReceiver receives and reused afterwards; it stays
	 * null until then, so the cancel receiver checks it first.
	 */
	private BadgeView bv;
	
	private Fragment mainPageFragement;
	private Fragment menuLeftFragment;
	private Fragment exploreFragment;
	
	private TextView mainTitle;
	
	private Bundle data;
	
	/**
	 * exitBy2Click sets this to true for two seconds after a back press; the timer thread sets it
	 * back to false. It is static, so all instances share it.
	 */
	private static Boolean isExit=false;
	
	private static Boolean once = true;
	/**
	 * This handler is built with no looper argument, so it is bound to the thread that constructs
	 * the activity. Other code reaches it through getHandler_main, and only messages whose what is
	 * 2455 are acted on.
	 */
	public Handler handler_main = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 2455) {
				System.out.println("=-=-=-=-=-=-=-=-");
			}
		}	
	};
	public Handler getHandler_main() {
		return handler_main;
	}
	
	private Handler handler_left;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_container);
		MyStatusBarManager.setBar(this, "#2fc1b2");
		instance = this;
		// This is null when the launching intent carries no "data" bundle, and getData returns the
		// value unchanged.
		data = getIntent().getBundleExtra("data");//接收启动时传入的数据
		// Created here so that showLoginPop always finds a reminder to configure.
		reminder = new LoginReminder();
		//注册广播
		receiver = new MyBadgeReceiver();
		IntentFilter filter = new IntentFilter();//创建意图过滤器
		filter.addAction("com.branelio.study.receive.all");//添加动作
		filter.setPriority(Integer.MAX_VALUE);//设置优先级为最高
		// This receiver listens on "com.branelio.study.receive.all", not on BADGE_ACTION.
		registerReceiver(receiver, filter);
		//注册取消广播
		cancelReceiver = new BadgeCancelReceiver();
		IntentFilter canFilter = new IntentFilter();
		canFilter.addAction(BADGE_CANCEL_ACTION);
		canFilter.setPriority(Integer.MAX_VALUE);
		registerReceiver(cancelReceiver, canFilter);
		
		mainPageTab = (LinearLayout) findViewById(R.id.mainPageTab);
		mainPageTab.setOnClickListener(this);
		mainPageTabImg = (ImageView) findViewById(R.id.mainPageTabImg);
		mainPageTabText = (TextView) findViewById(R.id.mainPageTabText);
		
		exploreTab = (LinearLayout) findViewById(R.id.exploreTab);
		exploreTab.setOnClickListener(this);
		exploreImg = (ImageView) findViewById(R.id.exploreTabImg);
		exploreTabText= (TextView) findViewById(R.id.exploreTabText);
	
		myInfoTab = (LinearLayout) findViewById(R.id.myInfoTab);
		myInfoTab.setOnClickListener(this);
		myInfoTabImg = (ImageView) findViewById(R.id.myInfoTabImg);
		myInfoTabText = (TextView) findViewById(R.id.myInfoTavText);
		// The text view gets the listener as well, which is why onClick handles myInfoTavText in
		// the same case as the tab.
		myInfoTabText.setOnClickListener(this);
		
		main_layout = (LinearLayout) findViewById(R.id.layout_container);
		badge_layout = (RelativeLayout) findViewById(R.id.badge_layout);
		// All tabs start grey, then home is highlighted to match the fragment that is shown first.
		initTabs();
		mainPageTabImg.setImageResource(R.drawable.home_b);
		mainPageTabText.setTextColor(Color.parseColor("#29CCAD"));
		// A recreated activity gets its fragments back from the fragment manager, under the tags
		// initFragment gave them, and shows the home page as on start.
		FragmentManager fragments = getSupportFragmentManager();
		// The menu fragment is tagged "UserInfoFragment" in initFragment, so the tags here and
		// there must change together.
		menuLeftFragment = savedInstanceState == null ? new MenuLeftFragment() : fragments.findFragmentByTag("UserInfoFragment");
		mainPageFragement = savedInstanceState == null ? new MainPageFragment() : fragments.findFragmentByTag("MainPageFragment");
		exploreFragment = savedInstanceState == null ? new ExploreFragment() : fragments.findFragmentByTag("ExploreFragment");
		mainTitle = (TextView) findViewById(R.id.mainTitle);
		mainTitle.setText("We教育");
		// Fragments are added only on a fresh start, because the fragment manager already holds
		// the restored ones and adding new instances would put duplicates in the container.
		if (savedInstanceState == null) {
			initFragment();
		} else {
			fragments.beginTransaction().hide(menuLeftFragment).hide(exploreFragment).show(mainPageFragement).commit();
		}
	}
	
	/**
	 * The cast holds because this field is either a new MainPageFragment or the fragment restored
	 * under the tag that initFragment gave it.
	 */
	public MainPageFragment getMainPageFragment(){
		return (MainPageFragment)mainPageFragement;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mainPageTab: // 主页
			System.out.println("maniPageTabbed");
			initTabs();
			// isHidden is read before the transaction below runs, so the refresh broadcast goes
			// out only when the tab tapped is the one already showing. For example, tapping home
			// while explore is shown just switches, and tapping home again sends REFRESH_ACTION.
			if(mainPageFragement.isHidden() == false)
			{
				System.out.println("broadcast====");
				Intent informationReceiveIntent = new Intent();
				informationReceiveIntent.setAction(REFRESH_ACTION);
				// The broadcast goes out through the application instance rather than this
				// activity.
				MyApplication.getInstance().sendBroadcast(informationReceiveIntent);
			}
			mainPageTabImg.setImageResource(R.drawable.home_b);
			mainPageTabText.setTextColor(Color.parseColor("#29CCAD"));
			mainTitle.setText("We教育");
			getSupportFragmentManager().beginTransaction().hide(exploreFragment).hide(menuLeftFragment)
			.show(mainPageFragement).commit();
			break;
		case R.id.exploreTab: //发现
			System.out.println("exploreTabbed");
			initTabs();
			if(exploreFragment.isHidden() == false)
			{
				System.out.println("broadcast====");
				Intent informationReceiveIntent = new Intent();
				informationReceiveIntent.setAction(EXPLORE_REFRESH_ACTION);
				MyApplication.getInstance().sendBroadcast(informationReceiveIntent);
			}
			exploreImg.setImageResource(R.drawable.find_b);
			exploreTabText.setTextColor(Color.parseColor("#29CCAD"));
			mainTitle.setText("探索");
			getSupportFragmentManager().beginTransaction().hide(menuLeftFragment).hide(mainPageFragement).show(exploreFragment).commit();
			break;
		// The my-info case switches fragments and the title but sends no refresh broadcast.
		case R.id.myInfoTab: // 个人信息
		case R.id.myInfoTavText:
			System.out.println("myInfoTabbed");
			initTabs();
			myInfoTabImg.setImageResource(R.drawable.my_b);
			myInfoTabText.setTextColor(Color.parseColor("#29CCAD"));
			mainTitle.setText("我的");
			getSupportFragmentManager().beginTransaction().hide(mainPageFragement).hide(exploreFragment)
			.show(menuLeftFragment).commit();
			break;
		default:
			break;
		}
		
	}

	/**
	 * All three fragments go into the same container in one transaction, tagged for lookup on
	 * recreation; then only home is shown.
	 */
	private void initFragment() {
		getSupportFragmentManager().beginTransaction().add(R.id.fragement_Container, mainPageFragement, "MainPageFragment")
		.add(R.id.fragement_Container, menuLeftFragment, "UserInfoFragment")
		.add(R.id.fragement_Container, exploreFragment, "ExploreFragment").
		hide(menuLeftFragment).hide(exploreFragment).show(mainPageFragement).commit();
	}
	
	
	@Override
	protected void onStart() {
		// This and onResume point the static instance back at this activity whenever it returns to
		// the foreground.
		instance = this;
		super.onStart();
	}
	
	
	public void setHandler_left(Handler handler_left) {
		this.handler_left = handler_left;
	}
	
	public static ContainerActivity getInstance(){
		return instance;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		instance = this;
	}
	
	
	@Override
	protected void onDestroy() {
		//结束ShareSDK服务
		ShareSDK.stopSDK(this);
		// Unregistering both receivers here balances the two registerReceiver calls in onCreate.
		unregisterReceiver(receiver);
		unregisterReceiver(cancelReceiver);
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A back press goes to exitBy2Click, and the event is consumed while once is true; every
		// other key returns false.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			exitBy2Click();		
			if(once){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * The first press sets isExit, shows a toast and schedules a reset 2000 ms later. A second
	 * press within that window finishes the activity. After the reset, the next press starts over
	 * and shows the toast again.
	 */
	private void exitBy2Click() {
        Timer tExit = null;
        if (isExit == false) {
            isExit = true; // 准备退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false; // 取消退出
					}
            }, 2000); // 2秒后取消退出状态

        } else {
        	finish();
        }
    }
	
	/**
	* 返回启动时通过Intent传入的data
	* @return
	 */
	public Bundle getData() {
		return data;
	}

	/**
	 * On the first broadcast this creates the badge on badge_layout; later broadcasts reuse it,
	 * and each one shows it.
	 */
	class MyBadgeReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			// 新消息：在"我的"标签上显示红点
			if (bv == null) {
				bv = new BadgeView(ContainerActivity.this, badge_layout);
			}
			bv.show();
		}	
	}
	

/**
 * This hides the badge if one exists and does nothing before the first message broadcast.
 */
class BadgeCancelReceiver extends BroadcastReceiver{
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if (bv != null) {
				bv.hide();
			}
		}
		
	}
	
	/**
	 * Sets every tab to its unselected icon and grey text; callers then highlight exactly one tab.
	 */
	public void initTabs() {
		mainPageTabImg.setImageResource(R.drawable.home_a);
		mainPageTabText.setTextColor(Color.parseColor("#999999"));
		exploreImg.setImageResource(R.drawable.find_a);
		exploreTabText.setTextColor(Color.parseColor("#999999"));
		myInfoTabImg.setImageResource(R.drawable.my_a);
		myInfoTabText.setTextColor(Color.parseColor("#999999"));
	}

	
	/**
	 * showLoginPop sets the reminder's delegate to this activity, so the popup's click reaches
	 * doAfterClick.
	 */
	LoginReminder reminder;
	@Override
	public void doAfterClick() {
		backgroundAlpha(1);
	}
	
	public void showLoginPop(){
		reminder.delegate = this;
		PopupWindow loginPop = reminder.getPopupWindow(this);
		// The popup is centred over main_layout with no offset.
		loginPop.showAtLocation(main_layout, Gravity.CENTER, 0, 0);
		backgroundAlpha(0.5f);
	}
	private void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Alpha applies to the whole window and runs from 0 (transparent) to 1 (opaque).
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
	}
	
}
