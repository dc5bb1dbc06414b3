package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Badge shown on users who passed video verification. The image comes from the layout; the lists
 * only switch it on and off.
 */
public class CertificationImagView extends AppCompatImageView {

    public CertificationImagView(Context context) {
        super(context);
    }

    public CertificationImagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CertificationImagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
