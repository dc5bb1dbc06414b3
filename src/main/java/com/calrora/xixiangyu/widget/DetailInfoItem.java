/*
 * Shows one titled value row on a profile detail screen and decides, per viewer, whether the value
 * is shown, replaced by a prompt or a 查看 link, or hidden. The constructor reads the title, the
 * colours and two flags from layout attributes. setValue stores the value and rewrites the value
 * text from those settings. getClicks and getInfoView expose the value text so callers can react
 * to taps.
 */
package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding2.view.RxView;

import com.calrora.xixiangyu.R;

import io.reactivex.Observable;

public class DetailInfoItem extends ConstraintLayout {

    private TextView titleView;
    private TextView valueView;
    /**
     * viewMode stays false and clickable true when the view is built without attributes; with
     * attributes, viewMode defaults to true.
     */
    private boolean viewMode = false;
    private boolean enabled = false;
    private boolean clickable = true;
    private int colorHint;
    private int colorValue;

    private String value;

    public DetailInfoItem(Context context) {
        this(context, null);
    }

    public DetailInfoItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailInfoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_detail_info_item, this, true);
        titleView = findViewById(R.id.tv_detail_info_title);
        valueView = findViewById(R.id.tv_detail_info_value);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DetailInfoItem);
            // Indices are positions in the DetailInfoItem styleable, and missing values fall back
            // to the defaults given.
            clickable = typedArray.getBoolean(1, true);
            viewMode = typedArray.getBoolean(6, true);
            titleView.setText(typedArray.getString(4));
            titleView.setTextColor(typedArray.getColor(5, ContextCompat.getColor(context, R.color.text999)));
            colorValue = typedArray.getColor(3, ContextCompat.getColor(context, R.color.text333));
            colorHint = typedArray.getColor(2, Color.parseColor("#4F84E8"));
            typedArray.recycle();
        }

    }

    /**
     * Keeps content for getValue, then picks what the value text shows: for the owner, the
     * content, or 请选择 in the hint colour when empty; for other viewers, the content itself when
     * viewMode is set, otherwise 查看 in the hint colour.
     */
    public void setValue(String content, boolean isOwener) {
        this.value = content;
        if (TextUtils.isEmpty(content)) {
            if (isOwener) {
                valueView.setText("请选择");
                valueView.setTextColor(colorHint);
                valueView.setClickable(clickable);
            } else {
                // Hidden until a later non-empty value shows the row again.
                setVisibility(GONE);
            }
        } else {
            setVisibility(VISIBLE);
            if (isOwener) {
                valueView.setText(content);
                valueView.setTextColor(colorValue);
                valueView.setClickable(clickable);
            } else {
                // In viewMode, the text colour and clickability keep whatever they held before.
                if (viewMode) {
                    valueView.setText(content);
                } else {
                    valueView.setText("查看");
                    valueView.setTextColor(colorHint);
                    valueView.setClickable(clickable);
                }
            }
        }
    }

    public Observable<Object> getClicks() {
        return RxView.clicks(valueView);
    }

    public View getInfoView() {
        return valueView;
    }

    /**
     * Returns the last content given to setValue, even when it was empty and the row is hidden.
     */
    public String getValue() {
        return value;
    }
}
