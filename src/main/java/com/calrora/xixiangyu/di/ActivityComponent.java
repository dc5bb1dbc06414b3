/*
 * Declares the member-injection entry points of the activity-level graph. In that graph, ApiFacade
 * and DataRepository come from AppComponent through ApiFacadeProvider and DataRepositoryProvider.
 * Calling the overload for an activity's own class fills that activity's injected fields from this
 * graph.
 */
package com.calrora.xixiangyu.di;

import android.app.Activity;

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

/**
 * Injects the presenter of each activity listed here. Overloads are chosen by static type, so
 * a new activity type needs its own method.
 */
public interface ActivityComponent {
    /**
     * Returns the Activity bound in this graph, the same binding that objects injected here
     * receive when they ask for an Activity.
     */
    Activity getActivity();

    /**
     * Injected fields stay unset until inject runs, so the call has to come before the first use
     * of any injected member.
     */
    void inject(MainHDActivity activity);

    /**
     * There is no inject(Activity) overload, so an argument typed only as Activity does not
     * compile, and the call needs the concrete static type.
     */
    void inject(LoginActivityNew activity);

    void inject(BindPhoneActivity activity);

    void inject(PwdLoginActivity activity);

    void inject(SetLoginPwdActivity activity);

    void inject(VerificationLoginActivity activity);

    void inject(QuickLoginActivity activity);

    /**
     * A subclass of a listed activity is matched to its parent's overload, so only fields declared
     * in the parent and its supertypes are filled, and the subclass's own injected fields stay
     * unset.
     */
    void inject(UserDetailActivity activity);

    void inject(PublishTravelActivity activity);

    void inject(PublishIndentActivity activity);

    void inject(SelectFilmActivity activity);

    void inject(SelectCinemaActivity activity);

    void inject(IndentDetailActivity activity);

    void inject(PublishMoodActivity activity);

    void inject(AccountActivity activity);

    void inject(AddGiftActivity activity);

    void inject(ShareSceneActivity activity);

    void inject(WithDrawActivity activity);

    void inject(ReportActivity activity);

    void inject(SetIndentTopActivity activity);

    void inject(ShareActivity activity);

    void inject(BindMoblieActivity activity);

    void inject(ModifyBackgroundActivity activity);

    void inject(WebViewActivity activity);

    void inject(SelectInfoActivity activity);

    void inject(RecommendActivity activity);

    void inject(WatchVideoActivity activity);

    void inject(VerifyVideoActivity activity);

    /**
     * Every dependency the listed activities ask for must be bound here or reachable through
     * AppComponent's three getters, otherwise Dagger fails the build.
     */
    void inject(WelcomeActivity activity);

    void inject(KnowYouActivity activity);

    void inject(MeetingAddressActivity activity);

    void inject(PeopleExpectActivity activity);

    void inject(PhotoWallActivity activity);

    void inject(ProfessionalAcityvity activity);

    void inject(ResidentialAddressActivity activity);

    void inject(SatisfiedLocationActivity activity);

    void inject(WantToSayActivity activity);

    void inject(WeiXinCodeActivity activity);

    /**
     * The order of these declarations has no effect on which overload runs, and only the
     * argument's static type decides.
     */
    void inject(TrendDetailActivity activity);

    void inject(AdvancedFilterActivity activity);

    void inject(UpdateInfoActivity activity);

    void inject(ModifyPasswordActivity activity);

    void inject(VipRechargeActivity activity);

    void inject(TrendVideoPlayerActivity activity);

    void inject(CommentDetailActivity activity);

    void inject(VideoPreviewActivity activity);

    /**
     * A listed activity with no injected fields still compiles, and calling inject on it then does
     * nothing.
     */
    void inject(AlbumActivity activity);

    void inject(UserGiftArkActivity activity);

    void inject(TrendListActivity activity);

    void inject(DiamondRechargeActivity activity);

    void inject(TaskActivity activity);

    void inject(VerifyHeadViewActivity activity);

    void inject(VerifyActivity activity);

    void inject(RewardDetailActivity activity);

    void inject(CommissionActivity activity);

    void inject(UserTrendListActivity activity);

    void inject(SearchActivity activity);

    void inject(SelectThemeActivity activity);
}
