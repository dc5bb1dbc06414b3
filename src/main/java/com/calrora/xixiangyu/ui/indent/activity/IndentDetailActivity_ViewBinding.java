/*
 * Binds IndentDetailActivity's annotated view fields. The constructor finds each view by id under
 * a root view and assigns it to the activity's package-visible field, and unbind clears them
 * again. Each lookup is required, so a missing view or a view of the wrong type raises an
 * exception naming the field, and the layout must contain all these ids.
 */
package com.calrora.xixiangyu.ui.indent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.library.roundtextview.RoundTextView;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.calrora.xixiangyu.widget.FlowLayout;
import com.calrora.xixiangyu.widget.GenderLayout;
import com.calrora.xixiangyu.widget.NineGridView;
import com.calrora.xixiangyu.widget.VIPLayout;

/**
 * Holds the bound activity until unbind. One instance binds one activity and can be unbound only
 * once.
 */
public class IndentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the guard against a second call.
     */
    private IndentDetailActivity target;

    @UiThread
    public IndentDetailActivity_ViewBinding(IndentDetailActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IndentDetailActivity_ViewBinding(IndentDetailActivity target, View source) {
        this.target = target;

        // Typed lookups cast each view to the field's class, so changing a view type in the layout
        // needs a matching field type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_indent_detail, "field 'mToolbar'", BaseTitleToolbar.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_indent_detail_user_avatar, "field 'mAvatar'", ImageView.class);
        target.mNickname = Utils.findRequiredViewAsType(source, R.id.tv_indent_detail_user_nickname, "field 'mNickname'", TextView.class);
        target.mAge = Utils.findRequiredViewAsType(source, R.id.tv_indent_detail_user_age, "field 'mAge'", GenderLayout.class);
        target.mDistanceTime = Utils.findRequiredViewAsType(source, R.id.tv_indent_detail_distance_time, "field 'mDistanceTime'", TextView.class);
        target.mDetailName = Utils.findRequiredViewAsType(source, R.id.tv_indent_detail_name, "field 'mDetailName'", TextView.class);
        target.mDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_indent_detail_content, "field 'mDetailContent'", TextView.class);
        target.mDetailPictures = Utils.findRequiredViewAsType(source, R.id.pv_indent_detail_images, "field 'mDetailPictures'", NineGridView.class);
        target.mDetailTravelPartner = Utils.findRequiredViewAsType(source, R.id.tv_indent_detail_travel_partner, "field 'mDetailTravelPartner'", TextView.class);
        target.mDetailTravelAddress = Utils.findRequiredViewAsType(source, R.id.tv_indent_detail_travel_address, "field 'mDetailTravelAddress'", TextView.class);
        target.mDetailTravelTime = Utils.findRequiredViewAsType(source, R.id.tv_indent_detail_travel_time, "field 'mDetailTravelTime'", TextView.class);
        target.mDetailTravelDuring = Utils.findRequiredViewAsType(source, R.id.tv_indent_detail_travel_during, "field 'mDetailTravelDuring'", TextView.class);
        target.mDetailTravelMode = Utils.findRequiredViewAsType(source, R.id.tv_indent_detail_travel_mode, "field 'mDetailTravelMode'", TextView.class);
        target.mDetailTravelFee = Utils.findRequiredViewAsType(source, R.id.tv_indent_detail_travel_fee, "field 'mDetailTravelFee'", TextView.class);
        target.mDetailTravelGift = Utils.findRequiredViewAsType(source, R.id.tv_indent_detail_travel_gift, "field 'mDetailTravelGift'", TextView.class);
        target.mDetailTravelHope = Utils.findRequiredViewAsType(source, R.id.ll_indent_detail_travel_hope, "field 'mDetailTravelHope'", LinearLayout.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.fl_indent_detail, "field 'mLayout'", FlowLayout.class);
        target.otherView = Utils.findRequiredViewAsType(source, R.id.ll_indent_detail_other, "field 'otherView'", LinearLayout.class);
        target.mLike = Utils.findRequiredViewAsType(source, R.id.tv_indent_detail_like, "field 'mLike'", RoundTextView.class);
        target.mGift = Utils.findRequiredViewAsType(source, R.id.tv_indent_detail_gift, "field 'mGift'", RoundTextView.class);
        target.btnTop = Utils.findRequiredViewAsType(source, R.id.tv_indent_detail_top, "field 'btnTop'", RoundTextView.class);
        // These three fields are plain View, so any view class in the layout satisfies them.
        target.carRerify = Utils.findRequiredView(source, R.id.car_rerify, "field 'carRerify'");
        target.certification = Utils.findRequiredView(source, R.id.certification, "field 'certification'");
        target.videoCertification = Utils.findRequiredView(source, R.id.iv_video_certification, "field 'videoCertification'");
        target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", VIPLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndentDetailActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call hits the guard above.
        this.target = null;

        // After this every bound field is null, so activity code that touches these views after
        // unbinding would fail.
        target.mToolbar = null;
        target.mAvatar = null;
        target.mNickname = null;
        target.mAge = null;
        target.mDistanceTime = null;
        target.mDetailName = null;
        target.mDetailContent = null;
        target.mDetailPictures = null;
        target.mDetailTravelPartner = null;
        target.mDetailTravelAddress = null;
        target.mDetailTravelTime = null;
        target.mDetailTravelDuring = null;
        target.mDetailTravelMode = null;
        target.mDetailTravelFee = null;
        target.mDetailTravelGift = null;
        target.mDetailTravelHope = null;
        target.mLayout = null;
        target.otherView = null;
        target.mLike = null;
        target.mGift = null;
        target.btnTop = null;
        target.carRerify = null;
        target.certification = null;
        target.videoCertification = null;
        target.vip = null;
    }
}
