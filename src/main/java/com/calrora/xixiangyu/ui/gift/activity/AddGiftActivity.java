/*
 * Lets the user spend diamonds on one gift from a grid, either to join an indent or to give it to
 * a mood, as picked by the "type" extra. The start methods put "type" and "id" into the intent,
 * and both values are read again from it whenever they are needed. initView builds the toolbar and
 * the grid, fills the list from GiftUtils and asks the presenter for the wallet balance. A tap
 * stores the gift and opens a confirm dialog, and confirming sends the request through submitGift.
 */
package com.calrora.xixiangyu.ui.gift.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.library.gift.bean.GiftBean;
import com.calrora.library.gift.GiftUtils;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.presenter.GiftPresenter;
import com.calrora.xixiangyu.contract.WalletContract;
import com.calrora.xixiangyu.adapter.gift.AddGiftAdapter;
import com.calrora.xixiangyu.model.bean.indent.JoinIndentStatusBean;
import com.calrora.xixiangyu.model.bean.user.MoneyBean;
import com.calrora.xixiangyu.ui.account.activity.AccountActivity;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;
import com.calrora.xixiangyu.widget.JoinIndentDialog;
import com.calrora.xixiangyu.common.recycler.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the gifts and, after a confirm dialog, either joins the indent with the chosen gift
 * (TYPE_CHOOSE) or gives the gift to the mood (TYPE_GIVE). Each outcome arrives through a
 * WalletView callback, and most of these set a result and finish.
 */
public class AddGiftActivity extends BaseActivity<GiftPresenter> implements WalletContract.WalletView {

    /**
     * These are the values of the "type" extra. initView shows the give title only for TYPE_GIVE,
     * and submitGift acts only on these two values.
     */
    public static final int TYPE_GIVE = 0x1;//赠送礼物
    public static final int TYPE_CHOOSE = 0x2;//礼物的挑选方式


    @BindView(R.id.toolbar_add_gift)
    CenterTitleToolbar toolbar;
    @BindView(R.id.tv_add_gift_overage)
    TextView overage;
    @BindView(R.id.tv_add_gift_recharge)
    TextView recharge;
    @BindView(R.id.rv_add_gifts)
    RecyclerView recyclerView;

    /**
     * The adapter is built on this same list instance, so it must be changed in place and then
     * notified, never replaced.
     */
    private List<GiftBean> gifts;
    private AddGiftAdapter giftAdapter;
    /**
     * This is null until the first tap. The confirm button is only reachable after a tap, so
     * submitGift and the callbacks see a value.
     */
    private GiftBean selectedGift;


    /**
     * This launches without asking for a result, so the results set by the callbacks reach no
     * caller.
     */
    public static void start(Activity activity, int type, String ID) {
        Intent in = new Intent(activity, AddGiftActivity.class);
        in.putExtra("type", type);
        in.putExtra("id", ID);
        activity.startActivity(in);
    }

    public static void startForResult(Activity activity, int type, String ID, int requestCode) {
        Intent in = new Intent(activity, AddGiftActivity.class);
        in.putExtra("type", type);
        in.putExtra("id", ID);
        activity.startActivityForResult(in, requestCode);
    }


    /**
     * The result goes to the fragment's onActivityResult, matched by requestCode.
     */
    public static void startForResult(Fragment fragment, int type, String ID, int requestCode) {
        Intent in = new Intent(fragment.getContext(), AddGiftActivity.class);
        in.putExtra("type", type);
        in.putExtra("id", ID);
        fragment.startActivityForResult(in, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_gift;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // A missing extra gives -1, which shows the choose title and makes submitGift do nothing.
        int type = getIntent().getIntExtra("type", -1);
        toolbar.setTitle(type == TYPE_GIVE ? "赠送礼物" : "挑选礼物");
        toolbar.setNavigationOnClickListener(v -> onBackPressedSupport());
        RxView.clicks(recharge).subscribe(o -> startActivity(new Intent(activity, AccountActivity.class)));

        gifts = new ArrayList<>();
        giftAdapter = new AddGiftAdapter(gifts);
        giftAdapter.setItemClickListener(position -> {
            // Overwritten on every tap, even when the dialog is cancelled. showFriendGiftSent and
            // showJoinStatus read it later, so it must hold the gift that was confirmed.
            selectedGift = gifts.get(position);
            // The dialog is not cancelable, so it closes only through one of its two buttons. The
            // message fills in the gift's name and price.
            new AlertDialog.Builder(activity).setTitle("提示")
                    .setMessage(String.format("赠送%s需要花费%s钻!", selectedGift.getGiftName(), selectedGift.getGiftPrice()))
                    .setCancelable(false)
                    .setPositiveButton("确定", (dialog, which) -> {
                        // The request is sent first and the dialog is closed afterwards. The
                        // answer comes back later through a WalletView callback.
                        submitGift();
                        dialog.dismiss();
                    })
                    .setNegativeButton("取消", (dialog, which) -> {
                        dialog.dismiss();
                    }
                    ).show();
        });
        // Three columns, to match the span count of 3 passed to the spacing decoration below.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(giftAdapter);
        recyclerView.addItemDecoration(new GridSpacingDecoration(activity,
                DisplayUtils.dpToPx(1.0F), Color.parseColor("#F5F6F8"), 3));
        // The gift list is filled here, and the balance arrives later through showMoney.
        loadGifts();
        presenter.loadWallet();
    }

    private void submitGift() {
        int type = getIntent().getIntExtra("type", -1);
        // For any other type nothing is sent, so no callback fires and the screen stays open.
        switch (type) {
            case TYPE_CHOOSE:
                presenter.joinIndentWithGift(getIntent().getStringExtra("id"), selectedGift.getGiftId());
                break;
            case TYPE_GIVE:
                presenter.giveMoodGift(getIntent().getStringExtra("id"), selectedGift.getGiftId());
                break;
        }
    }

    /**
     * This appends and does not replace, so calling it a second time would list every gift twice.
     */
    public void loadGifts() {
        gifts.addAll(GiftUtils.loadGift().getList());
        giftAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMoney(MoneyBean money) {
        overage.setText(String.format("钻石剩余：%s个", money.getMoney()));
    }

    /**
     * The gift id is ignored. The caller receives the selected gift under "gift".
     */
    @Override
    public void showFriendGiftSent(String giftId) {
        setResult(Activity.RESULT_OK, new Intent().putExtra("gift", selectedGift));
        finish();
    }

    @Override
    public void showMoodGiftSent(String result) {
        showToast("送礼成功");
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void showJoinStatus(String indent, JoinIndentStatusBean result) {
        // Status "0" returns the indent and gift ids and finishes. "1" shows the VIP dialog, and
        // "2" or "3" shows the other dialog. Any other value does nothing, and a null status
        // throws NullPointerException in the string switch.
        switch (result.getStatus()) {
            case "0":
                Intent intent = new Intent();
                intent.putExtra("indentId", indent);
                intent.putExtra("giftId", selectedGift.getGiftId());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case "1":
                showJoinIndentDialog(true);
                break;
            case "2":
            case "3":
                showJoinIndentDialog(false);
                break;
        }
    }

    /**
     * The dialog's buttons lead through JoinIndentActionHandler to the VIP recharge screen or the
     * verify screen. This activity stays open underneath.
     */
    private void showJoinIndentDialog(boolean isVip) {
        JoinIndentDialog dialog = JoinIndentDialog.newInstance(isVip);
        dialog.setCallback(new JoinIndentActionHandler(this));
        dialog.show(getSupportFragmentManager(), "join_indent");
    }

    @Override
    public void showIndentGiftAdded() {
        // No result is set, so a caller waiting for one gets RESULT_CANCELED.
        showToast("礼物挑选成功，请等待对方回复");
        finish();
    }
}
