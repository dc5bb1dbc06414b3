/*
 * Shows a two-column grid of video moods from LiveWallPresenter2: a general list, or one user's
 * videos when it is created with newInstanceForUser. initData reads the user id, builds the empty
 * view, sets up the grid and starts a refresh. VideoRefreshListener then clears the list and asks
 * for moods, which come back through showMoods, while load-more results come through
 * showMoreMoods. Six GiftView callbacks pass straight to GiftViewHelper.
 */
package com.calrora.xixiangyu.ui.home.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.library.gift.bean.GiftBean;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.common.base.BaseMvpFragment;
import com.calrora.xixiangyu.common.recycler.SpaceItemDecoration;
import com.calrora.xixiangyu.adapter.VideoMoodAdapter;
import com.calrora.xixiangyu.presenter.LiveWallPresenter2;
import com.calrora.xixiangyu.contract.GiftContract;
import com.calrora.xixiangyu.contract.GiftViewHelper;
import com.calrora.xixiangyu.model.bean.mood.CommentaryBean;
import com.calrora.xixiangyu.model.bean.mood.MoodBean;
import com.calrora.xixiangyu.model.bean.system.BannarBean;
import com.calrora.xixiangyu.ui.trend.activity.TrendVideoPlayerActivity;
import com.calrora.xixiangyu.widget.empty.EmptyView;
import com.calrora.xixiangyu.widget.empty.EmptyViewConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseMvpFragment<LiveWallPresenter2> implements GiftContract.GiftView {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Container that the empty view is added into.
     */
    @BindView(R.id.conditions)
    RelativeLayout conditions;

    VideoMoodAdapter moodAdapter;

    List<MoodBean> moods = new ArrayList<>();

    /**
     * Null or empty for the general list; set only through newInstanceForUser.
     */
    String userId;
    EmptyView emptyView;

    /**
     * With no user id, the view shows a retry message, sits centred and refreshes when tapped.
     * With a user id, it shows a no-videos message pinned to the top and has no click action. In
     * both cases it is added into conditions.
     */
    private void setupEmptyView() {
        emptyView = new EmptyView(getContext());
        EmptyViewConfig config = new EmptyViewConfig();
        config.setTitleText(TextUtils.isEmpty(userId) ? "加载失败，请点击刷新～" : "暂未发布视频")
                .setTitleColor("#666666")
                .setContentText(TextUtils.isEmpty(userId) ? "" : "这里的世界空空如也， 坐等缘分不如与Ta私聊来的快～ ")
                .setContentColor("#999999")
                .setImageRes(TextUtils.isEmpty(userId) ? R.drawable.default_none_video : R.drawable.default_video_trend_img);
        emptyView.setEmptyViewConfig(config);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (TextUtils.isEmpty(userId)) {
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            // tapping the empty view retries loading
            RxView.clicks(emptyView).subscribe(o -> {
                mRefreshLayout.autoRefresh();
            });
        } else {
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        }
        conditions.addView(emptyView, layoutParams);
    }

    public static VideoFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Must be read before setupEmptyView, which picks its text, image and placement from it.
        userId = getArguments().getString("userId");
        setupEmptyView();

        moodAdapter = new VideoMoodAdapter(moods);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        SpaceItemDecoration mDecorationLine =
                SpaceItemDecoration.builder().columnSpacing(DisplayUtils.dpToPx(5.0F)).rowSpacing(DisplayUtils.dpToPx(5.0F)).includeEdge(true).build();
        mRecyclerView.addItemDecoration(mDecorationLine);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(moodAdapter);
        // Starts the first load through the refresh layout rather than calling the presenter
        // directly.
        mRefreshLayout.autoRefresh();

        mRefreshLayout.setOnRefreshLoadMoreListener(new VideoRefreshListener(this));
        // A tap passes the tapped position and the user id to the player screen.
        moodAdapter.setListener(position -> {
            TrendVideoPlayerActivity.start(getContext(), position, userId);
        });
    }

    @Override
    protected void inject() {
        createComponent().inject(this);
    }

    @Override
    protected void initView() {
        getView().setTag(getArguments().getInt("position"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_swipe_recycler_view;
    }

    @Override
    public void showMoods(List<MoodBean> moods) {
        // The empty view is shown here when a refresh returns no videos, and hidden otherwise.
        emptyView.setVisibility(moods.size() == 0);

        // Load-more stays on only for a result of exactly 20.
        mRefreshLayout.setEnableLoadMore(moods.size() != 20 ? false : true);
        mRefreshLayout.finishRefresh();
        this.moods.addAll(moods);
        moodAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMoreMoods(List<MoodBean> moods) {
        mRefreshLayout.setEnableLoadMore(moods.size() == 20);
        mRefreshLayout.finishLoadMore();
        // Flowable.fromIterable with no scheduler emits on this thread, so each mood is added and
        // announced one at a time. With 20 moods present, three more are inserted at positions 20,
        // 21 and 22.
        Flowable.fromIterable(moods).subscribe((io.reactivex.functions.Consumer<MoodBean>) item -> {
            this.moods.add(item);
            moodAdapter.notifyItemInserted(this.moods.size() - 1);
        });
    }

    /**
     * Same as newInstance plus the user id, which switches the empty view to its per-user form and
     * is passed to the presenter calls in VideoRefreshListener.
     */
    public static VideoFragment newInstanceForUser(int position, String userId) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("userId", userId);
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showGift(GiftBean gift) {
        GiftViewHelper.showGift(this, gift);
    }

    @Override
    public void showComments(List<CommentaryBean> commentaries) {
        GiftViewHelper.showComments(this, commentaries);
    }

    @Override
    public void showAddLiveWallChecked(int position) {
        GiftViewHelper.showAddLiveWallChecked(this, position);
    }

    @Override
    public void showBanners(List<BannarBean> banners) {
        GiftViewHelper.showBanners(this, banners);
    }

    @Override
    public void showLikeSuccess() {
        GiftViewHelper.showLikeSuccess(this);
    }

    @Override
    public void showEmpty() {
        GiftViewHelper.showEmpty(this);
    }

    @Override
    public void showDeleteSuccess() {

    }

    @Override
    public void showCommentDeleted(int position) {

    }

    @Override
    public void showSendSuccess() {

    }

    @Override
    public void showError() {

    }
}
