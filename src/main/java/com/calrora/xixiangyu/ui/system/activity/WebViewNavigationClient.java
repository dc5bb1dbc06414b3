package com.calrora.xixiangyu.ui.system.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

class WebViewNavigationClient extends WebViewClient {
	final WebViewActivity activity;

	WebViewNavigationClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Cancelling refuses the page on any certificate error instead of proceeding.
		handler.cancel();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("weixin://")) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			try {
				this.activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// No installed app handles the scheme; the page stays where it is.
			}
		}
		if (url.startsWith("http") || url.startsWith("https")) {
			// Returning false lets the WebView load the URL itself, as it does for any other host
			// and on releases 4.4.3 and 4.4.4.
			if (!url.contains("wx.tenpay.com") || "4.4.3".equals(Build.VERSION.RELEASE)) {
				return false;
			}
			if ("4.4.4".equals(Build.VERSION.RELEASE)) {
				return false;
			}
			// The payment page needs a Referer header
			Map<String, String> map = new HashMap<>(1);
			map.put("Referer", "pay.example");
			view.loadUrl(url, map);
			return true;
		}
		return true;
	}
}
