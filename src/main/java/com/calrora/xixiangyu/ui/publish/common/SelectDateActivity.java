/*
 * A date picker screen that shows DateAdapter in a seven-column grid, starting from the date
 * string passed in the "time" extra. Picking a date or pressing navigation both finish with
 * RESULT_OK and return the adapter's selected date under the same "time" key.
 */
package com.calrora.xixiangyu.ui.publish.common;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleActivity;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;

public class SelectDateActivity extends BaseSimpleActivity {

    @BindView(R.id.toolbar_select_date)
    CenterTitleToolbar mToolbar;

    @BindView(R.id.rv_select_date)
    RecyclerView mRvSelectDate;

    private DateAdapter dateAdapter;

    /**
     * The caller reads the chosen date from the "time" extra in onActivityResult for the given
     * request code.
     */
    public static void startForResult(Activity activity, int request, String selectedDate) {
        Intent intent = new Intent(activity, SelectDateActivity.class);
        intent.putExtra("time", selectedDate);
        activity.startActivityForResult(intent, request);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_date;
    }

    @Override
    protected void initData2() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        mToolbar.setTitle("选择时间");
        // Back navigation also reports RESULT_OK with the current selection, so leaving without
        // picking still returns the date the screen opened with.
        mToolbar.setNavigationOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("time", dateAdapter.getSelectedDate());
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        // The lambda reads dateAdapter when it runs. The assignment has finished by then, so it is
        // not null.
        dateAdapter = new DateAdapter(activity).setOnDateSelectListener(position -> {
            Intent intent = new Intent();
            intent.putExtra("time", dateAdapter.getSelectedDate());
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        // The incoming "time" string sets the starting selection before the adapter is attached.
        dateAdapter.setSelectedPosition(getIntent().getStringExtra("time"));
        mRvSelectDate.setLayoutManager(new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL));
        mRvSelectDate.setAdapter(dateAdapter);
    }

}
