package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

/**
 * Toolbar whose title sits in the middle instead of next to the navigation icon. The toolbar's own
 * title stays empty; the screens turn it off with setDisplayShowTitleEnabled(false) and then call
 * setTitle, which only fills the centred text. Turning the action bar title off clears it, so the
 * title has to be set after that.
 */
public class CenterTitleToolbar extends Toolbar {

    private final TextView titleView;

    /**
     * A title from the layout, which Toolbar's constructor sets before titleView exists. Left
     * without an initializer so the value set during super() survives.
     */
    private CharSequence layoutTitle;

    public CenterTitleToolbar(Context context) {
        this(context, null);
    }

    public CenterTitleToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        titleView = addTitleView(context);
    }

    public CenterTitleToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        titleView = addTitleView(context);
    }

    private TextView addTitleView(Context context) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        view.setTextColor(Color.parseColor("#333333"));
        view.setSingleLine();
        view.setText(layoutTitle);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    @Override
    public void setTitle(CharSequence title) {
        if (titleView == null) {
            layoutTitle = title;
        } else {
            titleView.setText(title);
        }
    }

    @Override
    public CharSequence getTitle() {
        return titleView == null ? null : titleView.getText();
    }
}
