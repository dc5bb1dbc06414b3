/*
 * Fills the view fields of IndentAdapter.CommonHolder from an inflated item_together_common row
 * and clears them again on unbind. ButterKnife.bind, called in the holder's constructor, finds
 * this class by its name and runs the constructor, which looks up each field's view id under the
 * given source view. unbind hands the fields back to null and may run only once per instance.
 */
package com.calrora.xixiangyu.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.NineGridView;

public class IndentAdapter$CommonHolder_ViewBinding implements Unbinder {
	/**
	 * Holder whose fields are filled; set to null by unbind, which is how a second unbind is
	 * detected.
	 */
	private IndentAdapter.CommonHolder target;

	@UiThread
	public IndentAdapter$CommonHolder_ViewBinding(IndentAdapter.CommonHolder target,
												  View source) {
		this.target = target;

		// Each lookup is required: if the id is missing from the row, or the view is not of the
		// requested class, ButterKnife throws IllegalStateException with the quoted field
		// description in its message, so the layout must contain every id listed here.
		target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_together_common, "field 'mCardView'", CardView.class);
		target.top = Utils.findRequiredViewAsType(source, R.id.iv_together_common_top, "field 'top'", ImageView.class);
		// The avatar, certification, nickname, age, distance, gift, treat and you-pay ids are the
		// same ones the film binding uses, so both row layouts must define them.
		target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_together_avatar, "field 'mAvatar'", ImageView.class);
		target.video = Utils.findRequiredViewAsType(source, R.id.iv_together_certification, "field 'video'", ImageView.class);
		target.mNickname = Utils.findRequiredViewAsType(source, R.id.tv_together_nickname, "field 'mNickname'", TextView.class);
		target.mAge = Utils.findRequiredViewAsType(source, R.id.tv_together_age, "field 'mAge'", TextView.class);
		target.mDistanceTime = Utils.findRequiredViewAsType(source, R.id.tv_together_distance_time, "field 'mDistanceTime'", TextView.class);
		target.mGift = Utils.findRequiredViewAsType(source, R.id.tv_together_gift, "field 'mGift'", TextView.class);
		target.mTreat = Utils.findRequiredViewAsType(source, R.id.tv_together_treat, "field 'mTreat'", TextView.class);
		target.youPay = Utils.findRequiredViewAsType(source, R.id.tv_together_you_pay, "field 'youPay'", TextView.class);
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_together_common_title, "field 'mTitle'", TextView.class);
		// Only the common row has a NineGridView; a layout change that drops
		// pv_together_common_images makes this lookup fail.
		target.mImages = Utils.findRequiredViewAsType(source, R.id.pv_together_common_images, "field 'mImages'", NineGridView.class);
		target.mLocation = Utils.findRequiredViewAsType(source, R.id.tv_together_common_location, "field 'mLocation'", TextView.class);
		target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_together_common_time, "field 'mTime'", TextView.class);
		target.mInfo = Utils.findRequiredViewAsType(source, R.id.tv_together_common_info, "field 'mInfo'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		IndentAdapter.CommonHolder target = this.target;
		// A second call throws rather than silently doing nothing, so callers must unbind at most
		// once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling every field drops the holder's references to the row's views; after this,
		// reading any of them from the holder gives null.
		target.mCardView = null;
		target.top = null;
		target.mAvatar = null;
		target.video = null;
		target.mNickname = null;
		target.mAge = null;
		target.mDistanceTime = null;
		target.mGift = null;
		target.mTreat = null;
		target.youPay = null;
		target.mTitle = null;
		target.mImages = null;
		target.mLocation = null;
		target.mTime = null;
		target.mInfo = null;
	}
}
