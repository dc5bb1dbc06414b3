/* Stand-in for the NetEase IM SDK's RequestCallback: result callback of an SDK call; only the members this app calls. */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
