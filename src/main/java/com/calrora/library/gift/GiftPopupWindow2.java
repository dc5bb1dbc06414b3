/*
 * Bottom popup that hosts a GiftSelectLayout. The constructor makes the popup the layout's button
 * listener, loads the cached gift list and starts a balance request whose callback later calls
 * setMoney. Submit clicks pass the selected gift to the GiftMessageListener, if one is set;
 * recharge clicks open a recharge activity by class name.
 */
package com.calrora.library.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.calrora.library.R;
import com.calrora.library.gift.bean.GiftBean;
import com.calrora.library.popup.BasePopupWindow;
import com.calrora.library.util.HttpManager;

/**
 * 礼物弹窗
 */
public class GiftPopupWindow2 extends BasePopupWindow implements GiftSelectLayout.BottomFunctionListener {

    /**
     * Bound to the main looper, so the runnables posted by GiftBalanceCallback run on the UI
     * thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    GiftSelectLayout giftLayout;
    GiftMessageListener messageListener;

    public GiftPopupWindow2(Context context) {
        super(context);

        // contentView has already been inflated from getLayoutId by the BasePopupWindow
        // constructor, so the layout can be looked up here.
        giftLayout = contentView.findViewById(R.id.giftSelectLayout);
        giftLayout.setBottomFunctionOnClickListener(this);
        giftLayout.setGiftData(GiftUtils.loadGift().getList());
        fetchBalance();
    }

    private void fetchBalance() {
        HttpManager.getInstance().getUserMoney(new GiftBalanceCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gift_exhibition_window;
    }

    @Override
    public void onRechargeClick() {
        openRecharge(context);
    }

    public void setMoney(String money) {
        giftLayout.setMoney(money);
    }

    private void openRecharge(Context context) {
        final String DIAMOND_CLASS_NAME = "com.calrora.xixiangyu.ui.account.activity.DiamondRechargeActivity";
        try {
            // The activity is resolved by name at run time; if the class is not found, the
            // exception is printed and nothing opens.
            Class<?> clazz = Class.forName(DIAMOND_CLASS_NAME);
            Intent intent = new Intent();
            intent.setClass(context, clazz);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getPopupHeight() {
        // Zero makes BasePopupWindow use WRAP_CONTENT for the height.
        return 0;
    }

    @Override
    public void onSubmitClick(GiftBean giftBean) {
        // 发送消息
        if (messageListener != null) {
            messageListener.sendGiftMessage(giftBean);
        }
    }

    public void setSubmitText(String text) {
        this.giftLayout.setGiftSubmitText(text);
    }

    public void setMessageListener(GiftPopupWindow2.GiftMessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public interface GiftMessageListener {
        void sendGiftMessage(GiftBean giftBean);
    }
}
