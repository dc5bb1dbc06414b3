/*
 * RecyclerView adapter for the blacklist screen: each row shows the avatar, nickname, user id and
 * creation time of one FriendBean from the list, and its delete button reports the row's position
 * to the BlacklistDeleteListener. The list is held by reference, so the caller owns changes to it
 * and must notify the adapter after editing it.
 */
package com.calrora.xixiangyu.ui.system.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.svideo.common.utils.DateTimeUtils;
import com.bumptech.glide.Glide;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.ImageUrls;
import com.calrora.xixiangyu.model.bean.relation.FriendBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class BlacklistAdapter extends RecyclerView.Adapter<BlacklistAdapter.ViewHolder> {
	private Context context;
	private List<FriendBean> friends;
	private BlacklistDeleteListener deleteListener;

	public BlacklistAdapter(@NonNull Context context, @NonNull List<FriendBean> friends, @NonNull BlacklistDeleteListener deleteListener) {
		this.context = context;
		this.friends = friends;
		this.deleteListener = deleteListener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_blacklist, parent, false));
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		// Flowable.just with no scheduler runs the consumer synchronously on subscribe, so the
		// views are filled before onBindViewHolder returns.
		io.reactivex.Flowable.just(friends.get(holder.getAdapterPosition())).subscribe(new Consumer<FriendBean>() {
			@Override
			public void accept(FriendBean friendBean) {
				// ImageUrls expands the stored avatar path to a full URL before Glide loads it and
				// crops it to a circle.
				Glide.with(context).load(ImageUrls.getFullImageUrl(friendBean.getAvatar())).circleCrop().into(holder.avatar);
				holder.nickname.setText(friendBean.getNickname());
				holder.userId.setText(String.format("厢遇号:%s", friendBean.getUserId()));
				// createTime is a millisecond timestamp held as a string; a null or non-numeric
				// value makes Long.parseLong throw NumberFormatException.
				holder.time.setText(DateTimeUtils.formatMs(Long.parseLong(friendBean.getCreateTime())));
			}
		});
		RxView.clicks(holder.delete).subscribe(new Consumer<Object>() {
			@Override
			public void accept(Object o) throws Exception {
				// The position is read when the click arrives, not at bind time, so a row that
				// moved since binding reports where it is now.
				deleteListener.onDelete(holder.getAdapterPosition());
			}
		});
	}

	@Override
	public int getItemCount() {
		return friends.size();
	}

	/**
	 * Receives the adapter position of the tapped row, which is RecyclerView.NO_POSITION (-1) if
	 * the row is no longer in the adapter.
	 */
	public interface BlacklistDeleteListener {
		void onDelete(int position);
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.iv_blacklist_avatar)
		ImageView avatar;
		@BindView(R.id.tv_blacklist_nickname)
		TextView nickname;
		@BindView(R.id.blacklist_content)
		RelativeLayout content;
		@BindView(R.id.tv_blacklist_delete)
		TextView delete;
		@BindView(R.id.tv_blacklist_time)
		TextView time;
		@BindView(R.id.user_id)
		TextView userId;
		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
