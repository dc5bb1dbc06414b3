/*
 * Shows a paged, pull-to-refresh list of reward or spending records, titled by the type passed to
 * start. initView reads that type, attaches the adapter to rewardList and starts a refresh. The
 * refresh and load-more listener receives this activity, and each page of results comes back
 * through showRewardList, which appends it to the same list.
 */
package com.calrora.xixiangyu.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.contract.RewardContract;
import com.calrora.xixiangyu.presenter.RewardListPresenter;
import com.calrora.xixiangyu.model.bean.money.RewardDetailBean;
import com.calrora.xixiangyu.ui.account.adapter.RewardDetailAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益明细页面
 */
public class RewardDetailActivity extends BaseActivity<RewardListPresenter> implements RewardContract.RewardView {

    /**
     * Values that start passes as the type extra; initView picks the title from them.
     */
    public static final int TYPE_DIAMOND_CONSUME = 1;
    public static final int TYPE_GIFT_INCOME = 2;
    public static final int TYPE_INVITE_COMMISSION = 3;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    List<RewardDetailBean> rewardList = new ArrayList<>();
    RewardDetailAdapter adapter;

    @Override
    protected void initView() {
        RxView.clicks(back).subscribe(o -> finish());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.default_divider_line));

        // A missing extra yields -1, and any value other than the three constants leaves the title
        // as the layout sets it.
        int type = getIntent().getIntExtra("type", -1);
        switch (type) {
            case TYPE_DIAMOND_CONSUME:
                title.setText("钻石消费明细");
                break;
            case TYPE_GIFT_INCOME:
                title.setText("礼物收益明细");
                break;
            case TYPE_INVITE_COMMISSION:
                title.setText("邀请分成明细");
                break;
        }

        adapter = new RewardDetailAdapter(rewardList);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(adapter);

        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshLoadMoreListener(new RewardDetailRefreshListener(this));
    }

    @Override
    public void showRewardList(List<RewardDetailBean> list, int page) {
        // Auto load-more stays on only when a full page of 20 items arrived. A page of 13, for
        // example, switches it off, and so does an empty page.
        mRefreshLayout.setEnableAutoLoadMore(list.size() == 20);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // With no scheduler given, the Flowable emits synchronously, so each item is appended and
        // reported at its new index before this method returns. Adding to 20 existing rows, for
        // example, inserts at 20, 21 and so on.
        Flowable.fromIterable(list).subscribe(item -> {
            rewardList.add(item);
            adapter.notifyItemInserted(rewardList.size() - 1);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commission_reward_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(context, RewardDetailActivity.class);
        context.startActivity(intent);
    }
}
