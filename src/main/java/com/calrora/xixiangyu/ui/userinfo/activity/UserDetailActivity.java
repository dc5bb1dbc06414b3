/*
 * Shows a user's profile page. initView asks the presenter to load the profile from the userId and
 * imId intent extras. When showUserInfo gets a 200 status, it stores the UserDetailBean, builds
 * the three-tab pager, fills the header views and wires the click handlers. The chat (1002), call
 * (1003) and contact (1004) actions are gated by setup and authentication checks and by a bought
 * flag on the UserInfoBean. When that flag is not set, they call presenter.unlockContact, and
 * showContactResult then sets the flag and replays the action through handleUnlockAction. Follow
 * state is kept in userDetail's relation value, and updateFollowIcon redraws the follow icon from
 * it.
 */
package com.calrora.xixiangyu.ui.userinfo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.library.roundtextview.RoundRelativeLayout;
import com.calrora.library.util.HttpManager;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.util.UserStatusChecks;
import com.calrora.xixiangyu.model.bean.system.VoucherBean;
import com.calrora.xixiangyu.model.bean.user.BuyUserContactBean;
import com.calrora.xixiangyu.model.bean.user.UserDetailBean;
import com.calrora.xixiangyu.model.bean.user.UserInfoBean;
import com.calrora.xixiangyu.presenter.ProfilePresenter2;
import com.calrora.xixiangyu.contract.OrderConfirmContract;
import com.calrora.xixiangyu.adapter.FragmentTabAdapter;
import com.calrora.xixiangyu.ui.home.fragment.home.VideoFragment;
import com.calrora.xixiangyu.ui.home.fragment.trend.TrendAllFragment;
import com.calrora.xixiangyu.ui.image.preview.ImagePreviewActivity;
import com.calrora.xixiangyu.ui.mood.activity.VideoPreviewActivity;
import com.calrora.xixiangyu.ui.system.activity.ReportActivity;
import com.calrora.xixiangyu.ui.userinfo.dialog.AccountTipDialog;
import com.calrora.xixiangyu.ui.userinfo.dialog.LookAccountTipDialog;
import com.calrora.xixiangyu.ui.userinfo.dialog.LookDetailTipDialog;
import com.calrora.xixiangyu.ui.userinfo.dialog.LookUserInfoTipDialog;
import com.calrora.xixiangyu.ui.userinfo.fragment.UserInfoFragment;
import com.calrora.xixiangyu.ui.userinfo.widget.RealCertificationDialog;
import com.calrora.xixiangyu.ui.verify.activity.CarInfoActivity;
import com.calrora.xixiangyu.ui.verify.activity.VerifyCentreActivity;
import com.calrora.xixiangyu.utils.CacheStore;
import com.calrora.xixiangyu.utils.CommonUtils;
import com.calrora.xixiangyu.utils.GlideUtils;
import com.calrora.xixiangyu.widget.CertificationFlagLayout;
import com.calrora.xixiangyu.widget.CertificationImagView;
import com.calrora.xixiangyu.widget.CornerImageView;
import com.calrora.xixiangyu.widget.GenderLayout;
import com.calrora.xixiangyu.widget.VIPLayout;
import com.flyco.tablayout.SlidingScaleTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.seltetix.nim.session.SessionCustomProvider;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

//个人信息
public class UserDetailActivity extends BaseActivity<ProfilePresenter2> implements OrderConfirmContract.OrderConfirmView {

    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.avChat)
    View avChat;
    @BindView(R.id.car_rerify)
    ImageView car;
    @BindView(R.id.careCertification)
    CornerImageView careCertification;
    @BindView(R.id.iv_certification)
    CertificationFlagLayout certification;
    @BindView(R.id.center_title_toolbar)
    TextView titleToolbar;
    @BindView(R.id.emptyBg)
    View emptyBg;
    @BindView(R.id.tv_detail_fans)
    TextView fans;
    @BindView(R.id.tv_detail_follows)
    TextView follows;
    @BindView(R.id.iv_detail_avatar)
    HeadImageView avatar;
    @BindView(R.id.iv_gender)
    GenderLayout gender;
    @BindView(R.id.tv_detail_introduction)
    TextView introduction;
    @BindView(R.id.tv_detail_location)
    TextView location;
    @BindView(R.id.iv_detail_look_account)
    View lookAccount;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.bottom_bar)
    View bottomBar;
    @BindView(R.id.message_chat)
    View messageChat;
    @BindView(R.id.iv_detail_follow)
    TextView followed;
    @BindView(R.id.toolbar_menu)
    ImageView menu;
    @BindView(R.id.tv_detail_nickname)
    TextView nickname;
    @BindView(R.id.realCertification)
    CornerImageView realCertification;
    @BindView(R.id.ic_travel_back)
    ImageView ravelBack;
    @BindView(R.id.tablayout)
    SlidingScaleTabLayout tablayout;
    @BindView(R.id.title_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_video_certification)
    CertificationImagView videCoertification;
    @BindView(R.id.videoCertification)
    RoundRelativeLayout videoCertification;
    @BindView(R.id.video_bg)
    HeadImageView videoBg;
    @BindView(R.id.iv_vip)
    VIPLayout vip;
    /**
     * True when the intent's userId/imId identify the current user. It is computed once in
     * initView and decides whether the bottom bar, the report/block menu entries and the edit
     * action apply.
     */
    private boolean isSelf;
    /**
     * Titles are matched to mFragments by index, so both arrays must keep the same order and
     * length of three.
     */
    private String[] tabTitles = {"资料", "西厢", "视频"};
    /**
     * Assigned only in showUserInfo on a 200 status. The click subscriptions that read it are
     * registered after that assignment.
     */
    UserDetailBean userDetail;
    /**
     * Holds the same object as the userInfoBean captured by the click lambdas, so setBuy(true) in
     * showContactResult is seen by those lambdas on their next click.
     */
    private UserInfoBean userInfoResponse;
    private SupportFragment[] mFragments = new SupportFragment[3];

    Handler mainHandler = new Handler(Looper.getMainLooper());

    private void showMoreMenu() {
        // A new popup is built on every menu tap, so each listener below dismisses only its own
        // instance.
        PopupWindow popupWindow = new PopupWindow(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_userdetail_select, null);
        TextView tvReport = contentView.findViewById(R.id.tv_user_detail_report);
        TextView tvSheild = contentView.findViewById(R.id.tv_user_detail_shield);
        TextView tvDelete = contentView.findViewById(R.id.tv_user_detail_delete);

        // Blocking and reporting make no sense on one's own profile, so both entries are hidden
        // when isSelf is set. The delete entry is hidden for every profile.
        tvSheild.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        tvReport.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        tvDelete.setVisibility(View.GONE);

        tvReport.setOnClickListener(v -> {
            ReportActivity.start(activity, userDetail.getUserId(), 0,null);
            popupWindow.dismiss();
        });

        tvSheild.setOnClickListener(v -> {
            presenter.blockUser(userDetail.getUserId());
            popupWindow.dismiss();
        });

        tvDelete.setOnClickListener(v -> {
            popupWindow.dismiss();
        });

        popupWindow.setContentView(contentView);
        // The width is a fifth of the screen; for example, a 1080 px wide screen gives a 216 px
        // popup. The height wraps the inflated rows.
        int width = App.screenWidth / 5;
        popupWindow.setWidth(width);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A transparent ColorDrawable is given as background, together with focusable and
        // outside-touch flags, so the popup can close when the user touches outside it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // The popup drops below the toolbar and is aligned to its end edge, next to the menu icon.
        PopupWindowCompat.showAsDropDown(popupWindow, toolBar, 0, 0, Gravity.END);
    }

    private void setupViewPager() {
        // Each fragment receives its page index and the loaded user's data, so userDetail must
        // already be set before this runs.
        mFragments[0] = UserInfoFragment.newInstance(0, userDetail);
        mFragments[1] = TrendAllFragment.newInstance2(1, userDetail.getUserId());
        mFragments[2] = VideoFragment.newInstanceForUser(2, userDetail.getUserId());
        // Sex "1" gets a blue indicator, and any other value, including null, gets the pink one.
        tablayout.setIndicatorColor(Color.parseColor(TextUtils.equals(userDetail.getSex(), "1") ? "#8ED6FF" : "#F9989F"));
        mViewPager.setCurrentItem(0);
        // A limit of 3 keeps all three pages alive, because only two neighbours ever need
        // retaining, so switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(3);
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), tabTitles, mFragments);
        mViewPager.setAdapter(fragmentTabAdapter);
        tablayout.setViewPager(mViewPager);
    }

    //点击视频认证事件
    private void onVideoClick() {
        // On one's own profile, a missing video id or path sends the user to the verification
        // centre; otherwise the video plays with request code 1001.
        if (UserStatusChecks.isCurrentUserId(userDetail.getUserId())) {
            if (TextUtils.isEmpty(userDetail.getVideoId()) || TextUtils.isEmpty(userDetail.getVideoPath())) {
                VerifyCentreActivity.start(activity);
            } else {
                VideoPreviewActivity.startWithUrl(activity, 1001, userDetail.getVideoUrl(), null, null);
            }
        } else {
            if (TextUtils.isEmpty(userDetail.getVideoId()) || TextUtils.isEmpty(userDetail.getVideoPath())) {
                ToastUtil.showShortToast("他还未视频认证哦~~");
            } else {
                // For another user's video, a logged-in viewer plays it directly. Otherwise it
                // plays only if the user id is already in CacheStore's look list; if not, a tip
                // dialog opens with type 1001 and status and count of -1.
                if (UserStatusChecks.isLoggedIn()) {
                    VideoPreviewActivity.startWithUrl(activity, 1001, userDetail.getVideoUrl(), null, null);
                } else {
                    if (CacheStore.getLookAudio().contains(userDetail.getUserId())) {
                        VideoPreviewActivity.startWithUrl(activity, 1001, userDetail.getVideoUrl(), null, null);
                    } else {
                        showLookDetailTip(1001, -1, -1);
                    }
                }
            }

        }
    }

    @Override
    public void hideLoading() {
        // Sets relation to 0, the not-followed value, and redraws the follow icon to match.
        userDetail.setRelation(0);
        updateFollowIcon();
    }

    private void bindUserInfo() {
        titleToolbar.setText(userDetail.getNickname());
        nickname.setText(userDetail.getNickname());
        GlideUtils.loadHeadImage(userDetail.getAvatar(), avatar);
        //头像预览
        java.util.List<String> preImgs = new ArrayList<>();
        preImgs.add(userDetail.getAvatar());
        RxView.clicks(avatar).subscribe(v -> {
            ImagePreviewActivity.start(activity, 0, preImgs);
        });
        location.setText(userDetail.getMark());
        // An empty or null introduction is shown as "--" rather than a blank line.
        introduction.setText(TextUtils.isEmpty(userDetail.getIntroduction()) ? "--" : userDetail.getIntroduction());
        follows.setText(userDetail.getConcernCount());
        fans.setText(userDetail.getFans());
        gender.setGenderInfo(userDetail.getSex(), String.valueOf(userDetail.getAge()));
        vip.setVipInfo(userDetail.getVipType());
        // The VIP badge shows only when CommonUtils says the VIP type and valid date are still
        // current.
        vip.setVisibility(CommonUtils.isLicenseValid(userDetail.getVipType(), userDetail.getVipValidDate()) ? View.VISIBLE : View.GONE);
        // The same menu button doubles as the edit entry on one's own profile and as the
        // more-actions menu on others.
        menu.setImageResource(UserStatusChecks.isCurrentUserId(userDetail.getUserId()) ? R.drawable.user_detail_edit : R.drawable.menu_icon);
        // The plain certification flag shows only for a real-name user without a video id. When a
        // video exists, the video badge below is shown instead.
        certification.setVisibility(TextUtils.isEmpty(userDetail.getVideoId()) && userDetail.isReal() ? View.VISIBLE : View.GONE);
        videCoertification.setVisibility(!TextUtils.isEmpty(userDetail.getVideoId()) && !TextUtils.isEmpty(userDetail.getVideoPath()) ? View.VISIBLE : View.GONE);
        realCertification.setSelected(userDetail.isReal());
        careCertification.setSelected(!TextUtils.isEmpty(userDetail.getCarIcon()));
        car.setVisibility(TextUtils.isEmpty(userDetail.getCarIcon()) ? View.GONE : View.VISIBLE);
        // The video cover is loaded only when both video id and path are present, the same test
        // used for the video badge and for playback.
        if (!TextUtils.isEmpty(userDetail.getVideoId()) && !TextUtils.isEmpty(userDetail.getVideoPath())) {
            GlideUtils.loadMoodImage(userDetail.getVideoUrl(), videoBg);
        }
        updateFollowIcon();
    }

    private void updateFollowIcon() {
        // 已关注relation:2，未关注relation:0
        Drawable drawable;
        // Any relation other than 2 counts as not followed.
        if (userDetail.getRelation() == 2) {
            //关注
            drawable = ContextCompat.getDrawable(activity, R.drawable.follow_icon_select);

        } else {
            drawable = ContextCompat.getDrawable(activity, R.drawable.follow_icon_unselect);
        }
        // setCompoundDrawables draws nothing for a drawable without bounds, so the intrinsic size
        // is applied first; the icon sits above the text.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        followed.setCompoundDrawables(null, drawable, null, null);
    }

    private void startCall() {
        // Passes the user id, IM id and a fixed 1 to HttpManager.getUserSet, and UserSetCallback
        // handles the reply for this activity.
        HttpManager.getInstance().getUserSet(userDetail.getUserId(), userDetail.getImId(), 1, new UserSetCallback(this));
    }

    /**
     * start this activity with UserId
     */
    public static void start(Context context, String userId) {
        Intent intent = new Intent();
        // Only a non-empty userId is put in the extras, and no imId is added, so initView reads
        // null for imId when this entry point is used.
        if (!TextUtils.isEmpty(userId)) {
            intent.putExtra("userId", userId);
        }
        intent.setClass(context, UserDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Back closes the page.
        RxView.clicks(ravelBack).subscribe(v -> {
            finish();
        });
        // The self check runs before the profile loads, because the bottom bar visibility below
        // depends on it.
        isSelf = UserStatusChecks.isUserMatch(getIntent().getStringExtra("userId"), getIntent().getStringExtra("imId"));//判断是不是自己
        presenter.loadUserDetail(getIntent().getStringExtra("userId"), getIntent().getStringExtra("imId"), null);
        bottomBar.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        // Title opacity follows how far the app bar has collapsed. For example, an offset of -150
        // with a scroll range of 300 gives an alpha of 0.5, reaching 1 when fully collapsed.
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> titleToolbar.setAlpha(Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_user_detail;
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    @Override
    public void showUserInfoUpdated(Map<String, String> params) {

    }

    @Override
    public void showVoucher(VoucherBean voucher) {

    }

    @Override
    public void showPhotosUploaded(String url, boolean needAction) {

    }

    //微信查看点击事件
    public void onLookAccountClick() {
        //是否自己
        if (UserStatusChecks.isCurrentUserId(userDetail.getUserId())) {
            // Owners see their own contact value directly, with no gating.
            LookAccountTipDialog.newInstance(userDetail.getContactWay()).show(getSupportFragmentManager(), LookAccountTipDialog.class.getSimpleName());
        } else {
            // Before setup is complete, an authenticated viewer gets the contact without paying. A
            // viewer who is not authenticated gets the 1004 tip instead.
            if (!UserStatusChecks.isSetupComplete() ){
                if (UserStatusChecks.isAuthenticated()) {
                    // An empty contact, or an isContactWay of "1", shows AccountTipDialog with the
                    // IM id instead of revealing a contact value.
                    if (TextUtils.isEmpty(userDetail.getContactWay())) {
                        AccountTipDialog.newInstance(userDetail.getImId()).show(getSupportFragmentManager(), AccountTipDialog.class.getSimpleName());
                        return;
                    } else {
                        if (TextUtils.equals(userDetail.getIsContactWay(), "1")) {
                            AccountTipDialog.newInstance(userDetail.getImId()).show(getSupportFragmentManager(), AccountTipDialog.class.getSimpleName());
                        } else {
                            LookAccountTipDialog.newInstance(userDetail.getContactWay()).show(getSupportFragmentManager(), "show_wx");
                        }
                        return;
                    }
                } else if (!UserStatusChecks.isAuthenticated()) {
                    showLookUserInfoTip(1004, 0,0);
                    return;
                }
            } else {
                // After setup is complete, the contact is revealed only once the profile is marked
                // bought. Otherwise an unlock request of type 1004 goes to the presenter.
                if (userInfoResponse.isBuy()) {
                    if (TextUtils.isEmpty(userDetail.getContactWay())) {
                        AccountTipDialog.newInstance(userDetail.getImId()).show(getSupportFragmentManager(), AccountTipDialog.class.getSimpleName());
                        return;
                    } else {
                        if (TextUtils.equals(userDetail.getIsContactWay(), "1")) {
                            AccountTipDialog.newInstance(userDetail.getImId()).show(getSupportFragmentManager(), AccountTipDialog.class.getSimpleName());
                        } else {
                            LookAccountTipDialog.newInstance(userDetail.getContactWay()).show(getSupportFragmentManager(), "show_wx");
                        }
                        return;
                    }
                } else {
                    presenter.unlockContact(1004, false, userDetail.getUserId());
                }
            }
        }
    }


    //获得修改返回的消息
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for results of request 1000, the edit page started from the menu, and only
        // when the edit reported a change.
        if (RESULT_OK == resultCode && 1000 == requestCode && data.getBooleanExtra("changed", false)) {
            // The reload is repeated only when the viewed profile is the current user's own, since
            // edits apply only to one's own data.
            if (UserStatusChecks.isUserMatch(getIntent().getStringExtra("userId"), getIntent().getStringExtra("imId")))
                presenter.loadUserDetail(getIntent().getStringExtra("userId"), getIntent().getStringExtra("imId"), null);
        }
    }

    @Override
    public void showContactResult(int type, boolean success, BuyUserContactBean data) {
        //已经购买过就可以直接联系用户了
        if (success) {//点击的解锁
            // With success set, status 330 shows an insufficient-balance toast, and 200 marks the
            // profile bought, shows a success toast and runs the requested action.
            if (data.getStatus() == 330) {
                ToastUtil.showShortToast("余额不足");
            }
            if (data.getStatus() == 200) {
                userInfoResponse.setBuy(true);
                ToastUtil.showShortToast("解锁成功");
                handleUnlockAction(type);
            }
        } else {
            // Without success, status 200 unlocks and runs the action with no toast. Any other
            // status opens the user-info tip with that status and count, so the viewer can choose
            // what to do next.
            if (data.getStatus() == 200) {//不是点击的解锁
                userInfoResponse.setBuy(true);
                handleUnlockAction(type);
            } else {
                showLookUserInfoTip(type, data.getStatus(), data.getNum());
            }
        }
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        userInfoResponse=userInfoBean;
        // A non-200 status skips all binding and opens the detail tip with type 1000, using the
        // look count from checkData or 0 when checkData is null.
        if (userInfoBean.getStatus() != 200) {
            showLookDetailTip(1000, userInfoBean.getStatus(), userInfoBean.getCheckData() == null ? 0 : userInfoBean.getCheckData().getNumLook());
        } else {
            emptyBg.setVisibility(View.GONE);
            // The bean must be assigned before setupViewPager and bindUserInfo, because both read
            // it.
            userDetail = userInfoBean.getUserInfo();
            setupViewPager();
            bindUserInfo();

            //点击关注事件
            RxView.clicks(followed).map(v -> userDetail.getRelation() == 2)
                    .subscribe(att -> {
                        if (att) {
                            presenter.unfollowUser(userDetail.getUserId());
                        } else {
                            presenter.followUser(userDetail.getUserId());
                        }
                    });

            //点击修改或者更多按钮
            RxView.clicks(menu).subscribe(v -> {
                // On one's own profile, the menu opens the edit page for request 1000, whose
                // result is handled in onActivityResult.
                if (isSelf) {
                    UpdateInfoActivity.startForResult(this, 1000);
                } else {
                    showMoreMenu();
                }
            });
            //点击聊天事件
            RxView.clicks(messageChat).subscribe(v -> {
                // Chat follows the same gate as the contact button: before setup, authentication
                // decides; after setup, the bought flag decides, with unlock type 1002.
                if (!UserStatusChecks.isSetupComplete() ) {
                    if (UserStatusChecks.isAuthenticated()) {
                        SessionCustomProvider.startChat(activity, userDetail.getImId());
                    } else if (!UserStatusChecks.isAuthenticated()) {
                        showLookUserInfoTip(1002, 0, 0);
                    }
                } else {
                    if (userInfoBean.isBuy()) {
                        SessionCustomProvider.startChat(activity, userDetail.getImId());
                    } else {
                        presenter.unlockContact(1002, false, userDetail.getUserId());
                    }
                }
            });
            //点击音频事件
            RxView.clicks(avChat).subscribe(v -> {
                // Calls use the same gate with unlock type 1003, and startCall runs once access is
                // allowed.
                if (!UserStatusChecks.isSetupComplete()){
                    if (UserStatusChecks.isAuthenticated()) {
                        startCall();
                    }  else if (!UserStatusChecks.isAuthenticated()) {
                        showLookUserInfoTip(1003, 0, 0);
                    }
                } else {
                    if (userInfoBean.isBuy()) {
                        startCall();
                    } else {
                        presenter.unlockContact(1003,false, userDetail.getUserId());
                    }
                }
            });
            //点击查看按钮
            RxView.clicks(lookAccount).subscribe(v -> {
                onLookAccountClick();
            });
            //点击实名认证
            RxView.clicks(realCertification).subscribe(v -> {
                RealCertificationDialog.newInstance(userDetail)
                        .show(getSupportFragmentManager(), "real_cer");
                    });
            //点击视频认证
            RxView.clicks(videoCertification).subscribe(v -> onVideoClick());
            //点击车辆认证
            RxView.clicks(careCertification).subscribe(v -> {
                // Owners without car data go to verification, and owners with it go to the car
                // info page. Other users without car data only get a toast.
                if (UserStatusChecks.isCurrentUserId(userDetail.getUserId())) {
                    if (TextUtils.isEmpty(userDetail.getCarIcon())) {
                        VerifyCentreActivity.start(activity);
                    } else {
                        CarInfoActivity.start(activity, userDetail.getUserId());
                    }
                } else {
                    if (TextUtils.isEmpty(userDetail.getCarIcon())) {
                        ToastUtil.showShortToast("他还未车辆认证哦~~");
                    } else {
                        CarInfoActivity.start(activity, userDetail.getUserId());
                    }
                }
            });
        }
    }

    @Override
    public void showMessage(String err) {

    }

    @Override
    public void showBlocked() {
        // Confirms that the block requested from the popup menu went through.
        ToastUtil.showShortToast("拉黑成功");
    }

    @Override
    public void showEmpty() {
        // Sets relation to 2, the followed value, and redraws the follow icon.
        userDetail.setRelation(2);
        updateFollowIcon();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void showImageUploaded(String url) {

    }

    /**
     * start this activity with UserId and ImId
     */
    public static void startByImId(Context context, String userId, String imId) {
        Intent intent = new Intent();
        // Each extra is added only when non-empty. When both are given, initView passes both to
        // the self check and to the profile load.
        if (!TextUtils.isEmpty(imId)) {
            intent.putExtra("imId", imId);
        }

        if (!TextUtils.isEmpty(userId)) {
            intent.putExtra("userId", userId);
        }
        intent.setClass(context, UserDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * Type codes match those passed to unlockContact and the tip dialogs: 1002 chat, 1003 call, 1004
     * contact. Any other code does nothing, so a new paid action needs a case here.
     */
    private void handleUnlockAction(int type) {
        switch (type) {
            case 1002:
                SessionCustomProvider.startChat(activity, userDetail.getImId());
                break;
            case 1003:
                startCall();
                break;
            case 1004:
                // An empty contact after unlocking gives a toast rather than an empty dialog.
                if (TextUtils.isEmpty(userDetail.getContactWay())){
                    ToastUtil.showShortToast("他还未设置联系方式哟~~");
                } else {
                    LookAccountTipDialog.newInstance(userDetail.getContactWay()).show(getSupportFragmentManager(), "show_wx");
                }
                break;
            default:
                break;
        }
    }

    private void showLookDetailTip(int type, int status, int num) {
        // Type 1000 comes from a failed profile load and 1001 from a blocked video view; status
        // and num are passed on to the dialog as received.
        LookDetailTipDialog dialog = LookDetailTipDialog.newInstance(type, status, num);
        dialog.show(getSupportFragmentManager(), LookDetailTipDialog.class.getSimpleName());
        // The listener is attached right after show, so the dialog can report its actions back to
        // this activity.
        dialog.setListener(new UserDetailActionListener(this));
    }

    private void showLookUserInfoTip(int type, int status, int num) {

        // Used for the chat, call and contact gates and for failed unlock results. The type tells
        // the dialog which action was attempted, and UserDetailVipListener handles its callbacks.
        LookUserInfoTipDialog dialog = LookUserInfoTipDialog.newInstance(type, status, num);
        dialog.show(getSupportFragmentManager(), "vipDialog");
        dialog.setListener(new UserDetailVipListener(this));
    }
}
