/*
 * Lets the user buy a VIP package and shows what VIP unlocks. initView sets up two three-column
 * grids and asks the presenter for the VIP list and the pay ways; showVipList fills both grids,
 * and showPayWays stores the pay ways. onItemClick marks a package selected and opens a bottom
 * sheet of pay ways. Picking one records payClass and asks the presenter for an order, and
 * showRechargeResult routes that order to Alipay, WeChat or a web page by payClass. showPayWays
 * must have run before a package is picked, because the sheet reads payWay.
 */
package com.calrora.xixiangyu.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.bean.money.PayWayBean;
import com.calrora.xixiangyu.model.bean.money.RechargeBean;
import com.calrora.xixiangyu.model.bean.system.ListBean;
import com.calrora.xixiangyu.model.bean.system.VipBean;
import com.calrora.xixiangyu.model.bean.system.VipPrivilegeBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.presenter.RechargePresenter;
import com.calrora.xixiangyu.contract.VipRechargeContract;
import com.calrora.xixiangyu.ui.account.adapter.VipPackageAdapter;
import com.calrora.xixiangyu.ui.account.adapter.VipPrivilegeAdapter;
import com.calrora.xixiangyu.ui.system.activity.WebViewActivity;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class VipRechargeActivity extends BaseActivity<RechargePresenter> implements VipRechargeContract.VipRechargeView {

    @BindView(R.id.toolbar_setting)
    BaseTitleToolbar baseTitleToolbar;
    @BindView(R.id.vip_privilege)
    RecyclerView vipPrivilege;
    @BindView(R.id.vip_price)
    RecyclerView vipPrice;
    @BindView(R.id.next_step)
    Button nextStep;

    VipPackageAdapter priceAdapter;
    VipPrivilegeAdapter privilegeAdapter;
    /**
     * Backs priceAdapter. It is cleared and refilled on each showVipList and read by position in
     * onItemClick.
     */
    List<ListBean> vipPriceList = new ArrayList<>();
    /**
     * Backs privilegeAdapter; showVipList adds one entry per icon to it.
     */
    List<VipPrivilegeBean> privilegeList = new ArrayList<>();

    /**
     * Created in initView with a null app id; payByWechat registers the order's own app id before
     * each request.
     */
    private IWXAPI wxApi;
    /**
     * Set by showPayWays; showPayDialog builds one row per entry in its list.
     */
    private PayWayBean payWay;
    /**
     * Pay class of the row last tapped in the pay sheet. showRechargeResult switches on it to pick
     * the payment path, so it must be set before an order result arrives.
     */
    private String payClass;

    /**
     * Parallel to privilegeTitles: index i gives the icon and title of the i-th privilege. The
     * switch in showVipList maps the same index to one VIP power getter, so all three must keep
     * the same order and length.
     */
    private int[] privilegeIcons = { R.drawable.vip_user_detail,R.drawable.vip_search,R.drawable.vip_invent,R.drawable.vip_entry_invent,R.drawable.vip_send_audio,
            R.drawable.vip_send_acount,R.drawable.vip_send_message,R.drawable.vip_video,R.drawable.vip_sign };

    private String[] privilegeTitles = { "查看他人主页","高级搜索","发布邀约","参与邀约","发布视频","社交账号","私信","连麦","专属标识" };

    /**
     * Puts the sign string into a Flowable so that PayTask.payV2 runs on the schedulers set by
     * RxTransformers.ioToMain. It then reduces the returned map to its resultStatus and shows a
     * toast chosen by that value.
     */
    private void payByAlipay(String signStr) {

        Flowable.just(signStr)
                .map(sign -> {
                    PayTask alipay = new PayTask(activity);
                    return alipay.payV2(signStr,true);
                })
                .map(result -> result.get("resultStatus"))
                .compose(RxTransformers.ioToMain())
                .subscribe((Consumer<String>) status -> {
                    // Each listed status string has its own toast. "6004" is matched but shows
                    // nothing, and any unlisted value falls through to the generic unknown-error
                    // toast.
                    switch (status) {
                        case "9000": //订单支付成功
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
                }, (Consumer<Throwable>) throwable -> showToast("支付失败"));

    }

    /**
     * Starts this screen with an explicit intent and no extras.
     */
    public static void start(Context context){
        Intent intent = new Intent();
        intent.setClass(context, VipRechargeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Registers the order's app id with the WeChat API before each payment. Only when registration
     * succeeds is a PayReq copied field by field from the order and sent; otherwise a toast asks
     * the user to pick another method.
     */
    private void payByWechat(RechargeBean payInfo) {
        if (wxApi.registerApp(payInfo.getAppid())) {
            PayReq request = new PayReq();
            request.appId = payInfo.getAppid();
            request.partnerId = payInfo.getPartnerid();
            request.prepayId = payInfo.getPrepayid();
            request.packageValue = payInfo.getPackageX();
            request.nonceStr = payInfo.getNoncestr();
            request.timeStamp = payInfo.getTimestamp();
            request.sign = payInfo.getSign();
            wxApi.sendReq(request);
        } else {
            ToastUtil.showShortToast("发起支付失败，请选择其他方式充值");
        }
    }

    @Override
    protected void initView() {
        baseTitleToolbar
                .setNavigationOnClickListener(this);
        wxApi = WXAPIFactory.createWXAPI(activity, null);
        privilegeAdapter = new VipPrivilegeAdapter(privilegeList);
        GridLayoutManager grid = new GridLayoutManager(this,3);
        vipPrivilege.setLayoutManager(grid);
        vipPrivilege.setAdapter(privilegeAdapter);
        priceAdapter = new VipPackageAdapter(vipPriceList,this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        // With nested scrolling off, the price grid scrolls with its parent layout instead of on
        // its own.
        vipPrice.setNestedScrollingEnabled(false);
        vipPrice.setLayoutManager(gridLayoutManager);
        vipPrice.setAdapter(priceAdapter);

        // The two requests are independent. Their results arrive in showVipList and showPayWays,
        // in no order this class fixes.
        presenter.loadVipList();
        presenter.loadPayWayList();
    }

    @Override
    protected void initInject() {
        getActivityComponent()
                .inject(this);
    }

    private void openPayUrl(RechargeBean money) {
        WebViewActivity.startUrl(activity, money.getPayUrl());
    }

    @Override
    public void showVipList(VipBean vipBean) {
        vipPriceList.clear();
        vipPriceList.addAll(vipBean.getVipList());
        priceAdapter.notifyDataSetChanged();

        for (int i = 0 ; i < privilegeIcons.length ; i++){
            VipPrivilegeBean vipPrivilegeBean = new VipPrivilegeBean();
            vipPrivilegeBean.setRes(privilegeIcons[i]);
            vipPrivilegeBean.setTitle(privilegeTitles[i]);
            // Each index is bound to exactly one getter; an index with no case leaves that
            // privilege's flag unset.
            switch (i) {
                case 0:
                    vipPrivilegeBean.setPrivile(vipBean.getVipPower().getVip().getLookUserInfo());
                    break;
                case 1:
                    vipPrivilegeBean.setPrivile(vipBean.getVipPower().getVip().getAdvancedSearch());
                    break;
                case 2:
                    vipPrivilegeBean.setPrivile(vipBean.getVipPower().getVip().getIndent());
                    break;
                case 3:
                    vipPrivilegeBean.setPrivile(vipBean.getVipPower().getVip().getJoinIndent());
                    break;
                case 4:
                    vipPrivilegeBean.setPrivile(vipBean.getVipPower().getVip().getLookVideo());
                    break;
                case 5:
                    vipPrivilegeBean.setPrivile(vipBean.getVipPower().getVip().getContactWay());
                    break;
                case 6:
                    vipPrivilegeBean.setPrivile(vipBean.getVipPower().getVip().getMessage());
                    break;
                case 7:
                    vipPrivilegeBean.setPrivile(vipBean.getVipPower().getVip().getVoice());
                    break;
                case 8:
                    vipPrivilegeBean.setPrivile(vipBean.getVipPower().getVip().getLivewall());
                    break;

            }
            privilegeList.add(vipPrivilegeBean);
        }
        privilegeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPayWays(PayWayBean payWay) {
        this.payWay = payWay;
    }

    @Override
    public void showRechargeResult(RechargeBean vipOrder) {
        // Routes the created order by the payClass chosen in showPayDialog. The two app classes go
        // to the SDKs, "wxpayH5" opens the order's pay URL in WebViewActivity, and any other class
        // does nothing.
        switch (payClass) {
            case "alipayApp":
                payByAlipay(vipOrder.getSignStr());
                break;
            case "wxpayAPP":
                payByWechat(vipOrder);
                break;
            case "wxpayH5":
                openPayUrl(vipOrder);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a bottom sheet with one 40dp centred white text row per pay way. Tapping a row closes
     * the sheet, stores its pay class and asks the presenter for an order at this package's price
     * with that pay way's id.
     */
    private void showPayDialog(ListBean listBean) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_dialog_recharge, null);
        dialog.setContentView(contentView);
        LinearLayout parent = contentView.findViewById(R.id.ll_recharge_dialog_panel);
        // A single LayoutParams object is shared by every row, so all rows get the same height and
        // 0.5dp bottom margin.
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , DisplayUtils.dpToPx(40f));
        tvParams.setMargins(0, 0, 0, DisplayUtils.dpToPx(0.5f));
        for (PayWayBean.ListBean vip : payWay.getList()) {
            TextView tv = new TextView(activity);
            tv.setText(vip.getPayName());
            tv.setLayoutParams(tvParams);
            tv.setTextSize(18);
            tv.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(ContextCompat.getColor(activity, R.color.text333));
            RxView.clicks(tv).subscribe(o -> {
                dialog.dismiss();
                payClass = vip.getPayClass();
                // The price goes to the presenter as a string, and every order created from this
                // screen passes "2".
                presenter.createVipOrder(String.valueOf(listBean.getPrice()), vip.getId(), "2");
            });
            parent.addView(tv);
            contentView.invalidate();
        }
        // Cancel only dismisses the sheet, leaving payClass and the selection as they were.
        RxView.clicks(contentView.findViewById(R.id.tv_recharge_dialog_cancel)).subscribe(o -> dialog.dismiss());
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void onItemClick(int position) {
        for (ListBean vip : vipPriceList) {
            if (vipPriceList.get(position).getId() == vip.getId()) {
                vip.setSelect(true);
            } else {
                vip.setSelect(false);
            }
        }
        priceAdapter.notifyDataSetChanged();
        showPayDialog(vipPriceList.get(position));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_recharge;
    }

    @Override
    public void showUserInfo(UserBean bean) {

    }
}
