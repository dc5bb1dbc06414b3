/*
 * Callbacks that report loading state to the implementer: start, percentage progress, refresh
 * flag, finish and numeric error codes.
 */
package com.calrora.xixiangyu.callback;

public interface LoadCallback {
    void showLoading();
    void setProgress(int progress);
    void setRefreshing(boolean isRefresh);
    void hideLoading();
    void showErrorCode(int errorCode);
}
