/*
 * Lets the user pick a residential location from a province list and the city list of the selected
 * province, both read from a local "provinces_cities" file. loadAddressData preselects the first
 * province, remembers it in selectedProvince and shows its cities. ProvinceClickListener and
 * CityClickListener are each given this activity to handle taps. The PerfectInfoView callbacks go
 * to PerfectInfoViewHelper unchanged.
 */
package com.calrora.xixiangyu.ui.login.Information;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.common.init.DownMangerService;
import com.calrora.xixiangyu.contract.PerfectInfoContract;
import com.calrora.xixiangyu.contract.PerfectInfoViewHelper;
import com.calrora.xixiangyu.model.bean.infomation.ProvincesBean;
import com.calrora.xixiangyu.model.bean.infomation.ProvincesCityBean;
import com.calrora.xixiangyu.model.bean.system.CheckBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.model.bean.user.UserPerfectLebleBean;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;
import com.calrora.xixiangyu.presenter.PerfectInfoPresenter;
import com.calrora.xixiangyu.profile.adapter.InfoTypeLabelAdapter;
import com.calrora.xixiangyu.profile.adapter.ProvinceAdapter;
import com.calrora.xixiangyu.utils.CommonUtils;
import com.calrora.xixiangyu.utils.FileUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ResidentialAddressActivity extends BaseActivity<PerfectInfoPresenter> implements PerfectInfoContract.PerfectInfoView {
    @BindView(R.id.address_tab)
    RecyclerView addressTab;
    @BindView(R.id.address_area)
    RecyclerView addressArea;

    ProvinceAdapter provinceAdapter;
    InfoTypeLabelAdapter cityAdapter;
    /**
     * The province whose cities are currently shown. It is set to the first province on load and
     * is package-private, so the listeners in this package can reach it.
     */
    ProvincesBean selectedProvince;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_residential_address;
    }

    @Override
    protected void initView() {
        RxView.clicks(findViewById(R.id.ib_back))
                .subscribe(o -> {
                    finish();
                });

        provinceAdapter = new ProvinceAdapter(new ArrayList<>());
        addressTab.setLayoutManager(new LinearLayoutManager(activity));
        addressTab.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemClickListener(new ProvinceClickListener(this));


        cityAdapter = new InfoTypeLabelAdapter(new ArrayList<>());
        addressArea.setLayoutManager(new LinearLayoutManager(activity));
        addressArea.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new CityClickListener(this));

        // Fills both adapters, so it must run after they are created.
        loadAddressData();
        presenter.logMzcStep(6);
    }

    /**
     * Parses the file as one object holding a list of provinces, each with its own list of cities.
     * The first province is marked selected, stored and has its cities shown, so the list must not
     * be empty; get(0) has no size check.
     */
    private void loadAddressData() {
        try {
            String data = FileUtils.readFile(FileUtils.getFilePath(DownMangerService.getDownloadDir("load_data"), "provinces_cities"));
            ProvincesCityBean bean = CommonUtils.parseObject(data, ProvincesCityBean.class);
            bean.getList().get(0).setSelect(true);
            // selectedProvince is the same object that was just flagged, so it matches the
            // highlighted row.
            selectedProvince = bean.getList().get(0);


            provinceAdapter.setNewData(bean.getList());
            cityAdapter.setNewData(bean.getList().get(0).getList());
        } catch (IOException e) {
            // On a read failure, both lists stay empty and selectedProvince stays null.
            e.printStackTrace();
        }
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ResidentialAddressActivity.class);
        context.startActivity(intent);
    }

    /**
     * Stores the sex value under "type" and opens the screen for a result; initView does not read
     * the extra.
     */
    public static void startForResult(Activity activity, int sex, int request_code) {
        Intent intent = new Intent(activity, ResidentialAddressActivity.class);
        intent.putExtra("type", sex);
        activity.startActivityForResult(intent, request_code);
    }

    @Override
    public void showCheck(CheckBean checkBean) {
        PerfectInfoViewHelper.showCheck(this, checkBean);
    }

    @Override
    public void showOssInfo(OSSInfoBean infoBean) {
        PerfectInfoViewHelper.showOssInfo(this, infoBean);
    }

    @Override
    public void showUser(UserBean userBean) {
        PerfectInfoViewHelper.showUser(this, userBean);
    }

    @Override
    public void showBackgroundLabels(List<UserPerfectLebleBean> bean) {
        PerfectInfoViewHelper.showBackgroundLabels(this, bean);
    }

    @Override
    public void showLabels(List<UserPerfectLebleBean> userPerfectInfoBean) {
        PerfectInfoViewHelper.showLabels(this, userPerfectInfoBean);
    }
}
