/*
 * Builds a fixed title bar in code inside a RelativeLayout. The back icon is pinned to the start
 * edge and the right text button to the end edge, both filling the bar's height, while the title
 * is centred in the parent on its own. Texts are read from the layout attributes once, at
 * construction. Only the back icon and the right button are kept as fields, so the title cannot be
 * changed afterwards.
 */
package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.calrora.xixiangyu.R;

/**
 * Title bar with a back arrow on the left, a centred title and a text button on the right. Title
 * and button text come from the CommonTitleView styleable: index 0 commonRightText, index 1
 * commonTitle. The screen wires the clicks through getBackView and getRightButton.
 */
public class CommonTitleView extends RelativeLayout {

    private final ImageView backView;
    private final TextView rightButton;

    public CommonTitleView(Context context) {
        this(context, null);
    }

    public CommonTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Twelve dp converted to pixels and truncated; at density 3 it is 36px. It is used as the
        // left and right padding of both the back icon and the right button.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);

        backView = new ImageView(context);
        backView.setImageResource(R.mipmap.ic_back_black);
        backView.setPadding(padding, 0, padding, 0);
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backParams.addRule(ALIGN_PARENT_START);
        addView(backView, backParams);

        TextView titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#333333"));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        rightButton = new TextView(context);
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightButton.setTextColor(Color.parseColor("#333333"));
        rightButton.setGravity(android.view.Gravity.CENTER_VERTICAL);
        rightButton.setPadding(padding, 0, padding, 0);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_END);
        addView(rightButton, rightParams);

        // Without attributes, as with the code-only constructor, both texts stay empty. getString
        // gives null for an attribute the layout leaves out, which leaves that text empty too.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleView);
            rightButton.setText(a.getString(0));
            titleView.setText(a.getString(1));
            a.recycle();
        }
    }

    public View getBackView() {
        return backView;
    }

    public TextView getRightButton() {
        return rightButton;
    }
}
