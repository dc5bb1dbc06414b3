/*
 * Declares the per-fragment Dagger component. It is scoped with FragmentScope, takes its Activity
 * binding from FragmentModule, and relies on AppComponent for the shared ApiFacade and
 * DataRepository. DaggerFragmentComponent implements it, with one inject overload per listed
 * fragment class that supplies that fragment's presenter.
 */
package com.calrora.xixiangyu.di;

import android.app.Activity;

import com.calrora.xixiangyu.di.module.FragmentModule;
import com.calrora.xixiangyu.di.scope.FragmentScope;
import com.calrora.xixiangyu.ui.home.fragment.HomeFragment;
import com.calrora.xixiangyu.ui.home.fragment.MineFragment;
import com.calrora.xixiangyu.ui.home.fragment.TrendFragment;
import com.calrora.xixiangyu.ui.home.fragment.home.CityLocalFragment;
import com.calrora.xixiangyu.ui.home.fragment.home.VideoFragment;
import com.calrora.xixiangyu.ui.home.fragment.trend.MeetingFragment;
import com.calrora.xixiangyu.ui.home.fragment.trend.TrendAllFragment;
import com.calrora.xixiangyu.ui.indent.fragment.MyIndentFragment;
import com.calrora.xixiangyu.ui.system.fragment.AccountSafeFragment;
import com.calrora.xixiangyu.ui.system.fragment.BlacklistFragment;
import com.calrora.xixiangyu.ui.system.fragment.PrivacyFragment;
import com.calrora.xixiangyu.ui.userinfo.fragment.FriendsCommonFragment;
import com.calrora.xixiangyu.ui.userinfo.fragment.UserInfoFragment;
import com.calrora.xixiangyu.ui.verify.fragment.CarInfoFragment;
import com.calrora.xixiangyu.ui.verify.fragment.RealNameFragment;
import com.calrora.xixiangyu.ui.verify.fragment.UploadPaperworkFragment;

import dagger.Component;

/**
 * Through dependencies, only AppComponent's getters are visible here. Anything this component
 * needs from the parent must be exposed as a getter there.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentInjector {
    /**
     * Exposes the scoped Activity to code holding this component.
     */
    Activity getActivity();

    /**
     * Overloads are chosen by the argument's compile-time type. A fragment must be passed typed as
     * its own class; a variable typed as a supertype matches none of these.
     */
    void inject(HomeFragment homeFragment);

    void inject(MineFragment mineFragment);

    void inject(TrendFragment trendFragment);

    void inject(CityLocalFragment cityLocalFragment);

    void inject(VideoFragment videoFragment);

    void inject(MeetingFragment meetingFragment);

    void inject(TrendAllFragment trendAllFragment);

    void inject(MyIndentFragment myIndentFragment);

    void inject(AccountSafeFragment accountSafeFragment);

    void inject(BlacklistFragment blacklistFragment);

    void inject(PrivacyFragment privacyFragment);

    void inject(FriendsCommonFragment friendsCommonFragment);

    void inject(UserInfoFragment userInfoFragment);

    void inject(CarInfoFragment carInfoFragment);

    void inject(RealNameFragment realNameFragment);

    void inject(UploadPaperworkFragment uploadPaperworkFragment);
}
