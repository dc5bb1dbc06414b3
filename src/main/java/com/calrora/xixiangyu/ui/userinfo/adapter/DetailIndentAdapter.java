/*
 * Shows a fixed list of MyIndentBean rows, each with a topic icon chosen by its type and its
 * title. Tapping a row opens IndentDetailActivity for that row's id directly, with no external
 * listener involved.
 */
package com.calrora.xixiangyu.ui.userinfo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.TogetherTexts;
import com.calrora.xixiangyu.model.bean.indent.MyIndentBean;
import com.calrora.xixiangyu.ui.indent.activity.IndentDetailActivity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class DetailIndentAdapter extends RecyclerView.Adapter<DetailIndentAdapter.DetailIndentViewHolder> {

    /**
     * The constructor copies the caller's elements into this list, so later changes to the
     * caller's list are not shown; null or empty input leaves it empty.
     */
    private List<MyIndentBean> items = new ArrayList<>();

    public DetailIndentAdapter(List<MyIndentBean> items) {
        if (items != null && items.size() > 0) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DetailIndentViewHolder holder, int position) {
        // Reads the item at the holder's current adapter position rather than the position
        // argument.
        Flowable.just(items.get(holder.getAdapterPosition()))
                .subscribe(indent -> {
                    holder.icon.setImageResource(TogetherTexts.getTopicIconRes(indent.getType()));
                    holder.title.setText(indent.getTitle());
                    // Each bind subscribes again with the indent just bound, so the id passed on a
                    // tap is that of the indent shown in the row.
                    RxView.clicks(holder.itemView)
                            .subscribe(o -> IndentDetailActivity.start(holder.itemView.getContext(),indent.getId()));
                });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public DetailIndentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DetailIndentViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_detail_indent,parent,false));
    }

    static class DetailIndentViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title;

        public DetailIndentViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_detail_indent_icon);
            title = (TextView) itemView.findViewById(R.id.tv_detail_indent_title);
        }
    }
}
