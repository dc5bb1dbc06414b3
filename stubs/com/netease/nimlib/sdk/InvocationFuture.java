/* Stand-in for the NetEase IM SDK's InvocationFuture: the result of an in-memory SDK call, handed to the
   callback as soon as both are known (the in-memory calls finish before they return). */
package com.netease.nimlib.sdk;

public class InvocationFuture<T> {
    private boolean done;
    private T result;
    private int code;
    private Throwable exception;
    private RequestCallback<T> callback;

    public static <T> InvocationFuture<T> success(T result) {
        InvocationFuture<T> future = new InvocationFuture<>();
        future.finish(result, 200, null);
        return future;
    }

    public static <T> InvocationFuture<T> failure(int code) {
        InvocationFuture<T> future = new InvocationFuture<>();
        future.finish(null, code, null);
        return future;
    }

    public synchronized void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        if (done) {
            deliver();
        }
    }

    synchronized void finish(T result, int code, Throwable exception) {
        this.result = result;
        this.code = code;
        this.exception = exception;
        done = true;
        if (callback != null) {
            deliver();
        }
    }

    private void deliver() {
        RequestCallback<T> cb = callback;
        callback = null;
        if (exception != null) {
            cb.onException(exception);
        } else if (code == 200) {
            cb.onSuccess(result);
        } else {
            cb.onFailed(code);
        }
    }
}
