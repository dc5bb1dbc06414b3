/* Stand-in for the NetEase IM SDK's AVChatStateObserver: told about the state of a call; only what AVChatManager
   reports. */
package com.netease.nimlib.sdk.avchat;

public interface AVChatStateObserver {
    /** The local side hung up the call with account. */
    void onCallHangUp(String account);
}
