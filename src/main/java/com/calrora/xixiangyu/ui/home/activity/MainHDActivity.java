package com.calrora.xixiangyu.ui.home.activity;

import androidx.fragment.app.FragmentManager;

import com.calrora.library.gift.GiftManager;
import com.calrora.library.gift.bean.GiftBean;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.contract.MainContract;
import com.calrora.xixiangyu.contract.UserContract;
import com.calrora.xixiangyu.feature.home.entity.TabEntity;
import com.calrora.xixiangyu.model.bean.system.AppVersionBean;
import com.calrora.xixiangyu.model.bean.system.FirstRechargeBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.model.cache.SystemPrefs;
import com.calrora.xixiangyu.presenter.GiftPresenter2;
import com.calrora.xixiangyu.presenter.SystemPresenter;
import com.calrora.xixiangyu.presenter.SystemPresenterFactory;
import com.calrora.xixiangyu.ui.home.fragment.HomeFragment;
import com.calrora.xixiangyu.ui.home.fragment.MessageFragment;
import com.calrora.xixiangyu.ui.home.fragment.MineFragment;
import com.calrora.xixiangyu.ui.home.fragment.TrendFragment;
import com.calrora.xixiangyu.ui.login.activity.LoginActivityNew;
import com.calrora.xixiangyu.ui.system.activity.RecommendActivity;
import com.calrora.xixiangyu.utils.CommonUtils;
import com.calrora.xixiangyu.widget.FirstRechargeDialog;
import com.calrora.xixiangyu.widget.UpdateDialogFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import dagger.internal.MembersInjectors;
import me.yokeyword.fragmentation.SupportFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: four tabs (首页, 厢遇, 消息, 我的). At start it reports the online status and
 * location, checks for a new version, offers the first-recharge promotion and plays the gifts
 * posted on the RxBus. It keeps the session (SystemPresenter.loadUserInfo: the stored user, VIP,
 * rewards, message quota and the IM login) and, on the user's first day, opens the recommended
 * users once a day.
 */
public class MainHDActivity extends BaseActivity<GiftPresenter2> implements MainContract.View2, UserContract.UserView {

    private final SupportFragment[] fragments = new SupportFragment[4];
    private SystemPresenter systemPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_hd;
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // After a re-creation the tab fragments are still in the manager; they are reused.
        FragmentManager manager = getSupportFragmentManager();
        fragments[0] = (SupportFragment) manager.findFragmentByTag(HomeFragment.class.getName());
        if (fragments[0] == null) {
            fragments[0] = HomeFragment.newInstance();
            fragments[1] = TrendFragment.newInstance();
            fragments[2] = MessageFragment.newInstance();
            fragments[3] = MineFragment.newInstance();
            loadMultipleRootFragment(R.id.container, 0, fragments);
        } else {
            fragments[1] = (SupportFragment) manager.findFragmentByTag(TrendFragment.class.getName());
            fragments[2] = (SupportFragment) manager.findFragmentByTag(MessageFragment.class.getName());
            fragments[3] = (SupportFragment) manager.findFragmentByTag(MineFragment.class.getName());
        }

        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity("首页", R.mipmap.ic_tab_home, R.mipmap.ic_tab_home_selected));
        tabs.add(new TabEntity("厢遇", R.mipmap.ic_tab_trend, R.mipmap.ic_tab_trend_selected));
        tabs.add(new TabEntity("消息", R.mipmap.ic_tab_message, R.mipmap.ic_tab_message_selected));
        tabs.add(new TabEntity("我的", R.mipmap.ic_tab_mine, R.mipmap.ic_tab_mine_selected));
        CommonTabLayout tabLayout = findViewById(R.id.tl_main);
        tabLayout.setTabData(tabs);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showHideFragment(fragments[position]);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        presenter.observeGifts();
        presenter.updateOnlineStatus();
        presenter.loadAppVersion();
        presenter.loadFirstRecharge();
        systemPresenter = SystemPresenterFactory.create(MembersInjectors.noOp(),
                App.getAppComponent()::getUserRepository, App.getAppComponent()::getDataRepository).get();
        systemPresenter.attachView(this);
        systemPresenter.loadUserInfo();
        if (SystemPrefs.shouldShowGuide()) {
            SystemPrefs.recordGuideTime();
            RecommendActivity.start(this);
        }
    }

    @Override
    protected void onDestroy() {
        systemPresenter.detachView();
        super.onDestroy();
    }

    /**
     * The Me tab asks for the same user as the main screen starts, and the app drops the second of
     * two equal requests within a second: the tab gets the user from here too.
     */
    @Override
    public void showUser(UserBean bean) {
        ((MineFragment) fragments[3]).showUser(bean);
    }

    /** As the settings' log-out: the login screen opens and clears the user and the IM session. */
    @Override
    public void logout() {
        LoginActivityNew.startWithSource(this, LoginActivityNew.SOURCE_LOGOUT);
        finish();
    }

    @Override
    public void showGift(GiftBean giftBean) {
        GiftManager.getInstance().showGift(this, giftBean.getGiftId(), null);
    }

    /**
     * Offers the update only when the server's version is newer than this build.
     */
    @Override
    public void showAppVersion(AppVersionBean bean) {
        if (bean != null && bean.getVersion() > CommonUtils.getVersionCode(this)) {
            UpdateDialogFragment.newInstance(bean).show(getSupportFragmentManager(), UpdateDialogFragment.class.getSimpleName());
        }
    }

    /**
     * Shows the first running promotion, if any.
     */
    @Override
    public void showFirstRecharge(List<FirstRechargeBean> beans) {
        if (beans == null) {
            return;
        }
        for (FirstRechargeBean bean : beans) {
            if (bean.isStatus()) {
                FirstRechargeDialog.newInstance(bean).show(getSupportFragmentManager(), FirstRechargeDialog.class.getSimpleName());
                return;
            }
        }
    }
}
