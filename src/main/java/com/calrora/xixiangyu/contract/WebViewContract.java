/*
 * Pairs a view with a presenter typed on it: loadWebUrl takes a type String, and the view's
 * loadUrl receives a URL.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface WebViewContract {

    interface WebView2 extends View2 {
        void loadUrl(String url);
    }

    interface WebViewPresenter extends Presenter<WebView2> {
        void loadWebUrl(String type);
    }
}
