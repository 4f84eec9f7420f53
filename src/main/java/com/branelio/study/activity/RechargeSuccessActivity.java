/*
 * Shows a fixed recharge-success screen whose back image just finishes the activity, returning to
 * the screen that started it.
 */
package com.branelio.study.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.branelio.study.R;
import com.branelio.study.utils.MyStatusBarManager;

/**
 * 充值成功
 */
public class RechargeSuccessActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested before setContentView, as the window feature rule requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_rechargesuccess_activity);
		MyStatusBarManager.setBar(this, "#2fc1b2");
		findViewById(R.id.rechargesuccess_back_img).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
