/* Stand-in for the NetEase IM UI kit's P2PMessageActivity: a plain one-to-one chat screen; a title with the
   peer's name and online state above the MessageFragment that fragment() gives. */
package com.netease.nim.uikit.business.session.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class P2PMessageActivity extends FragmentActivity {
    private MessageFragment messageFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = getIntent().getStringExtra("account");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        String state = NimUIKitImpl.getOnlineStateContentProvider() == null ? null
                : NimUIKitImpl.getOnlineStateContentProvider().getSimpleDisplay(account);
        title.setText(state == null ? UserInfoHelper.getUserDisplayName(account)
                : UserInfoHelper.getUserDisplayName(account) + " (" + state + ")");
        root.addView(title);
        MessageFragment fragment = fragment();
        if (fragment.getContainerId() == 0) {
            fragment.setContainerId(View.generateViewId());
        }
        FrameLayout container = new FrameLayout(this);
        container.setId(fragment.getContainerId());
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        Fragment restored = getSupportFragmentManager().findFragmentById(fragment.getContainerId());
        if (restored instanceof MessageFragment) {
            messageFragment = (MessageFragment) restored;
        } else {
            messageFragment = fragment;
            getSupportFragmentManager().beginTransaction().replace(fragment.getContainerId(), fragment).commit();
        }
    }

    /** The chat view; by default a MessageFragment for the "account" extra. */
    protected MessageFragment fragment() {
        Bundle arguments = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /** Results of requests the input buttons started from this activity go back to the chat view. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (messageFragment != null && (requestCode & 0xffff0000) == 0) {
            messageFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
