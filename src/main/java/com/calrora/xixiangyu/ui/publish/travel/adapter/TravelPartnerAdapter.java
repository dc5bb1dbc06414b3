/*
 * Shows a fixed list of partner labels, in three groups, in a staggered grid, and tracks the
 * chosen one through selectedPosition and selectedContent. The constructor marks entry 0. Binding
 * marks the item whose text equals selectedContent. A click moves the selection, rebinds the old
 * and new rows, and then reports the position to the OnItemClickListener. getTypeAt and
 * getContentAt turn that position into the item's group code and text.
 */
package com.calrora.xixiangyu.ui.publish.travel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TravelPartnerAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TravelLabelBean> partners;
    private OnItemClickListener listener;
    /**
     * Starts at 0, the "男士" title row. Title rows bind through TitleViewHolder, which has no
     * selection mark, so this initial selection is not shown.
     */
    private int selectedPosition = 0;//default
    /**
     * Compared with each item's content on bind, so it must be non-null. After a click it holds
     * the clicked item's text.
     */
    private String selectedContent;

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ITEM = 1;

    public TravelPartnerAdapter(Context context, String selectedContent) {
        this.context = context;
        this.selectedContent = selectedContent;
        partners = new ArrayList<>();
        // Titles sit at index 0 (type 1), 7 (type 2) and 15 (type 0). Items 1 to 6 have type 1,
        // items 8 to 14 type 2, and item 16 type 0.
        partners.add(new TravelLabelBean("男士", true, false, 1));
        partners.add(new TravelLabelBean("土豪男", false, false, 1));
        partners.add(new TravelLabelBean("大叔", false, false, 1));
        partners.add(new TravelLabelBean("霸道总裁", false, false, 1));
        partners.add(new TravelLabelBean("高富帅", false, false, 1));
        partners.add(new TravelLabelBean("阳光型男", false, false, 1));
        partners.add(new TravelLabelBean("小鲜肉", false, false, 1));
        partners.add(new TravelLabelBean("女士", true, false, 2));
        // The embedded newline splits this label over two lines. A selectedContent meant to match
        // it must contain the same newline.
        partners.add(new TravelLabelBean("秀外慧中\n气质女", false, false, 2));
        partners.add(new TravelLabelBean("萌妹纸", false, false, 2));
        partners.add(new TravelLabelBean("傻白甜", false, false, 2));
        partners.add(new TravelLabelBean("文艺女青年", false, false, 2));
        partners.add(new TravelLabelBean("白富美", false, false, 2));
        partners.add(new TravelLabelBean("泼辣妹纸", false, false, 2));
        partners.add(new TravelLabelBean("霸气女王", false, false, 2));
        partners.add(new TravelLabelBean("我是个好人", true, false, 0));
        partners.add(new TravelLabelBean("男女通吃", false, false, 0));

        // Keeps selectedPosition pointing at a bean that is marked selected.
        partners.get(selectedPosition).setSelected(true);
    }

    /**
     * Returns the group code as text. For example, position 9 gives "2" and position 16 gives "0".
     */
    public String getTypeAt(int position) {
        return String.valueOf(partners.get(position).getType());
    }

    @Override
    public int getItemCount() {
        return partners.size();
    }

    @Override
    public int getItemViewType(int position) {
        return partners.get(position).isTitle() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setFullSpan(true);
            ((TitleViewHolder) holder).title.setText(partners.get(holder.getAdapterPosition()).getContent());
        } else if (holder instanceof ItemViewHolder) {
            // When an item's text equals selectedContent, its bean is marked and its position
            // stored. The bean at the old selectedPosition is left as it was. For example, with
            // "大叔" the bind of row 3 sets selectedPosition to 3 while row 0 stays marked.
            if (selectedContent.equals(partners.get(holder.getAdapterPosition()).getContent())) {
                partners.get(holder.getAdapterPosition()).setSelected(true);
                selectedPosition = holder.getAdapterPosition();
            }
            ((ItemViewHolder) holder).content.setText(partners.get(holder.getAdapterPosition()).getContent());
            ((ItemViewHolder) holder).selected.setVisibility(partners.get(holder.getAdapterPosition()).isSelected() ? View.VISIBLE : View.INVISIBLE);

            // The line color follows the group code. Any code other than 0 or 1, which here means
            // group 2, falls through to the last color.
            if (partners.get(holder.getAdapterPosition()).getType() == 0) {
                ((ItemViewHolder) holder).line.setBackgroundColor(Color.parseColor("#F9C198"));
            } else if (partners.get(holder.getAdapterPosition()).getType() == 1) {
                ((ItemViewHolder) holder).line.setBackgroundColor(Color.parseColor("#8ED6FF"));
            } else {
                ((ItemViewHolder) holder).line.setBackgroundColor(Color.parseColor("#FFAEB4"));
            }

            // Clicking a different row stores its text in selectedContent so later binds reselect
            // it, unmarks the old bean, rebinds the old row, then marks and rebinds the new one.
            // For example, with 0 selected, clicking row 3 unmarks and notifies 0, sets
            // selectedPosition to 3, then marks and notifies 3. Clicking the current row changes
            // nothing, but the listener is still called.
            RxView.clicks(holder.itemView).subscribe(o -> {
                if (selectedPosition != holder.getAdapterPosition()) {
                    selectedContent = partners.get(holder.getAdapterPosition()).getContent();
                    if (selectedPosition == -1) {
                        partners.get(holder.getAdapterPosition()).setSelected(true);
                        notifyItemChanged(holder.getAdapterPosition());
                        selectedPosition = holder.getAdapterPosition();
                    } else {
                        partners.get(selectedPosition).setSelected(false);
                        notifyItemChanged(selectedPosition);
                        selectedPosition = holder.getAdapterPosition();
                        partners.get(selectedPosition).setSelected(true);
                        notifyItemChanged(selectedPosition);
                    }
                }
                // setOnItemClickListener must have been called before any click, since the
                // listener is called without a null check. It receives the adapter position.
                listener.onItemClick(holder.getAdapterPosition());
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns the literal values 0 and 1, matching TYPE_TITLE and TYPE_ITEM.
        // Every value other than TYPE_TITLE inflates the item layout.
        return viewType == TYPE_TITLE ? new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_travel_partner_title, parent, false)) :
                new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_travel_partner_content, parent, false));
    }

    public String getContentAt(int position) {
        return partners.get(position).getContent();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Its title field is filled by ButterKnife.bind through
     * TravelPartnerAdapter$TitleViewHolder_ViewBinding.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_travel_partner_title)
        TextView title;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Its three fields are filled by ButterKnife.bind through
     * TravelPartnerAdapter$ItemViewHolder_ViewBinding.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_travel_partner_line)
        ImageView line;
        @BindView(R.id.tv_travel_partner_type)
        TextView content;
        @BindView(R.id.iv_travel_partner_selected)
        ImageView selected;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
