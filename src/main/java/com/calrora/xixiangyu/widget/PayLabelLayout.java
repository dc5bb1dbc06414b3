package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrora.library.roundtextview.RoundLinearLayout;
import com.calrora.xixiangyu.R;

public class PayLabelLayout extends LinearLayout {

    private TextView labelText;
    private RoundLinearLayout background;

    public PayLabelLayout(Context context) {
        this(context, null);
    }

    public PayLabelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayLabelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_pay_label, this, true);
        background = findViewById(R.id.pay_label_bg);
        labelText = findViewById(R.id.pay_label_describe);
    }

    /**
     * Returns without changes when both values are empty; with an empty color only the
     * text is set. A non-empty color must be parseable by
     * Color.parseColor, for example "#FF5A5A"; otherwise parseColor throws
     * IllegalArgumentException.
     */
    public void setLabel(String color, String text) {
        if (TextUtils.isEmpty(color) && TextUtils.isEmpty(text)) {
            return;
        }
        labelText.setText(text);
        if (TextUtils.isEmpty(color)) {
            return;
        }
        labelText.setTextColor(Color.parseColor(color));
        // The same color is used for the text and the background.
        background.getDelegate().setBackgroundColor(Color.parseColor(color));
    }
}
