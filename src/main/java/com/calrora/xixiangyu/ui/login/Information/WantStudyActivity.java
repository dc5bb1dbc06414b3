/*
 * Shows skills read from a downloaded "skills" file as a three-column grid and lets the user pick
 * at most three, which go back to the caller as the "info" result. loadSkills turns each parsed
 * string into an unselected SkillsBean held in skills. Taps flip the select flag on those beans,
 * and the next button gathers the flagged ones. The only exit that sets a result is the next
 * button.
 */
package com.calrora.xixiangyu.ui.login.Information;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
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
import com.calrora.xixiangyu.common.base.BaseSimpleActivity;
import com.calrora.xixiangyu.common.init.DownMangerService;
import com.calrora.xixiangyu.common.recycler.GridSpacingItemDecoration;
import com.calrora.xixiangyu.model.bean.SkillsBean;
import com.calrora.xixiangyu.profile.adapter.SkillAdapter;
import com.calrora.xixiangyu.utils.CommonUtils;
import com.calrora.xixiangyu.utils.FileUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WantStudyActivity extends BaseSimpleActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    SkillAdapter adapter;
    @BindView(R.id.next_step)
    Button mNext;
    /**
     * Holds the beans shown by the grid, and is what both the tap handler and the next button
     * read.
     */
    List<SkillsBean> skills = new ArrayList<>();

    private void loadSkills() {
        try {
            // If no path is found, the method returns early and the grid stays empty.
            String filePath = FileUtils.getFilePath(DownMangerService.getDownloadDir("load_data"), "skills");
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            String content = FileUtils.readFile(filePath);
            List<String> list = CommonUtils.parseArray(content, String.class);
            // Each parsed string becomes one unselected bean; for example, two strings give two
            // beans.
            for (String str : list) {
                SkillsBean bean = new SkillsBean();
                bean.setSelect(false);
                bean.setSkill(str);
                skills.add(bean);
            }
            // Needs the adapter created in initData2, which is why loadSkills is called last
            // there. An IOException is only printed and leaves the grid unfilled.
            adapter.setNewData(skills);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callers get the selected beans in onActivityResult under requestCode.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, WantStudyActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData2() {
        RxView.clicks(findViewById(R.id.ib_back)).subscribe( o -> finish());
        RxView.clicks(mNext).subscribe(o -> {
            // Runs even with nothing chosen, in which case "info" holds an empty list.
            ArrayList<SkillsBean> selectedTypes = new ArrayList<>();
            for (SkillsBean s : skills) {
                if (s.isSelect()) {
                    selectedTypes.add(s);
                }
            }
            Intent intent = new Intent();
            intent.putExtra("info", (selectedTypes));
            setResult(RESULT_OK, intent);
            finish();

        });
        // Starts empty; loadSkills fills it once the file is read.
        adapter = new SkillAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dpToPx(15.0F), true));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        loadSkills();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_want_study;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        //判断选中的数量
        //点击选中
        if (skills.get(position).isSelect()) {
            skills.get(position).setSelect(false);
            adapter.notifyDataSetChanged();
            return;
        }
        // Reached only when selecting, since deselecting returns above. For example, with skills
        // 1, 4 and 7 chosen, a fourth tap shows the toast and selects nothing.
        int selectTypeCount = 0;
        for (SkillsBean s : skills) {
            if (s.isSelect()) {
                selectTypeCount += 1;
            }
        }
        if (selectTypeCount >= 3) {
            ToastUtil.showShortToast("最多只能选择3个标签");
            return;

        }
        try {
            // The button is enabled on any selection and never disabled again. The try block
            // exists because accept declares Exception.
            RxView.enabled(mNext).accept(true);
            skills.get(position).setSelect(true);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
