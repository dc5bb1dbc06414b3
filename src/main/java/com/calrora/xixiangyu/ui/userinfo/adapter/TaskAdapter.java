/*
 * Binds TaskBean rows into item_task_layout through BaseQuickAdapter, which calls convert for each
 * item. convert shows the task text and award amount and styles the action button from the status
 * string. Clicks on the button go to the optional OnTaskClickListener, which receives that row's
 * bean.
 */
package com.calrora.xixiangyu.ui.userinfo.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.model.bean.task.TaskBean;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {

    OnTaskClickListener listener;

    public interface OnTaskClickListener {
        void onTaskClick(TaskBean taskBean);
    }

    public TaskAdapter(@Nullable List<TaskBean> data) {
        super(R.layout.item_task_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {
        TextView describe = (TextView) helper.getView(R.id.describe);
        TextView diamond = (TextView) helper.getView(R.id.diamond);
        TextView awardButton = (TextView) helper.getView(R.id.receive_award);
        describe.setText(item.getContent());
        // Formats with %s, so an award of 20 is shown as "+20钻石".
        diamond.setText(String.format("+%s钻石", item.getAwardNum()));
        // Statuses "0", "1" and "2" each set a background, a text color and a label; any other
        // status changes none of the three.
        if (TextUtils.equals(item.getStatus(), "0")) {
            awardButton.setBackground(androidx.core.content.ContextCompat.getDrawable(mContext, R.drawable.task_button_bg_03));
            awardButton.setTextColor(Color.parseColor("#FB7A26"));
            awardButton.setText("做任务");
        }
        if (TextUtils.equals(item.getStatus(), "1")) {
            awardButton.setBackground(androidx.core.content.ContextCompat.getDrawable(mContext, R.drawable.task_button_bg_01));
            awardButton.setTextColor(Color.parseColor("#FFFFFF"));
            awardButton.setText("领取");
        }
        if (TextUtils.equals(item.getStatus(), "2")) {
            awardButton.setBackground(androidx.core.content.ContextCompat.getDrawable(mContext, R.drawable.task_button_bg_02));
            awardButton.setTextColor(Color.parseColor("#CCCCCC"));
            awardButton.setText("已领取");
        }

        // The listener is read at click time, so it can be set after binding; with no listener,
        // clicks do nothing.
        RxView.clicks(awardButton).subscribe(o -> {
            if (listener != null) listener.onTaskClick(item);
        });
    }

    /**
     * Replaces any earlier listener; passing null stops clicks from being forwarded.
     */
    public void setOnTaskClickListener(OnTaskClickListener listener) {
        this.listener = listener;
    }
}
