/* Stand-in for the NetEase IM SDK's MsgServiceObserve: message observers of the in-memory client; only the
   members this app and the UI kit stand-in call. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MsgServiceObserve {
    private static final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private static final List<Observer<IMMessage>> statusObservers = new CopyOnWriteArrayList<>();

    /** Messages that reach the signed-in account. */
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        toggle(receiveObservers, observer, register);
    }

    /** Messages whose send state changed. */
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        toggle(statusObservers, observer, register);
    }

    private static <T> void toggle(List<T> list, T observer, boolean register) {
        if (!register) {
            list.remove(observer);
        } else if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    static void notifyReceive(IMMessage message) {
        for (Observer<List<IMMessage>> observer : receiveObservers) {
            observer.onEvent(new ArrayList<>(Collections.singletonList(message)));
        }
    }

    static void notifyStatus(IMMessage message) {
        for (Observer<IMMessage> observer : statusObservers) {
            observer.onEvent(message);
        }
    }
}
