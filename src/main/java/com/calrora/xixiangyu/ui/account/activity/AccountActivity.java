/*
 * Account screen that shows the gold and diamond balance, the VIP status and a list of recharge
 * options, and runs the payment for the chosen option. initView wires the clicks and asks the
 * presenter for the balance, the recharge list and the pay ways, which come back through
 * showBalance, showRechargeList or showDiamond, and showPayWay. Tapping a list item opens a bottom
 * sheet of pay ways. Picking one stores payClass and calls createRecharge, whose answer reaches
 * showRechargeResult and is sent to Alipay, the WeChat SDK or a web page. rechargeList, payWay,
 * payClass and selectedPosition carry state between these steps, so the pay ways must arrive
 * before the first item tap.
 */
package com.calrora.xixiangyu.ui.account.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.calrora.library.util.StatusBarUtil;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.common.recycler.GridSpacingItemDecoration;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.bean.money.DiamondBean;
import com.calrora.xixiangyu.model.bean.money.PayWayBean;
import com.calrora.xixiangyu.model.bean.money.RechargeBean;
import com.calrora.xixiangyu.model.bean.money.RechargeListBean;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.presenter.PayPresenter;
import com.calrora.xixiangyu.contract.RechargeContract;
import com.calrora.xixiangyu.ui.account.adapter.RechargeListAdapter;
import com.calrora.xixiangyu.ui.system.activity.WebViewActivity;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.util.ImageUrls;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.widget.CommonTitleView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class AccountActivity extends BaseActivity<PayPresenter>
        implements RechargeContract.RechargeView, OnItemClickListener {


    /**
     * Built on the first item tap and then reused, so its pay-way rows reflect payWay as it was at
     * that moment; later showPayWay calls do not rebuild them.
     */
    private BottomSheetDialog payDialog;
    /**
     * The same list instance is handed to the adapter, so the show methods clear and refill it in
     * place and then notify the adapter instead of replacing it.
     */
    private List<RechargeListBean> rechargeList;
    private RechargeListAdapter rechargeAdapter;


    @BindView(R.id.ctv_account)
    CommonTitleView titleView;
    @BindView(R.id.tv_account_mine)
    TextView mTvAccountMine;
    @BindView(R.id.tv_account_overage)
    TextView mTvAccountOverage;
    @BindView(R.id.tv_account_withdraw)
    TextView  withdraw;
    @BindView(R.id.cl_account_header)
    ConstraintLayout mClAccountHeader;
    @BindView(R.id.tv_account_diamond)
    TextView mTvAccountDiamond;
    @BindView(R.id.card_account_diamond)
    CardView mCardAccountDiamond;
    @BindView(R.id.iv_account_vip)
    ImageView mIvAccountVip;
    @BindView(R.id.tv_account_status)
    TextView mTvAccountStatus;
    @BindView(R.id.iv_vip_icon)
    ImageView vipIcon;
    @BindView(R.id.tv_account_tip)
    TextView mTvAccountTip;
    @BindView(R.id.tv_account_detail)
    TextView mTvAccountDetail;
    @BindView(R.id.card_account_vip)
    CardView mCardAccountVip;
    @BindView(R.id.tv_account_buy)
    TextView mTvAccountBuy;
    @BindView(R.id.rv_account_recharge)
    RecyclerView mRecyclerView;

    /**
     * Set when a pay-way row is clicked, just before createRecharge is sent. showRechargeResult
     * switches on it, so it must be non-null by the time a recharge result arrives.
     */
    private String payClass;

    private IWXAPI wxApi;
    /**
     * Filled by showRechargeList or showPayWay. onItemClick iterates its list, so it must be
     * loaded before the first item tap.
     */
    private PayWayBean payWay;

    /**
     * 当前选中的充值项位置
     */
    private int selectedPosition;

    @Override
    @SuppressLint("WrongConstant")
    protected void initView() {
        StatusBarUtil.setColor(activity, ContextCompat.getColor(activity, R.color.colorPrimary));
        RxView.clicks(titleView.getBackView()).subscribe(object-> finish());
        RxView.clicks(withdraw).subscribe(o -> startActivity(new Intent(activity,WithDrawActivity.class)));
        RxView.clicks(mTvAccountDetail).subscribe(o->VipRechargeActivity.start(App.getAppManager().getTopActivity()));

        // The WeChat API is created without an app id; the id is registered later in payByWechat
        // from each server response.
        wxApi = WXAPIFactory.createWXAPI(activity, null);

        rechargeList = new ArrayList<>();
        // The adapter reports taps back to onItemClick on this activity.
        rechargeAdapter = new RechargeListAdapter(activity, rechargeList).setItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, DisplayUtils.dpToPx(10.0F), true));
        mRecyclerView.setAdapter(rechargeAdapter);

        // The balance load and the recharge and pay-way load are independent presenter calls, and
        // their results may arrive in either order.
        presenter.getAccount();

        RxView.clicks(findViewById(R.id.tv_account_mine)).subscribe(o->WebViewActivity.start(activity,"4"));
        RxView.clicks(findViewById(R.id.iv_help)).subscribe(o->WebViewActivity.start(activity,"4"));
        presenter.loadRechargeAndPayWays();
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, for example from a payment app or the web page, reloads the
        // recharge list and pay ways, so showRechargeList rereads the VIP fields from UserPrefs.
        presenter.loadRechargeAndPayWays();
    }

    /**
     * 发起支付宝支付
     */
    private void payByAlipay(String signStr) {
        // payV2 blocks until the Alipay flow ends, so it runs inside map ahead of ioToMain, off
        // the main thread; the toast for the resulting status code is then shown on the main
        // thread. Any exception in the chain shows the failure toast. Code 6004 shows no toast,
        // and any code not listed shows the unknown-error message.
        io.reactivex.Flowable
                .just(signStr)
                .map(s -> new PayTask(activity).payV2(signStr, true))
                .map(resultMap -> resultMap.get("resultStatus"))
                .compose(RxTransformers.ioToMain())
                .subscribe(result -> {

                        switch (result) {
                            case "9000":
                                showToast("支付成功");
                                break;
                            case "8000":
                                showToast("正在处理中");
                                break;
                            case "4000":
                                showToast("支付失败");
                                break;
                            case "5000":
                                showToast("重复请求");
                                break;
                            case "6001":
                                showToast("取消支付");
                                break;
                            case "6002":
                                showToast("网络连接错误");
                                break;
                            case "6004":
                                break;
                            default:
                                showToast("未知错误");
                                break;
                        }
                }, throwable -> showToast("支付失败"));
    }

    /**
     * 发起微信支付
     */
    private void payByWechat(RechargeBean resultBean) {

        // registerApp uses the app id from the server response. If it returns false, no request is
        // sent and the user is asked to choose another pay way.
        if (wxApi.registerApp(resultBean.getAppid())) {
            PayReq request = new PayReq();
            request.appId = resultBean.getAppid();
            request.partnerId = resultBean.getPartnerid();
            request.prepayId = resultBean.getPrepayid();
            request.packageValue = resultBean.getPackageX();
            request.nonceStr = resultBean.getNoncestr();
            request.timeStamp = resultBean.getTimestamp();
            request.sign = resultBean.getSign();
            // Every PayReq field is copied unchanged from the server response, including the sign.
            // sendReq only hands the request to WeChat and does not return the payment outcome
            // here.
            wxApi.sendReq(request);
        } else {
            ToastUtil.showShortToast("发起支付失败，请选择其他方式充值");
        }
    }

    /**
     * 直接跳转支付页面
     */
    private void payByH5(RechargeBean result) {
        // Opens the server-supplied payment URL in the in-app web view.
        WebViewActivity.startUrl(activity,result.getPayUrl());
    }

    /**
     * 展示创建充值之后的信息
     */
    @Override
    public void showRechargeResult(RechargeBean rechargeBean) {

        // Only these three payClass values start a payment; any other value leaves the created
        // recharge unused, with no message to the user.
        switch (payClass) {
            case "alipayApp":
                payByAlipay(rechargeBean.getSignStr());
                break;
            case "wxpayAPP":
                payByWechat(rechargeBean);
                break;
            case "wxpayH5":
                payByH5(rechargeBean);
                break;
        }
    }

    /**
     * 展示 钻石充值选择列表
     */
    @Override
    public void showDiamond(DiamondBean diamond) {
        // Diamond options replace the whole list, so item positions, and selectedPosition, now
        // index into diamond entries.
        rechargeList.clear();
        rechargeList.addAll(diamond.getList());
        rechargeAdapter.notifyDataSetChanged();
    }

    /**
     * 展示会员充值选择列表
     */
    @Override
    public void showRechargeList(List<RechargeListBean> listBean, PayWayBean payWayBean) {
        rechargeList.clear();
        rechargeList.addAll(listBean);
        rechargeAdapter.notifyDataSetChanged();

        this.payWay = payWayBean;
        // getVipBadgeRes returning -1 means there is no badge for the stored vipType, so the icon
        // is hidden; otherwise that resource is shown.
        if (ImageUrls.getVipBadgeRes(UserPrefs.getPrefString("vipType"))==-1){
            vipIcon.setVisibility(View.GONE);
        }else {
            vipIcon.setImageResource(ImageUrls.getVipBadgeRes(UserPrefs.getPrefString("vipType")));
        }


        // The VIP status and expiry text come from the cached UserPrefs values, not from listBean.
        if (UserPrefs.isVip()){
            mTvAccountStatus.setText(UserPrefs.getPrefString("vipName"));
            mTvAccountTip.setText(String.format("您的VIP将于:%s到期",UserPrefs.getPrefString("vipDate")));
        }else {
            mTvAccountStatus.setText("您当前还不是VIP");
            mTvAccountTip.setText("充值VIP可享受更多优惠");
        }

    }

    @Override
    public void showPayWay(PayWayBean payWayBean) {
        // Only replaces the pay ways; a pay dialog that is already built keeps its old rows.
        this.payWay = payWayBean;
    }

    @Override
    public void showBalance(String gold, String diamonds) {
        mTvAccountOverage.setText(gold);
        // Shows the diamond count followed by two spaces and the unit, e.g. "12" becomes "12  个".
        mTvAccountDiamond.setText(String.format("%s  个",diamonds));
    }

    /**
     * 展示充值对话框
     * 充值对话框为 {@link BottomSheetDialog}
     */
    @Override
    public void onItemClick(final int position ) {

        // The row lambdas read this field when clicked rather than capturing a position, so the
        // reused dialog always charges the most recently tapped item.
        selectedPosition = position;
        if (payDialog == null) {
            payDialog = new BottomSheetDialog(activity);
            LayoutInflater inflater = LayoutInflater.from(activity);
            View view = inflater.inflate(R.layout.bottom_sheet_dialog_recharge, null);

            payDialog.setContentView(view);

            LinearLayout llPanel = view.findViewById(R.id.ll_recharge_dialog_panel);
            // All rows share this single 40dp-high LayoutParams instance.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    DisplayUtils.dpToPx(40.0F));
            // Each row keeps a 0.5dp bottom margin, leaving a thin gap between consecutive rows.
            params.setMargins(0, 0, 0, DisplayUtils.dpToPx(0.5f));

            for (final PayWayBean.ListBean bean : payWay.getList()) {
                TextView view1 = new TextView(activity);
                view1.setText(bean.getPayName());
                view1.setLayoutParams(params);
                view1.setTextSize(18);
                view1.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));
                view1.setGravity(Gravity.CENTER);
                view1.setTextColor(ContextCompat.getColor(activity, R.color.text333));
                RxView.clicks(view1)
                        .subscribe(object -> {
                                payDialog.dismiss();
                                payClass = bean.getPayClass();
                                presenter.createRecharge(
                                        String.valueOf(rechargeList.get(selectedPosition).getMoney()),
                                        bean.getId(),
                                        "1"
                                );
                        });
                llPanel.addView(view1);
                view.invalidate();
            }

            View cancelView = view.findViewById(R.id.tv_recharge_dialog_cancel);
            RxView.clicks(cancelView).subscribe(object -> payDialog.dismiss());

            // The dialog can also be closed by tapping outside it or pressing back, besides the
            // cancel view.
            payDialog.setCancelable(true);
        }

        payDialog.show();
    }

}
