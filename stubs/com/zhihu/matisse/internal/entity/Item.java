/* Stand-in for Matisse's Item: only the members this app calls. */
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

/** One media item offered by the picker. */
public class Item {

    private final Uri contentUri;

    public Item(Uri contentUri) {
        this.contentUri = contentUri;
    }

    public Uri getContentUri() {
        return contentUri;
    }
}
