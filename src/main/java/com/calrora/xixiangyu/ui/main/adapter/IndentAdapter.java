/*
 * Feeds a RecyclerView with IndentListBean posts, choosing one of two card layouts per row by how
 * many photos the post has. getItemViewType picks the type, onCreateViewHolder inflates the
 * matching layout into a FilmHolder or CommonHolder whose fields ButterKnife fills, and
 * onBindViewHolder copies the bean at the holder's adapter position into those views. Both bind
 * paths share the sex icons prepared once in the constructor and the same visibility rules for
 * video, gift, pay type and recommendation badges. Taps open the image preview, post detail or
 * poster profile through the context given at construction.
 */
package com.calrora.xixiangyu.ui.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.model.bean.indent.IndentListBean;
import com.calrora.xixiangyu.ui.image.preview.ImagePreviewActivity;
import com.calrora.xixiangyu.ui.indent.activity.IndentDetailActivity;
import com.calrora.xixiangyu.ui.userinfo.activity.UserDetailActivity;
import com.calrora.xixiangyu.widget.NineGridView;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.util.List;

public class IndentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * View type ids; onCreateViewHolder treats any value other than TYPE_COMMON as the film
	 * layout.
	 */
	private static final int TYPE_COMMON = 0;
	private static final int TYPE_FILM = 1;

	private Context context;
	/**
	 * Backing list, read directly by position; the adapter keeps the caller's list, so the caller
	 * owns changes to it and the matching notify calls.
	 */
	private List<IndentListBean> indents;
	private Drawable maleIcon;
	private Drawable femaleIcon;

	public IndentAdapter(Context context, List<IndentListBean> indents) {
		this.context = context;
		this.indents = indents;

		// Loaded once and reused by every row rather than per bind.
		maleIcon = ContextCompat.getDrawable(context, R.mipmap.ic_drawer_male);
		femaleIcon = ContextCompat.getDrawable(context, R.mipmap.ic_drawer_female);

		// setCompoundDrawables draws a drawable at its current bounds, so bounds must be set
		// first; both icons become an 8dp square.
		maleIcon.setBounds(0, 0, DisplayUtils.dpToPx(8.0F), DisplayUtils.dpToPx(8.0F));
		femaleIcon.setBounds(0, 0, DisplayUtils.dpToPx(8.0F), DisplayUtils.dpToPx(8.0F));
	}

	@Override
	public int getItemCount() {
		return indents.size();
	}

	// Posts with exactly one photo use the film layout
	@Override
	public int getItemViewType(int position) {
		// A post with zero photos, or two or more, gets the common layout; only a count of exactly
		// 1 gets the film layout.
		if (indents.get(position).getPhotos().size() == 1)
			return TYPE_FILM;
		else
			return TYPE_COMMON;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// The holder's class, not the position, chooses the bind path, which matches because
		// onCreateViewHolder builds holders from the same view type.
		if (holder instanceof FilmHolder) {
			FilmHolder filmHolder = (FilmHolder) holder;
			// Flowable.just emits synchronously, so binding finishes before onBindViewHolder
			// returns; an exception thrown inside the bind lambda goes to the error consumer,
			// which shows a toast and leaves the views that were not yet set showing the previous
			// row's data.
			Flowable.just(indents.get(holder.getAdapterPosition()))
			 .subscribe((Consumer<IndentListBean>) bean -> {
				 // setClipToOutline exists only from API 21, hence the version check.
				 if (21 <= Build.VERSION.SDK_INT) {
					 filmHolder.mCardView.setClipToOutline(false);
				 }
				 filmHolder.mTitle.setText(bean.getTitle());
				 // Only the sex value "1" gets the male badge and icon; any other value, including
				 // null, gets the female one.
				 if (TextUtils.equals(bean.getSex(), "1")) {
					 filmHolder.mAge.setBackgroundResource(R.drawable.bg_drawer_age_male);
					 filmHolder.mAge.setCompoundDrawables(maleIcon, null, null, null);
				 } else {
					 filmHolder.mAge.setBackgroundResource(R.drawable.bg_drawer_age_female);
					 filmHolder.mAge.setCompoundDrawables(femaleIcon, null, null, null);
				 }
				 // RxView.visibility shows the view for true and sets it GONE for false, so hidden
				 // badges take up no space.
				 RxView.visibility(((FilmHolder) holder).video).accept(bean.isHaveVideo());
				 filmHolder.mDistance.setText(String.format("%skm", bean.getDistance()));
				 filmHolder.mAge.setText(bean.getAge());
				 filmHolder.mNickname.setText(bean.getNickname());
				 // The top badge shows for recommend values below 200; for example 150 shows it
				 // and 200 hides it.
				 RxView.visibility(filmHolder.top).accept(bean.getRecommend() < 200);
				 // RxView.clicks installs the view's click listener on subscribe, so each bind
				 // replaces the previous listener and a tap acts on the bean bound last.
				 RxView.clicks(filmHolder.mLogo).subscribe(o -> ImagePreviewActivity.start(context, 0, bean.getPhotos()));
				 // take(1) loads only the first photo into the logo; for an empty list nothing
				 // loads and the logo keeps its previous image.
				 Flowable.fromIterable(bean.getPhotos())
				  .take(1L)
				  .subscribe((Consumer<String>) s -> {
					  Glide.with(context)
					   .load(s)
					   .error(R.mipmap.ic_mood_image_error)
					   .centerCrop()
					   .into(filmHolder.mLogo);
				  });
				 Glide.with(context)
				  .load(bean.getAvatar())
				  .circleCrop()
				  .error(R.mipmap.ic_head_image_error)
				  .into(filmHolder.mAvatar);

				 RxView.visibility(filmHolder.mGift).accept(bean.isHaveGift());
				 // Pay type "1" shows treat and "3" shows you-pay; every other value hides both.
				 RxView.visibility(filmHolder.mTreat).accept("1".equals(bean.getPayType()));
				 RxView.visibility(filmHolder.youPay).accept("3".equals(bean.getPayType()));
				 // Info is hidden when content is empty; a null content throws here and ends in
				 // the error toast.
				 RxView.visibility(filmHolder.mInfo).accept(!bean.getContent().isEmpty());

				 filmHolder.mLocation.setText(bean.getSite());
				 filmHolder.mTime.setText(bean.getDateString());
				 filmHolder.mInfo.setText(bean.getContent());
				 RxView.clicks(filmHolder.mCardView)
				  .subscribe(o -> IndentDetailActivity.start(context, bean.getId()));
				 RxView.clicks(filmHolder.mAvatar)
				  .subscribe(o -> {
					  // Opens the poster's profile by user id with an empty third argument.
					  UserDetailActivity.startByImId(context,
							  bean.getUserId(), "");
				  });
			 }, (Consumer<Throwable>) e -> {
				 ToastUtil.showShortToast("数据异常");
			 });
		} else {
			CommonHolder commonHolder = (CommonHolder) holder;
			// Same synchronous bind-and-toast pattern as the film branch.
			Flowable.just(indents.get(holder.getAdapterPosition()))
			 .subscribe((Consumer<IndentListBean>) bean -> {
				 if (21 <= Build.VERSION.SDK_INT) {
					 commonHolder.mCardView.setClipToOutline(false);
				 }
				 RxView.visibility(((CommonHolder) holder).video).accept(bean.isHaveVideo());
				 // The grid shows the post's real-size images; a tap passes the tapped index and
				 // the whole list to the preview.
				 commonHolder.mImages.setUrlList(bean.getRealSizeImages());
				 commonHolder.mImages.setNineGridViewInterface((index, url, urlList) ->
						 ImagePreviewActivity.start(context, index, urlList));
				 commonHolder.mImages.setSpacing(4.0F);

				 RxView.visibility(commonHolder.top).accept(bean.getRecommend() < 200);
				 commonHolder.mNickname.setText(bean.getNickname());
				 if (TextUtils.equals(bean.getSex(), "1")) {
					 commonHolder.mAge.setBackgroundResource(R.drawable.bg_drawer_age_male);
					 commonHolder.mAge.setCompoundDrawables(maleIcon, null, null, null);
				 } else {
					 commonHolder.mAge.setBackgroundResource(R.drawable.bg_drawer_age_female);
					 commonHolder.mAge.setCompoundDrawables(femaleIcon, null, null, null);
				 }
				 commonHolder.mAge.setText(bean.getAge());
				 Glide.with(context)
				  .load(bean.getAvatar())
				  .circleCrop()
				  .error(R.mipmap.ic_head_image_error)
				  .into(commonHolder.mAvatar);
				 commonHolder.mTitle.setText(bean.getTitle());

				 // The distance is placed before the unit, so a distance of 3.2 reads "3.2km".
				 commonHolder.mDistanceTime.setText(String.format("%skm", bean.getDistance()));
				 RxView.visibility(commonHolder.mGift).accept(bean.isHaveGift());
				 RxView.visibility(commonHolder.mTreat).accept("1".equals(bean.getPayType()));
				 RxView.visibility(commonHolder.youPay).accept("3".equals(bean.getPayType()));
				 RxView.visibility(commonHolder.mInfo).accept(!bean.getContent().isEmpty());
				 commonHolder.mTime.setText(bean.getDateString());
				 commonHolder.mLocation.setText(bean.getSite());
				 commonHolder.mInfo.setText(bean.getContent());

				 RxView.clicks(commonHolder.mCardView)
				  .subscribe(o -> IndentDetailActivity.start(context, bean.getId()));
				 RxView.clicks(commonHolder.mAvatar)
				  .subscribe(o -> {
					  UserDetailActivity.startByImId(context, bean.getUserId(), "");
				  });
			 }, (Consumer<Throwable>) e -> {
				 ToastUtil.showShortToast("数据异常");
			 });
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Inflates with attachToRoot false so that the RecyclerView attaches the row itself.
		if (viewType == TYPE_COMMON)
			return new CommonHolder(LayoutInflater.from(context).inflate(R.layout.item_together_common, parent, false));
		else
			return new FilmHolder(LayoutInflater.from(context).inflate(R.layout.item_together_film, parent, false));
	}

	/**
	 * Common-layout holder; the binding class sets these fields from item_together_common.
	 */
	static class CommonHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.card_together_common)
		CardView mCardView;

		@BindView(R.id.iv_together_common_top)
		ImageView top;

		@BindView(R.id.iv_together_avatar)
		ImageView mAvatar;

		@BindView(R.id.iv_together_certification)
		ImageView video;

		@BindView(R.id.tv_together_nickname)
		TextView mNickname;

		@BindView(R.id.tv_together_age)
		TextView mAge;

		@BindView(R.id.tv_together_distance_time)
		TextView mDistanceTime;

		@BindView(R.id.tv_together_gift)
		TextView mGift;

		@BindView(R.id.tv_together_treat)
		TextView mTreat;

		@BindView(R.id.tv_together_you_pay)
		TextView youPay;

		@BindView(R.id.tv_together_common_title)
		TextView mTitle;

		@BindView(R.id.pv_together_common_images)
		NineGridView mImages;

		@BindView(R.id.tv_together_common_location)
		TextView mLocation;

		@BindView(R.id.tv_together_common_time)
		TextView mTime;

		@BindView(R.id.tv_together_common_info)
		TextView mInfo;

		public CommonHolder(View itemView) {
			super(itemView);
			// Fills the annotated fields from itemView; a required id missing from the layout
			// makes this throw.
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * Single-photo holder; like CommonHolder but with a logo image in place of the image grid.
	 */
	static class FilmHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.card_together_film)
		CardView mCardView;

		@BindView(R.id.iv_together_film_top)
		ImageView top;

		@BindView(R.id.iv_together_avatar)
		ImageView mAvatar;

		@BindView(R.id.iv_together_certification)
		ImageView video;

		@BindView(R.id.tv_together_nickname)
		TextView mNickname;

		@BindView(R.id.tv_together_age)
		TextView mAge;

		@BindView(R.id.tv_together_distance_time)
		TextView mDistance;

		@BindView(R.id.tv_together_gift)
		TextView mGift;

		@BindView(R.id.tv_together_treat)
		TextView mTreat;

		@BindView(R.id.tv_together_you_pay)
		TextView youPay;

		@BindView(R.id.iv_together_film_logo)
		ImageView mLogo;

		@BindView(R.id.tv_together_film_title)
		TextView mTitle;

		@BindView(R.id.tv_together_film_location)
		TextView mLocation;

		@BindView(R.id.tv_together_film_time)
		TextView mTime;

		@BindView(R.id.tv_together_film_info)
		TextView mInfo;

		public FilmHolder(View itemView) {
			super(itemView);
			// Fills the fields from item_together_film; every annotated id must exist in that
			// layout.
			ButterKnife.bind(this, itemView);
		}
	}
}
