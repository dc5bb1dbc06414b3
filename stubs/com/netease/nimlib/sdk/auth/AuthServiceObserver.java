/* Stand-in for the NetEase IM SDK's AuthServiceObserver: login state observers of the in-memory client;
   only the members this app calls. */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AuthServiceObserver {
    static final List<Observer<StatusCode>> onlineStatusObservers = new CopyOnWriteArrayList<>();

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        if (register) {
            if (!onlineStatusObservers.contains(observer)) {
                onlineStatusObservers.add(observer);
            }
        } else {
            onlineStatusObservers.remove(observer);
        }
    }

    static void notifyStatus(StatusCode status) {
        for (Observer<StatusCode> observer : onlineStatusObservers) {
            observer.onEvent(status);
        }
    }
}
