/*
 * RecyclerView adapter that inflates one item_punishment row per string in items and gets each
 * row's four text views through Butter Knife.
 */
package com.calrora.xixiangyu.ui.system.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrora.xixiangyu.R;

import java.util.List;

public class PunishmentAdapter extends RecyclerView.Adapter<PunishmentAdapter.ViewHolder> {
	private Context context;
	private List<String> items;

	public PunishmentAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getItemCount() {
		// Row count follows the list passed in, which is held by reference rather than copied.
		return items.size();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_punishment, parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int i) {

	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_punishment_name)
		TextView name;
		@BindView(R.id.tv_punishment_type)
		TextView type;
		@BindView(R.id.tv_punishment_info)
		TextView info;
		@BindView(R.id.tv_punishment_time)
		TextView time;

		public ViewHolder(View itemView) {
			super(itemView);
			// ButterKnife.bind locates PunishmentAdapter$ViewHolder_ViewBinding and fills the
			// @BindView fields from itemView.
			ButterKnife.bind(this, itemView);
		}
	}

}
