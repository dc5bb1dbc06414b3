/*
 * Lets the user pick travel labels and returns the choice to the caller. start() opens the screen
 * with the current label. initData2 sets up the toolbar and a two-column staggered list backed by
 * TravelLabelAdapter. Tapping the done view sends the adapter's selections back under the extras
 * "sense", "hope" and "label", sets RESULT_OK and closes the screen.
 */
package com.calrora.xixiangyu.ui.publish.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleActivity;
import com.calrora.xixiangyu.ui.publish.travel.adapter.TravelLabelAdapter;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;

/**
 * @description : 发布结伴 --> 标签
 */
public class TravelLabelActivity extends BaseSimpleActivity {

    @BindView(R.id.toolbar)
    CenterTitleToolbar mToolbar;

    @BindView(R.id.rv_travel_labels)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_travel_label_done)
    TextView mDone;

    private TravelLabelAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_travel_label;
    }

    @Override
    protected void initData2() {

        // 初始化Toolbar
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        mToolbar.setTitle("标签");
        // The navigation icon closes the screen without setting a result, so the caller sees the
        // default cancelled result.
        mToolbar.setNavigationOnClickListener(v -> finish());

        // 接收传递过来的数据
        String label = getIntent().getStringExtra("label");

        // The incoming label, which is null if the caller sent no extra, goes to the adapter.
        // `activity` is a field inherited from BaseSimpleActivity.
        adapter = new TravelLabelAdapter(activity, label);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(adapter);

        // done
        RxView.clicks(mDone).subscribe(ignored -> {

            Intent intent = new Intent();
            // Each extra key must match what the caller reads in onActivityResult.
            intent.putExtra("sense", adapter.getFirstGroupSelected());
            intent.putExtra("hope", adapter.getSecondGroupSelected());
            intent.putExtra("label", adapter.getSelectedText());
            setResult(RESULT_OK, intent);
            finish();
        });
    }


    /**
     * The caller must handle requestCode in onActivityResult to receive the chosen labels.
     */
    public static void start(Activity activity, int requestCode, String label) {
        Intent intent = new Intent(activity, TravelLabelActivity.class);
        intent.putExtra("label", label);
        activity.startActivityForResult(intent, requestCode);
    }
}
