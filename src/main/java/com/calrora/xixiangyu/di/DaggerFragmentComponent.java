/*
 * Builds the per-fragment object graph. initialize wires one provider per presenter type and wraps
 * each in a BaseMvpFragment members injector. It then maps each fragment class to one of those
 * injectors, which that fragment's inject overload runs. Presenters get the ApiFacade from the
 * parent AppComponent, and two of them also get the DataRepository, through SessionModelProvider
 * and UserModelProvider, which call the parent's getters on each get(). activityProvider is the
 * only provider here that is wrapped in DoubleCheck. build needs a Builder holding both a
 * FragmentModule and an AppComponent.
 */
package com.calrora.xixiangyu.di;

import android.app.Activity;

import com.calrora.xixiangyu.common.base.BaseMvpFragment;
import com.calrora.xixiangyu.common.base.BaseMvpFragment_MembersInjector;
import com.calrora.xixiangyu.di.module.FragmentActivityFactory;
import com.calrora.xixiangyu.di.module.FragmentModule;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;
import com.calrora.xixiangyu.presenter.AccountPresenter;
import com.calrora.xixiangyu.presenter.AccountPresenter3;
import com.calrora.xixiangyu.presenter.AccountPresenter3Factory;
import com.calrora.xixiangyu.presenter.AccountPresenterFactory;
import com.calrora.xixiangyu.presenter.ApiAndLocalPresenterFactory;
import com.calrora.xixiangyu.presenter.CarAuthPresenter;
import com.calrora.xixiangyu.presenter.CarAuthPresenterFactory;
import com.calrora.xixiangyu.presenter.CarListPresenter;
import com.calrora.xixiangyu.presenter.CarListPresenter_Factory;
import com.calrora.xixiangyu.presenter.ContentActionPresenter;
import com.calrora.xixiangyu.presenter.ContentActionPresenterFactory;
import com.calrora.xixiangyu.presenter.FriendPresenter2;
import com.calrora.xixiangyu.presenter.FriendPresenter3;
import com.calrora.xixiangyu.presenter.FriendPresenterFactory;
import com.calrora.xixiangyu.presenter.FriendPresenterFactory2;
import com.calrora.xixiangyu.presenter.ImPresenter;
import com.calrora.xixiangyu.presenter.ImPresenterFactory;
import com.calrora.xixiangyu.presenter.ImageUploadPresenter;
import com.calrora.xixiangyu.presenter.ImageUploadPresenterFactory;
import com.calrora.xixiangyu.presenter.IndentPresenter;
import com.calrora.xixiangyu.presenter.IndentPresenter2;
import com.calrora.xixiangyu.presenter.IndentPresenter2Factory;
import com.calrora.xixiangyu.presenter.IndentPresenterFactory;
import com.calrora.xixiangyu.presenter.LiveWallPresenter2;
import com.calrora.xixiangyu.presenter.LiveWallPresenter2Factory;
import com.calrora.xixiangyu.presenter.UserRelationPresenter;
import com.calrora.xixiangyu.presenter.VicinityUserPresenter;
import com.calrora.xixiangyu.presenter.VicinityUserPresenterFactory;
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

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentInjector {

    /**
     * Cached, so getActivity returns the same Activity for the life of this component.
     */
    private Provider<Activity> activityProvider;

    private MembersInjector<BaseMvpFragment<CarAuthPresenter>> carAuthPresenterInjector;

    private MembersInjector<UploadPaperworkFragment> uploadPaperworkInjector;

    private MembersInjector<BaseMvpFragment<CarListPresenter>> carListPresenterInjector;

    private MembersInjector<CarInfoFragment> carInfoInjector;

    private Provider<ImageUploadPresenter> imageUploadPresenterProvider;

    private MembersInjector<BaseMvpFragment<ImageUploadPresenter>> imageUploadPresenterInjector;

    private MembersInjector<RealNameFragment> realNameInjector;

    private Provider<ImPresenter> imPresenterProvider;

    private MembersInjector<BaseMvpFragment<ImPresenter>> imPresenterInjector;

    private MembersInjector<PrivacyFragment> privacyInjector;

    private Provider<FriendPresenter2> friendPresenter2Provider;

    private MembersInjector<BaseMvpFragment<FriendPresenter2>> friendPresenter2Injector;

    private MembersInjector<FriendsCommonFragment> friendsCommonInjector;

    private Provider<FriendPresenter3> friendPresenter3Provider;

    private MembersInjector<BaseMvpFragment<FriendPresenter3>> friendPresenter3Injector;

    private MembersInjector<BlacklistFragment> blacklistInjector;

    private Provider<AccountPresenter3> accountPresenter3Provider;

    private MembersInjector<BaseMvpFragment<AccountPresenter3>> accountPresenter3Injector;

    private MembersInjector<AccountSafeFragment> accountSafeInjector;

    private Provider<AccountPresenter> accountPresenterProvider;

    /**
     * Shared by TrendFragment and HomeFragment, so both receive an AccountPresenter.
     */
    private MembersInjector<BaseMvpFragment<AccountPresenter>> accountPresenterInjector;

    private MembersInjector<TrendFragment> trendInjector;

    private MembersInjector<UserInfoFragment> userInfoInjector;

    /**
     * Reads the parent AppComponent's DataRepository. Only the CarAuthPresenter and
     * UserRelationPresenter factories take it.
     */
    private Provider<DataRepository> dataRepositoryProvider;

    private Provider<UserRelationPresenter> userRelationPresenterProvider;

    private MembersInjector<BaseMvpFragment<UserRelationPresenter>> userRelationPresenterInjector;

    private MembersInjector<MineFragment> mineInjector;

    private Provider<LiveWallPresenter2> liveWallPresenterProvider;

    /**
     * Shared by VideoFragment and TrendAllFragment, so both receive a LiveWallPresenter2.
     */
    private MembersInjector<BaseMvpFragment<LiveWallPresenter2>> liveWallPresenterInjector;

    private MembersInjector<VideoFragment> videoInjector;

    private MembersInjector<CityLocalFragment> cityLocalInjector;

    private MembersInjector<TrendAllFragment> trendAllInjector;

    private Provider<IndentPresenter2> indentPresenter2Provider;

    private MembersInjector<BaseMvpFragment<IndentPresenter2>> indentPresenter2Injector;

    private MembersInjector<MyIndentFragment> myIndentInjector;

    private Provider<CarAuthPresenter> carAuthPresenterProvider;

    private Provider<IndentPresenter> indentPresenterProvider;

    private MembersInjector<BaseMvpFragment<IndentPresenter>> indentPresenterInjector;

    private MembersInjector<MeetingFragment> meetingInjector;

    private Provider<ContentActionPresenter> contentActionPresenterProvider;

    private MembersInjector<BaseMvpFragment<ContentActionPresenter>> contentActionPresenterInjector;

    /**
     * Reads the parent AppComponent's ApiFacade on every get(); every presenter factory below
     * receives it.
     */
    private Provider<ApiFacade> fragmentComponentParent;

    private Provider<VicinityUserPresenter> vicinityUserPresenterProvider;

    private MembersInjector<BaseMvpFragment<VicinityUserPresenter>> vicinityUserPresenterInjector;

    private MembersInjector<HomeFragment> homeInjector;

    private Provider<CarListPresenter> carListPresenterProvider;

    /**
     * Order matters here. fragmentComponentParent must exist before any presenter factory, and
     * dataRepositoryProvider before the two factories that take it, because create gets each
     * field's current value and a later assignment would not reach it.
     */
    private void initialize(final Builder builder) {
        // Only activityProvider gets the DoubleCheck wrapping. Presenter providers are used
        // exactly as their factories return them.
        this.activityProvider = dagger.internal.DoubleCheck.provider(FragmentActivityFactory.create(builder.fragmentModule));
        // Passing this and the builder lets the provider capture builder.appComponent now; build
        // has already ensured it is non-null.
        this.fragmentComponentParent = new SessionModelProvider(this, builder);
        // Each presenter follows three steps. First, a factory with a no-op members injector for
        // the presenter itself. Next, a BaseMvpFragment injector on that presenter provider. Last,
        // a fragment injector that delegates to it, so the fragment is injected exactly as a
        // BaseMvpFragment of that presenter type.
        this.friendPresenter2Provider = FriendPresenterFactory.create(MembersInjectors.noOp(), fragmentComponentParent);
        this.friendPresenter2Injector = BaseMvpFragment_MembersInjector.create(MembersInjectors.noOp(), friendPresenter2Provider);
        // FriendsCommonFragment receives a FriendPresenter2 from FriendPresenterFactory.
        this.friendsCommonInjector = MembersInjectors.delegatingTo(friendPresenter2Injector);
        // FriendPresenterFactory2 yields FriendPresenter3, which goes to BlacklistFragment.
        this.friendPresenter3Provider = FriendPresenterFactory2.create(MembersInjectors.noOp(), fragmentComponentParent);
        this.friendPresenter3Injector = BaseMvpFragment_MembersInjector.create(MembersInjectors.noOp(), friendPresenter3Provider);
        this.blacklistInjector = MembersInjectors.delegatingTo(friendPresenter3Injector);
        // PrivacyFragment receives an ImPresenter.
        this.imPresenterProvider = ImPresenterFactory.create(MembersInjectors.noOp(), fragmentComponentParent);
        this.imPresenterInjector = BaseMvpFragment_MembersInjector.create(MembersInjectors.noOp(), imPresenterProvider);
        this.privacyInjector = MembersInjectors.delegatingTo(imPresenterInjector);
        // IndentPresenter2Factory yields IndentPresenter2, which goes to MyIndentFragment.
        // IndentPresenterFactory yields IndentPresenter, which goes to MeetingFragment.
        this.indentPresenter2Provider = IndentPresenter2Factory.create(MembersInjectors.noOp(), fragmentComponentParent);
        this.indentPresenter2Injector = BaseMvpFragment_MembersInjector.create(MembersInjectors.noOp(), indentPresenter2Provider);
        this.myIndentInjector = MembersInjectors.delegatingTo(indentPresenter2Injector);
        // CarInfoFragment receives a CarListPresenter.
        this.carListPresenterProvider = CarListPresenter_Factory.create(MembersInjectors.noOp(), fragmentComponentParent);
        this.carListPresenterInjector = BaseMvpFragment_MembersInjector.create(MembersInjectors.noOp(), carListPresenterProvider);
        this.carInfoInjector = MembersInjectors.delegatingTo(carListPresenterInjector);
        // RealNameFragment receives an ImageUploadPresenter.
        this.imageUploadPresenterProvider = ImageUploadPresenterFactory.create(MembersInjectors.noOp(), fragmentComponentParent);
        this.imageUploadPresenterInjector = BaseMvpFragment_MembersInjector.create(MembersInjectors.noOp(), imageUploadPresenterProvider);
        this.realNameInjector = MembersInjectors.delegatingTo(imageUploadPresenterInjector);
        // Assigned before the CarAuthPresenter and UserRelationPresenter factories below, which
        // capture its current value.
        this.dataRepositoryProvider = new UserModelProvider(this, builder);
        // The first of two presenters that take both the ApiFacade and the DataRepository;
        // UploadPaperworkFragment receives it.
        this.carAuthPresenterProvider = CarAuthPresenterFactory.create(MembersInjectors.noOp(), fragmentComponentParent, dataRepositoryProvider);
        this.carAuthPresenterInjector = BaseMvpFragment_MembersInjector.create(MembersInjectors.noOp(), carAuthPresenterProvider);
        this.uploadPaperworkInjector = MembersInjectors.delegatingTo(carAuthPresenterInjector);
        // AccountSafeFragment receives an AccountPresenter3.
        this.accountPresenter3Provider = AccountPresenter3Factory.create(MembersInjectors.noOp(), fragmentComponentParent);
        this.accountPresenter3Injector = BaseMvpFragment_MembersInjector.create(MembersInjectors.noOp(), accountPresenter3Provider);
        this.accountSafeInjector = MembersInjectors.delegatingTo(accountPresenter3Injector);
        // ApiAndLocalPresenterFactory yields a UserRelationPresenter, and that presenter is what
        // MineFragment receives.
        this.userRelationPresenterProvider = ApiAndLocalPresenterFactory.create(MembersInjectors.noOp(), fragmentComponentParent, dataRepositoryProvider);
        this.userRelationPresenterInjector = BaseMvpFragment_MembersInjector.create(MembersInjectors.noOp(), userRelationPresenterProvider);
        this.mineInjector = MembersInjectors.delegatingTo(userRelationPresenterInjector);
        // One LiveWallPresenter2 injector serves both VideoFragment and TrendAllFragment, drawing
        // from the same factory provider.
        this.liveWallPresenterProvider = LiveWallPresenter2Factory.create(MembersInjectors.noOp(), fragmentComponentParent);
        this.liveWallPresenterInjector = BaseMvpFragment_MembersInjector.create(MembersInjectors.noOp(), liveWallPresenterProvider);
        this.videoInjector = MembersInjectors.delegatingTo(liveWallPresenterInjector);
        // CityLocalFragment receives a VicinityUserPresenter.
        this.vicinityUserPresenterProvider = VicinityUserPresenterFactory.create(MembersInjectors.noOp(), fragmentComponentParent);
        this.vicinityUserPresenterInjector = BaseMvpFragment_MembersInjector.create(MembersInjectors.noOp(), vicinityUserPresenterProvider);
        this.cityLocalInjector = MembersInjectors.delegatingTo(vicinityUserPresenterInjector);
        // Reuses the injector built for VideoFragment instead of creating another.
        this.trendAllInjector = MembersInjectors.delegatingTo(liveWallPresenterInjector);
        this.indentPresenterProvider = IndentPresenterFactory.create(MembersInjectors.noOp(), fragmentComponentParent);
        this.indentPresenterInjector = BaseMvpFragment_MembersInjector.create(MembersInjectors.noOp(), indentPresenterProvider);
        this.meetingInjector = MembersInjectors.delegatingTo(indentPresenterInjector);
        // UserInfoFragment receives a ContentActionPresenter.
        this.contentActionPresenterProvider = ContentActionPresenterFactory.create(MembersInjectors.noOp(), fragmentComponentParent);
        this.contentActionPresenterInjector = BaseMvpFragment_MembersInjector.create(MembersInjectors.noOp(), contentActionPresenterProvider);
        this.userInfoInjector = MembersInjectors.delegatingTo(contentActionPresenterInjector);
        // TrendFragment and HomeFragment both delegate to this one AccountPresenter injector.
        this.accountPresenterProvider = AccountPresenterFactory.create(MembersInjectors.noOp(), fragmentComponentParent);
        this.accountPresenterInjector = BaseMvpFragment_MembersInjector.create(MembersInjectors.noOp(), accountPresenterProvider);
        this.trendInjector = MembersInjectors.delegatingTo(accountPresenterInjector);
        this.homeInjector = MembersInjectors.delegatingTo(accountPresenterInjector);
    }

    /**
     * The only way to obtain a Builder, since its constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Activity getActivity() {
        // Cached by DoubleCheck, so repeated calls return the same Activity from FragmentModule.
        return activityProvider.get();
    }

    @Override
    public void inject(FriendsCommonFragment friendsCommonFragment) {
        // Each inject overload only forwards to the injector mapped to its fragment class. To
        // change which presenter a fragment gets, change initialize, not these methods.
        friendsCommonInjector.injectMembers(friendsCommonFragment);
    }

    @Override
    public void inject(BlacklistFragment blacklistFragment) {
        blacklistInjector.injectMembers(blacklistFragment);
    }

    @Override
    public void inject(PrivacyFragment privacyFragment) {
        privacyInjector.injectMembers(privacyFragment);
    }

    @Override
    public void inject(MyIndentFragment myIndentFragment) {
        myIndentInjector.injectMembers(myIndentFragment);
    }

    @Override
    public void inject(CarInfoFragment carInfoFragment) {
        carInfoInjector.injectMembers(carInfoFragment);
    }

    @Override
    public void inject(RealNameFragment realNameFragment) {
        realNameInjector.injectMembers(realNameFragment);
    }

    @Override
    public void inject(UploadPaperworkFragment uploadPaperworkFragment) {
        uploadPaperworkInjector.injectMembers(uploadPaperworkFragment);
    }

    @Override
    public void inject(AccountSafeFragment accountSafeFragment) {
        accountSafeInjector.injectMembers(accountSafeFragment);
    }

    @Override
    public void inject(MineFragment mineFragment) {
        mineInjector.injectMembers(mineFragment);
    }

    @Override
    public void inject(VideoFragment videoFragment) {
        // Runs the same underlying injector as TrendAllFragment.
        videoInjector.injectMembers(videoFragment);
    }

    @Override
    public void inject(CityLocalFragment cityLocalFragment) {
        cityLocalInjector.injectMembers(cityLocalFragment);
    }

    @Override
    public void inject(TrendAllFragment trendAllFragment) {
        trendAllInjector.injectMembers(trendAllFragment);
    }

    @Override
    public void inject(MeetingFragment meetingFragment) {
        meetingInjector.injectMembers(meetingFragment);
    }

    @Override
    public void inject(UserInfoFragment userInfoFragment) {
        userInfoInjector.injectMembers(userInfoFragment);
    }

    @Override
    public void inject(TrendFragment trendFragment) {
        // Runs the same underlying injector as HomeFragment; both get an AccountPresenter.
        trendInjector.injectMembers(trendFragment);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
        homeInjector.injectMembers(homeFragment);
    }

    /**
     * Private; build calls it only after checking both builder fields.
     */
    private DaggerFragmentComponent(Builder builder) {
        initialize(builder);
    }

    public static final class Builder {
        private FragmentModule fragmentModule;

        /**
         * Package-private so SessionModelProvider and UserModelProvider, created during
         * initialize, can read it in their constructors.
         */
        AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both fields are mandatory; unlike the AppComponent builder, there are no defaults. Each
         * call builds a fresh component with its own Activity cache.
         */
        public FragmentInjector build() {
            if (fragmentModule == null) {
                throw new IllegalStateException("fragmentModule must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
            return new DaggerFragmentComponent(this);
        }

        /**
         * Setters fail fast on null with NullPointerException, while a field never set surfaces
         * only at build, as IllegalStateException.
         */
        public Builder fragmentModule(FragmentModule fragmentModule) {
            if (fragmentModule == null) {
                throw new NullPointerException("fragmentModule");
            }
            this.fragmentModule = fragmentModule;
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            if (appComponent == null) {
                throw new NullPointerException("appComponent");
            }
            this.appComponent = appComponent;
            return this;
        }
    }
}
