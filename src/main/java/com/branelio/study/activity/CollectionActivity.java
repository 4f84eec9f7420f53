/*
 * Shows a collection screen with two tabs, each backed by a fragment placed in the
 * collection_pager container. selectTab hides whichever fragments exist, then either adds the
 * chosen one under tag "tab1" or "tab2" the first time or shows it on later visits, and recolors
 * the tab labels through changeTextColor. onCreate looks the fragments up by those tags and opens
 * the first tab, and each tab click needs a network connection. onResume asks every fragment
 * created so far to reload its data.
 */
package com.branelio.study.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.branelio.study.R;
import com.branelio.study.fragment.WenZhangFragment;
import com.branelio.study.fragment.ZhuanTiFragment;
import com.branelio.study.net.NetWorkUtil;
import com.branelio.study.utils.MyStatusBarManager;
import com.umeng.analytics.MobclickAgent;

public class CollectionActivity extends FragmentActivity {

	/**
	 * Tab ids shared by selectTab and changeTextColor; any other value selects nothing.
	 */
	private static final int ZHUAN_TI_FLAG = 1;

	private static final int WEN_ZHANG_FLAG = 2;

	@ViewInject(R.id.collection_zhuanTi_tab)
	private View zhuanti_tab;
	@ViewInject(R.id.collection_wenZhang_tab)
	private View wenZhang_tab;
	@ViewInject(R.id.collection_zhuanTi_tv)
	private TextView zhuanti_tv;
	@ViewInject(R.id.collection_wenZhang_tv)
	private TextView wenZhang_tv;

	/**
	 * Reset by each selectTab call; it holds only the transaction being built.
	 */
	private FragmentTransaction transaction;
	private ZhuanTiFragment zhuanTiFragment;
	private WenZhangFragment wenZhangFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_collection);
		ViewUtils.inject(this);
		MyStatusBarManager.setBar(this, "#2fc1b2");
		// A recreated screen gets its tabs back from the fragment manager, under the tags they
		// were added with.
		zhuanTiFragment = (ZhuanTiFragment) getSupportFragmentManager().findFragmentByTag("tab1");
		wenZhangFragment = (WenZhangFragment) getSupportFragmentManager().findFragmentByTag("tab2");
		selectTab(ZHUAN_TI_FLAG);
	}

	@OnClick(R.id.collection_back)
	private void back(View v) {
		finish();
	}

	@OnClick(R.id.collection_zhuanTi)
	private void zhuanTi(View v) {
		// Without a network the toast appears and the current tab stays selected.
		if (!NetWorkUtil.isNetworkAvailable(CollectionActivity.this)) {// 如果没有网络
			Toast.makeText(CollectionActivity.this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
		} else {
			selectTab(ZHUAN_TI_FLAG);
		}
	}

	@OnClick(R.id.collection_wenZhang)
	private void wenZhang(View v) {
		if (!NetWorkUtil.isNetworkAvailable(CollectionActivity.this)) {// 如果没有网络
			Toast.makeText(CollectionActivity.this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
		} else {
			selectTab(WEN_ZHANG_FLAG);
		}
	}

	private void selectTab(int index) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		transaction = fragmentManager.beginTransaction();
		// Hiding both first keeps a single tab visible; for example, going from tab 1 to tab 2
		// hides the first fragment, then adds or shows the second.
		hideFragment(transaction);
		switch (index) {
		case ZHUAN_TI_FLAG:
			if (zhuanTiFragment == null) {
				zhuanTiFragment = new ZhuanTiFragment();
				// The tag must match the one findFragmentByTag uses in onCreate, or a recreated
				// screen would build a second copy.
				transaction.add(R.id.collection_pager, zhuanTiFragment, "tab1");
			} else {
				transaction.show(zhuanTiFragment);
			}
			changeTextColor(ZHUAN_TI_FLAG);
			break;
		case WEN_ZHANG_FLAG:
			if (wenZhangFragment == null) {
				wenZhangFragment = new WenZhangFragment();
				transaction.add(R.id.collection_pager, wenZhangFragment, "tab2");
			} else {
				transaction.show(wenZhangFragment);
			}
			changeTextColor(WEN_ZHANG_FLAG);
			break;
		default:
			break;
		}
		// With an unknown index both fragments are still hidden and committed, and the labels stay
		// as they were.
		transaction.commit();
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public void onResume() {
		super.onResume();
		// Only fragments that selectTab has created are refreshed; on the first resume this
		// includes at least the first tab's fragment, since onCreate opens that tab.
		if(zhuanTiFragment != null){
			zhuanTiFragment.getData();
		}
		if(wenZhangFragment != null){
			wenZhangFragment.getData();
		}
		MobclickAgent.onResume(this);
	}

	/**
	 * The chosen tab gets the green label and a visible marker view; the other gets black, and its
	 * marker is removed from layout with GONE.
	 */
	private void changeTextColor(int flag) {
		switch (flag) {
		case ZHUAN_TI_FLAG:
			zhuanti_tv.setTextColor(getResources().getColor(
					R.color.collection_green));
			zhuanti_tab.setVisibility(View.VISIBLE);
			wenZhang_tv.setTextColor(getResources().getColor(
					R.color.collection_black));
			wenZhang_tab.setVisibility(View.GONE);
			break;
		case WEN_ZHANG_FLAG:
			wenZhang_tv.setTextColor(getResources().getColor(
					R.color.collection_green));
			wenZhang_tab.setVisibility(View.VISIBLE);
			zhuanti_tv.setTextColor(getResources().getColor(
					R.color.collection_black));
			zhuanti_tab.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * The null checks skip tabs that have not been created yet.
	 */
	private void hideFragment(FragmentTransaction transaction) {
		if (zhuanTiFragment != null) {
			transaction.hide(zhuanTiFragment);
		}
		if (wenZhangFragment != null) {
			transaction.hide(wenZhangFragment);
		}
	}
}
