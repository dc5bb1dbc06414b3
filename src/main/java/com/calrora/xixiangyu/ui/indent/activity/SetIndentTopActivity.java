/*
 * Screen for putting one indent on top, opened with that indent's ID as an intent extra. On start
 * it asks the presenter for the set-top info and VIP state, and the presenter answers through the
 * SetTopView callbacks below. showSetTop fills in the price, the remaining free count, the
 * free-claim button and the diamond balance. It also picks the submit label, and that label later
 * decides whether a tap recharges or spends. Claiming a free top reloads the info, and a
 * successful top closes the screen.
 */
package com.calrora.xixiangyu.ui.indent.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.contract.SetTopContract;
import com.calrora.xixiangyu.model.bean.indent.SetTopBean;
import com.calrora.xixiangyu.presenter.MinePresenter;
import com.calrora.xixiangyu.ui.account.activity.DiamondRechargeActivity;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;

public class SetIndentTopActivity extends BaseActivity<MinePresenter> implements SetTopContract.SetTopView {

    @BindView(R.id.toolbar_set_indent_top)
    CenterTitleToolbar mToolbar;

    @BindView(R.id.tv_set_indent_top_price)
    TextView price;

    @BindView(R.id.tv_set_indent_top_count)
    TextView count;

    @BindView(R.id.tv_set_indent_top_receive)
    TextView receive;

    @BindView(R.id.tv_set_indent_top_button)
    TextView submit;

    @BindView(R.id.tv_set_indent_top_overage)
    TextView overage;

    @BindView(R.id.tv_set_indent_top_vip)
    TextView vip;


    /**
     * The indentId extra is read back only when submit is tapped and is passed to setIndentTop.
     */
    public static void start(Context context, String indentId) {
        context.startActivity(new Intent(context, SetIndentTopActivity.class)
                .putExtra("indentId", indentId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_indent_top;
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        mToolbar.setNavigationOnClickListener(sub -> finish());

        // Nothing is drawn here. The loaded data arrives later through showSetTop.
        presenter.loadSetTopInfo();
        presenter.checkVip();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void showSetTop(SetTopBean bean) {
        price.setText(String.valueOf(bean.getPrice()));
        count.setText(bean.getNum());
        // The claim button is clickable only while the server reports the free top as claimable.
        receive.setEnabled(bean.isReceive());

        // When the free top can't be claimed yet, the button shows the day count from the bean in
        // place of the claim text.
        if (bean.isReceive())
            receive.setText("领取免费置顶");
        else
            receive.setText(String.format("%d天可领取", bean.getDay()));

        // The label is chosen in this order: free count, then balance, then recharge. With num
        // "0", money "5.0" and price 8, the first test fails, 5.0 is less than 8, so the recharge
        // label is set. A non-numeric num or money makes valueOf throw.
        if (Integer.valueOf(bean.getNum()) > 0)
            submit.setText("使用置顶次数");
        else if (Double.valueOf(bean.getMoney()) >= bean.getPrice())
            submit.setText("使用钻石");
        else
            submit.setText("充值");

        // 领取免费置顶
        RxView.clicks(receive)
                .subscribe(sub -> presenter.receiveFreeSetTop());

        // 置顶动作
        RxView.clicks(submit)
                .subscribe(sub -> {
                    // The action is read from the label text set above, so changing that label
                    // string also changes which branch runs.
                    if ("充值".equals(submit.getText().toString()))
                        DiamondRechargeActivity.start(activity);
                    else
                        presenter.setIndentTop(getIntent().getStringExtra("indentId"));
                });

        // 钻石
        overage.setText(String.format("您的钻石剩余：%s", bean.getMoney()));
    }

    @Override
    public void showFreeSetTopReceived() {
        showToast("领取置顶次数成功");
        // Reloads so that the count, labels and claim button reflect the newly claimed top.
        presenter.loadSetTopInfo();
    }

    @Override
    public void showSetTopSuccess() {
        showToast("置顶成功");
        // Closes the screen as soon as the top succeeds, so the user returns to the previous page.
        finish();
    }


    @Override
    public void showSetTopState(boolean loading) {

    }

}
