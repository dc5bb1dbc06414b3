/*
 * Lets the user pick up to three labels from a three-column grid, either as step 2 of the profile
 * flow or as a picker that returns its choice to a caller. The mode comes from the "type" extra.
 * start sends no extra, so the next button adds the selected labels to the UserPerfectInfoBean
 * saved by the previous step and opens SatisfiedLocationActivity. startForResult sets the extra,
 * so the button returns the selection as an "info" extra and finishes. The label list is filled
 * only through showLabels, and item clicks toggle selection on it.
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
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.common.recycler.GridSpacingItemDecoration;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.model.bean.system.CheckBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.model.bean.user.UserPerfectInfoBean;
import com.calrora.xixiangyu.model.bean.user.UserPerfectLebleBean;
import com.calrora.xixiangyu.model.cache.SystemPrefs;
import com.calrora.xixiangyu.profile.adapter.SatisfiedLocationAdapter;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;
import com.calrora.xixiangyu.presenter.PerfectInfoPresenter;
import com.calrora.xixiangyu.contract.PerfectInfoContract;
import com.calrora.xixiangyu.contract.PerfectInfoViewHelper;

import java.util.ArrayList;
import java.util.List;

public class MeetingAddressActivity extends BaseActivity<PerfectInfoPresenter> implements PerfectInfoContract.PerfectInfoView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.next_step)
    Button mNext;
    /**
     * Passed to the adapter at construction. Selection state lives on each label through isSelect
     * and setSelect.
     */
    List<UserPerfectLebleBean> labels = new ArrayList<>();
    SatisfiedLocationAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MeetingAddressActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        RxView.clicks(mNext)
                .subscribe(o -> {
                    // Collects the selected labels in list order at tap time, so the result
                    // reflects the latest toggles.
                    ArrayList<UserPerfectLebleBean> infoBeans = new ArrayList<>();
                    for (UserPerfectLebleBean userPerfectLebleBean : labels) {
                        if (userPerfectLebleBean.isSelect()) {
                            infoBeans.add(userPerfectLebleBean);
                        }
                    }

                    // -1 is the getIntExtra default, so a missing extra and an explicit type of -1
                    // both take the profile-flow branch.
                    if (getIntent().getIntExtra("type", -1) == -1) {
                        UserPerfectInfoBean perfectInfo = SystemPrefs.getPerfectInfo();
                        // If no profile info was saved earlier, the tap does nothing: nothing is
                        // stored and no screen opens.
                        if (perfectInfo != null) {
                            perfectInfo.setMeetingAddress(infoBeans);
                            SystemPrefs.setPerfectInfo(perfectInfo);
                            SystemPrefs.setPerfectDataStep(2);

                            SatisfiedLocationActivity.start(activity);
                        }
                    } else {
                        // Result mode: the selection, which may be empty after deselecting, goes
                        // back under "info" with RESULT_OK.
                        Intent intent = new Intent();
                        intent.putExtra("info", infoBeans);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });

        // The on-screen back button is looked up directly rather than bound, and it simply
        // finishes.
        RxView.clicks(findViewById(R.id.ib_back))
                .subscribe(o -> finish());

        adapter = new SatisfiedLocationAdapter(labels);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // Three-column grid, with 15dp spacing converted to pixels for the decoration.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dpToPx(15.0F), true));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Requests this screen's label set from the presenter, then logs step 2.
        presenter.loadLabelsByType("LYY", null);
        presenter.logMzcStep(2);
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    /**
     * Does nothing, so a back press keeps the user here; ib_back is the way out.
     */
    @Override
    public void onBackPressedSupport() {
    }

    /**
     * Null input is ignored. New labels are appended rather than replacing the old ones, so a
     * second call adds to the list already shown.
     */
    @Override
    public void showLabels(List<UserPerfectLebleBean> labels) {
        if (labels == null) {
            return;
        }
        this.labels.addAll(labels);
        adapter.notifyDataSetChanged();
    }

    /**
     * Any type other than -1 selects result mode, and the selection comes back in the result
     * intent under "info".
     */
    public static void startForResult(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, MeetingAddressActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Tapping a selected label clears it. Tapping an unselected label selects it only while fewer
     * than three are selected. With three selected, tapping a fourth shows the limit toast and
     * changes nothing, while tapping one of the three frees a slot. Deselecting never disables the
     * next button, which stays enabled once any label has been selected.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        if (labels.get(position).isSelect()) {
            labels.get(position).setSelect(false);
            adapter.notifyDataSetChanged();
            return;
        }
        int select = 0;
        for (UserPerfectLebleBean userPerfectLebleBean : labels) {
            if (userPerfectLebleBean.isSelect()) {
                select++;
            }
        }
        if (select >= 3) {
            ToastUtil.showShortToast("最多只能选择3个标签");
            return;
        }
        // accept is declared to throw Exception, hence the try. The button is enabled before the
        // label is marked.
        try {
            RxView.enabled(mNext).accept(true);
            labels.get(position).setSelect(true);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_address;
    }

    /**
     * The remaining view callbacks go unchanged to PerfectInfoViewHelper; showLabels is the only
     * one handled here.
     */
    @Override
    public void showCheck(CheckBean checkBean) {
        PerfectInfoViewHelper.showCheck(this, checkBean);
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
    public void showBackgroundLabels(List<UserPerfectLebleBean> labels) {
        PerfectInfoViewHelper.showBackgroundLabels(this, labels);
    }
}
