/*
 * Shows ThemeItems as checkboxes, with at most one selected at a time. selectedPosition records
 * the chosen row, and that item's selected flag mirrors it, so rebinding draws the right check
 * state. A tap updates both, refreshes the affected rows, then notifies the listener, which can
 * read getSelectedTheme. The list belongs to the caller, who adds items and notifies.
 */
package com.calrora.xixiangyu.ui.publish.sport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;

import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ViewHolder> {

    private Context context;
    private List<ThemeItem> items;
    /**
     * Index of the selected item, or -1 for none; getSelectedTheme and the click handler both
     * index items with it.
     */
    private int selectedPosition = -1;
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public String getSelectedTheme() {
        // nothing is selected after a click that deselects the current theme
        if (selectedPosition == -1) {
            return "";
        }
        return items.get(selectedPosition).getName();
    }


    public ThemeAdapter(Context context, List<ThemeItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Text and check state come from the item, so a recycled row shows its new item's state.
        holder.theme.setText(items.get(holder.getAdapterPosition()).getName());
        holder.theme.setChecked(items.get(holder.getAdapterPosition()).isSelected());
        RxView.clicks(holder.itemView).subscribe(o -> {
            // Three cases: with nothing selected, select this row; with this row selected,
            // deselect it; otherwise move the selection here. For example, with row 2 selected,
            // tapping row 5 clears item 2, sets item 5, rebinds both rows and leaves
            // selectedPosition at 5; tapping row 5 again sets it back to -1.
            if (selectedPosition == -1) {
                items.get(holder.getAdapterPosition()).setSelected(true);
                notifyItemChanged(holder.getAdapterPosition());
                selectedPosition = holder.getAdapterPosition();
            } else if (selectedPosition == holder.getAdapterPosition()) {
                items.get(holder.getAdapterPosition()).setSelected(false);
                notifyItemChanged(holder.getAdapterPosition());
                selectedPosition = -1;
            } else {
                items.get(selectedPosition).setSelected(false);
                notifyItemChanged(selectedPosition);
                selectedPosition = holder.getAdapterPosition();
                items.get(selectedPosition).setSelected(true);
                notifyItemChanged(selectedPosition);
            }
            // Called after the state change, so the listener sees the updated selection.
            listener.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_theme)
        AppCompatCheckBox theme;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
