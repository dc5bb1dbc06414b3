/*
 * Shows the about screen. It loads the logo with Glide and shows either the installed version name
 * or a highlighted "new" label, the label appearing when a cached update record names a higher
 * version code. It wires four clickable rows. Three rows pass a fixed string to
 * WebViewActivity.start. The fourth opens UpdateDialogFragment with the cached AppVersionBean,
 * unless a download whose id SystemPrefs holds is still running.
 */
package com.calrora.xixiangyu.ui.system.fragment;

import android.app.DownloadManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.common.base.BaseSimpleFragment;
import com.calrora.xixiangyu.model.bean.system.AppVersionBean;
import com.calrora.xixiangyu.model.cache.SystemPrefs;
import com.calrora.xixiangyu.ui.system.activity.WebViewActivity;
import com.calrora.xixiangyu.utils.CacheStore;
import com.calrora.xixiangyu.utils.CommonUtils;
import com.calrora.xixiangyu.widget.UpdateDialogFragment;

/**
 * @describe：关于
 */

public class AboutUsFragment extends BaseSimpleFragment {

    @BindView(R.id.tv_about_us_version)
    TextView versionText;
    @BindView(R.id.iv_about_us_logo)
    ImageView logo;
    @BindView(R.id.start_btn_secret)
    View secret;
    @BindView(R.id.start_btn_protocol)
    View protocol;
    @BindView(R.id.ruls)
    View ruls;
    @BindView(R.id.new_version)
    View newVersion;

    /**
     * 最新版本Code
     */
    int latestVersionCode;

    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static AboutUsFragment newInstance() {
        Bundle args = new Bundle();
        AboutUsFragment fragment = new AboutUsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_us;
    }

    /**
     * 显示版本名称
     */
    private void showVersionName(){
        // Disabling the update row here means its click handler only fires when initData found a
        // newer version code; both the no-record case and the up-to-date case come through this
        // method.
        newVersion.setEnabled(false);
        //获取包管理器
        PackageManager pm = context.getPackageManager();
        //获取包信息
        try {
            // Flag 0 asks for the basic package record only; on NameNotFoundException the stack
            // trace is printed and the version text keeps whatever the layout set.
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionText.setText(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        Glide.with(context).load(R.drawable.phone_logo).into(logo);

        // This local copy is what the click handler below checks, so a later change to the cache
        // does not affect that null test.
        AppVersionBean appVersionBean = CacheStore.getAppVersion();

        if (appVersionBean == null) {// 如果没有获取到版本更新信息，则显示正常版本号
            showVersionName();
        } else {
            // The cached version string must parse as an integer or Integer.valueOf throws
            // NumberFormatException. Example: cached "12" with installed code 11 takes the
            // highlighted "new" branch, while installed code 12 or higher shows the version name.
            latestVersionCode = Integer.valueOf(CacheStore.getAppVersion().getVersion());

            if (CommonUtils.getVersionCode(getContext()) < latestVersionCode) {
                versionText.setTextColor(getResources().getColor(R.color.colorAccent));
                versionText.setText("new");
            } else {
                showVersionName();
            }
        }

        // Each row hands its own fixed string unchanged to WebViewActivity.start; the three rows
        // differ only in that value.
        RxView.clicks(secret).subscribe(aVoid -> WebViewActivity.start(context, "6"));
        RxView.clicks(protocol).subscribe(aVoid -> WebViewActivity.start(context, "1"));
        RxView.clicks(ruls).subscribe(aVoid -> WebViewActivity.start(context, "7"));
        // The null test uses the value read when initData ran, while the dialog below re-reads
        // CacheStore at click time.
        RxView.clicks(newVersion).subscribe(aVoid -> {
            if (appVersionBean != null){
                // 当前下载id存在且仍在下载中
                if (SystemPrefs.getDownloadId() != 0 && CommonUtils.queryDownloadStatus(SystemPrefs.getDownloadId())[2] == DownloadManager.STATUS_RUNNING) {
                    // Returns early so a second update dialog is not opened while the recorded
                    // download runs; element 2 of the queryDownloadStatus array is the value
                    // compared with DownloadManager.STATUS_RUNNING, and a stored id of 0 skips the
                    // query.
                    ToastUtil.showShortToast("正在下载中");
                    return;
                }

                UpdateDialogFragment dialogFragment = UpdateDialogFragment.newInstance(CacheStore.getAppVersion());
                // The dialog is added to the fragment manager under its class's simple name as the
                // tag.
                dialogFragment.show(getFragmentManager(), UpdateDialogFragment.class.getSimpleName());
            }else {
                ToastUtil.showShortToast("当前已经是最新版本");
            }
        });
    }
}
