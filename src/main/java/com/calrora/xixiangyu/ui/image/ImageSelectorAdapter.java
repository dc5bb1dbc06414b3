/*
 * Grid adapter for choosing photos that holds file paths in one list, with the string "add"
 * marking the add tile. The marker sits last while fewer than maxCount photos are held, and
 * remove, addItem, setItems and getRemainingCount all keep or rely on that rule. A tap on a tile's
 * image goes to the OnItemClickListener by position. A tap on the remove icon deletes that entry
 * directly.
 */
package com.calrora.xixiangyu.ui.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;

import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageSelectorAdapter extends RecyclerView.Adapter<ImageSelectorAdapter.ViewHolder> {

	private static final String ADD_TAG = "add";
	private Context context;

	private int maxCount = 6;
	private int columns = 5;

	private ArrayList<String> data = new ArrayList<>();

	public ImageSelectorAdapter(Context context) {
		this.context = context;
		data.add(ADD_TAG);
	}

	@Override
	public 
	@NonNull ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		ViewHolder holder = new ViewHolder(LayoutInflater
				.from(context).inflate(R.layout.item_select_photo, parent, false));
		// Tiles are square and one column wide, measured from the parent at creation time: a
		// parent 1000 px wide with 5 columns gives 200 x 200 px items.
		ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(parent.getMeasuredWidth() / columns, parent.getMeasuredWidth() / columns);
		holder.itemView.setLayoutParams(layoutParams1);
		return holder;
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		RxView.clicks(holder.image)
				.filter(o -> listener != null)
				.subscribe(o -> listener.onItemClick(holder.getAdapterPosition()));
		try {
			// The remove icon is hidden only on the add tile. If the lookup throws, for example
			// get(-1) while the holder has no adapter position, the trace is printed and the icon
			// keeps its state.
			RxView.visibility(holder.delete).accept(!"add".equals(data.get(holder.getAdapterPosition())));
		} catch (Exception e) {
			e.printStackTrace();
		}
		RxView.clicks(holder.delete)
				.subscribe(o -> remove(holder.getAdapterPosition()));

		// The add tile loads its mipmap icon and every other entry loads as a file path, both with
		// 4 dp rounded corners.
		Flowable.just(data.get(holder.getAdapterPosition()))
				.subscribe(s -> Glide.with(context)
						.load("add".equals(s) ? R.mipmap.ic_mood_add_image : new File(s))
						.transform(new RoundedCornersTransformation(DisplayUtils.dpToPx(4.0F), 0))
						.into(holder.image));
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.iv_select_photo_item)
		ImageView image;
		@BindView(R.id.iv_select_photo_remove)
		ImageView delete;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public ArrayList<String> getData() {
		return data;
	}

	/**
	 * With the add tile present, the item is simply removed. Otherwise the list was full, so the
	 * add tile is appended again after removal; with maxCount 6 and six photos, removing one
	 * leaves five photos plus the add tile.
	 */
	public void remove(int position) {
		if (data.contains(ADD_TAG)) {
			data.remove(position);
			notifyItemRemoved(position);
		} else {
			data.remove(position);
			notifyItemRemoved(position);
			data.add(ADD_TAG);
			notifyItemInserted(data.size() - 1);
		}
	}

	public void updateItem(int position, String image) {
		data.remove(position);
		data.add(position, image);
		notifyItemChanged(position);
	}

	public void addItem(String image) {
		// Inserts before the last element, which must be the add tile. [a, add] becomes [a, b,
		// add], and index 1 (size 3 minus 2) is reported as inserted.
		data.add(data.size() - 1, image);
		notifyItemInserted(data.size() - 2);
	}

	public void setItems(List<String> images) {
		// Takes the add tile out, appends the images after any already held, and puts the tile
		// back only while below maxCount. Six images with maxCount 6 leave no add tile.
		data.remove(ADD_TAG);
		data.addAll(images);
		if (data.size() < maxCount) {
			data.add(ADD_TAG);
		}
		notifyDataSetChanged();
	}

	public int getRemainingCount() {
		if (data.contains(ADD_TAG)) {
			// The +1 discounts the add tile: [a, b, add] with maxCount 6 gives 6 - 3 + 1 = 4.
			return maxCount - data.size() + 1;
		} else {
			return maxCount - data.size();
		}
	}

	private OnItemClickListener listener;

	public ImageSelectorAdapter setListener(OnItemClickListener listener) {
		this.listener = listener;
		return this;
	}

	public ImageSelectorAdapter setColumns(int columns) {
		this.columns = columns;
		return this;
	}

	public ImageSelectorAdapter setMaxCount(int maxCount) {
		this.maxCount = maxCount;
		return this;
	}

	public ArrayList<String> getSelectedData() {
		// Removes the marker from the backing list itself and returns that same list, so the item
		// count drops by one and later calls find no add tile.
		if (data.contains(ADD_TAG)) {
			data.remove(ADD_TAG);
		}
		return data;
	}
}
