/*
 * Opens TrendListActivity for a tapped indent type, passing its type id as a string and its title.
 */
package com.calrora.xixiangyu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrora.xixiangyu.ui.trend.activity.TrendListActivity;

// 类型列表项点击
class IndentTypeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final TogetherAdapter adapter;

    IndentTypeItemClickListener(TogetherAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter0, View view, int position) {
        // The item is read from TogetherAdapter's filterAdapter, not from adapter0, so this
        // listener must be registered on that adapter for the position to match.
        TrendListActivity.start(adapter.mContext, String.valueOf(adapter.filterAdapter.getData().get(position).getTypeId()), adapter.filterAdapter.getData().get(position).getTitle());
    }
}
