/*
 * Drives WebViewActivity's progress bar and toolbar title from the WebView's page-load callbacks.
 */
package com.calrora.xixiangyu.ui.system.activity;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewChromeClient extends WebChromeClient {
	final WebViewActivity activity;

	WebViewChromeClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		super.onProgressChanged(view, progress);
		// Only the exact values 0 and 100 toggle the bar; a progress of 45 leaves it in whatever
		// state it was.
		if (progress == 0) {
			this.activity.mBar.show();
		}
		if (progress == 100) {
			this.activity.mBar.hide();
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		// A title passed in the intent takes precedence over the page title
		if (!TextUtils.isEmpty(this.activity.getIntent().getStringExtra("title"))) {
			this.activity.mToolbar.setTitle(this.activity.getIntent().getStringExtra("title"));
			return;
		}
		// Reached only when the intent carries no title extra.
		this.activity.mToolbar.setTitle(title);
	}
}
