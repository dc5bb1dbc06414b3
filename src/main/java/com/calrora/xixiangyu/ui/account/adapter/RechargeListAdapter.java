package com.calrora.xixiangyu.ui.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;
import com.calrora.xixiangyu.model.bean.money.RechargeListBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 充值列表适配器
 */
public class RechargeListAdapter extends RecyclerView.Adapter<RechargeListAdapter.ViewHolder> {
    /**
     * The caller's list itself, not a copy, so any change to it needs a notify call before the
     * rows reflect it.
     */
    private List<RechargeListBean> items;
    private Context context;
    private OnItemClickListener itemClickListener;

    public RechargeListAdapter(Context context, List<RechargeListBean> stringList) {
        this.context = context;
        this.items = stringList;
    }

    /**
     * Returns this so the call can be chained after the constructor. While no listener is set, the
     * filter below drops clicks.
     */
    public RechargeListAdapter setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recharge_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both the listener check and the position lookup happen at click time, so a row that
        // moved after binding still reports its current position.
        RxView.clicks(holder.itemView).filter(o -> itemClickListener != null)
                .subscribe(o -> itemClickListener.onItemClick(holder.getAdapterPosition()));
        // Flowable.just with no scheduler emits on the calling thread, so both texts are set
        // before this method returns.
        Flowable.just(items.get(holder.getAdapterPosition()))
                .subscribe(bean -> {
                    holder.money.setText(bean.getMoneyString());
                    holder.number.setText(bean.getText());
                });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_recharge_number)
        TextView number;
        @BindView(R.id.tv_recharge_money)
        TextView money;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through RechargeListAdapter$ViewHolder_ViewBinding, which
            // throws if either view id is missing from the item layout.
            ButterKnife.bind(ViewHolder.this, itemView);
        }

    }
}
