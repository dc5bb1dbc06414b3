/*
 * Shows a fixed set of travel labels in a staggered grid, split into two groups that each start
 * with a title row, and lets the user toggle up to three labels. The constructor builds the list
 * and marks labels whose text appears in the comma-separated selectedText. Clicks flip isSelected
 * on the shared TravelLabelBean list and keep selectedCount in step. getSelectedText,
 * getFirstGroupSelected and getSecondGroupSelected read that list back, joining selected contents
 * with commas, or with "|" for a single group. Title rows span the full width; content rows do so
 * when their text is longer than 8 characters.
 */
package com.calrora.xixiangyu.ui.publish.travel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.ToastUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Arrays;

public class TravelLabelAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Counter checked by the click handler, which allows a new selection only while the counter is
     * below 3. It starts at the number of comma-separated parts in selectedText, not at the number
     * of labels actually matched. For example, "徒步旅行,xyz" starts it at 2 while marking one label.
     */
    private int selectedCount;
    private ArrayList<TravelLabelBean> labels;

    /**
     * These values serve as RecyclerView view types and also as the group code in each bean's type
     * field. The view type of a row, though, comes from isTitle, not from type.
     */
    private final static int TYPE_TITLE = 0;
    private final static int TYPE_CONTENT = 1;

    public TravelLabelAdapter(Context context, String selectedText) {
        this.context = context;
        // TextUtils.isEmpty covers both null and "". For example, "徒步旅行,少玩景点" splits into 2 parts,
        // and String.split drops trailing empty parts, so "徒步旅行," also counts as 1.
        selectedCount = TextUtils.isEmpty(selectedText) ? 0 : selectedText.split(",").length;
        // null becomes an empty array, so the filter marks nothing. "" splits to a single empty
        // string, which matches no label.
        initLabels(selectedText == null ? new String[0] : selectedText.split(","));
    }

    /**
     * In each entry the first boolean is isTitle and the last argument is the group type. Entries
     * 0 to 9 form group 0 with its title at 0; entries 10 to 18 form group 1 with its title at 10.
     */
    private void initLabels(String[] strs) {
        labels = new ArrayList<>();
        labels.add(new TravelLabelBean("旅行的意义", true,false,TYPE_TITLE));
        labels.add(new TravelLabelBean("亲近自然", false,false,TYPE_TITLE));
        labels.add(new TravelLabelBean("说走就走的旅行", false,false,TYPE_TITLE));
        labels.add(new TravelLabelBean("徒步旅行", false,false,TYPE_TITLE));
        labels.add(new TravelLabelBean("快乐骑行", false,false,TYPE_TITLE));
        labels.add(new TravelLabelBean("欢乐自驾游", false,false,TYPE_TITLE));
        labels.add(new TravelLabelBean("周末结伴游", false,false,TYPE_TITLE));
        labels.add(new TravelLabelBean("有行程找驴友",false,false,TYPE_TITLE));
        labels.add(new TravelLabelBean("去购物血拼", false,false,TYPE_TITLE));
        labels.add(new TravelLabelBean("醉翁之意不在酒", false,false,TYPE_TITLE));
        labels.add(new TravelLabelBean("希望与偏好", true,false,TYPE_CONTENT));
        labels.add(new TravelLabelBean("超五星酒店", false,false,TYPE_CONTENT));
        labels.add(new TravelLabelBean("光脚走沙滩", false,false,TYPE_CONTENT));
        labels.add(new TravelLabelBean("少玩景点", false,false,TYPE_CONTENT));
        labels.add(new TravelLabelBean("享受慵懒假期", false,false,TYPE_CONTENT));
        labels.add(new TravelLabelBean("随心旅行", false,false,TYPE_CONTENT));
        labels.add(new TravelLabelBean("逛热门景点", false,false,TYPE_CONTENT));
        labels.add(new TravelLabelBean("我带着你你带着钱", false,false,TYPE_CONTENT));
        labels.add(new TravelLabelBean("沿途拍不停", false,false,TYPE_CONTENT));
        // Runs synchronously inside the constructor. A label is marked when its content exactly
        // equals one of the parts; there is no trimming, so " 徒步旅行" with a leading space does not
        // match.
        Flowable.fromIterable(labels)
                .filter((Predicate<TravelLabelBean>) travelLabelBean -> {
                    return Arrays.asList(strs).contains(travelLabelBean.getContent());
                })
                .subscribe((Consumer<TravelLabelBean>) travelLabelBean -> {
                    travelLabelBean.setSelected(true);
                });
    }


    /**
     * @return all selected labels joined by commas
     */
    public String getSelectedText() {
        // Both groups are walked in list order. For example, with 徒步旅行 and 少玩景点 selected, the
        // builder holds "徒步旅行,少玩景点," and the substring up to the last comma drops the trailing
        // comma. With nothing selected the result is "".
        final StringBuilder builder = new StringBuilder();
        Flowable.fromIterable(labels)
                .filter((Predicate<TravelLabelBean>) TravelLabelBean::isSelected)
                .subscribe((Consumer<TravelLabelBean>) travelLabelBean -> {
                    builder.append(travelLabelBean.getContent());
                    builder.append(",");
                });
        return builder.length() == 0 ? "" : builder.substring(0, builder.lastIndexOf(","));
    }

    /**
     * Same walk, but kept to selected beans with type 0 (list entries 0 to 9) and joined with "|".
     * Returns "" when none is selected.
     */
    public String getFirstGroupSelected() {
        final StringBuilder builder = new StringBuilder();

        Flowable.fromIterable(labels)
                .filter((Predicate<TravelLabelBean>) travelLabelBean -> {
                    return travelLabelBean.isSelected()&&travelLabelBean.getType()==0;
                })
                .subscribe((Consumer<TravelLabelBean>) travelLabelBean -> {
                    builder.append(travelLabelBean.getContent());
                    builder.append("|");
                });

        return builder.length() == 0 ? "" : builder.substring(0, builder.lastIndexOf("|"));
    }

    /**
     * Same as getFirstGroupSelected, for type 1 (list entries 10 to 18).
     */
    public String getSecondGroupSelected() {
        final StringBuilder builder = new StringBuilder();

        Flowable.fromIterable(labels)
                .filter((Predicate<TravelLabelBean>) travelLabelBean -> {
                    return travelLabelBean.isSelected()&&travelLabelBean.getType()==1;
                })
                .subscribe((Consumer<TravelLabelBean>) travelLabelBean -> {
                    builder.append(travelLabelBean.getContent());
                    builder.append("|");
                });

        return builder.length() == 0 ? "" : builder.substring(0, builder.lastIndexOf("|"));
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    /**
     * Rows 0 and 10 are titles. Row 10's bean has type TYPE_CONTENT but still gets the title view,
     * because isTitle decides the view type.
     */
    @Override
    public int getItemViewType(int position) {
        return labels.get(position).isTitle() ? TYPE_TITLE : TYPE_CONTENT;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            // Full span makes the title take a whole row of the staggered grid. The cast requires
            // the RecyclerView to use a StaggeredGridLayoutManager.
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setFullSpan(true);
            ((TitleViewHolder) holder).title.setText(labels.get(holder.getAdapterPosition()).getContent());
        } else if (holder instanceof ContentViewHolder) {
            // Selection is shown through the row view's selected state, set here on every bind
            // from the bean.
            holder.itemView.setBackgroundResource(R.drawable.travel_lable_bg);
            holder.itemView.setSelected(labels.get(holder.getAdapterPosition()).isSelected());
            ContentViewHolder viewHolder = (ContentViewHolder) holder;
            viewHolder.content.setText(labels.get(holder.getAdapterPosition()).getContent());

            // length() counts characters. For example, "我带着你你带着钱" has 8, so it gets half span and
            // 14sp. Both branches set span and text size explicitly because a reused holder may
            // still carry the other setting from its last bind.
            if (viewHolder.content.length() > 8) {
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                params.setFullSpan(true);
                viewHolder.content.setTextSize(11);
            } else {
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                params.setFullSpan(false);
                viewHolder.content.setTextSize(14);
            }

            // On click, the row's bean is looked up again through getAdapterPosition. A selected
            // label is always deselected. An unselected one is selected only while selectedCount
            // is below 3; otherwise a short toast says at most three labels can be chosen. The row
            // is rebound in every case.
            RxView.clicks(holder.itemView).subscribe(o -> {
                if (labels.get(holder.getAdapterPosition()).isSelected()) {
                    selectedCount--;
                    labels.get(holder.getAdapterPosition()).setSelected(false);
                } else {
                    if (selectedCount < 3) {
                        selectedCount++;
                        labels.get(holder.getAdapterPosition()).setSelected(true);
                    } else {
                        ToastUtil.showShortToast("最多只能选择三个标签");
                    }
                }
                notifyItemChanged(holder.getAdapterPosition());
            });

        }
    }

    /**
     * TYPE_TITLE inflates the title layout; any other view type inflates the content layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_TITLE ? new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_travel_label_title, parent, false)) :
                new ContentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_travel_label_content, parent, false));
    }


    /**
     * Its title field is filled by ButterKnife.bind through
     * TravelLabelAdapter$TitleViewHolder_ViewBinding.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_travel_label_title)
        TextView title;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind through
     * TravelLabelAdapter$ContentViewHolder_ViewBinding.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_travel_label_content)
        TextView content;
        @BindView(R.id.iv_travel_label_selected)
        ImageView isSelected;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
