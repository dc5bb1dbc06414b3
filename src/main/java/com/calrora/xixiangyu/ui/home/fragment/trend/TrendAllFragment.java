/*
 * Shows a feed of MoodBean entries through LiveWallPresenter2. With no userId it is the general
 * feed; with a userId from newInstance2 it is that user's feed. TrendAllRefreshListener clears and
 * reloads the list. TrendAllItemListener handles report, like and gift actions and records
 * clickedPosition, which showLikeSuccess and onActivityResult later read. In the general feed,
 * each refresh result triggers a banner load; showBanners turns the banners into type "5" MoodBean
 * rows that insertBannerItems places between entries, continuing as more pages arrive. A user feed
 * also gets an EmptyView, shown when a refresh returns nothing.
 */
package com.calrora.xixiangyu.ui.home.fragment.trend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.library.gift.bean.GiftBean;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.common.base.BaseMvpFragment;
import com.calrora.xixiangyu.common.recycler.DividerDecoration;
import com.calrora.xixiangyu.common.recycler.GridSpacingItemDecoration;
import com.calrora.xixiangyu.model.bean.mood.CommentaryBean;
import com.calrora.xixiangyu.model.bean.mood.MoodBean;
import com.calrora.xixiangyu.model.bean.system.BannarBean;
import com.calrora.xixiangyu.adapter.MoodAdapter;
import com.calrora.xixiangyu.presenter.LiveWallPresenter2;
import com.calrora.xixiangyu.contract.GiftContract;
import com.calrora.xixiangyu.contract.GiftViewHelper;
import com.calrora.xixiangyu.ui.system.activity.ReportActivity;
import com.calrora.xixiangyu.widget.empty.EmptyView;
import com.calrora.xixiangyu.widget.empty.EmptyViewConfig;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class TrendAllFragment extends BaseMvpFragment<LiveWallPresenter2> implements GiftContract.GiftView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.conditions)
    RelativeLayout conditions;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    MoodAdapter adapter;
    /**
     * Index of the row whose like or gift action was last started; TrendAllItemListener sets it
     * before the request is sent.
     */
    int clickedPosition;
    /**
     * Created in initView and shared with the adapter and both listeners; it holds feed entries
     * and inserted banner rows side by side.
     */
    List<MoodBean> moods;
    /**
     * Null for the general feed; set from the arguments in initData. The value "-1" selects
     * different empty-view texts, image and placement.
     */
    String userId = null;
    String sex = null;
    EmptyView emptyView;
    /**
     * Banner rows waiting to be inserted, rebuilt on every showBanners call.
     */
    List<MoodBean> bannerMoods = new ArrayList<>();
    /**
     * Index in bannerMoods of the next banner to insert; once it reaches the size, no more banners
     * go in.
     */
    int bannerIndex = 0;
    /**
     * List index where the next scan for a banner slot begins, one past the last inserted banner,
     * so appended pages continue the spacing.
     */
    int insertOffset = 0;

    public static TrendAllFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        TrendAllFragment fragment = new TrendAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static TrendAllFragment newInstance2(int position, String userId) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("userId", userId);
        TrendAllFragment fragment = new TrendAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_swipe_recycler_view;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initView() {
        // Requires creation through newInstance or newInstance2, since getArguments must hold the
        // position.
        getView().setTag(getArguments().getInt("position"));
        moods = new ArrayList<>();
        // The adapter wraps the moods list itself, so additions and inserted banners show up after
        // the notify calls.
        adapter = new MoodAdapter(moods).setActionListener(new TrendAllItemListener(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerDecoration(context, 1)
                .setHeight(0.5f).setDrawable(new ColorDrawable(Color.parseColor("#EDEDED"))));

        mRefreshLayout.setOnRefreshLoadMoreListener(new TrendAllRefreshListener(this));

        //列数、间距
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, DisplayUtils.dpToPx(4f), false));
    }

    @Override
    protected void inject() {
        createComponent()
                .inject(this);
    }

    @Override
    protected void initData() {
        // userId has to be read before addEmptyView, which only builds the EmptyView when userId
        // is non-empty, and before autoRefresh, whose listener passes it to the presenter.
        userId = getArguments().getString("userId");
        addEmptyView();
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void showToast(String msg) {
        // Any message stops whichever indicator is running, so a response that ends in a toast
        // does not leave a spinner on screen.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        super.showToast(msg);
    }

    @Override
    public void showComments(List<CommentaryBean> comments) {
        GiftViewHelper.showComments(this, comments);
    }

    @Override
    public void showSendSuccess() {

    }

    @Override
    public void showMoods(List<MoodBean> moods) {
        // Uses the same test as addEmptyView, so emptyView is only touched when it was created.
        if (!TextUtils.isEmpty(userId)) {
            if (moods.size() == 0) {
                emptyView.setVisibility(true);
            } else {
                emptyView.setVisibility(false);
            }
        }
        // A full page of 20 keeps auto load-more on; any shorter page turns it off.
        mRefreshLayout.setEnableAutoLoadMore(moods.size() == 20);
        Flowable.fromIterable(moods).subscribe(mood -> {
            this.moods.add(mood);
            adapter.notifyItemInserted(this.moods.size() - 1);
        });
        // Only the general feed requests banners, and showBanners then resets the banner
        // counters for the fresh list.
        if (TextUtils.isEmpty(userId)) {
            presenter.loadBanners(String.valueOf(3));
        }
    }

    @Override
    public void showMoreMoods(List<MoodBean> moods) {
        // Same page-size rule as showMoods; pages are appended after the existing rows and
        // banners.
        mRefreshLayout.setEnableAutoLoadMore(moods.size() == 20);
        Flowable.fromIterable(moods).subscribe(mood -> {
            this.moods.add(mood);
            adapter.notifyItemInserted(this.moods.size() - 1);
        });
        // Continues banner placement into the new rows, starting from insertOffset.
        insertBannerItems();
    }

    @Override
    public void showBanners(List<BannarBean> list) {
        // Both counters reset so banner placement starts again at the top of the list that the
        // refresh just rebuilt.
        bannerMoods.clear();
        bannerIndex = 0;
        insertOffset = 0;
        for (BannarBean bannarBean : list) {
            MoodBean mood = new MoodBean();
            mood.setType("5");
            mood.setBannarBean(bannarBean);
            bannerMoods.add(mood);
        }
        insertBannerItems();
    }

    // Inserts the pending banner items after every third entry of the list
    private void insertBannerItems() {
        // Returns early if there are no banners, all banners are placed, or there is no list to
        // insert into.
        if (bannerMoods.size() == 0) {
            return;
        }
        if (bannerIndex >= bannerMoods.size()) {
            return;
        }
        if (moods == null) {
            return;
        }
        if (moods.size() == 0) {
            return;
        }
        // A banner goes in at every list index that is a multiple of 3, counting earlier banners.
        // With 10 entries, offset 0 and two banners: i=2 puts one at index 3, then i=5 puts one at
        // index 6, and the loop stops. A later page resumes at offset 6, so the next slot is index
        // 9.
        for (int i = insertOffset; i < moods.size(); i++) {
            if ((i + 1) % 3 == 0) {
                insertOffset = i + 1;
                moods.add(insertOffset, bannerMoods.get(bannerIndex));
                bannerIndex++;
                if (bannerIndex >= bannerMoods.size()) {
                    break;
                }
            }
        }
        // Several positions may have shifted, so the whole list is refreshed rather than single
        // inserts.
        adapter.notifyDataSetChanged();
    }

    /**
     * Bottom sheet with report and cancel buttons. Report opens ReportActivity with the mood's
     * user id, the code 2 and the mood id, and both buttons dismiss the sheet.
     */
    void showReportDialog(MoodBean bean) {
        final BottomSheetDialog bsd = new BottomSheetDialog(context);
        bsd.setContentView(R.layout.bottom_sheet_dialog_report);
        TextView reportBtn = bsd.findViewById(R.id.report_btn);
        TextView cancelBtn = bsd.findViewById(R.id.tv_album_dialog_cancel);

        RxView.clicks(reportBtn).subscribe(o -> {
            ReportActivity.start(context, bean.getUserId(), 2, bean.getId());
            bsd.dismiss();
        });

        RxView.clicks(cancelBtn).subscribe(o -> {
            bsd.dismiss();
        });

        bsd.setCancelable(true);
        bsd.show();
    }

    @Override
    public void showLikeSuccess() {
        // Integer.valueOf throws NumberFormatException if the stored like count is not numeric.
        int likeNum = Integer.valueOf(moods.get(clickedPosition).getLikeNum());
        int newLikeNum;
        // Status "0" means not yet liked, so it counts up and flips to "1"; any other status
        // counts down. Example: "7" with status "0" becomes "8" with "1".
        if ("0".equals(moods.get(clickedPosition).getLikeStatus())) {
            newLikeNum = likeNum + 1;
            moods.get(clickedPosition).setLikeStatus("1");
        } else {
            newLikeNum = likeNum - 1;
            moods.get(clickedPosition).setLikeStatus("0");
        }
        moods.get(clickedPosition).setLikeNum(String.valueOf(newLikeNum));
        // The previous count is passed as the change payload.
        adapter.notifyItemChanged(clickedPosition, likeNum);
    }

    @Override
    public void showAddLiveWallChecked(int position) {
        GiftViewHelper.showAddLiveWallChecked(this, position);
    }

    @Override
    public void showCommentDeleted(int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 120 is the request code TrendAllItemListener.onGift passes to AddGiftActivity. On
            // success the gift count of that row goes up by one: "4" is stored as "5", and 4 is
            // passed as the payload after the decrement.
            if (requestCode == 120) {
                int giftNum = Integer.valueOf(moods.get(clickedPosition).getGiftNum());
                moods.get(clickedPosition).setGiftNum(String.valueOf(++giftNum));
                adapter.notifyItemChanged(clickedPosition, --giftNum);
            }
        }
    }

    @Override
    public void showGift(GiftBean giftBean) {
        GiftViewHelper.showGift(this, giftBean);
    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {
        GiftViewHelper.showEmpty(this);
    }

    @Override
    public void showDeleteSuccess() {
        GiftViewHelper.showDeleteSuccess(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the empty-state view only for a user feed and adds it to the conditions layout;
     * showMoods toggles its visibility. For "-1" it is centred, for other ids it is aligned to the
     * top.
     */
    private void addEmptyView() {
        if (!TextUtils.isEmpty(userId)) {
            emptyView = new EmptyView(getContext());
            EmptyViewConfig config = new EmptyViewConfig();
            config.setTitleText(TextUtils.equals(userId, "-1") ? "这里空空如也～" : "暂未发布印记")
                    .setTitleColor("#666666")
                    .setContentText(TextUtils.equals(userId, "-1") ?
                            "隔壁刚更新了一波靓照，快去关注Ta吧～" :
                            "这里的世界空空如也， 坐等缘分不如与Ta私聊来的快～ ")
                    .setContentColor("#999999")
                    .setImageRes(TextUtils.equals(userId, "-1") ?
                            R.drawable.default_none_attention :
                            R.drawable.default_none_trend);
            emptyView.setEmptyViewConfig(config);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            if (TextUtils.equals(userId, "-1")) {
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            } else {
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            }
            conditions.addView(emptyView, params);
        }
    }
}
