/* Stand-in for the NetEase IM SDK's AVChatManager: no audio/video engine here; a call placed gets a channel id of
   its own, and a hang-up is passed on to the registered call observers. */
package com.netease.nimlib.sdk.avchat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();
    private final List<AVChatStateObserver> observers = new CopyOnWriteArrayList<>();
    private final AtomicLong channels = new AtomicLong(System.currentTimeMillis());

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

    /** Places a call to account (nothing connects here); answers the call's channel id. */
    public long call(String account) {
        return channels.incrementAndGet();
    }

    public void hangUp(String account) {
        for (AVChatStateObserver observer : observers) {
            observer.onCallHangUp(account);
        }
    }
}
