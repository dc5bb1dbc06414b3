/*
 * In-app browser page. It opens either a given URL or a page type that UrlPresenter resolves and
 * hands back through loadUrl. The WebView is created in code and placed inside the bound
 * FrameLayout, and the activity forwards pause, resume and destroy to it; back from the toolbar or
 * from the system first walks the page history before closing.
 */
package com.calrora.xixiangyu.ui.system.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.presenter.UrlPresenter;
import com.calrora.xixiangyu.contract.WebViewContract;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;

public class WebViewActivity extends BaseActivity<UrlPresenter> implements WebViewContract.WebView2 {
    @BindView(R.id.toolbar_web_view)
    CenterTitleToolbar mToolbar;
    @BindView(R.id.pb_loading)
    ContentLoadingProgressBar mBar;
    @BindView(R.id.web_view)
    FrameLayout view;
    private WebView webView;

    public static void startUrl(Context context, String url) {
        // A null or empty URL starts nothing.
        if (TextUtils.isEmpty(url)) return;
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", url));
    }

    public static void startUrlWithTitle(Context context, String url, String title) {
        if (TextUtils.isEmpty(url)) return;
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", url).putExtra("title", title));
    }

    public static void start(Context context, String type) {
        // There is no check here; the type is passed to the presenter as is.
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        setStatusBarColor(R.color.colorPageBg, true);
        mToolbar.setNavigationOnClickListener(view -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        });
        // It is created here rather than in the layout, so onDestroy can detach it from the
        // container before destroying it.
        webView = new WebView(this);
        webView.setWebChromeClient(new WebViewChromeClient(this));
        /*支持javascript支持*/
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewNavigationClient(this));
        view.addView(webView);
        // When both extras are present, type wins and the url extra is ignored.
        if (getIntent().hasExtra("type")) {
            presenter.loadWebUrl(getIntent().getStringExtra("type"));
        } else
            webView.loadUrl(getIntent().getStringExtra("url"));

    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    @Override
    public void loadUrl(String loadUrl) {
        // Presenter callback carrying the URL resolved for the type.
        webView.loadUrl(loadUrl);
    }

    @Override
    public void onBackPressedSupport() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        // Order matters: detach the WebView from the container and clear its children before
        // destroy, then let the activity finish tearing down.
        view.removeView(webView);
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }
}
