/*
 * Lists the cars of the user whose id arrives in the arguments, and lets only the signed-in user
 * add or delete entries. initView reads the id and sets up the add button, the adapter and the
 * refresh listener. initData then starts a refresh whose listener asks CarListPresenter for the
 * cars. The presenter answers through showCarList and showCarDeleted, and both callbacks work on
 * the single carList instance created in initView.
 */
package com.calrora.xixiangyu.ui.verify.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseMvpFragment;
import com.calrora.xixiangyu.model.bean.system.CarListBean;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.presenter.CarListPresenter;
import com.calrora.xixiangyu.contract.CarListContract;
import com.calrora.xixiangyu.ui.verify.activity.VerifyCarActivity;
import com.calrora.xixiangyu.ui.verify.adapter.VerifyCarInfoAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户的车辆列表
 */
public class CarInfoFragment extends BaseMvpFragment<CarListPresenter> implements CarListContract.CarListView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_verify_car_info_add)
    TextView btnAdd;

    private VerifyCarInfoAdapter adapter;
    private List<CarListBean> carList;
    private String userId;


    public static CarInfoFragment newInstance(String userId) {

        Bundle args = new Bundle();
        args.putString("userId", userId);

        CarInfoFragment fragment = new CarInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private boolean isOwnUser() {

        // TextUtils.equals is null-safe, so a missing userId counts as the own user only when the
        // stored user id is null too.
        return TextUtils.equals(userId, UserPrefs.getUserId());
    }

    @Override
    protected void initData() {

        mRefreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_verify_car_info;
    }

    @Override
    protected void inject() {

        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView() {

        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }

        // The add button shows only for the own user, and each click opens VerifyCarActivity.
        btnAdd.setVisibility(isOwnUser() ? View.VISIBLE : View.GONE);
        RxView.clicks(btnAdd).subscribe(o -> startActivity(new Intent(context, VerifyCarActivity.class)));

        carList = new ArrayList<>();

        // The own-user flag goes to the adapter, and its delete callback passes the row position
        // straight to the presenter.
        adapter = new VerifyCarInfoAdapter(context, carList, isOwnUser())
                .setListener(position -> presenter.deleteCar(position));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context,
                RecyclerView.VERTICAL,false));

        mRecyclerView.setAdapter(adapter);

        // 查看他人时按其 userId 加载，查看自己时传 null
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {

            presenter.loadCars( isOwnUser() ? null : userId );
        });
    }

    @Override
    public void showCarDeleted(int pos) {

        // pos must be a valid index into carList, otherwise remove throws
        // IndexOutOfBoundsException; notifyItemRemoved then updates just that row.
        carList.remove(pos);
        adapter.notifyItemRemoved(pos);
    }

    @Override
    public void showCarList(List<CarListBean> carList) {

        mRefreshLayout.finishRefresh();
        // Refills the list object passed to the adapter in initView in place rather than replacing
        // it; an empty result leaves the list empty after the spinner has stopped.
        this.carList.clear();
        this.carList.addAll(carList);

        adapter.notifyDataSetChanged();
    }
}
