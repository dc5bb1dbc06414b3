/* Part of the NetEase AVChatKit stand-in: a plain outgoing-call screen. Nothing connects; hanging up reports to
   the call observers and closes the screen. */
package com.netease.nim.avchatkit.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nimlib.sdk.avchat.AVChatManager;

public class AVChatActivity extends Activity {
    private String account;
    private boolean hungUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra("account");
        String name = getIntent().getStringExtra("displayName");
        if (name == null && AVChatKit.getUserInfoProvider() != null) {
            name = AVChatKit.getUserInfoProvider().getUserDisplayName(account);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView label = new TextView(this);
        label.setText("正在呼叫 " + (name != null ? name : account));
        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        hangUp.setOnClickListener(v -> hangUp());
        root.addView(label);
        root.addView(hangUp);
        setContentView(root);
    }

    private void hangUp() {
        if (!hungUp) {
            hungUp = true;
            AVChatManager.getInstance().hangUp(account);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        hangUp();
    }
}
