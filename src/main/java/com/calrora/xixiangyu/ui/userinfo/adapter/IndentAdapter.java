/*
 * Lists MyIndentBean rows with a short title, a topic icon chosen by type and an action label that
 * depends on whether the row's friend id is the current user's. Taps on the label and on the whole
 * row both call the same onItemClick with the row's adapter position, so the listener cannot tell
 * them apart.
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
import com.calrora.xixiangyu.util.UserStatusChecks;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;
import com.calrora.xixiangyu.model.bean.indent.MyIndentBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class IndentAdapter extends RecyclerView.Adapter<IndentAdapter.IndentViewHolder> {

    /**
     * Keeps the caller's list itself, not a copy, so the caller's later changes appear after a
     * notify call; null is replaced by an empty list.
     */
    private List<MyIndentBean> items;
    private OnItemClickListener listener;

    public IndentAdapter(List<MyIndentBean> items) {
        if (items != null)
            this.items = items;
        else
            this.items = new ArrayList<>();
    }

    public IndentAdapter setListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull IndentViewHolder holder, int position) {
        // Reads the item at the holder's current adapter position.
        Flowable.just(items.get(holder.getAdapterPosition()))
                .subscribe(indent -> {

                    holder.title.setText(indent.getTitleMin());
                    holder.icon.setImageResource(TogetherTexts.getTopicIconRes(indent.getType()));
                    // Shows the invite label when the indent's friend id is the current user's,
                    // and the join label otherwise.
                    holder.button.setText(UserStatusChecks.isCurrentUserId(indent.getFriendId()) ? "邀请>>" : "去参与>>");
                });
        // The listener is read at click time; with none set, taps on either view are dropped.
        RxView.clicks(holder.button)
                .filter(o -> listener != null)
                .subscribe(o -> listener.onItemClick(holder.getAdapterPosition()));
        RxView.clicks(holder.itemView)
                .filter(o -> listener != null)
                .subscribe(o -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @NonNull
    @Override
    public IndentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IndentViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_dialog_userdetail_inent,parent,false));
    }

    static class IndentViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title;
        TextView button;

        public IndentViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_dialog_indent_icon);
            title = (TextView) itemView.findViewById(R.id.tv_dialog_indent_title);
            button = (TextView) itemView.findViewById(R.id.tv_dialog_indent_button);
        }
    }
}
