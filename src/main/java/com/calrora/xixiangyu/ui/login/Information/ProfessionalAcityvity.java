/*
 * Shows professions in two linked lists read from a local "profession" file: categories in one
 * list and the chosen category's professions in the other. loadProfessions preselects the first
 * category and fills both adapters. Taps are handled by ProfessionCategoryClickListener and
 * ProfessionItemClickListener, which are each given this activity. The PerfectInfoView callbacks
 * are passed to PerfectInfoViewHelper unchanged.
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
import com.calrora.xixiangyu.model.bean.infomation.ProfessionBean;
import com.calrora.xixiangyu.model.bean.system.CheckBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.model.bean.user.UserPerfectLebleBean;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;
import com.calrora.xixiangyu.presenter.PerfectInfoPresenter;
import com.calrora.xixiangyu.profile.adapter.InfoTypeAdapter;
import com.calrora.xixiangyu.profile.adapter.ProfessionAdapter;
import com.calrora.xixiangyu.utils.CommonUtils;
import com.calrora.xixiangyu.utils.FileUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProfessionalAcityvity extends BaseActivity<PerfectInfoPresenter> implements PerfectInfoContract.PerfectInfoView {
    @BindView(R.id.professionTab)
    RecyclerView professionTab;
    @BindView(R.id.professionType)
    RecyclerView professionType;

    /**
     * Category list; its first item is marked selected on load.
     */
    ProfessionAdapter tabAdapter;
    /**
     * Professions of the selected category, shown as plain strings.
     */
    InfoTypeAdapter typeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_professional;
    }

    @Override
    protected void initView() {
        RxView.clicks(findViewById(R.id.ib_back))
                .subscribe(o -> {
                    finish();
                });
        tabAdapter = new ProfessionAdapter(new ArrayList<>());
        professionTab.setLayoutManager(new LinearLayoutManager(activity));
        professionTab.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new ProfessionCategoryClickListener(this));

        typeAdapter = new InfoTypeAdapter(new ArrayList<>());
        professionType.setLayoutManager(new LinearLayoutManager(activity));
        professionType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new ProfessionItemClickListener(this));

        // Must run after both adapters exist, because it fills them directly.
        loadProfessions();
        presenter.logMzcStep(5);
    }

    /**
     * Parses the file into categories, marks the first as selected and shows its professions. The
     * code expects at least one category, since get(0) is called without a size check.
     */
    private void loadProfessions() {
        try {
            String data = FileUtils.readFile(FileUtils.getFilePath(DownMangerService.getDownloadDir("load_data"), "profession"));
            List<ProfessionBean> bean = CommonUtils.parseArray(data, ProfessionBean.class);
            bean.get(0).setSelect(true);
            tabAdapter.setNewData(bean);

            // getList returns an array, which Arrays.asList wraps into a fixed-size list backed by
            // that array.
            List<String> strings = Arrays.asList(bean.get(0).getList());
            typeAdapter.setNewData(strings);
        } catch (IOException e) {
            // A read failure leaves both lists empty.
            e.printStackTrace();
        }
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ProfessionalAcityvity.class);
        context.startActivity(intent);
    }

    /**
     * Only the "type" extra and the request code differ from start; initView does not read the
     * extra.
     */
    public static void startForResult(Activity activity, int sex, int request_code) {
        Intent intent = new Intent(activity, ProfessionalAcityvity.class);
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
