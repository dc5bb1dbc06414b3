/*
 * Profile-flow screen where the user writes a self-introduction, helped by suggestions from a
 * downloaded "introduce" file shown five at a time. loadIntroduces parses the whole file into
 * introduceList and shows the first five. The refresh button pages through them using offset.
 * Loading, refreshing and tapping a row each copy a suggestion into the edit box, whose text
 * enables the next button. The next button saves the text into the cached draft and opens
 * PhotoWallActivity.
 */
package com.calrora.xixiangyu.ui.login.Information;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.common.init.DownMangerService;
import com.calrora.xixiangyu.model.bean.system.CheckBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.model.bean.user.UserPerfectInfoBean;
import com.calrora.xixiangyu.model.bean.user.UserPerfectLebleBean;
import com.calrora.xixiangyu.model.cache.SystemPrefs;
import com.calrora.xixiangyu.profile.adapter.WantToSayAdapter;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;
import com.calrora.xixiangyu.presenter.PerfectInfoPresenter;
import com.calrora.xixiangyu.contract.PerfectInfoContract;
import com.calrora.xixiangyu.contract.PerfectInfoViewHelper;
import com.calrora.xixiangyu.utils.CommonUtils;
import com.calrora.xixiangyu.utils.FileUtils;
import com.google.android.material.textfield.TextInputEditText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WantToSayActivity extends BaseActivity<PerfectInfoPresenter> implements PerfectInfoContract.PerfectInfoView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.refresh)
    TextView refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_describe)
    TextInputEditText etDescribe;
    /**
     * Holds the full parsed suggestion list. It stays null until loadIntroduces succeeds, which
     * the refresh handler checks for.
     */
    List<String> introduceList;
    WantToSayAdapter adapter;
    @BindView(R.id.next_step)
    Button mNext;
    /**
     * Start index of the next batch. It begins at 5 because the first five suggestions are shown
     * on load.
     */
    int offset = 5;

    private void loadIntroduces() {
        try {
            String filePath = FileUtils.getFilePath(DownMangerService.getDownloadDir("load_data"), "introduce");
            String json = FileUtils.readFile(filePath);
            introduceList = CommonUtils.parseStringList(json);
            // Copying the first suggestion into the box also enables the next button. This works
            // only because initView subscribes to text changes before it calls loadIntroduces.
            adapter.setNewData(introduceList.subList(0, offset));
            etDescribe.setText(adapter.getData().get(0));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WantToSayActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_want_to_say;
    }


    @Override
    protected void initView() {
        RxView.clicks(findViewById(R.id.ib_back)) .subscribe( o -> finish());
        RxView.clicks(mNext).subscribe(o -> {
            // Saves the trimmed text and records step 7. With no cached draft the click does
            // nothing.
            UserPerfectInfoBean bean = SystemPrefs.getPerfectInfo();
            if (bean != null) {
                bean.setIntroduce(etDescribe.getText().toString().trim());
                SystemPrefs.setPerfectInfo(bean);
                SystemPrefs.setPerfectDataStep(7);
                PhotoWallActivity.start(activity);
            }
        });
        // RxTextView emits the current text on subscribe, so the button starts disabled while the
        // box is empty.
        RxTextView.textChanges(etDescribe).map(p -> !TextUtils.isEmpty(p))
                .subscribe(p -> RxView.enabled(mNext).accept(p));
        // 每次换一批 5 条，超出列表末尾时显示剩余部分并把偏移重置为 5
        RxView.clicks(refresh).subscribe(o -> {
            // Nothing happens before the list loads, or when offset already reaches its end, for
            // example with exactly five suggestions.
            if (introduceList == null || offset >= introduceList.size()) {
                return;
            }
            // Example with 12 suggestions: the first refresh shows items 5–9 and sets offset to
            // 10. The next shows 10–11 and resets offset to 5, so the one after that shows 5–9
            // again, not 0–4.
            if ((offset + 5) >= introduceList.size()) {
                adapter.setNewData(introduceList.subList(offset, introduceList.size()));
                offset = 5;
            } else {
                adapter.setNewData(introduceList.subList(offset, offset + 5));
                offset += 5;
            }
            etDescribe.setText(adapter.getData().get(0));
        });
        // The adapter must exist before loadIntroduces runs, because that method hands it the
        // first batch.
        adapter = new WantToSayAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        loadIntroduces();
        presenter.logMzcStep(7);
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // Tapping a suggestion replaces whatever the user had typed.
        etDescribe.setText(adapter.getData().get(position));
    }

    /**
     * This and the callbacks below pass straight to PerfectInfoViewHelper, the same helper
     * SatisfiedLocationActivity uses.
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

    @Override
    public void showBackgroundLabels(List<UserPerfectLebleBean> labelBeans) {
        PerfectInfoViewHelper.showBackgroundLabels(this, labelBeans);
    }
}
