/*
 * Shows an image, a title and a content text inflated from a layout into this RelativeLayout, and
 * starts hidden. Callers fill it with setEmptyViewConfig and then show or hide it with the boolean
 * setVisibility overload.
 */
package com.calrora.xixiangyu.widget.empty;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrora.xixiangyu.R;

public class EmptyView extends RelativeLayout {

    ImageView imageView;
    TextView titleView;
    TextView contentView;
    LinearLayout emptyLayout;

    EmptyViewConfig config;

    /**
     * Texts are always replaced, even with null. The image, sizes and colors are applied only when
     * they are nonzero or nonempty, so a 0 or empty value keeps whatever the layout or an earlier
     * config set. The getters read EmptyViewConfig's static fields, so the values are the latest
     * ones set on any config instance.
     */
    public void setEmptyViewConfig(EmptyViewConfig config) {
        this.config = config;
        if (config.getImageRes() != 0) {
            imageView.setImageResource(config.getImageRes());
        }
        titleView.setText(config.getTitleText());
        if (!TextUtils.isEmpty(config.getTitleColor())) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // nothing here catches it.
            titleView.setTextColor(Color.parseColor(config.getTitleColor()));
        }
        if (config.getTitleSize() != 0) {
            // TextView.setTextSize(float) reads the value as scaled pixels (sp), so a size of 14
            // means 14sp.
            titleView.setTextSize(config.getTitleSize());
        }
        contentView.setText(config.getContentText());
        if (config.getContentSize() != 0) {
            contentView.setTextSize(config.getContentSize());
        }
        if (!TextUtils.isEmpty(config.getContentColor())) {
            contentView.setTextColor(Color.parseColor(config.getContentColor()));
        }
    }

    /**
     * Maps true to VISIBLE and false to GONE; GONE also removes the view from layout, so it takes
     * no space.
     */
    public void setVisibility(boolean canVisibility) {
        setVisibility(canVisibility ? View.VISIBLE : View.GONE);
    }

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's children to this view and returns
        // this view, so the findViewById calls below search inside it.
        View v = LayoutInflater.from(context).inflate(R.layout.empty_view, this);
        imageView = v.findViewById(R.id.empty_img);
        titleView = v.findViewById(R.id.empty_title);
        contentView = v.findViewById(R.id.empty_content);
        emptyLayout = v.findViewById(R.id.empty_view);
        // Every constructor ends up here, so a new view is always hidden until a caller shows it.
        setVisibility(false);
    }

}
