/*
 * Shows a list of indents as two row kinds. Indents marked self get a publish row with a type
 * icon, a title, a top button and a more button. All other indents get a success row with the
 * friend's nickname, a title and a button that stays enabled only until the indent is basked. Row
 * and button taps go to an optional listener, which receives the holder's adapter position at the
 * moment of the tap.
 */
package com.calrora.xixiangyu.ui.indent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;
import com.calrora.xixiangyu.model.bean.indent.MyIndentBean;
import com.calrora.xixiangyu.util.TogetherTexts;

import io.reactivex.Flowable;

import java.util.List;

public class MyIndentAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The caller's list is stored as given, so the caller must call the notify methods after
     * changing it for counts and rows to stay in step.
     */
    private List<MyIndentBean> indents;

    public MyIndentAdapter(Context context, List<MyIndentBean> indents) {
        this.context = context;
        this.indents = indents;
    }

    /**
     * May stay null. Every click filter checks it at tap time, so it can be set after rows are
     * bound.
     */
    private IndentItemListener listener;

    /**
     * The inherited onItemClick handles whole-row taps. The three methods here handle the buttons
     * inside a row.
     */
    public interface IndentItemListener extends OnItemClickListener {

        void onTop(int position);

        void onMore(int position);

        void onBask(int position);
    }

    /**
     * Returns the adapter so the setter can be chained onto the constructor.
     */
    public MyIndentAdapter setListener(IndentItemListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getItemCount() {
        return indents.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks a publish row and type 2 a success row. onCreateViewHolder maps these
        // values back to holder classes.
        return indents.get(position).isSelf() ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows are looked up by the bind position, and click handlers read the holder's current
        // adapter position when tapped. This keeps clicks pointing at the right item after the
        // list shifts. The value can be NO_POSITION (-1) once a row is removed.
        Flowable.just(indents.get(position))
                .subscribe(indent -> {
                    // Every row, whatever its kind, reports whole-row taps through onItemClick.
                    RxView.clicks(holder.itemView)
                            .filter(sub -> listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                            .subscribe(sub -> listener.onItemClick(holder.getAdapterPosition()));
                    // The holder's class, chosen from the view type, decides which fields are
                    // filled. A holder of neither class gets only the row click.
                    if (holder instanceof PublishViewHolder) {
                        PublishViewHolder viewholder = (PublishViewHolder) holder;
                        // The icon resource is derived from the indent's type by TogetherTexts.
                        viewholder.icon.setImageResource(TogetherTexts.getTopicIconRes(indent.getType()));
                        viewholder.type.setText(indent.getTitle());
                        RxView.clicks(viewholder.top)
                                .filter(sub -> listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                                .subscribe(sub -> listener.onTop(holder.getAdapterPosition()));
                        RxView.clicks(viewholder.more)
                                .filter(sub -> listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                                .subscribe(sub -> listener.onMore(holder.getAdapterPosition()));
                    } else if (holder instanceof SuccessViewHolder) {
                        SuccessViewHolder viewholder = (SuccessViewHolder) holder;
                        viewholder.icon.setImageResource(TogetherTexts.getTopicIconRes(indent.getType()));
                        // The friend's nickname is inserted into the format string.
                        viewholder.nickname.setText(String.format("与%s一起", indent.getFriendNickname()));
                        viewholder.title.setText(indent.getTitle());
                        // RxView.enabled returns a consumer, and accept applies the state
                        // immediately. A basked indent gets a disabled button, which delivers no
                        // taps to onBask.
                        RxView.enabled(viewholder.button)
                                .accept(!indent.isBask());
                        // The label follows the same flag as the enabled state.
                        viewholder.button.setText(indent.isBask() ? "已完成" : "晒现场");
                        RxView.clicks(viewholder.button)
                                .filter(sub -> listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                                .subscribe(sub -> listener.onBask(holder.getAdapterPosition()));
                    }
                });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 1 produces a success row.
        return viewType == 1 ?
                new PublishViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_indent_publish, parent, false)) :
                new SuccessViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_indent_success, parent, false));
    }

    static class PublishViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_publish_indent_type)
        ImageView icon;

        @BindView(R.id.tv_item_publish_indent_type)
        TextView type;

        @BindView(R.id.tv_item_success_indent_button)
        TextView top;

        @BindView(R.id.iv_item_success_indent_more)
        ImageView more;

        public PublishViewHolder(View itemView) {
            super(itemView);
            // ButterKnife runs the matching generated binding class here, so the fields are set
            // before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    static class SuccessViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_success_indent_type)
        ImageView icon;

        @BindView(R.id.tv_item_success_indent_nickname)
        TextView nickname;

        @BindView(R.id.tv_item_success_indent_title)
        TextView title;

        @BindView(R.id.tv_item_success_indent_button)
        TextView button;

        public SuccessViewHolder(View itemView) {
            super(itemView);
            // A layout that lacks any of the four IDs throws here, while the row is being created.
            ButterKnife.bind(this, itemView);
        }
    }

}
