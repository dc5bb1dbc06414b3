/*
 * BaseQuickAdapter that inflates item_real_privilege for each VipPrivilegeBean. It loads the
 * bean's image value with Glide, sets the title, and sets the description from getPrivile.
 */
package com.calrora.xixiangyu.ui.verify.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.model.bean.system.VipPrivilegeBean;

import java.util.List;

public class RealPrivilegeAdapter extends BaseQuickAdapter<VipPrivilegeBean, BaseViewHolder> {
    public RealPrivilegeAdapter(@Nullable List<VipPrivilegeBean> data) {
        super(R.layout.item_real_privilege, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipPrivilegeBean item) {
        // item_real_privilege must contain views of these types under these three ids for the
        // casts to hold.
        ImageView imageView = helper.getView(R.id.image_view);
        TextView title = helper.getView(R.id.title);
        TextView describe = helper.getView(R.id.describe);

        Glide.with(mContext)
                .load(item.getRes()).into(imageView);
        title.setText(item.getTitle());
        describe.setText(item.getPrivile());
    }
}
