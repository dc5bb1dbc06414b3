/*
 * Binds one row of a list by forwarding to the adapter each time an RxJava stream emits. The
 * constructor captures the row's card, avatar, text, gift, label and certification views once.
 * Each `accept` then passes those same views, plus the emitted item, to
 * `TogetherAdapter.bindTogetherItem`, so one instance can rebind the same row many times. The
 * consumer holds no state of its own besides these references.
 */
package com.calrora.xixiangyu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrora.xixiangyu.model.bean.indent.IndentListBean;
import com.calrora.xixiangyu.widget.CertificationFlagLayout;
import com.calrora.xixiangyu.widget.CertificationImagView;
import com.calrora.xixiangyu.widget.GenderLayout;
import com.calrora.xixiangyu.widget.PayLabelLayout;
import com.calrora.xixiangyu.widget.VIPLayout;
import com.meetsl.scardview.SCardView;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import io.reactivex.functions.Consumer;

public final class IndentViewConsumer implements Consumer {
    private final TogetherAdapter binder;
    private final SCardView cardView;

    private final HeadImageView avatarView;
    private final TextView nicknameView;
    private final GenderLayout genderLayout;
    private final TextView describeView;
    private final TextView titleView;
    private final TextView contentView;
    private final TextView timeView;

    private final TextView createTimeView;
    private final ImageView giftView;
    private final PayLabelLayout payLabelLayout;
    private final VIPLayout vipLayout;
    private final CertificationFlagLayout certificationFlagLayout;
    private final CertificationImagView certificationImagView;

    private final View itemView;

    /**
     * Stores the references as given, with no null checks. `accept` later forwards them unchanged
     * and in this order, so a new view must be added both here and in the `bindTogetherItem` call.
     */
    public IndentViewConsumer(TogetherAdapter binder, SCardView cardView, HeadImageView avatarView, TextView nicknameView, GenderLayout genderLayout, TextView describeView, TextView titleView, TextView contentView, TextView timeView, TextView createTimeView, ImageView giftView, PayLabelLayout payLabelLayout, VIPLayout vipLayout, CertificationFlagLayout certificationFlagLayout, CertificationImagView certificationImagView, View itemView) {
        this.binder = binder;
        this.cardView = cardView;
        this.avatarView = avatarView;
        this.nicknameView = nicknameView;
        this.genderLayout = genderLayout;
        this.describeView = describeView;
        this.titleView = titleView;
        this.contentView = contentView;
        this.timeView = timeView;
        this.createTimeView = createTimeView;
        this.giftView = giftView;
        this.payLabelLayout = payLabelLayout;
        this.vipLayout = vipLayout;
        this.certificationFlagLayout = certificationFlagLayout;
        this.certificationImagView = certificationImagView;
        this.itemView = itemView;
    }

    @Override
    public final void accept(Object item) throws Exception {
        // The emitted object is cast to `IndentListBean`. Any other type throws
        // `ClassCastException` out of `accept`, and the RxJava stream then reports that error.
        binder.bindTogetherItem(cardView, avatarView, nicknameView, genderLayout, describeView, titleView, contentView, timeView, createTimeView, giftView, payLabelLayout, vipLayout, certificationFlagLayout, certificationImagView, itemView, (IndentListBean)item);
    }
}
