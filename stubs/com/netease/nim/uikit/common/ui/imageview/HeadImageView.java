/* Stand-in for the NetEase IM UI kit's HeadImageView: an avatar image; only the members this app calls. */
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class HeadImageView extends ImageView {
    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the avatar of the message's sender. */
    public void loadBuddyAvatar(IMMessage message) {
        UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(message.getFromAccount());
        Glide.with(getContext()).load(info == null ? null : info.getAvatar()).into(this);
    }
}
