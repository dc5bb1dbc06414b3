/*
 * Lets the user pick a diamond recharge package and pay for it through one of the payment methods
 * the server supplies. initView sets up a two-column grid of packages and asks the presenter for
 * the package list and the payment methods, which come back through showDiamond and showPayWay.
 * Choosing a package leads to showPayWayDialog, where a tap on a method records its pay class and
 * asks the presenter to create the order. showRechargeResult then uses that recorded pay class to
 * send the server's reply to the Alipay SDK, the WeChat SDK or a web page.
 */
package com.calrora.xixiangyu.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.common.recycler.SpaceItemDecoration;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.presenter.PayPresenter;
import com.calrora.xixiangyu.contract.RechargeContract;
import com.calrora.xixiangyu.model.bean.money.DiamondBean;
import com.calrora.xixiangyu.model.bean.money.PayWayBean;
import com.calrora.xixiangyu.model.bean.money.RechargeBean;
import com.calrora.xixiangyu.model.bean.money.RechargeListBean;
import com.calrora.xixiangyu.ui.account.adapter.RechargeDiamondAdapter;
import com.calrora.xixiangyu.ui.system.activity.WebViewActivity;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值页面
 */
public class DiamondRechargeActivity extends BaseActivity<PayPresenter> implements RechargeContract.RechargeView {

    @BindView(R.id.actual_account)
    TextView actualAccount;
    @BindView(R.id.toolbar_setting)
    BaseTitleToolbar toolbarSetting;
    @BindView(R.id.diamond_balance)
    TextView diamondBalance;
    @BindView(R.id.diamond_charge)
    RecyclerView diamondCharge;
    @BindView(R.id.next_step)
    Button nextStep;

    RechargeDiamondAdapter adapter;

    List<RechargeListBean> rechargeList = new ArrayList<>();

    /**
     * Created without an app id in initView; an id is registered only in payWechat, taken from the
     * order result.
     */
    private IWXAPI wxApi;

    private PayWayBean payWay;

    private BottomSheetDialog bottomSheetDialog;

    /**
     * Pay class of the method last tapped in the dialog. It is written before createRecharge is
     * called, so showRechargeResult, which switches on it, can tell which channel the reply
     * belongs to.
     */
    private String payClass;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diamond_recharge;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    protected void initView() {
        toolbarSetting.setNavigationOnClickListener(this);
        toolbarSetting.setMenuOnClickListener(new RewardDetailClickListener(this));

        wxApi = WXAPIFactory.createWXAPI(activity, null);
        actualAccount.setText(Html.fromHtml("实际到账：" + " <font color='#F9989F'>1221钻 </font>"));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false);

        adapter = new RechargeDiamondAdapter(rechargeList);
        // Eight dp of horizontal and vertical spacing between the cells of the two-column grid.
        diamondCharge.addItemDecoration(SpaceItemDecoration.builder().horizontalSpace(DisplayUtils.dpToPx(8)).verticalSpace(DisplayUtils.dpToPx(8)).build());
        diamondCharge.setLayoutManager(gridLayoutManager);
        diamondCharge.setAdapter(adapter);
        adapter.setOnItemClickListener(new RechargeItemClickListener(this));

        // Both requests are sent together, and their answers arrive separately through showDiamond
        // and showPayWay.
        presenter.loadDiamondList();
        presenter.loadPayWayList();
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DiamondRechargeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showDiamond(DiamondBean bean) {
        adapter.setNewData(bean.getList());
        diamondBalance.setText(bean.getMoney());
    }

    @Override
    public void showRechargeList(List<RechargeListBean> list, PayWayBean payWay) {
    }

    @Override
    public void showPayWay(PayWayBean payWay) {
        this.payWay = payWay;
    }

    @Override
    public void showRechargeResult(RechargeBean result) {
        // Only the three pay class values below start a payment; any other value leaves the reply
        // unused.
        switch (payClass) {
            case "alipayApp":
                payAlipay(result.getSignStr());
                break;
            case "wxpayAPP":
                payWechat(result);
                break;
            case "wxpayH5":
                openPayWebPage(result);
                break;
        }
    }

    private void payAlipay(String signStr) {
        // The lambda ignores the emitted item and passes the captured signStr, which is the same
        // value, to PayTask.payV2. The returned map is then reduced to its resultStatus entry.
        io.reactivex.Flowable.just(signStr)
                .map(item -> {
                    PayTask task = new PayTask(activity);
                    return task.payV2(signStr, true);
                })
                .map(result -> result.get("resultStatus"))
                .compose(RxTransformers.ioToMain())
                .subscribe(resultStatus -> {
                    // 判断resultStatus 为9000则代表支付成功
                    switch (resultStatus) {
                        case "9000":
                            showMsg("支付成功");
                            break;
                        case "8000":
                            showMsg("正在处理中");
                            break;
                        case "4000":
                            showMsg("支付失败");
                            break;
                        case "5000":
                            showMsg("重复请求");
                            break;
                        case "6001":
                            showMsg("取消支付");
                            break;
                        case "6002":
                            showMsg("网络连接错误");
                            break;
                        // Status 6004 reaches break without showing any message.
                        case "6004":
                            break;
                        // Any other status string shows a generic unknown-error message, while an
                        // error thrown anywhere in the chain is reported as a failed payment.
                        default:
                            showMsg("未知错误");
                            break;
                    }
                }, throwable1 -> showMsg("支付失败"));
    }

    private void payWechat(RechargeBean rechargeResult) {
        // registerApp uses the app id returned with the order. If it returns false, no request is
        // sent and the user is told to choose another recharge method.
        if (wxApi.registerApp(rechargeResult.getAppid())) {
            // Every PayReq field is copied one-to-one from the server's order result, including
            // the sign, so the app computes none of these values itself.
            PayReq req = new PayReq();
            req.appId = rechargeResult.getAppid();
            req.partnerId = rechargeResult.getPartnerid();
            req.prepayId = rechargeResult.getPrepayid();
            req.packageValue = rechargeResult.getPackageX();
            req.nonceStr = rechargeResult.getNoncestr();
            req.timeStamp = rechargeResult.getTimestamp();
            req.sign = rechargeResult.getSign();
            wxApi.sendReq(req);
        } else {
            ToastUtil.showShortToast("发起支付失败，请选择其他方式充值");
        }
    }

    /**
     * For the H5 channel, the server's pay URL is opened in WebViewActivity instead of calling an
     * SDK.
     */
    private void openPayWebPage(RechargeBean rechargeResult) {
        WebViewActivity.startUrl(activity, rechargeResult.getPayUrl());
    }

    @Override
    public void showBalance(String makeMoney, String diamonds) {

    }

    /**
     * Package-private, so other classes in this package can open it. It needs payWay to have been
     * delivered by showPayWay first, since it iterates payWay.getList() to build one row per
     * payment method.
     */
    void showPayWayDialog(RechargeListBean selectRecharge) {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_dialog_recharge, null);
        dialog.setContentView(dialogView);

        LinearLayout rechargeItems = dialogView.findViewById(R.id.ll_recharge_dialog_panel);

        // One LayoutParams instance is shared by all rows: each row is 40dp tall, with a 0.5dp
        // bottom margin that leaves a thin gap between consecutive rows.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(40));
        params.setMargins(0, 0, 0, DisplayUtils.dpToPx(0.5f));

        for (final PayWayBean.ListBean payType : payWay.getList()) {
            TextView payTypePanel = new TextView(activity);
            payTypePanel.setText(payType.getPayName());
            payTypePanel.setLayoutParams(params);
            payTypePanel.setTextSize(18);
            payTypePanel.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));
            payTypePanel.setGravity(Gravity.CENTER);
            payTypePanel.setTextColor(ContextCompat.getColor(activity, R.color.text333));
            // A tap closes the dialog and stores the method's pay class. It then requests an order
            // for the selected package's money with that method's id, and the reply is handled by
            // showRechargeResult.
            RxView.clicks(payTypePanel).subscribe(o -> {
                dialog.dismiss();
                payClass = payType.getPayClass();
                presenter.createRecharge(String.valueOf(selectRecharge.getMoney()), payType.getId(), "1");
            });
            rechargeItems.addView(payTypePanel);

            dialogView.invalidate();
        }

        View shutDown = dialogView.findViewById(R.id.tv_recharge_dialog_cancel);
        RxView.clicks(shutDown).map(o -> false).subscribe(hasProgress -> dialog.dismiss());

        dialog.setCancelable(true);
        dialog.show();
    }
}
