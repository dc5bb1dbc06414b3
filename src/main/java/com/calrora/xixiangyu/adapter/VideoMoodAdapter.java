/*
 * Binds video mood items into a single layout that shows the first photo as a cover with gift and
 * like counts. A tap on the cover reports the holder's current adapter position to an optional
 * listener.
 */
package com.calrora.xixiangyu.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.model.bean.mood.MoodBean;
import com.calrora.xixiangyu.utils.GlideUtils;

import java.util.List;

public class VideoMoodAdapter extends BaseQuickAdapter<MoodBean, BaseViewHolder> {
    OnAvatarClickListener listener;

    public VideoMoodAdapter(@Nullable List<MoodBean> data) {
        super(R.layout.video_trend_layout, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MoodBean item) {
        // get(0) needs a non-empty photo list, or it throws IndexOutOfBoundsException.
        GlideUtils.loadMoodImage(item.getPhotoList().get(0), ((ImageView) helper.getView(R.id.avatar)));
        helper.setText(R.id.iv_gift_num, item.getGiftNum());
        helper.setText(R.id.iv_praise_num, item.getLikeNum());
        // The listener is read at click time, so it may be set after binding. While it is null,
        // taps are ignored.
        helper.getView(R.id.avatar).setOnClickListener(v -> {
            if (listener != null) {
                listener.onAvatarClick(helper.getAdapterPosition());
            }
        });
    }

    public void setListener(OnAvatarClickListener listener){
        this.listener=listener;
    }

    public interface OnAvatarClickListener {
        void onAvatarClick(int position);
    }
}
