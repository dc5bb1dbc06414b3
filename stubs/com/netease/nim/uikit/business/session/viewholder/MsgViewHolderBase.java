/* Stand-in for the NetEase IM UI kit's MsgViewHolderBase: one row of the message list (avatar plus the content a
   subclass inflates and binds); only the members this app's view holders use. */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {
    private final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    /** The whole row. */
    protected View view;
    /** The message bound to the row (public: the app's touch listeners read it too). */
    public IMMessage message;
    private HeadImageView avatar;
    private FrameLayout content;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    /** Finds the content's views; runs once, after the content is inflated. */
    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    protected int leftBackground() {
        return 0;
    }

    protected int rightBackground() {
        return 0;
    }

    protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(getContentResId(), parent, false);
    }

    protected View findViewById(int id) {
        return view.findViewById(id);
    }

    public BaseMultiItemFetchLoadAdapter getMsgAdapter() {
        return adapter;
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    public View createView(ViewGroup parent) {
        context = parent.getContext();
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        avatar = new HeadImageView(context);
        avatar.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        content = new FrameLayout(context);
        content.addView(onCreateContentView(LayoutInflater.from(context), content));
        row.addView(avatar);
        row.addView(content);
        view = row;
        inflateContentView();
        content.setOnClickListener(v -> onItemClick());
        avatar.setOnClickListener(v -> {
            if (NimUIKitImpl.getSessionListener() != null) {
                NimUIKitImpl.getSessionListener().onAvatarClicked(context, message);
            }
        });
        avatar.setOnLongClickListener(v -> {
            if (NimUIKitImpl.getSessionListener() != null) {
                NimUIKitImpl.getSessionListener().onAvatarLongClicked(context, message);
            }
            return true;
        });
        return row;
    }

    /** Received messages sit on the left after the avatar, sent ones on the right before it. */
    public void bind(IMMessage imMessage) {
        message = imMessage;
        LinearLayout row = (LinearLayout) view;
        boolean received = isReceivedMessage();
        row.removeAllViews();
        row.addView(received ? avatar : content);
        row.addView(received ? content : avatar);
        row.setGravity(received ? Gravity.START : Gravity.END);
        int background = received ? leftBackground() : rightBackground();
        if (background != 0) {
            content.setBackgroundResource(background);
        }
        avatar.loadBuddyAvatar(message);
        bindContentView();
    }
}
