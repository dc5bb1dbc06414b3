/*
 * Handles a tap on a profession category in ProfessionalAcityvity. It flags as selected only the
 * categories whose name equals the tapped one and redraws that list. It then replaces the type
 * list with the tapped category's sub-items, which ProfessionItemClickListener reads later.
 */
package com.calrora.xixiangyu.ui.login.Information;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrora.xixiangyu.model.bean.infomation.ProfessionBean;

import java.util.Arrays;
import java.util.List;

/**
 * 职业分类点击事件处理
 */
class ProfessionCategoryClickListener implements BaseQuickAdapter.OnItemClickListener {

    final ProfessionalAcityvity activity;

    ProfessionCategoryClickListener(ProfessionalAcityvity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        List<ProfessionBean> list = activity.tabAdapter.getData();
        for (ProfessionBean professionBean : list) {
            // Matching is by name, so every category sharing the tapped name is highlighted.
            if (TextUtils.equals(professionBean.getName(), list.get(position).getName())) {
                professionBean.setSelect(true);
            } else {
                professionBean.setSelect(false);
            }
        }
        activity.tabAdapter.notifyDataSetChanged();

        ProfessionBean bean = list.get(position);
        // Arrays.asList wraps the array from getList in a fixed-size list.
        List<String> typeList = Arrays.asList(bean.getList());
        activity.typeAdapter.setNewData(typeList);
    }
}
