/*
 * Shows the expectation options for one sex, read from a locally downloaded data file, and records
 * the one the user taps. initView builds the list, then loadExpectData parses the file and gives
 * the matching sublist to the adapter. A tap takes one of two paths, chosen by the "type" extra.
 * When startForResult supplied that extra, the item is returned to the caller as an activity
 * result. Otherwise it is saved into the draft profile in SystemPrefs, the draft step is set to 4
 * and ProfessionalAcityvity opens.
 */
package com.calrora.xixiangyu.ui.login.Information;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.common.init.DownMangerService;
import com.calrora.xixiangyu.contract.PerfectInfoContract;
import com.calrora.xixiangyu.contract.PerfectInfoViewHelper;
import com.calrora.xixiangyu.model.bean.infomation.PeopleExpectBean;
import com.calrora.xixiangyu.model.bean.system.CheckBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.model.bean.user.UserPerfectInfoBean;
import com.calrora.xixiangyu.model.bean.user.UserPerfectLebleBean;
import com.calrora.xixiangyu.model.cache.SystemPrefs;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;
import com.calrora.xixiangyu.presenter.PerfectInfoPresenter;
import com.calrora.xixiangyu.profile.adapter.ExpectDetailAdapter;
import com.calrora.xixiangyu.utils.CommonUtils;
import com.calrora.xixiangyu.utils.FileUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PeopleExpectActivity extends BaseActivity<PerfectInfoPresenter> implements  PerfectInfoContract.PerfectInfoView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Starts with an empty list; loadExpectData replaces its data, and onItemClick reads that data
     * back by position.
     */
    ExpectDetailAdapter expectAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_people_expect;
    }

    @Override
    protected void initView() {
        RxView.clicks(findViewById(R.id.ib_back))
                .subscribe(o -> {
                    finish();
                });
        expectAdapter = new ExpectDetailAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(expectAdapter);
        expectAdapter.setOnItemClickListener(this);

        // Must run after the adapter is set up, because it pushes data straight into
        // expectAdapter.
        loadExpectData();
        presenter.logMzcStep(4);
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PeopleExpectActivity.class);
        context.startActivity(intent);
    }

    /**
     * Reads the "demand" file in the "load_data" download folder and parses it into beans that
     * each carry a type and a list. It then shows the list of the first bean whose type matches
     * the user's sex.
     */
    private void loadExpectData() {
        try {
            String data = FileUtils.readFile(FileUtils.getFilePath(DownMangerService.getDownloadDir("load_data"), "demand"));
            List<PeopleExpectBean> deserialize = CommonUtils.parseArray(data, PeopleExpectBean.class);
            String sex;
            // Sex comes from UserPrefs when the activity was opened for a result, and from the
            // saved draft otherwise.
            if (getIntent().getIntExtra("type", -1) != -1) {
                sex = UserPrefs.getSex();
            }else {
                UserPerfectInfoBean perfectInfo = SystemPrefs.getPerfectInfo();
                // A missing draft leaves sex null, which matches neither "1" nor "2", so the list
                // stays empty.
                sex = perfectInfo == null ? null : perfectInfo.getSex();
            }
            // sex "1" shows the "boy" list, sex "2" the "girl" list
            for (PeopleExpectBean bean : deserialize) {
                // Example: with sex "2", a "boy" bean is skipped and the first "girl" bean's list
                // is shown; later beans are never looked at. With no match, the adapter keeps its
                // empty list.
                if (TextUtils.equals(sex, "1") && TextUtils.equals(bean.getType(), "boy")) {
                    expectAdapter.setNewData(bean.getList());
                    return;
                }
                if ((TextUtils.equals(sex, "2") && TextUtils.equals(bean.getType(), "girl"))) {
                    expectAdapter.setNewData(bean.getList());
                    return;
                }
            }
        } catch (IOException e) {
            // Only a read failure is caught; the screen then shows an empty list.
            e.printStackTrace();
        }

    }

    /**
     * The sex argument is stored under "type", but later code only tests whether it is there. Any
     * value other than -1 switches the screen to result mode, and the sex actually used comes from
     * UserPrefs. Passing -1 makes taps behave as if the screen were opened with start.
     */
    public static void startForResult(Activity activity, int sex, int request_code) {
        Intent intent = new Intent(activity, PeopleExpectActivity.class);
        intent.putExtra("type", sex);
        activity.startActivityForResult(intent, request_code);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (getIntent().getIntExtra("type", -1) != -1) {
            Intent intent = new Intent();
            // The item is cast to Serializable so it can go into the result Intent, so the
            // adapter's item type must implement it.
            intent.putExtra("info", (Serializable) expectAdapter.getData().get(position));
            setResult(RESULT_OK, intent);
            finish();
            return;
        }

        UserPerfectInfoBean infoBean = SystemPrefs.getPerfectInfo();
        // Without a saved draft, the tap does nothing and the screen stays open.
        if (infoBean != null) {
            infoBean.setExpectDetailBean(expectAdapter.getData().get(position));
            SystemPrefs.setPerfectInfo(infoBean);

            SystemPrefs.setPerfectDataStep(4);
            ProfessionalAcityvity.start(activity);
        }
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
