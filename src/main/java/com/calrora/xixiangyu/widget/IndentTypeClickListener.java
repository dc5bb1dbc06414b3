/*
 * Turns a tap in the indent-type grid into the chosen type id: it looks up the tapped position in
 * the dialog's adapter data, casts the item to IndentTypeBean and passes getTypeId() to the
 * dialog's listener.
 */
package com.calrora.xixiangyu.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrora.xixiangyu.model.bean.system.IndentTypeBean;

class IndentTypeClickListener implements BaseQuickAdapter.OnItemClickListener {

    final IndentPublishDialog dialog;

    IndentTypeClickListener(IndentPublishDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.dialog.listener.onItemClick(((IndentTypeBean) this.dialog.adapter.getData().get(position)).getTypeId());
    }
}
