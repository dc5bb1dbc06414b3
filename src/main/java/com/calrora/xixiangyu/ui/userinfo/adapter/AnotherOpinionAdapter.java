/*
 * Lists fixed key/value opinions in a RecyclerView and lets the user select at most one. The
 * constructor fills items from a string array resource chosen by UserPrefs.getSex().
 * onBindViewHolder paints each row from its bean's selected flag and attaches a click handler. The
 * handler moves the single selection, refreshes the changed rows and sends the chosen text to the
 * listener.
 */
package com.calrora.xixiangyu.ui.userinfo.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.calrora.xixiangyu.model.base.BaseSelectBean;
import com.calrora.xixiangyu.model.cache.UserPrefs;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class AnotherOpinionAdapter extends RecyclerView.Adapter<AnotherOpinionAdapter.ViewHolder>  {

    private List<AnotherOpinionBean> items;
    private OpinionSelectListener listener;
    private Context context;

    /**
     * Adapter position of the one selected bean, or -1 for none; the click handler keeps it in
     * step with the bean whose flag is true.
     */
    private int selectedPosition = -1;

    public AnotherOpinionAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        // The sex value "1" picks anotherMaleOpinions, and any other value, null included, picks
        // anotherFemaleOpinions. Each entry splits on "、", so "A、B" gives key "A" and value "B".
        // An entry without the separator makes ss[1] fail inside the chain. The chain has no
        // scheduler, so items is full when the constructor returns.
        Flowable.fromArray(context.getResources().getStringArray(
                TextUtils.equals(UserPrefs.getSex(), "1") ?
                        R.array.anotherMaleOpinions : R.array.anotherFemaleOpinions))
                .map(s -> s.split("、"))
                .map(ss -> new AnotherOpinionBean(ss[0], ss[1]))
                .toList()
                .subscribe((Consumer<List>) opinions -> items.addAll(opinions));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_another_opinion, parent, false));
    }

    /**
     * Returns this so the call can be chained. Without a listener, rows still render but the click
     * filter drops every click.
     */
    public AnotherOpinionAdapter setListener(OpinionSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the bean at the holder's adapter position. Its selected flag drives both the check
        // icon's visibility and the choice of background.
        Flowable.just(items.get(holder.getAdapterPosition()))
                .subscribe((Consumer<AnotherOpinionBean>) anotherOpinionBean -> {
                    holder.key.setText(anotherOpinionBean.getKey());
                    holder.value.setText(anotherOpinionBean.getValue());
                    RxView.visibility(holder.selected).accept(anotherOpinionBean.isSelected());
                    holder.itemView.setBackgroundResource(anotherOpinionBean.isSelected() ?
                            R.drawable.bg_opinion_selected : R.drawable.bg_opinion_unselected);
                });

        // There are three cases. If another row was selected, it is cleared and this row takes
        // over. If this row was selected, it is cleared and the position resets to -1. If nothing
        // was selected, this row becomes selected. notifyItemChanged makes onBindViewHolder
        // repaint each changed row.
        RxView.clicks(holder.itemView)
                .filter(o -> listener != null)
                .subscribe(o -> {
                    if (selectedPosition != -1) {
                        if (selectedPosition != holder.getAdapterPosition()) { //  item原本没选中现在要选中
                            items.get(selectedPosition).setSelected(false);
                            notifyItemChanged(selectedPosition);
                            selectedPosition = holder.getAdapterPosition();
                            items.get(selectedPosition).setSelected(true);
                            notifyItemChanged(selectedPosition);
                        } else { // 取消选择
                            items.get(selectedPosition).setSelected(false);
                            notifyItemChanged(selectedPosition);
                            selectedPosition = -1;
                        }
                    } else {
                        selectedPosition = holder.getAdapterPosition();
                        items.get(selectedPosition).setSelected(true);
                        notifyItemChanged(selectedPosition);
                    }
                    // Sends "" after a deselection; otherwise key and value are joined by a
                    // newline, e.g. "A" and "B" give "A\nB".
                    listener.onSelected(selectedPosition == -1 ? "" :
                            items.get(selectedPosition).getKey() + "\n" + items.get(selectedPosition).getValue());
                });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_another_opinion_title) TextView key;
        @BindView(R.id.tv_another_opinion_content) TextView value;
        @BindView(R.id.tv_another_opinion_selected) ImageView selected;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Non-static inner bean that pairs a key with its text; the selected flag comes from
     * BaseSelectBean.
     */
    public class AnotherOpinionBean extends BaseSelectBean {
        private String key;
        private String value;

        public AnotherOpinionBean(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

}
