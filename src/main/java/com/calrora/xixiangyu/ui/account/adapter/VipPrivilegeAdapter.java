/*
 * Binds each VipPrivilegeBean to an item_vip_privilege row with its icon, title and
 * limiting-condition text.
 */
package com.calrora.xixiangyu.ui.account.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.model.bean.system.VipPrivilegeBean;

import java.util.List;

public class VipPrivilegeAdapter extends BaseQuickAdapter<VipPrivilegeBean, BaseViewHolder> {

    public VipPrivilegeAdapter(@Nullable List<VipPrivilegeBean> data) {
        super(R.layout.item_vip_privilege, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipPrivilegeBean item) {
        ImageView privilegeIcon = helper.getView(R.id.privilege_icon);
        TextView privilege = helper.getView(R.id.privilege);
        TextView limiting = helper.getView(R.id.limiting_conditions);

        // getRes goes straight to setImageResource, so it must be a drawable resource id in this
        // app.
        privilegeIcon.setImageResource(item.getRes());
        privilege.setText(item.getTitle());
        // getPrivile fills the limiting_conditions view, not the title.
        limiting.setText(item.getPrivile());
    }
}
