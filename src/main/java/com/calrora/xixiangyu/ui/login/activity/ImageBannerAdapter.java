/*
 * Feeds the quick-login screen's image banner. Each position becomes a new ImageView, and Glide
 * loads into it the drawable resource id stored at that position in the list.
 */
package com.calrora.xixiangyu.ui.login.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calrora.xixiangyu.widget.GridAdapter;

import java.util.List;

class ImageBannerAdapter extends GridAdapter {

    final QuickLoginActivity activity;

    final List list;

    ImageBannerAdapter(QuickLoginActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public View getView(int position, View view) {
        // A fresh view is built on every call, and the passed-in view is never reused.
        ImageView imageView = new ImageView(activity.activity);
        // List elements must be Integer resource ids, because any other type fails this cast.
        Glide.with((Activity) activity.activity).load((Integer) list.get(position)).into(imageView);
        return imageView;
    }

    @Override
    public String getItemText(int position) {
        // Banner items carry no caption text.
        return "";
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
