/*
 * Shows a four-column grid of car brands read from the brands.json asset and hands the tapped
 * brand to the hosting VerifyCarActivity. initData reads and parses the asset inside an Rx chain,
 * then builds the adapter, grid and section headers once the list arrives; a read or parse error
 * only shows a toast. The adapter field is shared: CarBrandSectionDecoration reads its brand list
 * to title sections, and onItemClick indexes the same list.
 */
package com.calrora.xixiangyu.ui.verify.fragment;

import android.content.res.AssetManager;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.common.base.BaseSimpleFragment;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.bean.system.CarBrandBean;
import com.calrora.xixiangyu.ui.verify.activity.VerifyCarActivity;
import com.calrora.xixiangyu.ui.verify.adapter.CarBrandAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 选择车型：选择品牌
 */
public class CarBrandFragment extends BaseSimpleFragment implements OnItemClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Package-private so CarBrandSectionDecoration can read the loaded brands; stays null until
     * the asset has been parsed and delivered.
     */
    CarBrandAdapter adapter;

    /**
     * Kept so onDestroy can cancel a load still in flight.
     */
    private Disposable disposable;

    public static CarBrandFragment newInstance() {
        Bundle args = new Bundle();
        CarBrandFragment fragment = new CarBrandFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {

        // Refresh, load-more and auto load-more are all switched off because the list is read once
        // from a bundled asset.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);

        disposable = Flowable.just("brands.json").map(s -> {
            AssetManager assetManager = activity.getAssets();
            String line;
            StringBuilder builder = new StringBuilder();
            // Lines are joined without separators, which JSON tolerates; try-with-resources closes
            // the reader even when a read fails, and any IOException goes to the error consumer
            // that shows the toast.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(s)))) {
                while ((line = bf.readLine()) != null) {
                    builder.append(line);
                }
            }

            // The TypeToken subclass carries the full List<CarBrandBean> type, so Gson builds
            // CarBrandBean objects rather than generic maps.
            Type listType = new CarBrandTypeToken(CarBrandFragment.this).getType();

            Gson gson = new Gson();

            return (List<CarBrandBean>) gson.fromJson(builder.toString(), listType);
        }).compose(RxTransformers.<List<CarBrandBean>>ioToMain()).subscribe((Consumer<List<CarBrandBean>>) carBrandBeans -> {
            adapter = new CarBrandAdapter(context);
            adapter.setListener(CarBrandFragment.this);

            mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));

            // Brands must be added before the decoration is created, since it receives
            // adapter.getItemCount() as its size; for example 120 parsed brands give a size of 120
            // over 4 columns.
            adapter.addBrands(carBrandBeans);

            mRecyclerView.addItemDecoration(new CarBrandSectionDecoration(CarBrandFragment.this, adapter.getItemCount(), 4));

            mRecyclerView.setAdapter(adapter);

        }, (Consumer<Throwable>) throwable -> ToastUtil.showShortToast("加载数据出错！"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_swipe_recycler_view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) disposable.dispose();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        ((VerifyCarActivity) activity).setToolbarTitle("选择品牌");
    }

    @Override
    public void onItemClick(int position) {

        // Taps are ignored unless the host is VerifyCarActivity; position indexes the adapter's
        // brand list.
        if (getActivity() instanceof VerifyCarActivity) {
            CarBrandBean bean = adapter.getBrands().get(position);
            ((VerifyCarActivity) getActivity()).selectBrand(bean);
        }
    }
}
