/* Stand-in for XUI's BaseTagAdapter: only the members this app calls, plus a way to give it tags. */
package com.xuexiang.xui.widget.flowlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter of tags: each row is inflated from getLayoutId(), wrapped by newViewHolder() once
 * and filled by convert().
 *
 * @param <T> the tag item
 * @param <H> the holder made from a row view
 */
public abstract class BaseTagAdapter<T, H> extends BaseAdapter {

    protected final Context mContext;
    private final List<T> data = new ArrayList<>();

    public BaseTagAdapter(Context context) {
        this.mContext = context;
    }

    /** Appends the tags and refreshes the views. */
    public void addTags(List<T> tags) {
        if (tags != null) {
            data.addAll(tags);
        }
        notifyDataSetChanged();
    }

    /** Replaces all tags and refreshes the views. */
    public void clearAndAddTags(List<T> tags) {
        data.clear();
        addTags(tags);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
            holder = newViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (H) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return convertView;
    }

    protected abstract void convert(H holder, T item, int position);

    protected abstract H newViewHolder(View convertView);

    protected abstract int getLayoutId();
}
