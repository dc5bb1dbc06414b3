/*
 * Connects TrendDetailActivity's view fields to the views in its layout and later releases them.
 * The two-argument constructor looks up each id under a root view and assigns the matching field.
 * The one-argument form uses the activity window's decor view as that root. unbind nulls the same
 * fields in the same order, and the binding can be cleared only once. Fields must be assigned
 * before initView runs, since that method uses them right away.
 */
package com.calrora.xixiangyu.ui.trend.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.CertificationFlagLayout;
import com.calrora.xixiangyu.widget.CertificationImagView;
import com.calrora.xixiangyu.widget.GenderLayout;
import com.calrora.xixiangyu.widget.NineGridView;
import com.calrora.xixiangyu.widget.VIPLayout;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public class TrendDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind. unbind uses the null value to detect a second
     * call.
     */
    private TrendDetailActivity activity;

    @UiThread
    public TrendDetailActivity_ViewBinding(TrendDetailActivity activity) {
        // Uses the whole window's decor view, so any id in the content layout can be found.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field nulled first. A repeated unbind then finds
        // null and throws IllegalStateException with "Bindings already cleared.".
        TrendDetailActivity trendDetailActivity = this.activity;
        if (trendDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        trendDetailActivity.toolbar = null;
        trendDetailActivity.mAvatar = null;
        trendDetailActivity.mNickname = null;
        trendDetailActivity.mAge = null;
        trendDetailActivity.mVIP = null;
        trendDetailActivity.mcertification = null;
        trendDetailActivity.videoCertification = null;
        trendDetailActivity.carRerify = null;
        trendDetailActivity.mTime = null;
        trendDetailActivity.mContent = null;
        trendDetailActivity.mPicturesView = null;
        trendDetailActivity.cover = null;
        trendDetailActivity.play = null;
        trendDetailActivity.mGift = null;
        trendDetailActivity.mRecyclerView = null;
        trendDetailActivity.bottomView = null;
        trendDetailActivity.mComment = null;
        trendDetailActivity.mLike = null;
        trendDetailActivity.inputView = null;
        trendDetailActivity.comment = null;
        trendDetailActivity.send = null;
        trendDetailActivity.menu = null;
        trendDetailActivity.btnBack = null;
    }

    @UiThread
    public TrendDetailActivity_ViewBinding(TrendDetailActivity target, View source) {
        // Kept so unbind can reach the same target later.
        this.activity = target;
        // findRequiredViewAsType throws when the id is missing under source or the view has
        // another type. The quoted text names the field in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_mood_detail, "field 'toolbar'", Toolbar.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_mood_detail_avatar, "field 'mAvatar'", HeadImageView.class);
        target.mNickname = Utils.findRequiredViewAsType(source, R.id.tv_mood_detail_nickname, "field 'mNickname'", TextView.class);
        target.mAge = Utils.findRequiredViewAsType(source, R.id.tv_mood_detail_age, "field 'mAge'", GenderLayout.class);
        target.mVIP = Utils.findRequiredViewAsType(source, R.id.tv_mood_detail_vip, "field 'mVIP'", VIPLayout.class);
        target.mcertification = Utils.findRequiredViewAsType(source, R.id.tv_mood_detail_certification, "field 'mcertification'", CertificationFlagLayout.class);
        target.videoCertification = Utils.findRequiredViewAsType(source, R.id.iv_video_certification, "field 'videoCertification'", CertificationImagView.class);
        // carRerify, bottomView and inputView are declared as plain View, so findRequiredView
        // needs no cast. Any view type with that id is accepted.
        target.carRerify = Utils.findRequiredView(source, R.id.car_rerify, "field 'carRerify'");
        target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_mood_detail_time, "field 'mTime'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_mood_detail_content, "field 'mContent'", TextView.class);
        target.mPicturesView = Utils.findRequiredViewAsType(source, R.id.view_mood_detail_pictures, "field 'mPicturesView'", NineGridView.class);
        target.cover = Utils.findRequiredViewAsType(source, R.id.iv_mood_detail_cover, "field 'cover'", ImageView.class);
        target.play = Utils.findRequiredViewAsType(source, R.id.iv_mood_detail_play, "field 'play'", ImageView.class);
        target.mGift = Utils.findRequiredViewAsType(source, R.id.tv_mood_detail_gift, "field 'mGift'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_mood_detail_commentary, "field 'mRecyclerView'", RecyclerView.class);
        target.bottomView = Utils.findRequiredView(source, R.id.cl_mood_detail_common, "field 'bottomView'");
        target.mComment = Utils.findRequiredViewAsType(source, R.id.tv_mood_detail_comment, "field 'mComment'", TextView.class);
        target.mLike = Utils.findRequiredViewAsType(source, R.id.tv_mood_detail_like, "field 'mLike'", TextView.class);
        target.inputView = Utils.findRequiredView(source, R.id.cl_mood_detail_input, "field 'inputView'");
        // The EditText bound here is the comment input that the activity's send button, keyboard
        // action and reply hint all use.
        target.comment = Utils.findRequiredViewAsType(source, R.id.et_mood_detail_input, "field 'comment'", EditText.class);
        target.send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'send'", TextView.class);
        target.menu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'menu'", ImageView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    }
}
