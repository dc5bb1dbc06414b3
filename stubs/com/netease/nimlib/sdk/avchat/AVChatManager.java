/* Stand-in for the NetEase IM SDK's AVChatManager: no audio/video engine here; it only passes a hang-up on to the
   registered call observers. */
package com.netease.nimlib.sdk.avchat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();
    private final List<AVChatStateObserver> observers = new CopyOnWriteArrayList<>();

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        if (!register) {
            observers.remove(observer);
        } else if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void hangUp(String account) {
        for (AVChatStateObserver observer : observers) {
            observer.onCallHangUp(account);
        }
    }
}
