/*
 * Lets the user pick at most three labels from a three-column grid, either as a step of the
 * profile-completion flow or as a picker that returns a result. The presenter loads labels and
 * calls showBackgroundLabels, which appends them to the list the adapter was built on. Taps toggle
 * the select flag on those shared beans, and the next button gathers the flagged ones. Whether a
 * "type" extra is present decides both which sex is sent with the label request and where the
 * chosen labels go.
 */
package com.calrora.xixiangyu.ui.login.Information;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.common.recycler.GridSpacingItemDecoration;
import com.calrora.xixiangyu.model.bean.system.CheckBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.model.bean.user.UserPerfectInfoBean;
import com.calrora.xixiangyu.model.bean.user.UserPerfectLebleBean;
import com.calrora.xixiangyu.model.cache.SystemPrefs;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.profile.adapter.SatisfiedLocationListAdapter;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;
import com.calrora.xixiangyu.presenter.PerfectInfoPresenter;
import com.calrora.xixiangyu.contract.PerfectInfoContract;
import com.calrora.xixiangyu.contract.PerfectInfoViewHelper;

import java.util.ArrayList;
import java.util.List;

public class SatisfiedLocationActivity extends BaseActivity<PerfectInfoPresenter> implements PerfectInfoContract.PerfectInfoView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.next_step)
    Button mNext;
    /**
     * This is the list the adapter was built with, so appending to it and calling
     * notifyDataSetChanged is what shows new labels.
     */
    List<UserPerfectLebleBean> labels = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    SatisfiedLocationListAdapter adapter;

    /**
     * Opens the screen without a "type" extra, so it runs as a flow step and saves into the cached
     * draft.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SatisfiedLocationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_satisfied_location;
    }

    @Override
    protected void initView() {
        RxView.clicks(findViewById(R.id.ib_back)) .subscribe(o -> finish());
        RxView.clicks(mNext).subscribe(o -> {
            // Gathers the flagged beans in list order. The list is empty if the user picked
            // nothing.
            ArrayList<UserPerfectLebleBean> selectedTypes = new ArrayList<>();
            for (UserPerfectLebleBean s : labels) {
                if (s.isSelect()) {
                    selectedTypes.add(s);
                }
            }
            // In picker mode the selection goes back as the "info" extra. Otherwise it is saved
            // into the cached draft, step 3 is recorded and PeopleExpectActivity opens. In flow
            // mode with no cached draft the click does nothing.
            if (getIntent().getIntExtra("type", -1) != -1) {
                Intent intent = new Intent();
                intent.putExtra("info", (selectedTypes));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                UserPerfectInfoBean bean = SystemPrefs.getPerfectInfo();
                if (bean != null) {
                    bean.setSatisfiedLocation((selectedTypes));
                    SystemPrefs.setPerfectInfo(bean);
                    SystemPrefs.setPerfectDataStep(3);
                    PeopleExpectActivity.start(activity);
                }
            }
        });
        adapter = new SatisfiedLocationListAdapter(labels);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dpToPx(15.0F), true));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Picker mode sends the sex stored in user prefs. Flow mode reads it from the cached
        // draft, which must exist here because its result is dereferenced directly.
        if (getIntent().getIntExtra("type", -1) != -1) {
            presenter.loadLabelsByType("LBW", UserPrefs.getSex());
        } else {
            presenter.loadLabelsByType("LBW", SystemPrefs.getPerfectInfo().getSex());
        }
        presenter.logMzcStep(3);
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    @Override
    public void showBackgroundLabels(List<UserPerfectLebleBean> list) {
        // A null list leaves the grid as it is. A non-null list is appended, so repeated calls add
        // to the labels rather than replace them.
        if (list == null) {
            return;
        }
        labels.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens in picker mode, since any type other than -1 is treated as picker mode. The chosen
     * labels reach the caller's onActivityResult under requestCode.
     */
    public static void startForResult(Activity thisActivity, int type, int requestCode) {
        Intent i = new Intent(thisActivity, SatisfiedLocationActivity.class);
        i.putExtra("type", type);
        thisActivity.startActivityForResult(i, requestCode);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        //判断选中的数量
        //点击选中
        if (labels.get(position).isSelect()) {
            labels.get(position).setSelect(false);
            adapter.notifyDataSetChanged();
            return;
        }

        // Counting is reached only when selecting; deselecting returns above. For example, with
        // labels 0, 2 and 5 already chosen, tapping a fourth shows the toast and changes nothing.
        int selectTypeCount = 0;
        for (UserPerfectLebleBean s : labels) {
            if (s.isSelect()) {
                selectTypeCount += 1;
            }
        }
        if (selectTypeCount >= 3) {
            ToastUtil.showShortToast("最多只能选择3个标签");
            return;

        }
        try {
            // The button is enabled on any successful selection, and deselecting never disables
            // it. The try block is there because accept declares Exception.
            RxView.enabled(mNext).accept(true);
            labels.get(position).setSelect(true);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Left empty, so back presses routed here do nothing. The ib_back button still closes the
     * screen through finish().
     */
    @Override
    public void onBackPressedSupport() {

    }

    /**
     * This and the other view callbacks below pass straight to PerfectInfoViewHelper, which
     * WantToSayActivity also uses.
     */
    @Override
    public void showCheck(CheckBean confirmResultBean) {
        PerfectInfoViewHelper.showCheck(this, confirmResultBean);
    }

    @Override
    public void showOssInfo(OSSInfoBean ossInfoBean) {
        PerfectInfoViewHelper.showOssInfo(this, ossInfoBean);
    }

    @Override
    public void showUser(UserBean userBean) {
        PerfectInfoViewHelper.showUser(this, userBean);
    }

    @Override
    public void showLabels(List<UserPerfectLebleBean> labelBeans) {
        PerfectInfoViewHelper.showLabels(this, labelBeans);
    }
}
