/*
 * Fills each row of a like notification list from an IM message. The time always comes from the
 * message. When a local extension exists, it is converted into a `NimMoodInfoBean` that supplies
 * the liker's avatar, gender, age and nickname, plus a preview of the liked post. Tapping the
 * avatar opens that user's detail screen, and tapping the row opens the post. Unlike the comment
 * rows, no description text is set.
 */
package com.calrora.xixiangyu.ui.im.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.model.bean.nim.NimMoodInfoBean;
import com.calrora.xixiangyu.ui.trend.activity.TrendDetailActivity;
import com.calrora.xixiangyu.ui.userinfo.activity.UserDetailActivity;
import com.calrora.xixiangyu.utils.CommonUtils;
import com.calrora.xixiangyu.utils.GlideUtils;
import com.calrora.xixiangyu.widget.CornerImageView;
import com.calrora.xixiangyu.widget.GenderLayout;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class ThumbNotifyAdapter extends BaseQuickAdapter<IMMessage, BaseViewHolder> {

    public ThumbNotifyAdapter(@Nullable List<IMMessage> data) {
        super(R.layout.item_thumb_notify, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMMessage item) {
        View itemView = helper.getView(R.id.item_view);

        HeadImageView headImageView = helper.getView(R.id.head_image);
        CornerImageView thumbHead = helper.getView(R.id.thumb_head_view);
        GenderLayout genderLayout = helper.getView(R.id.genderLayout);
        TextView content = helper.getView(R.id.content);

        TextView nickname = helper.getView(R.id.nickname);
        TextView createTime = helper.getView(R.id.createTime);

        createTime.setText(TimeUtil.getTimeShowString(item.getTime(), false));

        // Without a local extension, only the time is filled. The other views keep what they
        // showed before.
        if (item.getLocalExtension() == null) return;
        // Converts the extension map to the bean by serializing it to JSON with fastjson and
        // parsing the text back, so the map's keys must match the bean's properties.
        NimMoodInfoBean bean = CommonUtils.parseObject(JSON.toJSONString(item.getLocalExtension()), NimMoodInfoBean.class);
        GlideUtils.loadHeadImage(bean.getUserInfo().getHeadImg(), headImageView);
        genderLayout.setGenderInfo(bean.getUserInfo().getSex(), bean.getUserInfo().getAge() + "");
        nickname.setText(bean.getUserInfo().getNickname());

        // A non-empty `photoWall` hides the title and loads entry 0 of `getRealSizeImages`, so
        // that list must hold at least one item in that case. Otherwise the post title is shown
        // and the image view is hidden.
        if (!TextUtils.isEmpty(bean.getLiveWallInfo().getPhotoWall())) {
            content.setVisibility(View.GONE);
            thumbHead.setVisibility(View.VISIBLE);
            GlideUtils.loadMoodImage(bean.getLiveWallInfo().getRealSizeImages().get(0), thumbHead);
        } else {
            content.setVisibility(View.VISIBLE);
            thumbHead.setVisibility(View.GONE);
            content.setText(bean.getLiveWallInfo().getTitle());
        }

        // The lambdas capture this bind's bean, so taps use the user id and post id that were read
        // when the row was last filled.
        RxView.clicks(headImageView).subscribe(o -> UserDetailActivity.start(mContext, bean.getUserInfo().getUserId()));
        RxView.clicks(itemView).subscribe(o -> TrendDetailActivity.start(mContext, bean.getLiveWallInfo().getId()));
    }
}
