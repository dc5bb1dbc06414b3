/*
 * Shows indent types as label rows: each row gets the bean's title and a Glide-loaded icon, a PNG
 * named after the type id inside the downloaded "indent" directory.
 */
package com.calrora.xixiangyu.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.init.DownMangerService;
import com.calrora.xixiangyu.model.bean.system.IndentTypeBean;

import java.io.IOException;
import java.util.List;

public class IndentTypeAdapter extends BaseQuickAdapter<IndentTypeBean, BaseViewHolder> {

    /**
     * Shared by every instance and row: crops to fill the view and shows the same image while
     * loading and when the load fails.
     */
    private static RequestOptions requestOptions = new RequestOptions()
            .centerCrop()
            .placeholder(R.mipmap.ic_mood_image_error)
            .error(R.mipmap.ic_mood_image_error);

    public IndentTypeAdapter( @Nullable List<IndentTypeBean> data) {
        super(R.layout.item_filter_layout, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, IndentTypeBean item) {
        ImageView labelImage = helper.getView(R.id.label_img);
        TextView labelText = helper.getView(R.id.label_text);

        labelText.setText(item.getTitle());

        try {
            // For type id 12 this builds "<download dir>/12.png". If getDownloadDir throws
            // IOException, the row keeps its title but no image request is made.
            String f =  DownMangerService.getDownloadDir("indent") + "/" + String.format("%d.png", item.getTypeId());
            Glide.with(mContext)
                    .load(f)
                    .apply(requestOptions)
                    .into(labelImage);
        } catch (IOException e) {
            e.printStackTrace();
        }


    }
}
