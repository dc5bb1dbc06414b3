/*
 * Builds one horizontal form row in code: a name label sized to its text, followed by a value text
 * that takes all the remaining width and aligns to the end edge. The labels come from layout
 * attributes once, at construction. After that the screen reads and writes only the value, through
 * setInfo, getInfoView and getInfoString, and the hint shows whenever the value is empty.
 */
package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.calrora.xixiangyu.R;

/**
 * Form row of the publish screen: a name on the left and the chosen value (info) on the right.
 * Name and the info hint come from the PublishTogetherItemLayout styleable: index 0
 * publishItemHint, index 1 publishItemName.
 */
public class PublishTogetherItemLayout extends LinearLayout {

    private final TextView infoView;

    public PublishTogetherItemLayout(Context context) {
        this(context, null);
    }

    public PublishTogetherItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublishTogetherItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        TextView nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        nameView.setTextColor(Color.parseColor("#333333"));
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        infoView = new TextView(context);
        infoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        infoView.setTextColor(Color.parseColor("#666666"));
        infoView.setHintTextColor(Color.parseColor("#999999"));
        infoView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // Width 0 with weight 1 makes the value fill whatever the name leaves, so the end gravity
        // pushes its text to the row's right edge.
        addView(infoView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        // A missing attribute gives a null string, which leaves that hint or name empty.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PublishTogetherItemLayout);
            infoView.setHint(a.getString(0));
            nameView.setText(a.getString(1));
            a.recycle();
        }
    }

    public TextView getInfoView() {
        return infoView;
    }

    /**
     * Setting null or empty text brings the hint back into view.
     */
    public void setInfo(String info) {
        infoView.setText(info);
    }

    /**
     * The shown value, trimmed; "" when nothing is chosen.
     */
    public String getInfoString() {
        return infoView.getText().toString().trim();
    }
}
