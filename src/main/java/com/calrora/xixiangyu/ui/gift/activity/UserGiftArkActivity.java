/*
 * Shows one user's received gifts in a four-column grid, with their avatar, nickname and total
 * gift count. start passes the user's id, avatar and nickname as extras. initView fills the header
 * from those extras and asks the presenter for the gifts of userId. The presenter answers through
 * showGifts, which replaces the grid contents and sums the counts.
 */
package com.calrora.xixiangyu.ui.gift.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calrora.library.gift.bean.GiftBean;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.presenter.GiftListPresenter;
import com.calrora.xixiangyu.contract.GiftContract2;
import com.calrora.xixiangyu.adapter.gift.ReceivedGiftAdapter;
import com.calrora.xixiangyu.utils.GlideUtils;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.calrora.xixiangyu.widget.CornerImageView;

import java.util.ArrayList;
import java.util.List;

public class UserGiftArkActivity extends BaseActivity<GiftListPresenter> implements GiftContract2.GiftView {


    @BindView(R.id.userHeadImg)
    CornerImageView userHeadImg;
    @BindView(R.id.gift_amount)
    TextView giftAmountText;
    @BindView(R.id.nikeName)
    TextView nikeName;
    @BindView(R.id.gift_iv)
    RecyclerView giftIv;
    @BindView(R.id.toolbar_setting_content)
    BaseTitleToolbar mToolbar;

    ReceivedGiftAdapter giftAdapter;
    /**
     * The adapter holds this same instance, so showGifts changes it in place.
     */
    List<GiftBean> gifts = new ArrayList<>();

    public static void start(Context context, String userHead, String userNike,String userId) {
        Intent intent = new Intent();
        intent.setClass(context, UserGiftArkActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userHead", userHead);
        intent.putExtra("userNike", userNike);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_gift_ark;
    }

    @Override
    protected void initView() {
        // Passing this needs BaseActivity to implement View.OnClickListener.
        mToolbar.setNavigationOnClickListener(this);
        // A missing nickname extra is turned into the text "null".
        nikeName.setText(getIntent().getStringExtra("userNike")+"到的礼物总数:");
        GlideUtils.loadMoodImage(getIntent().getStringExtra("userHead"), userHeadImg);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        giftIv.setLayoutManager(gridLayoutManager);
        // The grid does not take part in nested scrolling, so scroll gestures are not passed on to
        // an enclosing scrolling parent.
        giftIv.setNestedScrollingEnabled(false);
        giftAdapter = new ReceivedGiftAdapter(gifts);
        giftIv.setAdapter(giftAdapter);
        presenter.loadGifts(getIntent().getStringExtra("userId"));
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showGifts(List<GiftBean> list) {
        // Clearing first makes each call replace the list instead of adding to it.
        gifts.clear();
        gifts.addAll(list);
        giftAdapter.notifyDataSetChanged();
        int totals = 0;
        for (GiftBean giftBean : list) {
            // Each count is a string. For example, "2" and "5" give a total of 7. A null or
            // non-numeric count throws NumberFormatException, and a very large sum wraps around.
            int count = Integer.parseInt(giftBean.getCount());
            totals += count;
        }
        // The int is turned into a String first, because setText(int) would treat the number as a
        // resource id.
        giftAmountText.setText(totals + "");
    }
}
