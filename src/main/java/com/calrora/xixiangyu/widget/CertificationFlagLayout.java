package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * Row holding the real-person verification flag (icon and text, given as children in the layout).
 * The lists only switch it on and off.
 */
public class CertificationFlagLayout extends LinearLayout {

    public CertificationFlagLayout(Context context) {
        this(context, null);
    }

    public CertificationFlagLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CertificationFlagLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }
}
