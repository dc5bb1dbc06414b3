/*
 * Fills the view fields of IndentAdapter.FilmHolder from an inflated item_together_film row and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * name and runs its constructor against the row view. The lookups follow the same rules as the
 * common binding, but the title, location, time, info and top ids carry the film prefix and there
 * is a logo image instead of an image grid.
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

public class IndentAdapter$FilmHolder_ViewBinding implements Unbinder {
	/**
	 * Holder being filled; nulled by unbind so that a repeated unbind can be detected.
	 */
	private IndentAdapter.FilmHolder target;

	@UiThread
	public IndentAdapter$FilmHolder_ViewBinding(IndentAdapter.FilmHolder target,
												View source) {
		this.target = target;

		// A missing id or a view of another class makes the lookup throw IllegalStateException
		// naming the quoted field, so item_together_film must hold every id below.
		target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_together_film, "field 'mCardView'", CardView.class);
		target.top = Utils.findRequiredViewAsType(source, R.id.iv_together_film_top, "field 'top'", ImageView.class);
		target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_together_avatar, "field 'mAvatar'", ImageView.class);
		target.video = Utils.findRequiredViewAsType(source, R.id.iv_together_certification, "field 'video'", ImageView.class);
		target.mNickname = Utils.findRequiredViewAsType(source, R.id.tv_together_nickname, "field 'mNickname'", TextView.class);
		target.mAge = Utils.findRequiredViewAsType(source, R.id.tv_together_age, "field 'mAge'", TextView.class);
		// This field is named mDistance but reads the same tv_together_distance_time id that the
		// common binding stores in mDistanceTime.
		target.mDistance = Utils.findRequiredViewAsType(source, R.id.tv_together_distance_time, "field 'mDistance'", TextView.class);
		target.mGift = Utils.findRequiredViewAsType(source, R.id.tv_together_gift, "field 'mGift'", TextView.class);
		target.mTreat = Utils.findRequiredViewAsType(source, R.id.tv_together_treat, "field 'mTreat'", TextView.class);
		target.youPay = Utils.findRequiredViewAsType(source, R.id.tv_together_you_pay, "field 'youPay'", TextView.class);
		// The single-photo image; IndentAdapter loads the post's first photo into it and opens the
		// preview when it is tapped.
		target.mLogo = Utils.findRequiredViewAsType(source, R.id.iv_together_film_logo, "field 'mLogo'", ImageView.class);
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_together_film_title, "field 'mTitle'", TextView.class);
		target.mLocation = Utils.findRequiredViewAsType(source, R.id.tv_together_film_location, "field 'mLocation'", TextView.class);
		target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_together_film_time, "field 'mTime'", TextView.class);
		target.mInfo = Utils.findRequiredViewAsType(source, R.id.tv_together_film_info, "field 'mInfo'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		IndentAdapter.FilmHolder target = this.target;
		// Throws on a second call, so each binding instance may be unbound only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing every field leaves the holder with no view references; any later access through
		// it yields null.
		target.mCardView = null;
		target.top = null;
		target.mAvatar = null;
		target.video = null;
		target.mNickname = null;
		target.mAge = null;
		target.mDistance = null;
		target.mGift = null;
		target.mTreat = null;
		target.youPay = null;
		target.mLogo = null;
		target.mTitle = null;
		target.mLocation = null;
		target.mTime = null;
		target.mInfo = null;
	}
}
