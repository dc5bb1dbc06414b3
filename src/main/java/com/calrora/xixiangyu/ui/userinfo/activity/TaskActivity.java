/*
 * Shows a list of tasks with a done-count and opens a screen chosen by a task's code. initView
 * styles the status bar and toolbar, attaches an initially empty TaskAdapter and asks the
 * presenter for tasks. onResume asks again, so the list refreshes when the user comes back from
 * another screen. The presenter answers through showTasks, which replaces the adapter data and
 * rewrites the counter, and through showTaskPrizeReceived, which starts another load.
 */
package com.calrora.xixiangyu.ui.userinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.model.bean.task.TaskBean;
import com.calrora.xixiangyu.presenter.TaskPresenter;
import com.calrora.xixiangyu.contract.TaskContract;
import com.calrora.xixiangyu.ui.system.activity.ShareActivity;
import com.calrora.xixiangyu.ui.userinfo.adapter.TaskAdapter;
import com.calrora.xixiangyu.ui.verify.activity.RealVerifyActivity;
import com.calrora.xixiangyu.ui.verify.activity.VerifyCarActivity;
import com.calrora.xixiangyu.ui.verify.activity.VerifyVideoActivity;
import com.calrora.xixiangyu.utils.StatusBarUtils2;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;

import java.util.ArrayList;
import java.util.List;

public class TaskActivity extends BaseActivity<TaskPresenter> implements TaskContract.TaskView {

    /**
     * Callers see this code in onActivityResult when the screen closes through finishWithResult.
     */
    public static final int REQUEST_CODE_TASK = 0x123;
    @BindView(R.id.toolbar_setting_content)
    BaseTitleToolbar toolbarSetting;
    @BindView(R.id.award_list)
    RecyclerView awardList;
    @BindView(R.id.receive_award)
    TextView receiveAward;
    @BindView(R.id.award_number)
    TextView awardNumber;

    TaskAdapter taskAdapter;

    /**
     * The intent carries no extras; the caller can rely only on RESULT_OK and REQUEST_CODE_TASK.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public static void start(Activity activity){
        Intent intent=new Intent();
        intent.setClass(activity,TaskActivity.class);
        activity.startActivityForResult(intent,REQUEST_CODE_TASK);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_layout;
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        StatusBarUtils2.setTransparent(this);
        StatusBarUtils2.setLightMode(this, true);
        StatusBarUtils2.setPaddingTop(this, toolbarSetting);
        toolbarSetting.setNavigationOnClickListener(this);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.default_divider_line));
        // The adapter starts empty; setNewData in showTasks fills it once the presenter answers.
        taskAdapter = new TaskAdapter(new ArrayList<>());
        awardList.addItemDecoration(itemDecoration);
        awardList.setLayoutManager(new LinearLayoutManager(activity));
        awardList.setAdapter(taskAdapter);
        taskAdapter.setOnTaskClickListener(new TaskClickHandler(this));
        // Together with onResume, this loads on both creation and first resume, so opening the
        // screen can request the tasks twice.
        presenter.loadTasks();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadTasks();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showTasks(List<TaskBean> tasks) {
        taskAdapter.setNewData(tasks);
        // The counter counts each task whose status is anything other than "0", including null.
        // Statuses "0", "1" and "2" give 2, shown as "2/3" with "/3" in grey.
        int number=0;
        for (TaskBean task : tasks) {
            if (!TextUtils.equals(task.getStatus(),"0")){
                number++;
            }
        }
        awardNumber.setText(Html.fromHtml(number+"<font color='#999999'>"+"/"+tasks.size()+"</font>"));
    }

    void handleTask(TaskBean task){
        // Three TMZ codes close this screen with a result, and the other listed codes open another
        // activity. Any code not listed does nothing.
        switch (task.getTaskCode()) {
            case "TFX001":
                ShareActivity.startForTask(activity,true);
                break;
            case "TMZ001":
            case "TMZ002":
            case "TMZ003":
                finishWithResult();
                break;
            case "TRZ002":
                RealVerifyActivity.start(activity);
                break;
            case "TRZ003":
                VerifyVideoActivity.start(activity);
                break;
            case "TRZ004":
                VerifyCarActivity.start(activity);
                break;
            default:
                break;
        }
    }

    @Override
    public void showTaskPrizeReceived() {
        // Reloading lets the list and the counter show the new state after a prize is received.
        presenter.loadTasks();
    }
}
