/*
 * Shows the settings menu: most rows open SettingContentActivity with a page title, one row opens
 * a web page, one clears cached data and one logs out. initData2 subscribes a click stream for
 * each row and then shows the current cache size. The clean row recomputes and shows that size
 * again after clearing. Logging out goes through a confirmation dialog that signs out of the NIM
 * client and opens the login screen.
 */
package com.calrora.xixiangyu.ui.system.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.common.base.BaseSimpleActivity;
import com.calrora.xixiangyu.ui.login.activity.LoginActivityNew;
import com.calrora.xixiangyu.utils.CacheUtils;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;

public class SettingActivity extends BaseSimpleActivity {
    @BindView(R.id.toolbar_setting)
    BaseTitleToolbar toolbar;
    @BindView(R.id.tv_setting_account)
    View account;
    @BindView(R.id.tv_setting_notification)
    View notification;
    @BindView(R.id.tv_setting_privacy)
    View privacy;
    @BindView(R.id.tv_setting_blacklist)
    View blacklist;
    @BindView(R.id.tv_setting_punishment)
    View punishment;

    @BindView(R.id.tv_setting_clean)
    View clean;
    @BindView(R.id.tv_setting_about)
    View about;
    @BindView(R.id.tv_setting_logout)
    Button logout;
    @BindView(R.id.tv_setting_cache_size)
    TextView cacheSize;


    @Override
    protected int getLayoutId() {
        return R.layout.yh_activity_setting;
    }

    @Override
    protected void initData2() {
        // The activity itself handles the toolbar's navigation click, through the click-listener
        // interface it inherits.
        toolbar.setNavigationOnClickListener(this);
        RxView.clicks(account)
                .subscribe(click -> SettingContentActivity.start(activity, SettingContentActivity.ACCOUNT_SAFETY));
        RxView.clicks(notification)
                .subscribe(click -> SettingContentActivity.start(activity, SettingContentActivity.NOTIFICATION));
        RxView.clicks(privacy).subscribe(click -> SettingContentActivity.start(activity,SettingContentActivity.PRIVACY));
        RxView.clicks(blacklist).subscribe(click -> SettingContentActivity.start(activity,SettingContentActivity.BLACKLIST));
        // Opens the web view directly with the argument "3", rather than going through a
        // SettingContentActivity page.
        RxView.clicks(punishment).subscribe(click -> WebViewActivity.start(activity,"3"));
        RxView.clicks(clean).subscribe(click -> {
            // The NIM message database is cleared before any file cache, whether or not the file
            // deletion that follows succeeds.
            NIMClient.getService(MsgService.class).clearMsgDatabase(true);
                // the picture cache is only cleared once the general cache was cleared
                if (CacheUtils.clearCache(this.getCacheDir()) && CacheUtils.clearCache(Glide.getPhotoCacheDir(activity))) {
                    // The toast appears only when both clears report success; the size below is
                    // refreshed either way.
                    ToastUtil.showShortToast("清理完成");
                }
                long picCache = CacheUtils.getFolderSize(Glide.getPhotoCacheDir(activity));
                long webViewCache = CacheUtils.getFolderSize(this.getCacheDir());
                // The shown size is the general cache folder, which holds the picture folder. For example, 3,000,000 bytes of
                // pictures plus 1,000,000 of other cache gives 4,000,000 passed to formatSize.
                long size = webViewCache;
                cacheSize.setText(CacheUtils.formatSize(size));
            }
        );
        RxView.clicks(about)
                .subscribe(click -> SettingContentActivity.start(activity,SettingContentActivity.ABOUT_US));
        RxView.clicks(logout).subscribe(click -> logout());
        // This is the size shown when the screen opens, measured the same way as after cleaning.
        long picCache = CacheUtils.getFolderSize(Glide.getPhotoCacheDir(activity));
        long webViewCache = CacheUtils.getFolderSize(this.getCacheDir());
        long size = webViewCache;
        cacheSize.setText(CacheUtils.formatSize(size));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void logout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled by the back key or an outside tap, so one of its two
        // buttons must close it.
        builder.setCancelable(false);
        builder.setTitle("退出登录");
        builder.setMessage("您确定要退出当前账号吗？");
        builder.setNegativeButton("不了", (dialog, which) -> dialog.dismiss());
        builder.setCancelable(false);
        builder.setPositiveButton("退出", (dialog, which) -> {
            // Signs out of NIM before launching the login screen, then finishes this activity so
            // that going back does not return to settings.
            NIMClient.getService(AuthService.class).logout();
            LoginActivityNew.startWithSource(activity,1000);
            dialog.dismiss();
            finish();
        });
        builder.show();
    }


    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SettingActivity.class);
        context.startActivity(intent);
    }

}
