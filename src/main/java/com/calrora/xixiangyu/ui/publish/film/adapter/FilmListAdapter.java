/*
 * Shows MovieBean films in a RecyclerView, one item_film row each with a rounded poster, the title
 * plus score, an info line and a cast line. The caller's list and context are kept as given.
 * onCreateViewHolder inflates the row, and the holder binds its views through ButterKnife.
 * onBindViewHolder fills those views and routes row clicks to the listener from
 * setOnItemClickListener.
 */
package com.calrora.xixiangyu.ui.publish.film.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;
import com.calrora.xixiangyu.model.bean.system.MovieBean;

import io.reactivex.Flowable;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class FilmListAdapter extends RecyclerView.Adapter<FilmListAdapter.ViewHolder> {
    private List<MovieBean> movies;
    private Context context;
    private OnItemClickListener itemClickListener;

    public FilmListAdapter(Context context, List<MovieBean> movies) {
        this.context = context;
        this.movies = movies;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With no scheduler, Flowable.just hands the movie over at once on the calling thread, so
        // the row is filled before onBindViewHolder returns.
        Flowable.just(movies.get(holder.getAdapterPosition()))
                .subscribe(movie -> {
                    // Glide loads the poster URL with its corners rounded by 4 dp converted to
                    // pixels, with a margin of 0.
                    Glide.with(context)
                            .load(movie.getImg())
                            .transform(new RoundedCornersTransformation(DisplayUtils.dpToPx(4.0F),0))
                            .into(holder.logo);
                    // The text is cleared before appending because a recycled holder still shows
                    // the previous film's title.
                    holder.name.setText("");
                    holder.name.append(String.format("%s", movie.getNm()));
                    // A score of 0 or below leaves only the title, while a score of 8.5 gives the
                    // title followed by "  8.5分".
                    if (movie.getSc() > 0.0) {
                        holder.name.append(String.format("  %s分", movie.getSc()));
                    }
                    holder.info.setText(movie.getInfo());
                    holder.star.setText(String.format("主演:%s",movie.getStar()));
                    // Clicks are dropped while no listener is set; otherwise the listener gets the
                    // row's adapter position as read at click time.
                    RxView.clicks(holder.itemView).filter(o->itemClickListener!=null).subscribe(o->itemClickListener.onItemClick(holder.getAdapterPosition()));
                });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_film,parent,false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_item_film_logo)
        ImageView logo;
        @BindView(R.id.tv_item_film_name)
        TextView name;
        @BindView(R.id.tv_item_film_info)
        TextView info;
        @BindView(R.id.tv_item_film_star)
        TextView star;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
