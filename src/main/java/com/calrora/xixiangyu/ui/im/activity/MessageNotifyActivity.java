/*
 * Opens one of four notification lists for an account, picked by the integer type given to start,
 * and sets the toolbar title to match. The toolbar's menu text wipes that account's stored P2P
 * history. start writes the account and type extras that initData2 reads back; a type equal to
 * none of the constants leaves the container empty and the title unset.
 */
package com.calrora.xixiangyu.ui.im.activity;

import android.content.Context;
import android.content.Intent;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleActivity;
import com.calrora.xixiangyu.ui.im.fragment.CommentNotifyFragment;
import com.calrora.xixiangyu.ui.im.fragment.IndentNotifyFragment;
import com.calrora.xixiangyu.ui.im.fragment.SystemNotifyFragment;
import com.calrora.xixiangyu.ui.im.fragment.ThumbNotifyFragment;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class MessageNotifyActivity extends BaseSimpleActivity {

    /**
     * The contact id is both the session whose history the menu action clears and the account
     * handed to the chosen fragment.
     */
    public static void start(Context context, String contactId, int type) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        intent.putExtra("type", type);
        intent.setClass(context, MessageNotifyActivity.class);
        context.startActivity(intent);
    }

    /**
     * Callers must pass one of these values as the type extra, since initData2 only compares
     * against each of them in turn.
     */
    public final static int TYPE_COMMENT = 9521;
    public final static int TYPE_INDENT = 9609;
    public final static int TYPE_THUMB = 9559;
    public final static int TYPE_SYSTEM = 9558;

    @BindView(R.id.toolbar_notify)
    BaseTitleToolbar toolbarNotify;


    @Override
    protected void initData2() {
        toolbarNotify.setNavigationOnClickListener(this);
        // The menu action clears the whole notification session and closes the screen
        RxView.clicks(toolbarNotify.getMenuText())
                .subscribe(aVoid -> {
                    NIMClient.getService(MsgService.class).clearChattingHistory(getIntent().getStringExtra("account"), SessionTypeEnum.P2P);
                    finish();
                });

        // The type extra defaults to -1 when absent, which equals no constant, so no fragment is
        // loaded; each branch reads the extra again rather than keeping it in a local.
        if (getIntent().getIntExtra("type", -1) == TYPE_COMMENT) {
            toolbarNotify.setTitle("评论通知");
            loadRootFragment(R.id.container, CommentNotifyFragment.newInstance(getIntent().getStringExtra("account")));
        } else
            if (getIntent().getIntExtra("type", -1) == TYPE_INDENT) {
            toolbarNotify.setTitle("厢遇通知");
            loadRootFragment(R.id.container, IndentNotifyFragment.newInstance(getIntent().getStringExtra("account")));
        } else
            if (getIntent().getIntExtra("type", -1) == TYPE_SYSTEM) {
            toolbarNotify.setTitle("系统通知");
            loadRootFragment(R.id.container, SystemNotifyFragment.newInstance(getIntent().getStringExtra("account")));
        } else
            if (getIntent().getIntExtra("type", -1) == TYPE_THUMB) {
            toolbarNotify.setTitle("点赞通知");
            loadRootFragment(R.id.container, ThumbNotifyFragment.newInstance(getIntent().getStringExtra("account")));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_notify;
    }
}
