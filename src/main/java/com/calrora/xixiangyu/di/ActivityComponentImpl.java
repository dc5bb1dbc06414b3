/*
 * Builds the dependency graph for one activity. It first makes a memoized Activity provider and
 * providers for the api facade and the data repository. It then makes one presenter provider per
 * presenter type and wraps each in a BaseActivity members injector. Every per-activity injector
 * field is that same injector object under a raw cast, so several screens can share one injector.
 * Builder.build() requires both an ActivityModule and an AppComponent, and then runs the three
 * initialize methods in a fixed order, because later ones read fields that earlier ones set. After
 * construction, each inject overload only forwards its activity to its stored injector, and
 * getActivity returns the module's activity.
 */
package com.calrora.xixiangyu.di;

import android.app.Activity;

import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.common.base.BaseActivityMembersInjector;
import com.calrora.xixiangyu.di.module.ActivityFactory;
import com.calrora.xixiangyu.di.module.ActivityModule;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;
import com.calrora.xixiangyu.presenter.AccountPresenter2;
import com.calrora.xixiangyu.presenter.AccountPresenter2Factory;
import com.calrora.xixiangyu.presenter.ApiOnlyPresenterFactory;
import com.calrora.xixiangyu.presenter.ApiPresenterFactory;
import com.calrora.xixiangyu.presenter.CommentPresenter;
import com.calrora.xixiangyu.presenter.CommentPresenterFactory;
import com.calrora.xixiangyu.presenter.ConfigPresenter;
import com.calrora.xixiangyu.presenter.ConfigPresenterFactory;
import com.calrora.xixiangyu.presenter.FriendPresenter;
import com.calrora.xixiangyu.presenter.FriendPresenter4;
import com.calrora.xixiangyu.presenter.FriendPresenter4_Factory;
import com.calrora.xixiangyu.presenter.FriendRequestPresenter;
import com.calrora.xixiangyu.presenter.FriendRequestPresenterFactory;
import com.calrora.xixiangyu.presenter.GiftListPresenter;
import com.calrora.xixiangyu.presenter.GiftListPresenterFactory;
import com.calrora.xixiangyu.presenter.GiftPresenter;
import com.calrora.xixiangyu.presenter.GiftPresenter2;
import com.calrora.xixiangyu.presenter.GiftPresenterFactory;
import com.calrora.xixiangyu.presenter.HomePresenter;
import com.calrora.xixiangyu.presenter.HomePresenterFactory;
import com.calrora.xixiangyu.presenter.HomePresenterFactory2;
import com.calrora.xixiangyu.presenter.IndentPresenter;
import com.calrora.xixiangyu.presenter.IndentPresenterFactory;
import com.calrora.xixiangyu.presenter.ListPresenter;
import com.calrora.xixiangyu.presenter.ListPresenter2;
import com.calrora.xixiangyu.presenter.ListPresenterFactory;
import com.calrora.xixiangyu.presenter.ListPresenterFactory2;
import com.calrora.xixiangyu.presenter.LiveWallCommentPresenter;
import com.calrora.xixiangyu.presenter.LiveWallCommentPresenterFactory;
import com.calrora.xixiangyu.presenter.LiveWallPresenter;
import com.calrora.xixiangyu.presenter.LiveWallPresenter2;
import com.calrora.xixiangyu.presenter.LiveWallPresenter2Factory;
import com.calrora.xixiangyu.presenter.LiveWallPresenterFactory;
import com.calrora.xixiangyu.presenter.LoginPresenter;
import com.calrora.xixiangyu.presenter.LoginPresenter2;
import com.calrora.xixiangyu.presenter.LoginPresenter2_Factory;
import com.calrora.xixiangyu.presenter.LoginPresenter_Factory;
import com.calrora.xixiangyu.presenter.MinePresenter;
import com.calrora.xixiangyu.presenter.MinePresenterFactory;
import com.calrora.xixiangyu.presenter.MoviePresenter;
import com.calrora.xixiangyu.presenter.MoviePresenterFactory;
import com.calrora.xixiangyu.presenter.PayPresenter;
import com.calrora.xixiangyu.presenter.PayPresenterFactory;
import com.calrora.xixiangyu.presenter.PerfectInfoPresenter;
import com.calrora.xixiangyu.presenter.PerfectInfoPresenterFactory;
import com.calrora.xixiangyu.presenter.PhotoPresenter;
import com.calrora.xixiangyu.presenter.PhotoPresenterFactory;
import com.calrora.xixiangyu.presenter.PresenterFactory;
import com.calrora.xixiangyu.presenter.ProfilePresenter;
import com.calrora.xixiangyu.presenter.ProfilePresenter2;
import com.calrora.xixiangyu.presenter.ProfilePresenterFactory;
import com.calrora.xixiangyu.presenter.ProfilePresenter_Factory;
import com.calrora.xixiangyu.presenter.PublishPresenter;
import com.calrora.xixiangyu.presenter.RealNameAuthPresenter;
import com.calrora.xixiangyu.presenter.RechargePresenter;
import com.calrora.xixiangyu.presenter.RechargePresenter_Factory;
import com.calrora.xixiangyu.presenter.RewardListPresenter;
import com.calrora.xixiangyu.presenter.RewardListPresenterFactory;
import com.calrora.xixiangyu.presenter.ShareInfoPresenter;
import com.calrora.xixiangyu.presenter.ShareInfoPresenterFactory;
import com.calrora.xixiangyu.presenter.TaskPresenter;
import com.calrora.xixiangyu.presenter.TravelPublishPresenter;
import com.calrora.xixiangyu.presenter.TravelPublishPresenter_Factory;
import com.calrora.xixiangyu.presenter.UrlPresenter;
import com.calrora.xixiangyu.presenter.UrlPresenterFactory;
import com.calrora.xixiangyu.presenter.UserInfoPresenter;
import com.calrora.xixiangyu.presenter.UserInfoPresenterFactory;
import com.calrora.xixiangyu.presenter.VideoPresenter;
import com.calrora.xixiangyu.presenter.VideoPresenterFactory;
import com.calrora.xixiangyu.presenter.WalletPresenter;
import com.calrora.xixiangyu.presenter.WalletPresenter2;
import com.calrora.xixiangyu.presenter.WalletPresenterFactory;
import com.calrora.xixiangyu.presenter.WalletPresenterFactory2;
import com.calrora.xixiangyu.presenter.WalletPresenter_Factory;
import com.calrora.xixiangyu.ui.account.activity.AccountActivity;
import com.calrora.xixiangyu.ui.account.activity.CommissionActivity;
import com.calrora.xixiangyu.ui.account.activity.DiamondRechargeActivity;
import com.calrora.xixiangyu.ui.account.activity.RewardDetailActivity;
import com.calrora.xixiangyu.ui.account.activity.VipRechargeActivity;
import com.calrora.xixiangyu.ui.account.activity.WithDrawActivity;
import com.calrora.xixiangyu.ui.gift.activity.AddGiftActivity;
import com.calrora.xixiangyu.ui.gift.activity.UserGiftArkActivity;
import com.calrora.xixiangyu.ui.home.activity.MainHDActivity;
import com.calrora.xixiangyu.ui.image.album.AlbumActivity;
import com.calrora.xixiangyu.ui.indent.activity.IndentDetailActivity;
import com.calrora.xixiangyu.ui.indent.activity.SetIndentTopActivity;
import com.calrora.xixiangyu.ui.login.Information.KnowYouActivity;
import com.calrora.xixiangyu.ui.login.Information.MeetingAddressActivity;
import com.calrora.xixiangyu.ui.login.Information.PeopleExpectActivity;
import com.calrora.xixiangyu.ui.login.Information.PhotoWallActivity;
import com.calrora.xixiangyu.ui.login.Information.ProfessionalAcityvity;
import com.calrora.xixiangyu.ui.login.Information.ResidentialAddressActivity;
import com.calrora.xixiangyu.ui.login.Information.SatisfiedLocationActivity;
import com.calrora.xixiangyu.ui.login.Information.WantToSayActivity;
import com.calrora.xixiangyu.ui.login.Information.WeiXinCodeActivity;
import com.calrora.xixiangyu.ui.login.activity.BindPhoneActivity;
import com.calrora.xixiangyu.ui.login.activity.LoginActivityNew;
import com.calrora.xixiangyu.ui.login.activity.PwdLoginActivity;
import com.calrora.xixiangyu.ui.login.activity.QuickLoginActivity;
import com.calrora.xixiangyu.ui.login.activity.SetLoginPwdActivity;
import com.calrora.xixiangyu.ui.login.activity.VerificationLoginActivity;
import com.calrora.xixiangyu.ui.main.activity.AdvancedFilterActivity;
import com.calrora.xixiangyu.ui.mood.activity.PublishMoodActivity;
import com.calrora.xixiangyu.ui.mood.activity.ShareSceneActivity;
import com.calrora.xixiangyu.ui.mood.activity.VideoPreviewActivity;
import com.calrora.xixiangyu.ui.mood.activity.WatchVideoActivity;
import com.calrora.xixiangyu.ui.publish.common.PublishIndentActivity;
import com.calrora.xixiangyu.ui.publish.film.activity.SelectCinemaActivity;
import com.calrora.xixiangyu.ui.publish.film.activity.SelectFilmActivity;
import com.calrora.xixiangyu.ui.publish.sport.activity.SelectThemeActivity;
import com.calrora.xixiangyu.ui.publish.travel.activity.PublishTravelActivity;
import com.calrora.xixiangyu.ui.system.activity.BindMoblieActivity;
import com.calrora.xixiangyu.ui.system.activity.ModifyPasswordActivity;
import com.calrora.xixiangyu.ui.system.activity.RecommendActivity;
import com.calrora.xixiangyu.ui.system.activity.ReportActivity;
import com.calrora.xixiangyu.ui.system.activity.SearchActivity;
import com.calrora.xixiangyu.ui.system.activity.ShareActivity;
import com.calrora.xixiangyu.ui.system.activity.WebViewActivity;
import com.calrora.xixiangyu.ui.system.activity.WelcomeActivity;
import com.calrora.xixiangyu.ui.trend.activity.CommentDetailActivity;
import com.calrora.xixiangyu.ui.trend.activity.TrendDetailActivity;
import com.calrora.xixiangyu.ui.trend.activity.TrendListActivity;
import com.calrora.xixiangyu.ui.trend.activity.TrendVideoPlayerActivity;
import com.calrora.xixiangyu.ui.trend.activity.UserTrendListActivity;
import com.calrora.xixiangyu.ui.userinfo.activity.ModifyBackgroundActivity;
import com.calrora.xixiangyu.ui.userinfo.activity.SelectInfoActivity;
import com.calrora.xixiangyu.ui.userinfo.activity.TaskActivity;
import com.calrora.xixiangyu.ui.userinfo.activity.UpdateInfoActivity;
import com.calrora.xixiangyu.ui.userinfo.activity.UserDetailActivity;
import com.calrora.xixiangyu.ui.verify.activity.VerifyActivity;
import com.calrora.xixiangyu.ui.verify.activity.VerifyHeadViewActivity;
import com.calrora.xixiangyu.ui.verify.activity.VerifyVideoActivity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Activity-scoped component. Activities that share a presenter type reuse the
 * same BaseActivity members injector.
 */
public final class ActivityComponentImpl implements ActivityComponent {
  /**
   * Like every MembersInjector<BaseActivity<...>> field here, it wraps exactly one presenter
   * provider and is built in an initialize method. The per-activity fields further down hold these
   * same objects rather than copies.
   */
  private MembersInjector<BaseActivity<MoviePresenter>> moviePresenterInjector;

  /**
   * Ten activities share this injector: the nine from the login Information package, assigned one
   * after another in initializeSecond, plus AdvancedFilterActivity. Changing how it is built
   * changes injection for all ten at once.
   */
  private MembersInjector<BaseActivity<PerfectInfoPresenter>> perfectInfoPresenterInjector;

  /**
   * Assigned in initializeThird from a provider made by ApiOnlyPresenterFactory.
   * searchActivityInjector is the only field that aliases it.
   */
  private MembersInjector<BaseActivity<FriendPresenter>> friendPresenterInjector;

  private MembersInjector<SelectCinemaActivity> selectCinemaActivityInjector;

  /**
   * Holds the same object as perfectInfoPresenterInjector. The raw cast at assignment lets an
   * injector typed for BaseActivity<PerfectInfoPresenter> be stored as the KnowYouActivity
   * injector without a separate injector class.
   */
  private MembersInjector<KnowYouActivity> knowYouActivityInjector;

  private MembersInjector<SearchActivity> searchActivityInjector;

  /**
   * Built by CommentPresenterFactory from the api facade alone. Its injector serves only
   * IndentDetailActivity.
   */
  private Provider<CommentPresenter> commentPresenterProvider;

  private MembersInjector<MeetingAddressActivity> meetingAddressActivityInjector;

  /**
   * Filled from HomePresenterFactory2 in initializeThird. HomePresenterFactory feeds
   * publishPresenterProvider instead, so the two similarly named factories supply different
   * fields.
   */
  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<BaseActivity<CommentPresenter>> commentPresenterInjector;

  private MembersInjector<PeopleExpectActivity> peopleExpectActivityInjector;

  private MembersInjector<BaseActivity<HomePresenter>> homePresenterInjector;

  private MembersInjector<IndentDetailActivity> indentDetailActivityInjector;

  private MembersInjector<PhotoWallActivity> photoWallActivityInjector;

  private MembersInjector<SelectThemeActivity> selectThemeActivityInjector;

  /**
   * Filled by HomePresenterFactory.create with the api facade. Its injector is shared by
   * PublishMoodActivity and ShareSceneActivity, both assigned in initializeFirst.
   */
  private Provider<PublishPresenter> publishPresenterProvider;

  private MembersInjector<ProfessionalAcityvity> professionalAcityvityInjector;

  private MembersInjector<BaseActivity<PublishPresenter>> publishPresenterInjector;

  private MembersInjector<ResidentialAddressActivity> residentialAddressActivityInjector;

  private MembersInjector<PublishMoodActivity> publishMoodActivityInjector;

  private MembersInjector<SatisfiedLocationActivity> satisfiedLocationActivityInjector;

  /**
   * Needs both the api facade and the data repository, so it can only be created after both are
   * assigned at the top of initializeFirst. AccountActivity gets its injector in initializeFirst
   * and DiamondRechargeActivity gets it in initializeSecond.
   */
  private Provider<PayPresenter> payPresenterProvider;

  private MembersInjector<WantToSayActivity> wantToSayActivityInjector;

  private MembersInjector<BaseActivity<PayPresenter>> payPresenterInjector;

  private MembersInjector<WeiXinCodeActivity> weiXinCodeActivityInjector;

  private MembersInjector<AccountActivity> accountActivityInjector;

  private Provider<LiveWallPresenter> liveWallPresenterProvider;

  /**
   * GiftPresenterFactory receives the data repository before the api facade. That is the reverse
   * of every other two-argument factory call in this class, so keep that argument order if the
   * call is edited.
   */
  private Provider<GiftPresenter> giftPresenterProvider;

  private MembersInjector<BaseActivity<LiveWallPresenter>> liveWallPresenterInjector;

  private MembersInjector<BaseActivity<GiftPresenter>> giftPresenterInjector;

  private MembersInjector<TrendDetailActivity> trendDetailActivityInjector;

  private MembersInjector<AddGiftActivity> addGiftActivityInjector;

  private MembersInjector<AdvancedFilterActivity> advancedFilterActivityInjector;

  private MembersInjector<ShareSceneActivity> shareSceneActivityInjector;

  private Provider<UserInfoPresenter> userInfoPresenterProvider;

  /**
   * Made by WalletPresenter_Factory from the api facade, and used only for WithDrawActivity.
   * WalletPresenterFactory feeds walletPresenterProvider, and WalletPresenterFactory2 feeds
   * giftPresenter2Provider.
   */
  private Provider<WalletPresenter2> walletPresenter2Provider;

  private MembersInjector<BaseActivity<UserInfoPresenter>> userInfoPresenterInjector;

  private MembersInjector<BaseActivity<WalletPresenter2>> walletPresenter2Injector;

  private MembersInjector<UpdateInfoActivity> updateInfoActivityInjector;

  private MembersInjector<WithDrawActivity> withDrawActivityInjector;

  /**
   * Built by AccountPresenter2Factory from the api facade. Only ModifyPasswordActivity is injected
   * through it.
   */
  private Provider<AccountPresenter2> accountPresenter2Provider;

  private Provider<FriendPresenter4> friendPresenter4Provider;

  private MembersInjector<BaseActivity<AccountPresenter2>> accountPresenter2Injector;

  private MembersInjector<BaseActivity<FriendPresenter4>> friendPresenter4Injector;

  private MembersInjector<ModifyPasswordActivity> modifyPasswordActivityInjector;

  private MembersInjector<ReportActivity> reportActivityInjector;

  /**
   * RechargePresenter_Factory takes the api facade and then the data repository.
   * VipRechargeActivity is its only user.
   */
  private Provider<RechargePresenter> rechargePresenterProvider;

  private Provider<MinePresenter> minePresenterProvider;

  private MembersInjector<BaseActivity<RechargePresenter>> rechargePresenterInjector;

  private MembersInjector<BaseActivity<MinePresenter>> minePresenterInjector;

  private MembersInjector<VipRechargeActivity> vipRechargeActivityInjector;

  private MembersInjector<SetIndentTopActivity> setIndentTopActivityInjector;

  /**
   * Its injector is shared by TrendVideoPlayerActivity and VideoPreviewActivity, both assigned in
   * initializeSecond.
   */
  private Provider<LiveWallPresenter2> liveWallPresenter2Provider;

  private Provider<ShareInfoPresenter> shareInfoPresenterProvider;

  private MembersInjector<BaseActivity<LiveWallPresenter2>> liveWallPresenter2Injector;

  private MembersInjector<BaseActivity<ShareInfoPresenter>> shareInfoPresenterInjector;

  private MembersInjector<TrendVideoPlayerActivity> trendVideoPlayerActivityInjector;

  private MembersInjector<ShareActivity> shareActivityInjector;

  private Provider<LiveWallCommentPresenter> liveWallCommentPresenterProvider;

  /**
   * Wrapped in DoubleCheck. The first get() asks the ActivityModule factory for the activity, and
   * every later get() on this component returns that same instance.
   */
  private Provider<Activity> activityProvider;

  private MembersInjector<BaseActivity<LiveWallCommentPresenter>>
      liveWallCommentPresenterInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<CommentDetailActivity> commentDetailActivityInjector;

  /**
   * Assigned right after activityProvider because every presenter factory below, except
   * ListPresenterFactory2, takes it. It is built from this component and the whole builder rather
   * than from the module.
   */
  private Provider<ApiFacade> apiFacadeProvider;

  private MembersInjector<BaseActivity<LoginPresenter>> loginPresenterInjector;

  private MembersInjector<VideoPreviewActivity> videoPreviewActivityInjector;

  /**
   * Must be assigned before any two-argument factory call and before ListPresenterFactory2, which
   * uses it alone. That is why it sits at the top of initializeFirst.
   */
  private Provider<DataRepository> dataRepositoryProvider;

  private MembersInjector<BindMoblieActivity> bindMoblieActivityInjector;

  private Provider<PhotoPresenter> photoPresenterProvider;

  /**
   * Created by WalletPresenterFactory2 with the api facade and the data repository. MainHDActivity
   * is injected through its injector.
   */
  private Provider<GiftPresenter2> giftPresenter2Provider;

  /**
   * Made by ProfilePresenterFactory, and used only for ModifyBackgroundActivity. Its sibling
   * profilePresenter2Provider comes from ProfilePresenter_Factory and serves UserDetailActivity.
   */
  private Provider<ProfilePresenter> profilePresenterProvider;

  private MembersInjector<BaseActivity<PhotoPresenter>> photoPresenterInjector;

  private MembersInjector<BaseActivity<GiftPresenter2>> giftPresenter2Injector;

  private MembersInjector<BaseActivity<ProfilePresenter>> profilePresenterInjector;

  private MembersInjector<AlbumActivity> albumActivityInjector;

  private MembersInjector<MainHDActivity> mainHDActivityInjector;

  private MembersInjector<ModifyBackgroundActivity> modifyBackgroundActivityInjector;

  private Provider<GiftListPresenter> giftListPresenterProvider;

  /**
   * LoginPresenter2_Factory combines the api facade and the data repository. The resulting
   * injector backs six login screens.
   */
  private Provider<LoginPresenter2> loginPresenter2Provider;

  private Provider<UrlPresenter> urlPresenterProvider;

  private MembersInjector<BaseActivity<GiftListPresenter>> giftListPresenterInjector;

  private MembersInjector<BaseActivity<LoginPresenter2>> loginPresenter2Injector;

  private MembersInjector<BaseActivity<UrlPresenter>> urlPresenterInjector;

  private MembersInjector<UserGiftArkActivity> userGiftArkActivityInjector;

  private MembersInjector<LoginActivityNew> loginActivityNewInjector;

  private MembersInjector<WebViewActivity> webViewActivityInjector;

  /**
   * Set in initializeSecond for TrendListActivity. initializeThird later reads its injector again
   * for UserTrendListActivity.
   */
  private Provider<IndentPresenter> indentPresenterProvider;

  private MembersInjector<BindPhoneActivity> bindPhoneActivityInjector;

  private Provider<ListPresenter2> listPresenter2Provider;

  private MembersInjector<BaseActivity<IndentPresenter>> indentPresenterInjector;

  private MembersInjector<PwdLoginActivity> pwdLoginActivityInjector;

  private MembersInjector<BaseActivity<ListPresenter2>> listPresenter2Injector;

  private MembersInjector<TrendListActivity> trendListActivityInjector;

  private MembersInjector<SetLoginPwdActivity> setLoginPwdActivityInjector;

  private MembersInjector<SelectInfoActivity> selectInfoActivityInjector;

  private MembersInjector<DiamondRechargeActivity> diamondRechargeActivityInjector;

  private MembersInjector<VerificationLoginActivity> verificationLoginActivityInjector;

  private Provider<FriendRequestPresenter> friendRequestPresenterProvider;

  /**
   * Filled from ApiPresenterFactory with the api facade. Only TaskActivity uses its injector.
   */
  private Provider<TaskPresenter> taskPresenterProvider;

  private MembersInjector<QuickLoginActivity> quickLoginActivityInjector;

  private MembersInjector<BaseActivity<FriendRequestPresenter>> friendRequestPresenterInjector;

  private MembersInjector<BaseActivity<TaskPresenter>> taskPresenterInjector;

  private Provider<ProfilePresenter2> profilePresenter2Provider;

  private MembersInjector<RecommendActivity> recommendActivityInjector;

  private MembersInjector<TaskActivity> taskActivityInjector;

  private MembersInjector<BaseActivity<ProfilePresenter2>> profilePresenter2Injector;

  private Provider<WalletPresenter> walletPresenterProvider;

  /**
   * Filled from PresenterFactory at the very end of initializeSecond. Its injector is read in the
   * first line of initializeThird, so that method must run later.
   */
  private Provider<RealNameAuthPresenter> realNameAuthPresenterProvider;

  private MembersInjector<UserDetailActivity> userDetailActivityInjector;

  private MembersInjector<BaseActivity<WalletPresenter>> walletPresenterInjector;

  private MembersInjector<BaseActivity<RealNameAuthPresenter>> realNameAuthPresenterInjector;

  private Provider<TravelPublishPresenter> travelPublishPresenterProvider;

  private MembersInjector<WatchVideoActivity> watchVideoActivityInjector;

  private MembersInjector<VerifyHeadViewActivity> verifyHeadViewActivityInjector;

  private MembersInjector<BaseActivity<TravelPublishPresenter>> travelPublishPresenterInjector;

  private Provider<VideoPresenter> videoPresenterProvider;

  /**
   * Only assigned in initializeThird, from realNameAuthPresenterInjector. If initializeThird ran
   * before initializeSecond, this assignment would read a field that is still null.
   */
  private MembersInjector<VerifyActivity> verifyActivityInjector;

  private MembersInjector<PublishTravelActivity> publishTravelActivityInjector;

  private MembersInjector<BaseActivity<VideoPresenter>> videoPresenterInjector;

  private Provider<RewardListPresenter> rewardListPresenterProvider;

  private MembersInjector<PublishIndentActivity> publishIndentActivityInjector;

  private MembersInjector<VerifyVideoActivity> verifyVideoActivityInjector;

  private MembersInjector<BaseActivity<RewardListPresenter>> rewardListPresenterInjector;

  /**
   * Made by ListPresenterFactory from the api facade. SelectFilmActivity is the only activity
   * pointed at its injector.
   */
  private Provider<ListPresenter> listPresenterProvider;

  /**
   * ConfigPresenterFactory takes the api facade and the data repository. WelcomeActivity alone
   * uses the result.
   */
  private Provider<ConfigPresenter> configPresenterProvider;

  private MembersInjector<RewardDetailActivity> rewardDetailActivityInjector;

  private MembersInjector<BaseActivity<ListPresenter>> listPresenterInjector;

  private MembersInjector<BaseActivity<ConfigPresenter>> configPresenterInjector;

  private MembersInjector<CommissionActivity> commissionActivityInjector;

  private MembersInjector<SelectFilmActivity> selectFilmActivityInjector;

  private MembersInjector<WelcomeActivity> welcomeActivityInjector;

  private MembersInjector<UserTrendListActivity> userTrendListActivityInjector;

  /**
   * These three providers are declared last but assigned in different methods: movie in
   * initializeFirst, perfect-info in initializeSecond and friend in initializeThird.
   */
  private Provider<MoviePresenter> moviePresenterProvider;

  private Provider<PerfectInfoPresenter> perfectInfoPresenterProvider;

  private Provider<FriendPresenter> friendPresenterProvider;

  /**
   * Creates the base providers and then the first batch of presenter providers and injectors. It
   * must run before the other two initialize methods because they read apiFacadeProvider and
   * dataRepositoryProvider. They also reuse payPresenterInjector and shareInfoPresenterInjector,
   * which are set here.
   */
  private void initializeFirst(Builder builder) {
    // The activity provider comes straight from the module through ActivityFactory and is memoized
    // once per component. getActivity is its only reader in this class.
    this.activityProvider =
        dagger.internal.DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
    // Both providers receive this component and the whole builder, so the builder's appComponent
    // reaches them through that argument. Unlike activityProvider, neither is wrapped in
    // DoubleCheck here.
    this.apiFacadeProvider = new ApiFacadeProvider(this, builder);
    this.dataRepositoryProvider = new DataRepositoryProvider(this, builder);
    // Each block below follows one pattern. A presenter factory turns the shared providers into a
    // presenter provider. BaseActivityMembersInjector wraps that provider. One or more activity
    // fields are then set to the resulting injector. MembersInjectors.noOp() is passed as the
    // first argument of both create calls, and that argument injects nothing.
    this.giftPresenter2Provider =
        WalletPresenterFactory2.create(
            MembersInjectors.noOp(), apiFacadeProvider, dataRepositoryProvider);
    this.giftPresenter2Injector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), giftPresenter2Provider);
    MembersInjectors.delegatingTo(giftPresenter2Injector);
    // The raw cast stores the BaseActivity<GiftPresenter2> injector as the MainHDActivity one.
    // Both fields then hold one object, and inject(MainHDActivity) runs it directly.
    this.mainHDActivityInjector = (MembersInjector) giftPresenter2Injector;
    this.loginPresenter2Provider =
        LoginPresenter2_Factory.create(
            MembersInjectors.noOp(), apiFacadeProvider, dataRepositoryProvider);
    this.loginPresenter2Injector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), loginPresenter2Provider);
    // LoginActivityNew and the five login screens after it all get this same
    // loginPresenter2Injector object. A screen that needs a different presenter must get its own
    // provider and injector, not just another cast of this one.
    MembersInjectors.delegatingTo(loginPresenter2Injector);
    this.loginActivityNewInjector = (MembersInjector) loginPresenter2Injector;
    MembersInjectors.delegatingTo(loginPresenter2Injector);
    this.bindPhoneActivityInjector = (MembersInjector) loginPresenter2Injector;
    MembersInjectors.delegatingTo(loginPresenter2Injector);
    this.pwdLoginActivityInjector = (MembersInjector) loginPresenter2Injector;
    MembersInjectors.delegatingTo(loginPresenter2Injector);
    this.setLoginPwdActivityInjector = (MembersInjector) loginPresenter2Injector;
    MembersInjectors.delegatingTo(loginPresenter2Injector);
    this.verificationLoginActivityInjector = (MembersInjector) loginPresenter2Injector;
    MembersInjectors.delegatingTo(loginPresenter2Injector);
    this.quickLoginActivityInjector = (MembersInjector) loginPresenter2Injector;
    // ProfilePresenter_Factory supplies profilePresenter2Provider here, while
    // ProfilePresenterFactory supplies profilePresenterProvider at the end of this method.
    // UserDetailActivity uses the first and ModifyBackgroundActivity the second.
    this.profilePresenter2Provider =
        ProfilePresenter_Factory.create(
            MembersInjectors.noOp(), apiFacadeProvider, dataRepositoryProvider);
    this.profilePresenter2Injector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), profilePresenter2Provider);
    MembersInjectors.delegatingTo(profilePresenter2Injector);
    this.userDetailActivityInjector = (MembersInjector) profilePresenter2Injector;
    // TravelPublishPresenter_Factory needs only the api facade. PublishTravelActivity and
    // PublishIndentActivity then share one injector.
    this.travelPublishPresenterProvider =
        TravelPublishPresenter_Factory.create(MembersInjectors.noOp(), apiFacadeProvider);
    this.travelPublishPresenterInjector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), travelPublishPresenterProvider);
    MembersInjectors.delegatingTo(travelPublishPresenterInjector);
    this.publishTravelActivityInjector = (MembersInjector) travelPublishPresenterInjector;
    MembersInjectors.delegatingTo(travelPublishPresenterInjector);
    this.publishIndentActivityInjector = (MembersInjector) travelPublishPresenterInjector;
    this.listPresenterProvider =
        ListPresenterFactory.create(MembersInjectors.noOp(), apiFacadeProvider);
    this.listPresenterInjector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), listPresenterProvider);
    MembersInjectors.delegatingTo(listPresenterInjector);
    this.selectFilmActivityInjector = (MembersInjector) listPresenterInjector;
    // The MoviePresenter provider comes from MoviePresenterFactory, which takes only the api
    // facade. SelectCinemaActivity is the only activity pointed at it.
    this.moviePresenterProvider =
        MoviePresenterFactory.create(MembersInjectors.noOp(), apiFacadeProvider);
    this.moviePresenterInjector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), moviePresenterProvider);
    MembersInjectors.delegatingTo(moviePresenterInjector);
    this.selectCinemaActivityInjector = (MembersInjector) moviePresenterInjector;
    // CommentPresenterFactory also needs only the api facade.
    this.commentPresenterProvider =
        CommentPresenterFactory.create(MembersInjectors.noOp(), apiFacadeProvider);
    this.commentPresenterInjector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), commentPresenterProvider);
    MembersInjectors.delegatingTo(commentPresenterInjector);
    this.indentDetailActivityInjector = (MembersInjector) commentPresenterInjector;
    // HomePresenterFactory builds the provider stored in publishPresenterProvider. The injector
    // made from it is reused a few steps later for ShareSceneActivity.
    this.publishPresenterProvider =
        HomePresenterFactory.create(MembersInjectors.noOp(), apiFacadeProvider);
    this.publishPresenterInjector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), publishPresenterProvider);
    MembersInjectors.delegatingTo(publishPresenterInjector);
    this.publishMoodActivityInjector = (MembersInjector) publishPresenterInjector;
    // PayPresenterFactory receives the api facade first and the data repository second.
    this.payPresenterProvider =
        PayPresenterFactory.create(MembersInjectors.noOp(), apiFacadeProvider, dataRepositoryProvider);
    this.payPresenterInjector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), payPresenterProvider);
    MembersInjectors.delegatingTo(payPresenterInjector);
    this.accountActivityInjector = (MembersInjector) payPresenterInjector;
    // This call passes the data repository before the api facade; see the note on
    // giftPresenterProvider.
    this.giftPresenterProvider =
        GiftPresenterFactory.create(MembersInjectors.noOp(), dataRepositoryProvider, apiFacadeProvider);
    this.giftPresenterInjector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), giftPresenterProvider);
    MembersInjectors.delegatingTo(giftPresenterInjector);
    this.addGiftActivityInjector = (MembersInjector) giftPresenterInjector;
    // ShareSceneActivity reuses publishPresenterInjector. That injector already exists at this
    // point because it was created earlier in this method, so moving this pair above that block
    // would cast a null.
    MembersInjectors.delegatingTo(publishPresenterInjector);
    this.shareSceneActivityInjector = (MembersInjector) publishPresenterInjector;
    // WalletPresenter_Factory, not WalletPresenterFactory, builds this provider from the api
    // facade.
    this.walletPresenter2Provider =
        WalletPresenter_Factory.create(MembersInjectors.noOp(), apiFacadeProvider);
    this.walletPresenter2Injector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), walletPresenter2Provider);
    MembersInjectors.delegatingTo(walletPresenter2Injector);
    this.withDrawActivityInjector = (MembersInjector) walletPresenter2Injector;
    // FriendPresenter4_Factory builds from the api facade. ReportActivity is the only user.
    this.friendPresenter4Provider =
        FriendPresenter4_Factory.create(MembersInjectors.noOp(), apiFacadeProvider);
    this.friendPresenter4Injector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), friendPresenter4Provider);
    MembersInjectors.delegatingTo(friendPresenter4Injector);
    this.reportActivityInjector = (MembersInjector) friendPresenter4Injector;
    // MinePresenterFactory combines the api facade and the data repository for
    // SetIndentTopActivity.
    this.minePresenterProvider =
        MinePresenterFactory.create(MembersInjectors.noOp(), apiFacadeProvider, dataRepositoryProvider);
    this.minePresenterInjector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), minePresenterProvider);
    MembersInjectors.delegatingTo(minePresenterInjector);
    this.setIndentTopActivityInjector = (MembersInjector) minePresenterInjector;
    // The injector created here is also used by initializeThird for CommissionActivity, which is
    // one reason this method must run first.
    this.shareInfoPresenterProvider =
        ShareInfoPresenterFactory.create(MembersInjectors.noOp(), apiFacadeProvider);
    this.shareInfoPresenterInjector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), shareInfoPresenterProvider);
    MembersInjectors.delegatingTo(shareInfoPresenterInjector);
    this.shareActivityInjector = (MembersInjector) shareInfoPresenterInjector;
    // LoginPresenter_Factory is separate from LoginPresenter2_Factory. BindMoblieActivity uses
    // this one, while BindPhoneActivity uses loginPresenter2Injector.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(MembersInjectors.noOp(), apiFacadeProvider);
    this.loginPresenterInjector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), loginPresenterProvider);
    MembersInjectors.delegatingTo(loginPresenterInjector);
    this.bindMoblieActivityInjector = (MembersInjector) loginPresenterInjector;
    // Last block of this method. ProfilePresenterFactory takes the api facade and the data
    // repository.
    this.profilePresenterProvider =
        ProfilePresenterFactory.create(
            MembersInjectors.noOp(), apiFacadeProvider, dataRepositoryProvider);
    this.profilePresenterInjector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), profilePresenterProvider);
    MembersInjectors.delegatingTo(profilePresenterInjector);
    this.modifyBackgroundActivityInjector = (MembersInjector) profilePresenterInjector;
  }

  /**
   * The only way to obtain a Builder, since its constructor is private. Both the module and the
   * app component must be set before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs last. It starts by reading realNameAuthPresenterInjector and indentPresenterInjector from
   * initializeSecond and shareInfoPresenterInjector from initializeFirst. Swapping the call order
   * in the constructor would leave VerifyActivity, CommissionActivity and UserTrendListActivity
   * with no injector.
   */
  private void initializeThird(Builder builder) {
    MembersInjectors.delegatingTo(realNameAuthPresenterInjector);
    this.verifyActivityInjector = (MembersInjector) realNameAuthPresenterInjector;
    // RewardListPresenterFactory takes only the api facade, and only RewardDetailActivity uses it.
    this.rewardListPresenterProvider =
        RewardListPresenterFactory.create(MembersInjectors.noOp(), apiFacadeProvider);
    this.rewardListPresenterInjector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), rewardListPresenterProvider);
    MembersInjectors.delegatingTo(rewardListPresenterInjector);
    this.rewardDetailActivityInjector = (MembersInjector) rewardListPresenterInjector;
    // CommissionActivity shares the ShareActivity injector built in initializeFirst.
    MembersInjectors.delegatingTo(shareInfoPresenterInjector);
    this.commissionActivityInjector = (MembersInjector) shareInfoPresenterInjector;
    // UserTrendListActivity shares the TrendListActivity injector built in initializeSecond.
    MembersInjectors.delegatingTo(indentPresenterInjector);
    this.userTrendListActivityInjector = (MembersInjector) indentPresenterInjector;
    // The FriendPresenter provider comes from ApiOnlyPresenterFactory with just the api facade.
    this.friendPresenterProvider =
        ApiOnlyPresenterFactory.create(MembersInjectors.noOp(), apiFacadeProvider);
    this.friendPresenterInjector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), friendPresenterProvider);
    MembersInjectors.delegatingTo(friendPresenterInjector);
    this.searchActivityInjector = (MembersInjector) friendPresenterInjector;
    // HomePresenterFactory2 builds the HomePresenter provider. SelectThemeActivity is the only
    // activity injected through it.
    this.homePresenterProvider =
        HomePresenterFactory2.create(MembersInjectors.noOp(), apiFacadeProvider);
    this.homePresenterInjector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), homePresenterProvider);
    MembersInjectors.delegatingTo(homePresenterInjector);
    this.selectThemeActivityInjector = (MembersInjector) homePresenterInjector;
  }

  /**
   * Private, so only Builder.build() creates instances, and only after its null checks pass. The
   * three initialize calls must keep this order because each later method reads fields that the
   * earlier ones assign.
   */
  private ActivityComponentImpl(Builder builder) {
    initializeFirst(builder);
    initializeSecond(builder);
    initializeThird(builder);
  }

  /**
   * Relies on apiFacadeProvider and dataRepositoryProvider from initializeFirst and reuses
   * payPresenterInjector from it. It also sets realNameAuthPresenterInjector and
   * indentPresenterInjector, which initializeThird reads.
   */
  private void initializeSecond(Builder builder) {
    this.urlPresenterProvider = UrlPresenterFactory.create(MembersInjectors.noOp(), apiFacadeProvider);
    this.urlPresenterInjector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), urlPresenterProvider);
    MembersInjectors.delegatingTo(urlPresenterInjector);
    this.webViewActivityInjector = (MembersInjector) urlPresenterInjector;
    // ListPresenterFactory2 is the only factory in this class that takes the data repository
    // without the api facade.
    this.listPresenter2Provider =
        ListPresenterFactory2.create(MembersInjectors.noOp(), dataRepositoryProvider);
    this.listPresenter2Injector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), listPresenter2Provider);
    MembersInjectors.delegatingTo(listPresenter2Injector);
    this.selectInfoActivityInjector = (MembersInjector) listPresenter2Injector;
    this.friendRequestPresenterProvider =
        FriendRequestPresenterFactory.create(MembersInjectors.noOp(), apiFacadeProvider);
    this.friendRequestPresenterInjector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), friendRequestPresenterProvider);
    MembersInjectors.delegatingTo(friendRequestPresenterInjector);
    this.recommendActivityInjector = (MembersInjector) friendRequestPresenterInjector;
    this.walletPresenterProvider =
        WalletPresenterFactory.create(MembersInjectors.noOp(), apiFacadeProvider);
    this.walletPresenterInjector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), walletPresenterProvider);
    MembersInjectors.delegatingTo(walletPresenterInjector);
    this.watchVideoActivityInjector = (MembersInjector) walletPresenterInjector;
    this.videoPresenterProvider = VideoPresenterFactory.create(MembersInjectors.noOp(), apiFacadeProvider);
    this.videoPresenterInjector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), videoPresenterProvider);
    MembersInjectors.delegatingTo(videoPresenterInjector);
    this.verifyVideoActivityInjector = (MembersInjector) videoPresenterInjector;
    this.configPresenterProvider =
        ConfigPresenterFactory.create(MembersInjectors.noOp(), apiFacadeProvider, dataRepositoryProvider);
    this.configPresenterInjector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), configPresenterProvider);
    MembersInjectors.delegatingTo(configPresenterInjector);
    this.welcomeActivityInjector = (MembersInjector) configPresenterInjector;
    // PerfectInfoPresenterFactory receives the api facade and the data repository. The single
    // injector built from it is then cast into nine activity fields in a row, and into a tenth,
    // for AdvancedFilterActivity, a few blocks later.
    this.perfectInfoPresenterProvider =
        PerfectInfoPresenterFactory.create(
            MembersInjectors.noOp(), apiFacadeProvider, dataRepositoryProvider);
    this.perfectInfoPresenterInjector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), perfectInfoPresenterProvider);
    MembersInjectors.delegatingTo(perfectInfoPresenterInjector);
    this.knowYouActivityInjector = (MembersInjector) perfectInfoPresenterInjector;
    MembersInjectors.delegatingTo(perfectInfoPresenterInjector);
    this.meetingAddressActivityInjector = (MembersInjector) perfectInfoPresenterInjector;
    MembersInjectors.delegatingTo(perfectInfoPresenterInjector);
    this.peopleExpectActivityInjector = (MembersInjector) perfectInfoPresenterInjector;
    MembersInjectors.delegatingTo(perfectInfoPresenterInjector);
    this.photoWallActivityInjector = (MembersInjector) perfectInfoPresenterInjector;
    MembersInjectors.delegatingTo(perfectInfoPresenterInjector);
    this.professionalAcityvityInjector = (MembersInjector) perfectInfoPresenterInjector;
    MembersInjectors.delegatingTo(perfectInfoPresenterInjector);
    this.residentialAddressActivityInjector = (MembersInjector) perfectInfoPresenterInjector;
    MembersInjectors.delegatingTo(perfectInfoPresenterInjector);
    this.satisfiedLocationActivityInjector = (MembersInjector) perfectInfoPresenterInjector;
    MembersInjectors.delegatingTo(perfectInfoPresenterInjector);
    this.wantToSayActivityInjector = (MembersInjector) perfectInfoPresenterInjector;
    MembersInjectors.delegatingTo(perfectInfoPresenterInjector);
    this.weiXinCodeActivityInjector = (MembersInjector) perfectInfoPresenterInjector;
    this.liveWallPresenterProvider =
        LiveWallPresenterFactory.create(
            MembersInjectors.noOp(), apiFacadeProvider, dataRepositoryProvider);
    this.liveWallPresenterInjector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), liveWallPresenterProvider);
    MembersInjectors.delegatingTo(liveWallPresenterInjector);
    this.trendDetailActivityInjector = (MembersInjector) liveWallPresenterInjector;
    // AdvancedFilterActivity reuses the perfect-info injector set earlier in this method, not a
    // filter-specific one.
    MembersInjectors.delegatingTo(perfectInfoPresenterInjector);
    this.advancedFilterActivityInjector = (MembersInjector) perfectInfoPresenterInjector;
    this.userInfoPresenterProvider =
        UserInfoPresenterFactory.create(MembersInjectors.noOp(), apiFacadeProvider);
    this.userInfoPresenterInjector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), userInfoPresenterProvider);
    MembersInjectors.delegatingTo(userInfoPresenterInjector);
    this.updateInfoActivityInjector = (MembersInjector) userInfoPresenterInjector;
    this.accountPresenter2Provider =
        AccountPresenter2Factory.create(MembersInjectors.noOp(), apiFacadeProvider);
    this.accountPresenter2Injector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), accountPresenter2Provider);
    MembersInjectors.delegatingTo(accountPresenter2Injector);
    this.modifyPasswordActivityInjector = (MembersInjector) accountPresenter2Injector;
    this.rechargePresenterProvider =
        RechargePresenter_Factory.create(
            MembersInjectors.noOp(), apiFacadeProvider, dataRepositoryProvider);
    this.rechargePresenterInjector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), rechargePresenterProvider);
    MembersInjectors.delegatingTo(rechargePresenterInjector);
    this.vipRechargeActivityInjector = (MembersInjector) rechargePresenterInjector;
    this.liveWallPresenter2Provider =
        LiveWallPresenter2Factory.create(MembersInjectors.noOp(), apiFacadeProvider);
    this.liveWallPresenter2Injector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), liveWallPresenter2Provider);
    MembersInjectors.delegatingTo(liveWallPresenter2Injector);
    this.trendVideoPlayerActivityInjector = (MembersInjector) liveWallPresenter2Injector;
    this.liveWallCommentPresenterProvider =
        LiveWallCommentPresenterFactory.create(MembersInjectors.noOp(), apiFacadeProvider);
    this.liveWallCommentPresenterInjector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), liveWallCommentPresenterProvider);
    MembersInjectors.delegatingTo(liveWallCommentPresenterInjector);
    this.commentDetailActivityInjector = (MembersInjector) liveWallCommentPresenterInjector;
    // VideoPreviewActivity shares the TrendVideoPlayerActivity injector from a few lines above.
    MembersInjectors.delegatingTo(liveWallPresenter2Injector);
    this.videoPreviewActivityInjector = (MembersInjector) liveWallPresenter2Injector;
    this.photoPresenterProvider = PhotoPresenterFactory.create(MembersInjectors.noOp(), apiFacadeProvider);
    this.photoPresenterInjector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), photoPresenterProvider);
    MembersInjectors.delegatingTo(photoPresenterInjector);
    this.albumActivityInjector = (MembersInjector) photoPresenterInjector;
    this.giftListPresenterProvider =
        GiftListPresenterFactory.create(MembersInjectors.noOp(), apiFacadeProvider);
    this.giftListPresenterInjector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), giftListPresenterProvider);
    MembersInjectors.delegatingTo(giftListPresenterInjector);
    this.userGiftArkActivityInjector = (MembersInjector) giftListPresenterInjector;
    this.indentPresenterProvider =
        IndentPresenterFactory.create(MembersInjectors.noOp(), apiFacadeProvider);
    this.indentPresenterInjector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), indentPresenterProvider);
    MembersInjectors.delegatingTo(indentPresenterInjector);
    this.trendListActivityInjector = (MembersInjector) indentPresenterInjector;
    // DiamondRechargeActivity reuses payPresenterInjector from initializeFirst, so AccountActivity
    // and DiamondRechargeActivity share one object.
    MembersInjectors.delegatingTo(payPresenterInjector);
    this.diamondRechargeActivityInjector = (MembersInjector) payPresenterInjector;
    // ApiPresenterFactory builds the TaskPresenter provider from the api facade.
    this.taskPresenterProvider = ApiPresenterFactory.create(MembersInjectors.noOp(), apiFacadeProvider);
    this.taskPresenterInjector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), taskPresenterProvider);
    MembersInjectors.delegatingTo(taskPresenterInjector);
    this.taskActivityInjector = (MembersInjector) taskPresenterInjector;
    // PresenterFactory builds the RealNameAuthPresenter provider. VerifyHeadViewActivity is set
    // here, and VerifyActivity gets the same injector at the start of initializeThird.
    this.realNameAuthPresenterProvider =
        PresenterFactory.create(MembersInjectors.noOp(), apiFacadeProvider);
    this.realNameAuthPresenterInjector =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), realNameAuthPresenterProvider);
    MembersInjectors.delegatingTo(realNameAuthPresenterInjector);
    this.verifyHeadViewActivityInjector = (MembersInjector) realNameAuthPresenterInjector;
  }

  /**
   * Delegates to the DoubleCheck-wrapped provider, so repeated calls on one component return the
   * same Activity. A separately built component has its own provider.
   */
  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  /**
   * Each inject overload forwards to one stored injector. Overloads whose fields alias the same
   * presenter injector behave the same apart from the activity they receive.
   */
  @Override
  public void inject(MainHDActivity activity) {
    mainHDActivityInjector.injectMembers(activity);
  }

  /**
   * Uses the loginPresenter2Injector object, shared with the next five overloads.
   */
  @Override
  public void inject(LoginActivityNew activity) {
    loginActivityNewInjector.injectMembers(activity);
  }

  @Override
  public void inject(BindPhoneActivity activity) {
    bindPhoneActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(PwdLoginActivity activity) {
    pwdLoginActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(SetLoginPwdActivity activity) {
    setLoginPwdActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(VerificationLoginActivity activity) {
    verificationLoginActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(QuickLoginActivity activity) {
    quickLoginActivityInjector.injectMembers(activity);
  }

  /**
   * Uses the ProfilePresenter_Factory-based injector.
   */
  @Override
  public void inject(UserDetailActivity activity) {
    userDetailActivityInjector.injectMembers(activity);
  }

  /**
   * This overload and the next share the travel-publish injector.
   */
  @Override
  public void inject(PublishTravelActivity activity) {
    publishTravelActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(PublishIndentActivity activity) {
    publishIndentActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(SelectFilmActivity activity) {
    selectFilmActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(SelectCinemaActivity activity) {
    selectCinemaActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(IndentDetailActivity activity) {
    indentDetailActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(PublishMoodActivity activity) {
    publishMoodActivityInjector.injectMembers(activity);
  }

  /**
   * Shares its injector with the DiamondRechargeActivity overload.
   */
  @Override
  public void inject(AccountActivity activity) {
    accountActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddGiftActivity activity) {
    addGiftActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShareSceneActivity activity) {
    shareSceneActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(WithDrawActivity activity) {
    withDrawActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReportActivity activity) {
    reportActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(SetIndentTopActivity activity) {
    setIndentTopActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShareActivity activity) {
    shareActivityInjector.injectMembers(activity);
  }

  /**
   * Goes through loginPresenterInjector, unlike the BindPhoneActivity overload.
   */
  @Override
  public void inject(BindMoblieActivity activity) {
    bindMoblieActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(ModifyBackgroundActivity activity) {
    modifyBackgroundActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(WebViewActivity activity) {
    webViewActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(SelectInfoActivity activity) {
    selectInfoActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(RecommendActivity activity) {
    recommendActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(WatchVideoActivity activity) {
    watchVideoActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(VerifyVideoActivity activity) {
    verifyVideoActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(WelcomeActivity activity) {
    welcomeActivityInjector.injectMembers(activity);
  }

  /**
   * This overload and the eight after it all run perfectInfoPresenterInjector, as does the
   * AdvancedFilterActivity overload.
   */
  @Override
  public void inject(KnowYouActivity activity) {
    knowYouActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(MeetingAddressActivity activity) {
    meetingAddressActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(PeopleExpectActivity activity) {
    peopleExpectActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(PhotoWallActivity activity) {
    photoWallActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProfessionalAcityvity activity) {
    professionalAcityvityInjector.injectMembers(activity);
  }

  @Override
  public void inject(ResidentialAddressActivity activity) {
    residentialAddressActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(SatisfiedLocationActivity activity) {
    satisfiedLocationActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(WantToSayActivity activity) {
    wantToSayActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(WeiXinCodeActivity activity) {
    weiXinCodeActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(TrendDetailActivity activity) {
    trendDetailActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(AdvancedFilterActivity activity) {
    advancedFilterActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(UpdateInfoActivity activity) {
    updateInfoActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(ModifyPasswordActivity activity) {
    modifyPasswordActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(VipRechargeActivity activity) {
    vipRechargeActivityInjector.injectMembers(activity);
  }

  /**
   * Shares the liveWallPresenter2Injector object with the VideoPreviewActivity overload.
   */
  @Override
  public void inject(TrendVideoPlayerActivity activity) {
    trendVideoPlayerActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(CommentDetailActivity activity) {
    commentDetailActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(VideoPreviewActivity activity) {
    videoPreviewActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(AlbumActivity activity) {
    albumActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(UserGiftArkActivity activity) {
    userGiftArkActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(TrendListActivity activity) {
    trendListActivityInjector.injectMembers(activity);
  }

  /**
   * Runs the same payPresenterInjector object as inject(AccountActivity).
   */
  @Override
  public void inject(DiamondRechargeActivity activity) {
    diamondRechargeActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(TaskActivity activity) {
    taskActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(VerifyHeadViewActivity activity) {
    verifyHeadViewActivityInjector.injectMembers(activity);
  }

  /**
   * Its field is the one assigned in initializeThird, and it holds the same object the
   * VerifyHeadViewActivity overload uses.
   */
  @Override
  public void inject(VerifyActivity activity) {
    verifyActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(RewardDetailActivity activity) {
    rewardDetailActivityInjector.injectMembers(activity);
  }

  /**
   * Runs the shareInfoPresenterInjector object, also used by inject(ShareActivity).
   */
  @Override
  public void inject(CommissionActivity activity) {
    commissionActivityInjector.injectMembers(activity);
  }

  /**
   * Runs the indentPresenterInjector object, also used by inject(TrendListActivity).
   */
  @Override
  public void inject(UserTrendListActivity activity) {
    userTrendListActivityInjector.injectMembers(activity);
  }

  /**
   * Its field holds the injector built from ApiOnlyPresenterFactory's provider in initializeThird.
   */
  @Override
  public void inject(SearchActivity activity) {
    searchActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(SelectThemeActivity activity) {
    selectThemeActivityInjector.injectMembers(activity);
  }

  /**
   * Collects the two inputs the component needs. The setters reject null at once with
   * NullPointerException, and build() rejects a missing input with IllegalStateException, so no
   * component is created without both.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    /**
     * In this class it is only checked in build(). It travels onward as part of the builder passed
     * to ApiFacadeProvider and DataRepositoryProvider.
     */
    AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, so if neither input is set the message names activityModule. Each
     * call makes a fresh component with its own providers and injectors.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new ActivityComponentImpl(this);
    }

    /**
     * Returns this for chaining. A second call replaces the module set earlier.
     */
    public Builder setActivityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Returns this for chaining. Calling it again overwrites the earlier app component.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
