/*
 * On launch, either shows a three-page guide or goes straight to ContainerActivity, depending on a
 * shown flag in the private yindao preferences. The flag is written only when the guide's end
 * control is tapped, so leaving the guide any other way shows it again on the next launch. Both
 * paths forward the incoming data bundle, or an empty one, and finish this activity.
 */
package com.branelio.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.branelio.study.R;

/**
 * 引导检查：第一次运行时显示引导页，之后直接进入主界面，并把闪屏预加载的数据交给它
 */
public class YinDaoCheckActivity extends Activity {

	/**
	 * Page i is paired with dot i for the highlight, so the two arrays are kept in the same order.
	 */
	private final int[] pages = { R.layout.yindao1, R.layout.yindao2, R.layout.yindao3 };
	private final int[] dotIds = { R.id.v_dot0, R.id.v_dot1, R.id.v_dot2 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		final SharedPreferences sp = getSharedPreferences("yindao", MODE_PRIVATE);
		if (sp.getBoolean("shown", false)) {
			goToMain();
			return;
		}
		setContentView(R.layout.activity_yin_dao_check);
		final View[] dots = new View[dotIds.length];
		for (int i = 0; i < dots.length; i++) {
			dots[i] = findViewById(dotIds[i]);
		}
		ViewPager guidePages = (ViewPager) findViewById(R.id.guidePages);
		guidePages.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View page = getLayoutInflater().inflate(pages[position], container, false);
				// Only a page layout that contains the end control gets the finishing listener;
				// the other pages return null here and stay plain.
				View end = page.findViewById(R.id.yindaoye_end);
				if (end != null) {
					end.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							sp.edit().putBoolean("shown", true).apply();
							goToMain();
						}
					});
				}
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		guidePages.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				for (int i = 0; i < dots.length; i++) {
					dots[i].setAlpha(i == position ? 1f : 0.4f);
				}
			}
		});
		guidePages.setCurrentItem(0);
		// Sets the starting highlight directly instead of relying on a page-change callback: every
		// dot after the first is dimmed to 0.4.
		for (int i = 1; i < dots.length; i++) {
			dots[i].setAlpha(0.4f);
		}
	}

	private void goToMain() {
		Bundle data = getIntent().getBundleExtra("data");
		Intent intent = new Intent(this, ContainerActivity.class);
		// A missing bundle is replaced with an empty one, so ContainerActivity always gets a
		// non-null data extra.
		intent.putExtra("data", data == null ? new Bundle() : data);
		startActivity(intent);
		finish();
	}
}
