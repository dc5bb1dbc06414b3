/*
 * Lists labels from a string array resource and lets the user select up to maxSelectCount of them.
 * Each bound row gets a click handler that updates the bean's selected flag and selectedPositions,
 * refreshes the changed rows and then passes buildSelectedText's result to the listener. With a
 * limit of 1, a click swaps the single selection. With a higher limit, clicks toggle rows until
 * the limit is reached.
 */
package com.calrora.xixiangyu.ui.userinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.ArrayRes;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.ToastUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class CommonOpinionAdapter extends RecyclerView.Adapter<CommonOpinionAdapter.ViewHolder> {

    private List<CommonOpinionBean> opinions;
    private OpinionSelectListener listener;
    private Context context;
    /**
     * The value 1 means single selection; only in that mode does a selected row also show its
     * check icon.
     */
    private int maxSelectCount = 1;
    /**
     * Positions of selected labels in click order; buildSelectedText joins the labels in this
     * order.
     */
    private List<Integer> selectedPositions = new ArrayList<>();

    public CommonOpinionAdapter(@NonNull Context context, OpinionSelectListener listener,
                                @ArrayRes int labels) {
        this.context = context;
        this.listener = listener;
        opinions = new ArrayList<>();
        // Creates one bean per array string with no scheduler, so opinions is full when the
        // constructor returns.
        Flowable.fromArray(this.context.getResources().getStringArray(labels))
                .map(s -> new CommonOpinionBean(s))
                .toList()
                .subscribe((Consumer<List>) strings -> opinions.addAll(strings));
    }

    @Override
    public int getItemCount() {
        return opinions.size();
    }

    /**
     * Chainable setter; the click handler and onBindViewHolder read the value each time they run.
     */
    public CommonOpinionAdapter setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
        return this;
    }

    @NonNull
    @Override
    public CommonOpinionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonOpinionAdapter.ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_travel_label_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommonOpinionAdapter.ViewHolder holder, int position) {
        Flowable.just(opinions.get(holder.getAdapterPosition()))
                .subscribe((Consumer<CommonOpinionBean>) opinion -> {
                    holder.content.setText(opinion.getContent());
                    // In multi-select mode, only the background marks a selected row.
                    RxView.visibility(holder.selected).accept(opinion.isSelected() && maxSelectCount == 1);
                    holder.itemView
                            .setBackgroundResource(opinion.isSelected() ?
                                    R.drawable.bg_opinion_selected : R.drawable.bg_opinion_unselected);
                });

        RxView.clicks(holder.itemView)
                .filter(o -> listener != null)
                .subscribe(o -> {
                    // An empty list means nothing is selected, and the else branch below simply
                    // selects the clicked row.
                    if (!selectedPositions.isEmpty()) {
                        if (maxSelectCount == 1) { //单选
                            if (selectedPositions.contains(holder.getAdapterPosition())) { // 点击的是已选中的
                                opinions.get(holder.getAdapterPosition()).setSelected(false);
                                selectedPositions.clear();
                                notifyItemChanged(holder.getAdapterPosition());
                            } else { // 点击的是未选中的
                                // In single mode the list holds exactly one entry, so index 0 is
                                // the old row to clear before the clicked row replaces it.
                                opinions.get(selectedPositions.get(0)).setSelected(false);
                                notifyItemChanged(selectedPositions.get(0));
                                opinions.get(holder.getAdapterPosition()).setSelected(true);
                                notifyItemChanged(holder.getAdapterPosition());
                                selectedPositions.clear();
                                selectedPositions.add(holder.getAdapterPosition());
                            }
                        } else { //多选
                            if (selectedPositions.contains(holder.getAdapterPosition())) { //点击的是已选中的
                                opinions.get(holder.getAdapterPosition()).setSelected(false);
                                // indexOf turns the position into a list index, because
                                // List.remove(int) removes by index, not by value.
                                selectedPositions
                                        .remove(selectedPositions.indexOf(holder.getAdapterPosition()));
                                notifyItemChanged(holder.getAdapterPosition());
                            } else if (selectedPositions.size() < maxSelectCount) { // 点击的是未选中的
                                opinions.get(holder.getAdapterPosition()).setSelected(true);
                                notifyItemChanged(holder.getAdapterPosition());
                                selectedPositions.add(holder.getAdapterPosition());
                            } else {
                                ToastUtil.showShortToast("最多只能选择" + maxSelectCount + "个");
                            }
                        }
                    } else {
                        opinions.get(holder.getAdapterPosition()).setSelected(true);
                        selectedPositions.add(holder.getAdapterPosition());
                        notifyItemChanged(holder.getAdapterPosition());
                    }
                    // Runs after every passed click, even when the limit toast blocked the change.
                    listener.onSelected(buildSelectedText());
                });
    }

    /**
     * Joins the content of the selected labels with commas and cuts the trailing comma. For
     * example, positions [2, 0] over "a", "b", "c" give "c,a", and no selection gives "".
     */
    private String buildSelectedText() {
        StringBuilder builder = new StringBuilder();
        Flowable.fromIterable(selectedPositions)
                .subscribe((Consumer<Integer>) integer -> {
                    builder.append(opinions.get(integer).getContent()).append(",");
                }, (Consumer<Throwable>) Throwable::printStackTrace);
        return builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_travel_label_content) TextView content;
        @BindView(R.id.iv_travel_label_selected) ImageView selected;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
