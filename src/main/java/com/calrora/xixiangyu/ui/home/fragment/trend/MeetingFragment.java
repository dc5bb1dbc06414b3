/*
 * Displays a list of IndentListBean meeting entries in a RecyclerView inside a SmartRefreshLayout,
 * loaded through IndentPresenter. initView wraps the meetings list in a TogetherAdapter and
 * installs MeetingRefreshListener. That listener reads this fragment's filter fields and meetings
 * list directly. initData starts the first load by triggering a refresh, and each page arrives in
 * showIndentList, which appends it. New filter values come back as an activity result with request
 * code 2, which starts a fresh refresh.
 */
package com.calrora.xixiangyu.ui.home.fragment.trend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseMvpFragment;
import com.calrora.xixiangyu.model.bean.indent.IndentListBean;
import com.calrora.xixiangyu.model.event.SystemEvent;
import com.calrora.xixiangyu.adapter.TogetherAdapter;
import com.calrora.xixiangyu.presenter.IndentPresenter;
import com.calrora.xixiangyu.contract.IndentListContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class MeetingFragment extends BaseMvpFragment<IndentPresenter> implements IndentListContract.IndentListView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    TogetherAdapter adapter;
    /**
     * Shared with the adapter and MeetingRefreshListener and only changed in place, so the adapter
     * always sees its current contents.
     */
    List<IndentListBean> meetings = new ArrayList<>();
    //地址
    String city;
    //性别
    String sex;
    //礼物
    String hasGift;
    //视频
    String hasVideo;
    //排序
    String orderType;

    public static MeetingFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        MeetingFragment fragment = new MeetingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_meeting;
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void initView() {
        // getArguments comes from newInstance, so the fragment must be created there; the view is
        // tagged with the position it was given.
        getView().setTag(getArguments().getInt("position"));
        presenter.observeSystemEvent();

        adapter = new TogetherAdapter(meetings,null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(new MeetingRefreshListener(this));

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                // Any extra missing from the result intent leaves its field null, and that null is
                // passed unchanged to the presenter query.
                orderType = data.getStringExtra("orderType");
                sex = data.getStringExtra("sex");
                city = data.getStringExtra("city");
                hasGift = data.getStringExtra("hasGift");
                hasVideo = data.getStringExtra("hasVideo");
                // autoRefresh runs MeetingRefreshListener.onRefresh, which clears the list and
                // queries again with these new filters.
                mRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void showIndentList(List<IndentListBean> indentListBeans) {
        // 20 is the full page size: a page of 20 leaves load-more on, while a shorter page, say 13
        // items, marks the last page and turns it off.
        mRefreshLayout.setEnableAutoLoadMore(indentListBeans.size() == 20);
        mRefreshLayout.setEnableLoadMore(indentListBeans.size() == 20);

        // An empty list means this result answers a refresh, because onRefresh cleared it. A blank
        // IndentListBean is then placed at position 0, so a first page of 20 leaves 21 entries and
        // later pages take the finishLoadMore branch.
        if (meetings.size() == 0) {
            meetings.add(new IndentListBean());
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }

        // The Flowable runs synchronously here, adding each bean in order and announcing its
        // insertion at its new last index.
        Flowable.fromIterable(indentListBeans).subscribe(indentListBean -> {
            meetings.add(indentListBean);
            adapter.notifyItemInserted(meetings.size() - 1);
        });
    }

    @Override
    public void showIndentEmpty() {

    }

    @Override
    public void showSystemEvent(SystemEvent systemEvent) {
        // Runs MeetingEmptyTask on the UI thread in response to each system event.
        getActivity().runOnUiThread(new MeetingEmptyTask(this));
    }

    @Override
    protected void inject() {
        createComponent()
                .inject(this);
    }

    @Override
    protected void initData() {
        // The first load goes through the same onRefresh path as a manual pull-to-refresh.
        mRefreshLayout.autoRefresh();

    }
}
