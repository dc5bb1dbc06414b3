/* Stand-in for the NetEase IM UI kit's OnlineStateContentProvider: the online line under a chat title. */
package com.netease.nim.uikit.api.model.main;

public interface OnlineStateContentProvider {
    /** Short text for the account's online state, or null when unknown. */
    String getSimpleDisplay(String account);
}
