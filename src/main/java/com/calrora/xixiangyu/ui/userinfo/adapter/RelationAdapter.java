/*
 * Shows FriendBean rows with avatar, nickname, introduction, gender and age, a VIP badge, at most
 * one of two certification marks, and an action button whose text, colour and background follow
 * relationType. ViewHolder fields are filled through ButterKnife by
 * RelationAdapter$ViewHolder_ViewBinding. Avatar taps go to onItemClick and button taps to
 * onButtonClick of the OnRelationListener, each with the holder's adapter position.
 */
package com.calrora.xixiangyu.ui.userinfo.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.ImageUrls;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;
import com.calrora.xixiangyu.model.bean.relation.FriendBean;
import com.calrora.xixiangyu.utils.CommonUtils;
import com.calrora.xixiangyu.widget.CertificationFlagLayout;
import com.calrora.xixiangyu.widget.CertificationImagView;
import com.calrora.xixiangyu.widget.GenderLayout;
import com.calrora.xixiangyu.widget.VIPLayout;

import io.reactivex.Flowable;

import java.util.List;

public class RelationAdapter extends RecyclerView.Adapter<RelationAdapter.ViewHolder> {

    /**
     * The caller's list is kept as is, not copied; it must not be null, since getItemCount reads
     * its size.
     */
    private List<FriendBean> items;
    /**
     * Defaults to 0, which takes the non-1 branch in onBindViewHolder until setRelationType is
     * called.
     */
    private int relationType;
    private OnRelationListener listener;

    public RelationAdapter(List<FriendBean> items) {
        this.items = items;

    }

    /**
     * 1: 关注
     * 其他: 粉丝
     */
    public RelationAdapter setRelationType(int relationType) {
        this.relationType = relationType;
        return this;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public RelationAdapter setOnRelationListener(OnRelationListener listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relation,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Unlike the other adapters here, the item is read by the position argument.
        Flowable.just(items.get(position))
                .subscribe(friendBean -> {
                    // Glide.with is given the ImageView, so the request follows that view's
                    // lifecycle.
                    Glide.with(holder.avatar)
                            .load(ImageUrls.getOssUrl(friendBean.getAvatar(),"!100X100"))
                            .circleCrop()
                            .into(holder.avatar);
                    holder.nickname.setText(friendBean.getNickname());
                    holder.introduction.setText(friendBean.getIntroduce());
                    holder.gender.setGenderInfo(friendBean.getSex(), String.valueOf(friendBean.getAge()));
                    holder.vip.setVipInfo(friendBean.getVipType());
                    // RxView.visibility maps true to VISIBLE and false to GONE; the badge shows
                    // only while CommonUtils.isLicenseValid accepts the VIP type and valid date.
                    RxView.visibility(holder.vip).accept(CommonUtils.isLicenseValid(friendBean.getVipType(),friendBean.getVipValidDate()));
                    // The two certification marks exclude each other: a video id shows only the
                    // video mark, and the plain mark needs isReal "1" and no video id.
                    RxView.visibility(holder.certification).accept(TextUtils.equals(friendBean.getIsReal(),"1") && TextUtils.isEmpty(friendBean.getVideoId()));
                    RxView.visibility(holder.certificationVideo).accept(!TextUtils.isEmpty(friendBean.getVideoId()));

                    // Any value other than 1, including the default 0, gets the second text and
                    // style.
                    if (relationType == 1) { // 我关注的
                        holder.button.setText("取消喜欢");
                        holder.button.setTextColor(Color.parseColor("#666666"));
                        holder.button.setBackgroundResource(R.drawable.bg_relation_item_follow_button);
                    } else { // 我的粉丝
                        holder.button.setTextColor(Color.parseColor("#FFA900"));
                        holder.button.setText("+ 喜欢");
                        holder.button.setBackgroundResource(R.drawable.bg_relation_item_fans_button);
                    }

                });

        // The listener is read at click time; with none set, clicks are dropped.
        RxView.clicks(holder.avatar)
                .filter(o -> listener != null)
                .subscribe(o -> listener.onItemClick(holder.getAdapterPosition()));
        // Button taps go to the separate onButtonClick so the listener can tell them from avatar
        // taps.
        RxView.clicks(holder.button)
                .filter(o -> listener != null)
                .subscribe(o -> listener.onButtonClick(holder.getAdapterPosition()));

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_relation_item_avatar)
        ImageView avatar;
        @BindView(R.id.iv_relation_item_status)
        ImageView status;
        @BindView(R.id.tv_relation_item_nickname)
        TextView nickname;
        @BindView(R.id.tv_relation_item_introduction)
        TextView introduction;
        @BindView(R.id.tv_relation_item_button)
        TextView button;
        @BindView(R.id.gender_view)
        GenderLayout gender;
        @BindView(R.id.vip)
        VIPLayout vip;
        @BindView(R.id.certification)
        CertificationFlagLayout certification;
        @BindView(R.id.certification_video)
        CertificationImagView certificationVideo;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through RelationAdapter$ViewHolder_ViewBinding, which
            // throws if any of the ids is absent from the row.
            ButterKnife.bind(this,itemView);
        }
    }


    /**
     * Adds a button callback to the row tap callback inherited from OnItemClickListener.
     */
    public interface OnRelationListener extends OnItemClickListener {
        void onButtonClick(int position);
    }


}
