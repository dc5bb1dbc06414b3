/*
 * Starts the resource downloads and routes the user onward once a SystemEvent arrives on RxBus.
 * initData2 hands the intent's download list to DownMangerService, schedules DownloadLoadingTask
 * after 500 ms, and subscribes to SystemEvent on the main thread. Every event hides loading. A
 * completed download then picks quick login, the main screen or the profile page from login state,
 * the age of the last login time and whether an IM id is stored. onDestroy cancels both the
 * subscription and the pending task.
 */
package com.calrora.xixiangyu.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.calrora.library.util.RxBus;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleActivity;
import com.calrora.xixiangyu.common.init.DownMangerService;
import com.calrora.xixiangyu.model.bean.DownLoadBean;
import com.calrora.xixiangyu.model.cache.SystemPrefs;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.model.event.SystemEvent;
import com.calrora.xixiangyu.ui.home.activity.MainHDActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class DownLoadResActivity extends BaseSimpleActivity {

    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Created on the thread that builds the activity, so the delayed loading task runs on that
     * thread's looper.
     */
    private final Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_downloac_res;
    }

    /**
     * 判断资源是否过期
     */
    private boolean isResExpired() {
        // The limit is 1000*60*60*24*7 = 604,800,000 ms, which still fits in an int. A login 8
        // days ago counts as expired; one 6 days ago does not.
        long now = System.currentTimeMillis();
        long lastLogin = SystemPrefs.getLastLoginTime();
        // A stored time of zero counts as expired.
        if (lastLogin == 0) {
            return true;
        }
        // 大于7天即为过期
        return now - lastLogin > 1000 * 60 * 60 * 24 * 7;
    }

    public static void start(Context context, ArrayList<DownLoadBean> downList) {
        Intent intent = new Intent();
        intent.putExtra("downList", downList);
        intent.setClass(context, DownLoadResActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData2() {
        // The list put into the intent by start is read back here; the activity only learns the
        // result through the RxBus events below.
        DownMangerService.start(activity, (ArrayList) getIntent().getSerializableExtra("downList"));
        handler.postDelayed(new DownloadLoadingTask(DownLoadResActivity.this), 500);

        observeDownloadEvent();
    }

    public void goToMain() {
        startActivity(new Intent(activity, MainHDActivity.class));
        finish();
    }

    /**
     * 去快速登录页
     */
    public void goToQuickLogin() {
        QuickLoginActivity.start(this);
        finish();
    }

    public void observeDownloadEvent() {
        disposables.add(RxBus.getInstance()
                .observeType(SystemEvent.class)
                // posted from the download service's thread; the routing below touches this screen
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    hideLoading();
                    // Events whose isDownLoad is false only hide loading and leave the user on
                    // this screen.
                    if (event.isDownLoad()) {
                        if (!SystemPrefs.hasLogin()) {
                            goToQuickLogin();
                        } else {
                            // Logged in, but the last login is more than seven days old or zero:
                            // the user is sent to quick login, and the time is not refreshed.
                            if (isResExpired()) {
                                //去快速登录页
                                goToQuickLogin();
                            } else {
                                // The timestamp is refreshed before routing, so the seven-day
                                // window restarts from this launch.
                                SystemPrefs.setLastLoginTime(System.currentTimeMillis());
                                if (UserPrefs.hasImId()) {
                                    goToMain();
                                } else {
                                    onDownloadComplete();
                                }
                            }
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // RxBus outlives this screen: a later download must not route from it again.
        disposables.clear();
        // Nor may the loading text come up on it once it is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** Resources are in place but the profile lacks its IM account: complete the profile first. */
    public void onDownloadComplete() {
        goToInformationPage();
    }
}
