/*
 * Lists notifications about requests to join an indent and lets the user answer them. `convert`
 * parses the message's local extension into a `NimIndentInfoBean`. It shows the sender, the
 * request text and an optional gift, then sets the refuse and reply buttons from the request
 * status. A tap on either button calls `sendStatus`, which starts an HTTP update with a
 * `ResponseCallback`. That callback posts its result to `handler`, so the follow-up runs on the
 * main thread. On success, `updateStatus` writes the new status into the stored message, saves it
 * through the NIM `MsgService`, and calls the listener. The listener must therefore be set before
 * any reply can succeed.
 */
package com.calrora.xixiangyu.ui.im.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.library.gift.GiftUtils;
import com.calrora.library.roundtextview.RoundTextView;
import com.calrora.library.util.HttpManager;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.UserStatusChecks;
import com.calrora.xixiangyu.model.bean.nim.NimIndentInfoBean;
import com.calrora.xixiangyu.ui.indent.activity.IndentDetailActivity;
import com.calrora.xixiangyu.ui.userinfo.activity.UserDetailActivity;
import com.calrora.xixiangyu.utils.CommonUtils;
import com.calrora.xixiangyu.utils.GlideUtils;
import com.calrora.xixiangyu.widget.GenderLayout;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;
import java.util.Map;

public class IndentNotifyAdapter extends BaseQuickAdapter<IMMessage, BaseViewHolder> {
    public IndentNotifyAdapter(@Nullable List<IMMessage> data) {
        super(R.layout.item_indent_notify, data);
    }

    /**
     * Bound to the main looper. `ResponseCallback` posts its runnables here, so toasts and data
     * changes run on the UI thread whichever thread the HTTP result arrives on.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Called by `updateStatus` after each successful status change. It stays null until
     * `setListener` is called.
     */
    private OnStatusListener listener;

    @Override
    protected void convert(BaseViewHolder helper, IMMessage item) {
        HeadImageView headImageView = helper.getView(R.id.head_image);
        TextView createTime = helper.getView(R.id.createTime);
        TextView describe = helper.getView(R.id.describe);
        GenderLayout genderLayout = helper.getView(R.id.genderLayout);
        TextView nickname = helper.getView(R.id.nickname);
        View itemView = helper.getView(R.id.item_view);
        TextView title = helper.getView(R.id.title);
        TextView tipDec = helper.getView(R.id.tip_dec);
        ImageView giftIv = helper.getView(R.id.gift_iv);
        View gift = helper.getView(R.id.gift_view);

        RoundTextView refusedIndent = helper.getView(R.id.refused_indent);
        RoundTextView replyIndent = helper.getView(R.id.reply_indent);

        createTime.setText(TimeUtil.getTimeShowString(item.getTime(), false));
        String localExtension = JSON.toJSONString(item.getLocalExtension());
        // When the extension is missing or serializes to empty text, the row stops here with only its time set.
        if (item.getLocalExtension() == null || TextUtils.isEmpty(localExtension)) return;
        NimIndentInfoBean bean = CommonUtils.parseObject(localExtension, NimIndentInfoBean.class);

        GlideUtils.loadHeadImage(bean.getUserInfo().getHeadImg(), headImageView);

        nickname.setText(bean.getUserInfo().getNickname());
        title.setText(bean.getIndentInfo().getTitle());
        describe.setText(bean.getIndentInfo().getContent());
        // `tipDec` starts with the request content. Statuses 0, 1 and 2 replace it in the switch
        // below, so only other status values leave the content showing.
        tipDec.setText(bean.getIndentInfo().getContent());
        genderLayout.setGenderInfo(bean.getUserInfo().getSex(), bean.getUserInfo().getAge() + "");

        if (bean.getJoinInfo() != null) {
            // The gift view is shown only when a join record exists and has a non-empty `gift_id`.
            // The Glide load still runs whenever a join record exists.
            gift.setVisibility(TextUtils.isEmpty(bean.getJoinInfo().getGift_id()) ? View.GONE : View.VISIBLE);
            Glide.with(mContext).load(GiftUtils.getGiftImagePath(bean.getJoinInfo().getGift_id())).into(giftIv);
        } else {
            gift.setVisibility(View.GONE);
        }

        // A recycled row may still show another request's answer, so both buttons start as the
        // layout has them.
        refusedIndent.setVisibility(View.VISIBLE);
        replyIndent.setVisibility(View.VISIBLE);
        refusedIndent.setEnabled(true);
        replyIndent.setEnabled(true);
        refusedIndent.setText("拒绝");
        replyIndent.setText("回复");
        // Background colour is set through the `RoundTextView` delegate rather than the view
        // itself.
        refusedIndent.getDelegate().setBackgroundColor(Color.TRANSPARENT);
        replyIndent.getDelegate().setBackgroundColor(Color.TRANSPARENT);
        refusedIndent.setTextColor(Color.parseColor("#151515"));
        replyIndent.setTextColor(Color.parseColor("#151515"));

        // Picks the button layout by whether the bean's user is the current user. In that case
        // status 0 hides both buttons, and status 1 or 2 shows only the matching greyed, disabled
        // label with a message about the other side's answer. For example, status 2 shows "已拒绝"
        // and hides reply. Otherwise, status 0 keeps both buttons active, and status 1 or 2 shows
        // the same single disabled label but keeps the greeting text. Any status outside 0–2 keeps
        // the reset state from above.
        if (UserStatusChecks.isCurrentUserId(bean.getUserInfo().getUserId())) {
            //是否拒绝还是同意
            switch (bean.getStatus()) {
                case 0:
                    //未相应你的请求
                    tipDec.setText("Hi,我对你的厢遇感兴趣");
                    refusedIndent.setVisibility(View.GONE);
                    replyIndent.setVisibility(View.GONE);
                    break;
                case 1:
                    //回复了你的厢遇请求
                    tipDec.setText("对方回复了你的厢遇请求");
                    replyIndent.setEnabled(false);
                    replyIndent.setText("已回复");
                    replyIndent.getDelegate().setBackgroundColor(Color.parseColor("#EFEFEF"));
                    replyIndent.setTextColor(Color.parseColor("#999999"));
                    refusedIndent.setVisibility(View.GONE);
                    break;
                case 2:
                    //已拒绝
                    tipDec.setText("对方拒绝了你的厢遇请求");
                    refusedIndent.setEnabled(false);
                    refusedIndent.setText("已拒绝");
                    refusedIndent.getDelegate().setBackgroundColor(Color.parseColor("#EFEFEF"));
                    refusedIndent.setTextColor(Color.parseColor("#999999"));
                    replyIndent.setVisibility(View.GONE);
                    break;
            }

        } else {
            //是否拒绝还是同意
            switch (bean.getStatus()) {
                case 0:
                    //未相应你的请求
                    tipDec.setText("Hi,我对你的厢遇感兴趣");
                    refusedIndent.setVisibility(View.VISIBLE);
                    replyIndent.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    //回复了你的厢遇请求
                    tipDec.setText("Hi,我对你的厢遇感兴趣");
                    replyIndent.setEnabled(false);
                    replyIndent.setText("已回复");
                    replyIndent.getDelegate().setBackgroundColor(Color.parseColor("#EFEFEF"));
                    replyIndent.setTextColor(Color.parseColor("#999999"));
                    refusedIndent.setVisibility(View.GONE);
                    break;
                case 2:
                    //已拒绝
                    tipDec.setText("Hi,我对你的厢遇感兴趣");
                    refusedIndent.setEnabled(false);
                    refusedIndent.setText("已拒绝");
                    refusedIndent.getDelegate().setBackgroundColor(Color.parseColor("#EFEFEF"));
                    refusedIndent.setTextColor(Color.parseColor("#999999"));
                    replyIndent.setVisibility(View.GONE);
                    break;
            }
        }

        // Refuse sends "2" and reply sends "1", the same values the switches read as refused and
        // replied. The row position is read at tap time, not at bind time. Nothing is sent when
        // the bean has no join record. A button disabled above does not fire clicks.
        RxView.clicks(refusedIndent).subscribe(o -> {
            if (bean.getJoinInfo() != null)
                sendStatus(String.valueOf(bean.getJoinInfo().getJoin_id()), "2", helper.getAdapterPosition());
        });
        RxView.clicks(replyIndent).subscribe(o -> {
            if (bean.getJoinInfo() != null)
                sendStatus(String.valueOf(bean.getJoinInfo().getJoin_id()), "1", helper.getAdapterPosition());
        });
        RxView.clicks(headImageView).subscribe(o -> UserDetailActivity.start(mContext, bean.getUserInfo().getUserId()));
        RxView.clicks(itemView).subscribe(o -> IndentDetailActivity.start(mContext, bean.getIndentInfo().getId()));
    }

    /**
     * `i` is the new status value. The callback carries it together with `position`, so a
     * successful reply can update that same list entry.
     */
    private void sendStatus(String joinId, String i, int position) {
        HttpManager.getInstance().updateIndentJoinStatus(joinId, i, new ResponseCallback(this, position, i));
    }

    /**
     * Requires `position` to index `getData()` and the message to still have its local extension
     * map. Stores the status as the string value sent ("1" or "2"), replaces the map on the
     * message and saves it through NIM. The adapter does not redraw the row itself; it leaves that
     * to the listener.
     */
    final void updateStatus(int position, String type) {
        IMMessage item = getData().get(position);
        Map<String, Object> localExtension = item.getLocalExtension();
        localExtension.put("status", type);
        item.setLocalExtension(localExtension);
        NIMClient.getService(MsgService.class).updateIMMessage(item);
        listener.onStatusChanged();
    }

    public interface OnStatusListener {
        void onStatusChanged();
    }

    public void setListener(OnStatusListener listener) {
        this.listener = listener;
    }
}
