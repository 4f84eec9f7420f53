/*
 * Opens the plot_url extra in a JavaScript-enabled web view under a title taken from the
 * plot_title extra, and presets result code 9 for the caller. The static showPage holds the shared
 * loading and button wiring, which AdvertisingActivity also uses, so both pages act alike: back
 * steps through web history first, while close always finishes.
 */
package com.branelio.study.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.branelio.study.R;
import com.branelio.study.utils.MyStatusBarManager;

/**
 * 网页：策划（plot_type 2）和工具，显示 plot_url；返回时让工具列表重新加载
 */
public class CeHuaWebActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_ce_hua_web);
		MyStatusBarManager.setBar(this, "#2fc1b2");
		// Set before any finish path, so the caller receives 9 whichever control closes the page.
		setResult(9);
		((TextView) findViewById(R.id.cehua_web_title)).setText(getIntent().getStringExtra("plot_title"));
		final WebView webView = (WebView) findViewById(R.id.cehua_webview);
		showPage(this, webView, R.id.cehua_web_back, R.id.cehua_web_finish);
	}

	/** 在 webView 中打开 plot_url，back 先在网页中后退，finish 关闭页面 */
	static void showPage(final Activity activity, final WebView webView, int back, int finish) {
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this view instead of handing it to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(activity.getIntent().getStringExtra("plot_url"));
		activity.findViewById(back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (webView.canGoBack()) {
					webView.goBack();
				} else {
					activity.finish();
				}
			}
		});
		activity.findViewById(finish).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
	}
}
