/* Stand-in for the NetEase IM UI kit's UIKitOptions: settings given to NimUIKit.init; only the members used here. */
package com.netease.nim.uikit.api;

public class UIKitOptions {
    /** Folder for files the kit writes (picked videos). */
    public String appCacheDir;
    /** How many messages one history load brings. */
    public int messageCountLoadOnce = 20;
}
