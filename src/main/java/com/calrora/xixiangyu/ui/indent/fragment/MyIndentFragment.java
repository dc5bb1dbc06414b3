/*
 * Shows the user's indents in a pull-to-refresh list and routes per-row actions. initData reads
 * the isSuccess flag stored by newInstance and starts an automatic refresh.
 * MyIndentRefreshListener then asks the presenter for indents, and showIndentList either replaces
 * or extends indentList before redrawing the adapter. Row callbacks from MyIndentAdapter open the
 * detail, share or pin screens or show a delete sheet. onTop and showDeleteDialog store
 * selectedPosition so onIndentStatusChanged can later update that row, and indentList is shared
 * with the adapter, so each change to it is followed by an adapter notification.
 */
package com.calrora.xixiangyu.ui.indent.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseMvpFragment;
import com.calrora.xixiangyu.common.recycler.DividerDecoration;
import com.calrora.xixiangyu.contract.IndentContract;
import com.calrora.xixiangyu.presenter.IndentPresenter2;
import com.calrora.xixiangyu.model.bean.indent.MyIndentBean;
import com.calrora.xixiangyu.ui.indent.activity.IndentDetailActivity;
import com.calrora.xixiangyu.ui.indent.activity.SetIndentTopActivity;
import com.calrora.xixiangyu.ui.indent.adapter.MyIndentAdapter;
import com.calrora.xixiangyu.ui.mood.activity.ShareSceneActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyIndentFragment extends BaseMvpFragment<IndentPresenter2> implements IndentContract.IndentView, MyIndentAdapter.IndentItemListener {

    /**
     * Both view fields are non-private so MyIndentFragment_ViewBinding can assign them, and they
     * are null again after unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private MyIndentAdapter adapter;
    /**
     * This is the same list instance handed to the adapter in initView. It is only mutated in
     * place, never reassigned, so the adapter keeps seeing its contents.
     */
    private List<MyIndentBean> indentList;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Set by onTop and showDeleteDialog, and read later by onIndentStatusChanged. It must still point
     * at the same row when the result arrives.
     */
    private int selectedPosition;

    /**
     * Package-private so MyIndentRefreshListener can pass it to loadIndents. It stays false unless
     * the arguments set it.
     */
    boolean isSuccess;

    @Override
    protected int getLayoutId() {
        return R.layout.base_swipe_recycler_view;
    }

    @Override
    protected void inject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView() {

        indentList = new ArrayList<>();
        adapter = new MyIndentAdapter(context, indentList);
        adapter.setListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerDecoration(context, LinearLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new MyIndentRefreshListener(this));
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            isSuccess = getArguments().getBoolean("isSuccess");
            // This only runs when arguments exist, so a fragment built without newInstance never
            // loads by itself. isSuccess is read first because the refresh triggered here passes
            // it to the presenter.
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onMore(int position) {
        showDeleteDialog(position);
    }

    @Override
    public void onBask(int position) {
        // A row can be shared only once; a row that was already shared just gets a toast.
        if (indentList.get(position).isBask())
            showToast("您已晒过现场");
        else
            ShareSceneActivity.start(context, indentList.get(position));
    }


    @Override
    public void onIndentStatusChanged(int operation) {
        // 1 removes the selected item, 2 leaves the list alone, anything else pins it to the top
        if (operation == 1) {
            indentList.remove(selectedPosition);
            adapter.notifyItemRemoved(selectedPosition);
        } else if (operation != 2) {
            // Example: with rows A,B,C,D and selectedPosition 2, this removes C and reinserts it
            // at index 0, giving C,A,B,D, and notifyItemMoved(2, 0) animates that single move.
            MyIndentBean indentBean = indentList.get(selectedPosition);
            indentList.remove(selectedPosition);
            indentList.add(0, indentBean);
            adapter.notifyItemMoved(selectedPosition, 0);
            showToast("置顶成功");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Only request code 120 with RESULT_OK does anything, and all it does is show a
                // toast. Other codes and cancelled results are ignored.
                case 120:
                    showToast("追加礼物成功");
                    break;
            }
        }
    }


    public static MyIndentFragment newInstance(boolean isSuccess) {
        MyIndentFragment fragment = new MyIndentFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSuccess", isSuccess);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void showIndentList(List<MyIndentBean> data) {

        // A full batch of 20 keeps auto load-more on. A shorter one, for example 7 rows, switches
        // it off, so scrolling to the end stops asking for more.
        mRefreshLayout.setEnableAutoLoadMore(data.size() == 20);


        // When isRefreshing() returns true, the batch replaces the list. Otherwise it is appended after the
        // existing rows.
        if (mRefreshLayout.isRefreshing()) {
            indentList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        indentList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTop(int position) {
        this.selectedPosition = position;
        SetIndentTopActivity.start(context, indentList.get(position).getId());
    }

    @Override
    public void onItemClick(int position) {
        IndentDetailActivity.start(context, indentList.get(position).getId());
    }


    private void showDeleteDialog(int position) {
        this.selectedPosition = position;
        // The sheet is built once and reused. Its title is reset on every show so that it names
        // the current row.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(context);
            bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_my_indent);
        }
        ((TextView) bottomSheetDialog.findViewById(R.id.tv_my_indent_dialog_title)).setText(indentList.get(position).getTitleMin());

        // Delete dismisses the sheet and asks the presenter to delete this row's id. The list
        // itself is not changed here.
        RxView.clicks(bottomSheetDialog.findViewById(R.id.tv_my_indent_dialog_delete)).subscribe(o -> {
            bottomSheetDialog.dismiss();
            presenter.delete(indentList.get(position).getId());
        });
        bottomSheetDialog.show();
    }

}
