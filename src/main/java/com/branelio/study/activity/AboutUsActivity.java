/*
 * Shows the app's version and closes when the back control is tapped. The version text is the
 * build's version name with a V in front, so 1.2 shows as V1.2.
 */
package com.branelio.study.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.branelio.study.BuildConfig;
import com.branelio.study.R;
import com.branelio.study.utils.MyStatusBarManager;

/**
 * 关于我们：应用名称和版本号
 */
public class AboutUsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the window feature request throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about_us);
		MyStatusBarManager.setBar(this, "#2fc1b2");
		((TextView) findViewById(R.id.about_us_version)).setText("V" + BuildConfig.VERSION_NAME);
		findViewById(R.id.about_us_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
