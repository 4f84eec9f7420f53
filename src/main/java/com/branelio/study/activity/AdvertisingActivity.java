/*
 * Shows the page named by the plot_url extra in a web view. It reuses CeHuaWebActivity.showPage
 * for loading and for the back and close controls, and keeps the header text in step with the
 * loaded page's title.
 */
package com.branelio.study.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.branelio.study.R;
import com.branelio.study.utils.MyStatusBarManager;

/**
 * 广告网页，显示 plot_url
 */
public class AdvertisingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_advertising);
		MyStatusBarManager.setBar(this, "#2fc1b2");
		final TextView title = (TextView) findViewById(R.id.ad_web_title);
		WebView webView = (WebView) findViewById(R.id.ad_webview);
		CeHuaWebActivity.showPage(this, webView, R.id.ad_web_back, R.id.ad_web_finish);
		// Set after showPage, which installs only a WebViewClient, so title updates come from this
		// chrome client.
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String pageTitle) {
				title.setText(pageTitle);
			}
		});
	}
}
