/*
 * Shows a caller-supplied list of OrganBean labels and lets the user check up to five. The checked
 * flag lives on each bean, so getCheckedCodes and getCheckedNames read the beans directly.
 * selectedPositions only counts picks against the limit. Each click toggles a row, refreshes it
 * and then passes the clicked position to the OnItemClickListener.
 */
package com.calrora.xixiangyu.ui.userinfo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;
import com.calrora.xixiangyu.model.bean.system.OrganBean;
import com.calrora.xixiangyu.util.ToastUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class OrganAdapter extends RecyclerView.Adapter<OrganAdapter.ViewHolder> {

    /**
     * Holds the caller's list itself, so setChecked changes are visible to the caller.
     */
    private List<OrganBean> organs;
    private OnItemClickListener listener;

    /**
     * Positions checked by clicks; only its size is used, to enforce the limit of five.
     */
    private List<Integer> selectedPositions = new ArrayList<>();

    public OrganAdapter(List<OrganBean> organs) {
        this.organs = organs;
    }

    /**
     * Appends each checked bean's label code followed by a comma, in list order.
     */
    public String getCheckedCodes() {
        StringBuilder builder = new StringBuilder();
        Flowable.fromIterable(organs)
                .filter((Predicate<OrganBean>) OrganBean::isChecked)
                .map(OrganBean::getLabelCode)
                .subscribe((Consumer<String>) s -> {
                    builder.append(s).append(",");
                }, (Consumer<Throwable>) Throwable::printStackTrace, () -> {
                    if (builder.length() > 0) builder.substring(0, builder.length() - 2);
                });
        return builder.toString();
    }

    /**
     * Filters checked beans in list order and joins their names with commas, dropping the last
     * comma. For example, checked "x" and "z" give "x,z", and no checked beans give "".
     */
    public String getCheckedNames() {
        StringBuilder builder = new StringBuilder();
        Flowable.fromIterable(organs)
                .filter((Predicate<OrganBean>) OrganBean::isChecked)
                .map(OrganBean::getLabelName)
                .subscribe((Consumer<String>) s -> {
                    builder.append(s).append(",");
                }, (Consumer<Throwable>) Throwable::printStackTrace);
        return builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
    }

    @Override
    public int getItemCount() {
        return organs.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_travel_label_content, parent, false));
    }

    public OrganAdapter setListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The background follows isChecked, and the check icon is always hidden in this adapter.
        Flowable.just(organs.get(holder.getAdapterPosition()))
                .subscribe((Consumer<OrganBean>) opinion -> {
                    holder.content.setText(opinion.getLabelName());
                    holder.itemView
                            .setBackgroundResource(opinion.isChecked() ?
                                    R.drawable.bg_opinion_selected : R.drawable.bg_opinion_unselected);
                    RxView.visibility(holder.selected).accept(false);
                });

        RxView.clicks(holder.itemView)
                .filter(o -> listener != null)
                .subscribe(o -> {
                    // Unchecks the row and removes its position through indexOf, because
                    // List.remove(int) removes by index, not by value.
                    if (organs.get(holder.getAdapterPosition()).isChecked()) { // 点击的是已选中的
                        organs.get(holder.getAdapterPosition()).setChecked(false);
                        if (selectedPositions.contains(holder.getAdapterPosition()))
                            selectedPositions.remove(selectedPositions.indexOf(holder.getAdapterPosition()));
                        notifyItemChanged(holder.getAdapterPosition());
                    } else if (selectedPositions.size() < 5) { // 点击的是未选中的
                        organs.get(holder.getAdapterPosition()).setChecked(true);
                        notifyItemChanged(holder.getAdapterPosition());
                        selectedPositions.add(holder.getAdapterPosition());
                    } else {
                        ToastUtil.showShortToast("最多只能选择5个");
                    }
                    // Runs after every passed click, including one that the limit blocked.
                    listener.onItemClick(holder.getAdapterPosition());
                });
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
