package com.calrora.xixiangyu.ui.im.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.ui.home.fragment.ChatSessionFragment;
import com.seltetix.nim.session.SessionCustomProvider;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Chat screen for a one-to-one session that shows a ChatSessionFragment and asks for the
 * microphone permission when it is created.
 */
public class ChatMessageActivity extends P2PMessageActivity {
    /**
     * Each denial shows a toast and requests RECORD_AUDIO again, so the prompt keeps coming back
     * until the permission is granted.
     */
    private void checkPermission(){
        new RxPermissions(ChatMessageActivity.this)
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (!granted) {
                        Toast.makeText(this, "请开启录音权限，否则无法使用该功能", Toast
                                .LENGTH_SHORT).show();
                        checkPermission();
                    }
                });
    }

    /**
     * The "account" and "customization" extras are what the session screen reads. CLEAR_TOP
     * together with SINGLE_TOP reuses a running instance of the target screen instead of stacking
     * a second one.
     */
    public static void start(Context context, String contactId) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        intent.putExtra("customization", SessionCustomProvider.getCustomization());
        intent.setClass(context, ChatMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected ChatSessionFragment fragment() {
        // The launch extras become the fragment arguments, so "account" and "customization" reach
        // the fragment, and "type" is always overwritten with P2P.
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        ChatSessionFragment fragment = new ChatSessionFragment();
        fragment.setArguments(arguments);
        fragment.setContainerId(R.id.message_fragment_container);
        return fragment;
    }

}
