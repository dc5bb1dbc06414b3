/*
 * Shows the signed-in user's profile page: avatar, nickname, VIP badge and a grid of entries that
 * each open another screen. A pull-to-refresh asks UserRelationPresenter for the home page, the
 * who-likes-me data and a staff binding id, and onResume reloads only the home page. The presenter
 * answers through showUser and showWhoLikeMe, which cache user and whoLikeMe for later clicks.
 * showUser is also where the click handlers are attached, so no entry responds until a user has
 * arrived. The customer-service entry is wired only by showError.
 */
package com.calrora.xixiangyu.ui.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.UserStatusChecks;
import com.calrora.xixiangyu.common.base.BaseMvpFragment;
import com.calrora.xixiangyu.contract.LikeMeContract;
import com.calrora.xixiangyu.presenter.UserRelationPresenter;
import com.calrora.xixiangyu.model.bean.relation.WhoLikeMeBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.ui.account.activity.CommissionActivity;
import com.calrora.xixiangyu.ui.account.activity.DiamondRechargeActivity;
import com.calrora.xixiangyu.ui.account.activity.ReceivedGiftActivity;
import com.calrora.xixiangyu.ui.account.activity.VipRechargeActivity;
import com.calrora.xixiangyu.ui.home.widget.LikeMeDialog;
import com.calrora.xixiangyu.ui.home.widget.LookMeDialog;
import com.calrora.xixiangyu.ui.image.album.AlbumActivity;
import com.calrora.xixiangyu.ui.indent.activity.MyIndentActivity;
import com.calrora.xixiangyu.ui.system.activity.SettingActivity;
import com.calrora.xixiangyu.ui.system.activity.ShareActivity;
import com.calrora.xixiangyu.ui.system.activity.WebViewActivity;
import com.calrora.xixiangyu.ui.userinfo.activity.RelatedUserActivity;
import com.calrora.xixiangyu.ui.userinfo.activity.TaskActivity;
import com.calrora.xixiangyu.ui.userinfo.activity.UpdateInfoActivity;
import com.calrora.xixiangyu.ui.userinfo.activity.UserDetailActivity;
import com.calrora.xixiangyu.ui.verify.activity.RealVerifyActivity;
import com.calrora.xixiangyu.ui.verify.activity.VerifyCentreActivity;
import com.calrora.xixiangyu.utils.CommonUtils;
import com.calrora.xixiangyu.utils.GlideUtils;
import com.calrora.xixiangyu.utils.StatusBarUtils2;
import com.calrora.xixiangyu.widget.CornerImageView;
import com.calrora.xixiangyu.widget.VIPLayout;
import com.seltetix.nim.session.SessionCustomProvider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.jakewharton.rxbinding2.view.RxView;

public class MineFragment extends BaseMvpFragment<UserRelationPresenter> implements LikeMeContract.View2 {

    /**
     * Latest user from showUser; it is null until the first answer, which startVipRecharge checks.
     */
    UserBean user;
    /**
     * Passed into the like and look dialogs; null until showWhoLikeMe has run once.
     */
    WhoLikeMeBean whoLikeMe;

    /**
     * The annotated fields below are filled by MineFragment_ViewBinding and set back to null on
     * unbind.
     */
    @BindView(R.id.titleBar)
    View titleBar;
    @BindView(R.id.edit_info)
    ImageView editInfo;
    @BindView(R.id.img_head)
    CornerImageView headImg;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.vip_filter)
    VIPLayout vip;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.vip_recharge)
    ImageView vipRecharge;

    /**
     * The arguments bundle carries no values.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();

        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One RxView click stream per entry; the returned subscriptions are discarded, which is what
     * the CheckResult suppression covers. The head-image handler reads user when tapped, and
     * showUser has set it before calling this.
     */
    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        // 修改资料
        RxView.clicks(findView(R.id.edit_info))
                .subscribe(ignored -> UpdateInfoActivity.start(getActivity()));
        // vip充值
        RxView.clicks(findView(R.id.vip_recharge))
                .subscribe(ignored ->
                        startVipRecharge()
                );
        // 被喜欢和看过
        RxView.clicks(findView(R.id.like_me))
                .subscribe(ignored ->
                        showLikeOrLookDialog()
                );
        // 金币充值
        RxView.clicks(findView(R.id.coin_recharge))
                .subscribe(ignored ->
                        DiamondRechargeActivity.start(context)
                );
        // 佣金中心
        RxView.clicks(findView(R.id.commission))
                .subscribe(ignored ->
                        CommissionActivity.start(context)
                );
        // 收到的礼物
        RxView.clicks(findView(R.id.received_gift))
                .subscribe(ignored ->
                        ReceivedGiftActivity.start(context)
                );
        // 任务
        RxView.clicks(findView(R.id.task))
                .subscribe(ignored ->
                        // 任务中心
                        TaskActivity.start(getActivity())
                );
        // 分享
        RxView.clicks(findView(R.id.share))
                .subscribe(ignored ->
                        ShareActivity.start(context)
                );
        // 相册
        RxView.clicks(findView(R.id.album))
                .subscribe(ignored ->
                        AlbumActivity.start(context)
                );
        // 我的邀约
        RxView.clicks(findView(R.id.my_indent))
                .subscribe(ignored -> MyIndentActivity.start(context));
        // 认证中心
        RxView.clicks(findView(R.id.certification_center))
                .subscribe(ignored ->
                        VerifyCentreActivity.start(context)
                );
        // 设置中心
        RxView.clicks(findView(R.id.setting))
                .subscribe(ignored -> SettingActivity.start(context));

        // 帮助中心
        RxView.clicks(findView(R.id.iv_help))
                .subscribe(ignored -> WebViewActivity.start(context, "5"));

        // 进入详情页面
        RxView.clicks(headImg)
                .subscribe(ignored ->
                        UserDetailActivity.start(context, user.getUserId())
                );
    }

    /**
     * 根据用户状态弹出喜欢我或看过我的弹窗，否则进入相关用户列表
     */
    private void showLikeOrLookDialog() {
        // The two dialog cases cannot both hold, since one needs setup complete and the other
        // needs it incomplete. A user who is logged in with setup complete, or authenticated
        // without it, falls through to the related-user list with argument 1.
        if (UserStatusChecks.isSetupComplete() && !UserStatusChecks.isLoggedIn()) {
            LikeMeDialog.newInstance(whoLikeMe).show(getChildFragmentManager(), "like_me");
            return;
        }
        if (!UserStatusChecks.isSetupComplete() && !UserStatusChecks.isAuthenticated()) {
            LookMeDialog.newInstance(whoLikeMe).show(getChildFragmentManager(), "look_me");
            return;
        }
        RelatedUserActivity.start(context, 1);
    }

    private void startVipRecharge() {
        if (user == null) {
            return;
        }
        // Sex "1" opens VIP purchase; any other value, null included, opens real-name
        // verification, matching the icon chosen in showUser.
        if (TextUtils.equals(user.getSex(),"1")) {
            VipRechargeActivity.start(context);
        } else {
            RealVerifyActivity.start(context);
        }
    }

    @Override
    protected void initData() {
        // Fits the title bar below the status bar before the refresh starts.
        StatusBarUtils2.fitTitleBar(getActivity(), titleBar);
        refreshLayout.autoRefresh();
        // The lambda parameter shadows the refreshLayout field; each refresh issues all three
        // presenter loads, and showUser calls finishRefresh to end it.
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            presenter.loadHomePage();
            presenter.loadWhoLikeMe();
            presenter.loadStaffBindId();
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_ly;
    }

    @Override
    protected void inject() {
        createComponent().inject(this);
    }

    @Override
    public void showError(String message) {
        // The message is not displayed; it becomes the argument of the customer-service session
        // opened when that entry is tapped, and the entry gets this handler only after an error
        // has arrived.
        RxView.clicks(findView(R.id.customer_service))
                .subscribe(ignored -> SessionCustomProvider.startSession(getActivity(), message));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the home page, so changes made in screens opened from here appear on
        // return.
        presenter.loadHomePage();
    }

    @Override
    public void showUser(UserBean newUser) {
        // Cached before anything else so click handlers and startVipRecharge see the new user.
        user = newUser;
        refreshLayout.finishRefresh();
        GlideUtils.loadHeadImage(newUser.getAvatar(), headImg);
        nickname.setText(newUser.getNickname());
        // The try block covers only the badge, so an exception from the VIP helpers still lets the
        // icon and click binding below run.
        try {
            vip.setVipInfo(user.getVipType());
            boolean vipValid = CommonUtils.isLicenseValid(newUser.getVipType(), newUser.getVipValidDate());
            // The badge shows only when isLicenseValid accepts the VIP type and validity date;
            // RxView.visibility hides it with GONE on false.
            RxView.visibility(vip).accept(vipValid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        vipRecharge.setImageDrawable(TextUtils.equals(newUser.getSex(), "1") ?
                getResources().getDrawable(R.drawable.recharge_vip) :
                getResources().getDrawable(R.drawable.real_verify_bg));
        // Binding comes last, after user and the views are filled.
        bindClickListeners();
    }

    @Override
    public void showWhoLikeMe(WhoLikeMeBean bean) {
        // A null result becomes an empty bean, so after this call the dialogs always receive an
        // object.
        whoLikeMe = bean == null ? new WhoLikeMeBean() : bean;
    }

}
