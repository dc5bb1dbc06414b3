/*
 * Shows a gift panel as a full-width popup with a paged grid of gifts, a page indicator, a
 * recharge link and a balance text. The constructor sets up the window and the list. getOverage
 * and setOverage read and write the balance text, and setOverageListener stores a callback.
 */
package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.recycler.PagerGridLayoutManager;
import com.calrora.xixiangyu.ui.account.activity.AccountActivity;
import com.rd.PageIndicatorView;

public class GiftPopupWindow extends PopupWindow {

    public GiftPopupWindow(Context context) {
        this(context, null);
    }

    public GiftPopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with no parent, so the layout root's own layout params are ignored and the
        // popup's width and height apply instead.
        View contentView = LayoutInflater.from(context).inflate(R.layout.gift_dialog_fragment, null);

        setContentView(contentView);
        // A focusable popup takes key events, such as back, while it is shown.
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#41000000")));

        RecyclerView recyclerView = contentView.findViewById(R.id.rv_gift);
        PageIndicatorView indicatorView = contentView.findViewById(R.id.indicator);

        TextView rechargeView = contentView.findViewById(R.id.gift_recharge);
        TextView submitView = contentView.findViewById(R.id.gift_submit);

        PagerGridLayoutManager mPagerGridLayoutManager = new PagerGridLayoutManager(2, 3, 1);
        mPagerGridLayoutManager.setPageListener(new GiftPopupPageListener(this, indicatorView));
        recyclerView.setLayoutManager(mPagerGridLayoutManager);

        // A tap on recharge opens AccountActivity from the constructor's context.
        RxView.clicks(rechargeView).subscribe(aLong -> {
            Intent intent = new Intent(context, AccountActivity.class);
            context.startActivity(intent);
        });

    }

    public interface OnOverageChangeListener {
        void onOverageChanged(String overage);
    }

    private OnOverageChangeListener listener;

    /**
     * Parses the trimmed balance text; empty or non-numeric text makes Integer.valueOf throw
     * NumberFormatException.
     */
    public int getOverage() {
        View contentView = getContentView();
        TextView textView = contentView.findViewById(R.id.gift_overage);
        String overage = textView.getText().toString().trim();
        return Integer.valueOf(overage);
    }

    /**
     * Writes the text as given, without checking that getOverage can parse it.
     */
    public void setOverage(String overage) {
        View contentView = getContentView();
        TextView textView = contentView.findViewById(R.id.gift_overage);
        textView.setText(overage);
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public GiftPopupWindow setOverageListener(OnOverageChangeListener listener) {
        this.listener = listener;
        return this;
    }

}
