package com.calrora.xixiangyu.ui.im.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.common.base.ActivityView;
import com.calrora.xixiangyu.contract.ChatContract;
import com.calrora.xixiangyu.model.bean.indent.IndentJoinInfo;
import com.calrora.xixiangyu.model.bean.session.AvChatBean;
import com.calrora.xixiangyu.model.bean.user.MoneyBean;
import com.calrora.xixiangyu.presenter.ChatPresenter;
import com.calrora.xixiangyu.ui.home.fragment.ChatSessionFragment;
import com.seltetix.nim.session.SessionCustomProvider;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * Chat screen for a one-to-one session that shows a ChatSessionFragment and asks for the
 * microphone permission when it is created. Above the chat it shows the balance, the call price
 * on demand, report and block (ChatPresenter); each message sent is billed (chargeMessage). Nothing
 * opens a chat with an invitation, so the invitation context and its filtered history stay unused.
 */
public class ChatMessageActivity extends P2PMessageActivity implements ChatContract.ChatView, ActivityView {
    public ChatPresenter presenter;
    private String account;
    private TextView balance;

    /**
     * Each denial shows a toast and requests RECORD_AUDIO again, so the prompt keeps coming back
     * until the permission is granted or denied permanently.
     */
    private void checkPermission(){
        new RxPermissions(ChatMessageActivity.this)
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (!granted) {
                        Toast.makeText(this, "请开启录音权限，否则无法使用该功能", Toast
                                .LENGTH_SHORT).show();
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                            checkPermission();
                        }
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
        account = getIntent().getStringExtra("account");
        presenter = new ChatPresenter(App.getAppComponent().getUserRepository(), App.getAppComponent().getDataRepository());
        presenter.attachView(this);
        View bar = getLayoutInflater().inflate(R.layout.chat_bar, null);
        ((ViewGroup) findViewById(R.id.message_fragment_container).getParent()).addView(bar, 1);
        balance = bar.findViewById(R.id.chat_balance);
        bar.findViewById(R.id.chat_call).setOnClickListener(v -> presenter.loadCallPrice(account));
        bar.findViewById(R.id.chat_block).setOnClickListener(v -> presenter.blockUser(account));
        bar.findViewById(R.id.chat_report).setOnClickListener(v -> report());
        presenter.loadBalance();
        checkPermission();
    }

    /** The reason the user types goes into the report's title. */
    private void report() {
        EditText reason = new EditText(this);
        reason.setHint("举报原因");
        new AlertDialog.Builder(this).setTitle("举报").setView(reason)
                .setPositiveButton(android.R.string.ok, (d, w) -> presenter.reportUser(account, reason.getText().toString()))
                .show();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showMoney(MoneyBean moneyBean) {
        balance.setText("余额 " + moneyBean.getMoney());
    }

    /** The price per minute and the balance, before the call is placed. */
    @Override
    public void showAvChat(AvChatBean avChatBean) {
        new AlertDialog.Builder(this)
                .setMessage("视频通话 " + avChatBean.getPrice() + " 钻石/分钟，余额 " + avChatBean.getMoney())
                .setPositiveButton("呼叫", (d, w) -> AvChatActivity.start(this, account))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** A report or a block went through. */
    @Override
    public void showActionSuccess() {
        showToast("操作成功");
    }

    @Override
    public void scrollToBottom() {
    }

    @Override
    public void showIndentInfo(IndentJoinInfo indentJoinInfo) {
    }

    @Override
    public void showChatUserInfo(NimUserInfo it) {
    }

    @Override
    public void showGiftSent(String s) {
    }

    @Override
    public void appendMessages(List<IMMessage> list) {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public FragmentActivity screen() {
        return this;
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
