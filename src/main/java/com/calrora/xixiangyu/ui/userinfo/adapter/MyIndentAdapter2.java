/*
 * Lists indent entries, each with a title, body text and a small flag icon, using BaseQuickAdapter
 * and the item_my_indent layout. The icon is a file in the "indent" download directory named after
 * the entry's type plus "_min". Glide loads it with one centre-crop option set shared by every
 * instance.
 */
package com.calrora.xixiangyu.ui.userinfo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.init.DownMangerService;
import com.calrora.xixiangyu.model.bean.indent.MyIndentBean;
import com.calrora.xixiangyu.utils.FileUtils;

import java.io.IOException;
import java.util.List;

public class MyIndentAdapter2 extends BaseQuickAdapter<MyIndentBean, BaseViewHolder> {


    /**
     * Because the field is static, every adapter reuses these options. The same image serves as
     * both the placeholder and the error image.
     */
    private static RequestOptions requestOptions = new RequestOptions()
            .centerCrop()
            .placeholder(R.mipmap.ic_mood_image_error)
            .error(R.mipmap.ic_mood_image_error);

    public MyIndentAdapter2(@Nullable List<MyIndentBean> datas) {
        super(R.layout.item_my_indent, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyIndentBean item) {
        ImageView flagIv = helper.getView(R.id.iv_indent_flag);
        TextView title = helper.getView(R.id.title);
        TextView content = helper.getView(R.id.content);

        title.setText(item.getTitle());
        content.setText(item.getContent());

        try {
            // For example, type 3 gives the file name "3_min". If building the path throws
            // IOException, the stack trace is printed and Glide is never called, so the icon keeps
            // whatever the reused view showed last.
            String login = FileUtils.getFilePath(DownMangerService.getDownloadDir("indent"), item.getType() + "_min");
            Glide.with(mContext)
                    .load(login)
                    .apply(requestOptions)
                    .into(flagIv);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
