/*
 * Fills each row of a comment notification list from an IM message. The time always comes from the
 * message itself. Everything else comes from the message's local extension map, which is converted
 * into a `NimMoodInfoBean`. That bean supplies the commenter's avatar, gender, age and nickname, a
 * preview of the commented post, and the comment text. Tapping the avatar opens that user's detail
 * screen, and tapping the row opens the post.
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
import com.calrora.xixiangyu.model.cache.UserPrefs;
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

public class CommentNotifyAdapter extends BaseQuickAdapter<IMMessage, BaseViewHolder> {

    public CommentNotifyAdapter(@Nullable List<IMMessage> data) {
        super(R.layout.item_comment_notify, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMMessage item) {
        View itemView = helper.getView(R.id.item_view);
        HeadImageView headImageView = helper.getView(R.id.head_image);
        CornerImageView commentHead = helper.getView(R.id.comment_head_view);
        GenderLayout genderLayout = helper.getView(R.id.genderLayout);
        TextView nickname = helper.getView(R.id.nickname);
        TextView describe = helper.getView(R.id.describe);
        TextView content = helper.getView(R.id.content);
        TextView createTime = helper.getView(R.id.createTime);
        createTime.setText(TimeUtil.getTimeShowString(item.getTime(), false));
        // A message with no local extension gets only its time. The other views are left untouched
        // and keep whatever they showed before.
        if (item.getLocalExtension() == null) return;
        // Converts the extension map to the bean by writing it out as JSON text with fastjson and
        // parsing that text back. The map's keys must match the bean's property names.
        NimMoodInfoBean bean = CommonUtils.parseObject(JSON.toJSONString(item.getLocalExtension()), NimMoodInfoBean.class);

        GlideUtils.loadHeadImage(bean.getUserInfo().getHeadImg(), headImageView);
        genderLayout.setGenderInfo(bean.getUserInfo().getSex(), bean.getUserInfo().getAge() + "");
        nickname.setText(bean.getUserInfo().getNickname());

        // The post preview is either a picture or text. A non-empty `photoWall` hides the text and
        // loads entry 0 of `getRealSizeImages`, so that list must hold at least one item whenever
        // `photoWall` is set. An empty or null `photoWall` shows the post title instead.
        if (!TextUtils.isEmpty(bean.getLiveWallInfo().getPhotoWall())) {
            content.setVisibility(View.GONE);
            commentHead.setVisibility(View.VISIBLE);
            GlideUtils.loadMoodImage(bean.getLiveWallInfo().getRealSizeImages().get(0), commentHead);
        } else {
            content.setVisibility(View.VISIBLE);
            commentHead.setVisibility(View.GONE);
            content.setText(bean.getLiveWallInfo().getTitle());
        }
        if (bean.getCmtInfo() != null && !TextUtils.isEmpty(bean.getCmtInfo().getContent())) {
            // Built as "回复了 " + the current user's nickname + ":" + comment text. It is cleared
            // when no non-empty comment exists, because rows are reused.
            describe.setText("回复了 " + UserPrefs.getUserInfo().getNickname() + ":" + bean.getCmtInfo().getContent());
        } else {
            describe.setText("");
        }

        // Both lambdas capture the bean from this bind, so a tap opens the user id and post id
        // that were read when the row was last filled.
        RxView.clicks(headImageView).subscribe(o -> UserDetailActivity.start(mContext, bean.getUserInfo().getUserId()));
        RxView.clicks(itemView).subscribe(o -> TrendDetailActivity.start(mContext, bean.getLiveWallInfo().getId()));
    }
}
