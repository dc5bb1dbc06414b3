/* Stand-in for the NetEase IM UI kit's NimUIKit: the kit's public entry points; only the members this app and
   the rest of the kit stand-in call. */
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class NimUIKit {

    public static void init(Context context, UIKitOptions options) {
        NimUIKitImpl.init(context, options);
    }

    /** Signs the IM client in; on success the kit takes the account before the caller hears of it. */
    public static void login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                NimUIKitImpl.setAccount(param.getAccount());
                callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
    }

    public static void setAccount(String account) {
        NimUIKitImpl.setAccount(account);
    }

    public static IUserInfoProvider getUserInfoProvider() {
        return NimUIKitImpl.getUserInfoProvider();
    }

    public static void setSessionListener(SessionEventListener listener) {
        NimUIKitImpl.setSessionListener(listener);
    }

    public static void setLocationProvider(LocationProvider provider) {
        NimUIKitImpl.setLocationProvider(provider);
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        NimUIKitImpl.setCustomPushContentProvider(provider);
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
        NimUIKitImpl.setOnlineStateContentProvider(provider);
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attachment,
                                                 Class<? extends MsgViewHolderBase> viewHolder) {
        NimUIKitImpl.registerMsgItemViewHolder(attachment, viewHolder);
    }
}
