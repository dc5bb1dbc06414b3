/*
 * Lists one relation type of friends in a pull-to-refresh RecyclerView backed by FriendPresenter2.
 * newInstance stores the type in the arguments, initView reads it back and builds the empty view,
 * adapter and refresh listener, and initData starts an automatic refresh. showFriends appends
 * results to the list that the adapter shares. A row's button unfollows for type 1 and follows
 * otherwise, and the success callbacks show a toast and refresh again.
 */
package com.calrora.xixiangyu.ui.userinfo.fragment;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseMvpFragment;
import com.calrora.xixiangyu.contract.FriendManageContract;
import com.calrora.xixiangyu.model.bean.relation.FriendBean;
import com.calrora.xixiangyu.presenter.FriendPresenter2;
import com.calrora.xixiangyu.ui.userinfo.activity.UserDetailActivity;
import com.calrora.xixiangyu.ui.userinfo.adapter.RelationAdapter;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.widget.empty.EmptyView;
import com.calrora.xixiangyu.widget.empty.EmptyViewConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FriendsCommonFragment extends BaseMvpFragment<FriendPresenter2> implements FriendManageContract.FriendManageView {

    private static final String TYPE_ARG = "type";
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.conditions)
    RelativeLayout conditions;
    int relationType;
    RelationAdapter adapter;
    List<FriendBean> friends;
    EmptyView emptyView;

    private void initEmptyView() {
        emptyView = new EmptyView(getContext());
        EmptyViewConfig emptyViewConfig = new EmptyViewConfig();
        // The content text depends on relationType: 1 shows the first message, any other value the
        // second.
        emptyViewConfig
                .setTitleText("暂无任何喜欢")
                .setTitleColor("#666666")
                .setContentText(relationType == 1 ? "没有关系，刚好Ta正在等你消息哟， 先去关注你的Ta吧～" : "空空如也，隔壁更新了Ta的一波靓照 快去看看，Ta在等你消息哟～")
                .setContentColor("#999999")
                .setImageRes(R.drawable.default_attention_img);
        emptyView.setEmptyViewConfig(emptyViewConfig);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The empty view is centered inside the conditions container, over the list area.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        conditions.addView(emptyView, layoutParams);
    }

    public static FriendsCommonFragment newInstance(int relationType) {
        FriendsCommonFragment fragment = new FriendsCommonFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_ARG, relationType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void inject() {
        createComponent().inject(this);
    }

    @Override
    protected void initView() {
        relationType = getArguments().getInt(TYPE_ARG);
        getView().setTag(relationType);
        initEmptyView();
        // The adapter gets this same list instance, so later appends in showFriends reach it
        // through notifyDataSetChanged.
        friends = new ArrayList<>();
        adapter = new RelationAdapter(friends).setRelationType(relationType).setOnRelationListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        // The listener receives this fragment, so refresh and load-more events can call back into
        // it.
        mRefreshLayout.setOnRefreshLoadMoreListener(new FriendsRefreshListener(this));
    }

    @Override
    public void showFollowSuccess() {
        ToastUtil.showShortToast("喜欢成功");
        // A successful follow changes the relation, so the list reloads.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void hideLoading() {
        // This gives the same toast-then-reload handling as showFollowSuccess, with different
        // text.
        ToastUtil.showShortToast("取消喜欢");
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_swipe_recycler_view;
    }

    @Override
    public void onItemClick(int position) {
        // position indexes friends, which is the list the adapter displays.
        UserDetailActivity.start(context, friends.get(position).getUserId());
    }

    @Override
    public void onButtonClick(int position) {
        // Type 1 calls unfollowUser. Every other type calls followUser, passing the user id.
        if (relationType == 1) {
            presenter.unfollowUser(friends.get(position).getUserId());
        } else {
            presenter.followUser(friends.get(position).getUserId());
        }
    }

    @Override
    public void showFriends(List<FriendBean> data) {
        // New data is appended, never replaced, so friends grows with each call. The empty view
        // shows only when the list is still empty after the append, e.g. a first call with 0
        // items.
        friends.addAll(data);
        emptyView.setVisibility(friends.size() == 0);
        adapter.notifyDataSetChanged();
    }

}
