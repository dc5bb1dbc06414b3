/*
 * Shows the models of one car brand and passes the chosen model to the hosting VerifyCarActivity.
 * The brand comes from the arguments and fills the logo and name header, and its id names the
 * asset file that Gson parses into the adapter's list. A tap on a row sends that model with the
 * flag false, while a tap on hideView sends a model built from the brand alone with the flag true.
 * The brand field is set first in initData, then read by the file load, the hide click and
 * onItemClick.
 */
package com.calrora.xixiangyu.ui.verify.fragment;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.ImageUrls;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.common.base.BaseSimpleFragment;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.bean.system.CarBrandBean;
import com.calrora.xixiangyu.model.bean.system.CarInfoBean;
import com.calrora.xixiangyu.ui.verify.activity.VerifyCarActivity;
import com.calrora.xixiangyu.ui.verify.adapter.CarModelAdapter;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

public class CarModelFragment extends BaseSimpleFragment implements OnItemClickListener {

    @BindView(R.id.iv_car_model_logo)
    ImageView logoView;
    @BindView(R.id.tv_car_model_brand)
    TextView brandView;
    @BindView(R.id.tv_car_model_hide)
    TextView hideView;

    @BindView(R.id.rv_car_model)
    RecyclerView recyclerView;

    private CarBrandBean brand;
    private CarModelAdapter adapter;

    /**
     * The brand travels as a Serializable under the key brand, which initData reads back.
     */
    public static CarModelFragment newInstance(CarBrandBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("brand", bean);
        CarModelFragment fragment = new CarModelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_model;
    }

    @Override
    protected void initData() {

        adapter = new CarModelAdapter(context)
                .setListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(context,
                RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Without arguments the header, the model list and the hide click are all left unset.
        if (getArguments() != null) {

            // This chain has no scheduler, so it runs synchronously and brand is assigned before
            // the file name below reads it.
            Flowable.just(getArguments())
                    .map(bundle -> (CarBrandBean) bundle.getSerializable("brand"))
                    .subscribe((Consumer<CarBrandBean>) bean -> {

                        adapter.setBrandId(bean.getBrandId());

                        brand = bean;

                        Glide.with(context).load(ImageUrls.getCarBrandUrl(bean.getBrandId())).into(logoView);
                        brandView.setText(bean.getBrandName());
                    });

            // The file name is the brand id plus .json, so an id of 15 reads the asset 15.json; a
            // missing file or bad JSON ends in the error toast.
            Flowable.just(brand.getBrandId() + ".json")
                    .map(s -> {
                AssetManager assetManager = activity.getAssets();
                BufferedReader bf = new BufferedReader(new InputStreamReader(
                        assetManager.open(s)));
                String line;
                StringBuilder builder = new StringBuilder();
                // The finally block closes the reader whether reading succeeds or throws.
                try {
                    while ((line = bf.readLine()) != null) {
                        builder.append(line);
                    }
                } finally {
                    bf.close();
                }

                Type listType = new CarInfoTypeToken(CarModelFragment.this).getType();

                Gson gson = new Gson();

                return (List<CarInfoBean>) gson.fromJson(builder.toString(), listType);
            }).compose(RxTransformers.<List<CarInfoBean>>ioToMain()).subscribe((Consumer<List<CarInfoBean>>) carInfoBeans -> {

                adapter.setCarInfos(carInfoBeans);
            }, (Consumer<Throwable>) throwable -> ToastUtil.showShortToast("加载数据出错！"));

            // Builds a model from the brand alone: the brand id, the brand default price as the
            // average price and the brand name as the model name. The click reaches selectCarModel
            // only when the host is VerifyCarActivity.
            RxView.clicks(hideView).map(o -> {
                CarInfoBean bean = new CarInfoBean();

                bean.setBrandId(brand.getBrandId());
                bean.setPriceAvg(brand.getDefaultPrice());
                bean.setName(brand.getBrandName());
                return bean;
            }).filter(carInfoBean -> activity instanceof VerifyCarActivity).subscribe(carInfoBean -> {

                VerifyCarActivity activity1 = (VerifyCarActivity) activity;

                activity1.selectCarModel(true,carInfoBean);
            });
        }
    }

    @Override
    public void onItemClick(int position) {
        Flowable.just(adapter.getCarInfos().get(position)).subscribe((Consumer<CarInfoBean>) bean -> {
            // 车型没有均价时使用品牌的默认价格
            if ("0".equals(bean.getPriceAvg()) || TextUtils.isEmpty(bean.getPriceAvg())) {

                // Covers null, empty and "0"; for example a price of "12.8" is kept, while "0" or
                // "" becomes the brand default.
                bean.setPriceAvg(brand.getDefaultPrice());
            }

            // The model's brand id is overwritten with this fragment's brand before it is handed
            // on.
            bean.setBrandId(brand.getBrandId());

            if (activity instanceof VerifyCarActivity) {

                VerifyCarActivity activity1 = (VerifyCarActivity) activity;

                activity1.selectCarModel(false,bean);
            }
        });
    }

    @Override
    public void onSupportVisible() {
        // The cast assumes the host is VerifyCarActivity and throws ClassCastException for any
        // other host.
        super.onSupportVisible();

        ((VerifyCarActivity) activity).setToolbarTitle("选择车型");
    }
}
