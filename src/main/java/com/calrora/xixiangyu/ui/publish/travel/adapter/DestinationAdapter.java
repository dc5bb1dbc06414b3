/*
 * Shows a list of destination groups. Each row holds a name and a flow layout of tags built from
 * that bean's list. setDestinations replaces the backing list and redraws every row.
 * onBindViewHolder fills a row and builds a fresh DestinationTagAdapter, which reads this
 * adapter's context and shared itemParams for each tag view. A tag click is passed on as its
 * string to the DestinationSelectListener given to setOnTagSelectedListener. The click handler
 * reads the listener field at click time, so the listener can be set or replaced after rows are
 * bound.
 */
package com.calrora.xixiangyu.ui.publish.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.model.bean.indent.DestinationBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class DestinationAdapter extends RecyclerView.Adapter<DestinationAdapter.DestinationViewHolder> {

    /**
     * Null until setOnTagSelectedListener is called. While it is null, tag clicks are reported as
     * not handled.
     */
    private DestinationSelectListener listener;
    Context context;
    /**
     * A single LayoutParams object with 4dp margins on all sides. It is package-visible and is
     * read directly by DestinationTagAdapter, so every tag TextView shares this one instance.
     */
    LinearLayout.LayoutParams itemParams;
    /**
     * Owned list. setDestinations copies the caller's items into it, so changes made later to the
     * caller's list are not seen until setDestinations is called again.
     */
    private List<DestinationBean> destinations;

    public DestinationAdapter(Context context) {
        this.context = context;
        destinations = new ArrayList<>();
        itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemParams.setMargins(DisplayUtils.dpToPx(4),DisplayUtils.dpToPx(4),DisplayUtils.dpToPx(4),DisplayUtils.dpToPx(4));
    }

    @Override
    public int getItemCount() {
        return destinations.size();
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public DestinationAdapter setOnTagSelectedListener(DestinationSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    @Override
    public DestinationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DestinationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_destination,parent,false));
    }

    /**
     * Precondition: destinations must be non-null, because addAll throws on null after clear() has
     * already emptied the old items. Clearing before adding means the result holds only the new
     * items, and notifyDataSetChanged rebinds all rows.
     */
    public void setDestinations(List<DestinationBean> destinations) {
        this.destinations.clear();
        this.destinations.addAll(destinations);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DestinationViewHolder holder, int position) {

        // Flowable.just with a plain subscribe runs synchronously, so the lambda finishes before
        // onBindViewHolder returns. The bean is looked up through getAdapterPosition rather than
        // the position argument.
        Flowable.just(destinations.get(holder.getAdapterPosition()))
                .subscribe((Consumer<DestinationBean>) bean -> {
                    holder.nameView.setText(bean.getName());
                    // RxView.visibility's consumer shows the view for true and sets it GONE for
                    // false. The tag layout is therefore hidden when the list is null or empty.
                    RxView.visibility(holder.tagLayout).accept(bean.getList()!=null&&!bean.getList().isEmpty());
                    if(bean.getList()!=null){
                        // A new tag adapter is built on every bind. A non-null but empty list
                        // still gets one, even though the layout was just hidden.
                        DestinationTagAdapter adapter = new DestinationTagAdapter(this,bean.getList());
                        holder.tagLayout.setAdapter(adapter);
                        // position1 indexes bean.getList() and the element is cast to String.
                        // Returning true marks the click as consumed; with no listener set the
                        // handler returns false.
                        holder.tagLayout.setOnTagClickListener((view1, position1, parent) -> {
                            if(listener!=null){
                                listener.onTagSelected((String) bean.getList().get(position1));
                                return true;
                            }else {
                                return false;
                            }
                        });
                    }
                });

    }

    /**
     * Holds the row's name TextView and tag flow layout, looked up by id once per created row.
     */
    static class DestinationViewHolder extends RecyclerView.ViewHolder{

        TextView nameView;
        TagFlowLayout tagLayout;

        public DestinationViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_item_destination_type);
            tagLayout = itemView.findViewById(R.id.fl_item_destination);
        }
    }

    /**
     * Receives the text of the tag that was clicked.
     */
    public interface DestinationSelectListener{
        void onTagSelected(String tag);
    }

}
