/*
 * Inflates pop_item into itself and fills its icon and label from the PopItem styleable
 * attributes: index 0 is the icon resource, defaulting to ic_head_image_error, and index 1 is the
 * text. Without attributes, as from the one-argument constructor, iconResId stays 0 and text stays
 * null when they are applied.
 */
package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.calrora.xixiangyu.R;

public class PopItem extends LinearLayout {

    private int iconResId;
    private String text;
    private ImageView icon;
    private TextView label;

    public PopItem(Context context) {
        this(context, null);
    }

    public PopItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopItem(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.pop_item, this, true);
        icon = findViewById(R.id.iv_pop_item);
        label = findViewById(R.id.tv_pop_item);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PopItem);
            iconResId = a.getResourceId(0, R.mipmap.ic_head_image_error);
            text = a.getString(1);
            // The TypedArray is recycled as soon as both values are read, before they are applied
            // to the views.
            a.recycle();
        }
        icon.setImageResource(iconResId);
        label.setText(text);
    }
}
