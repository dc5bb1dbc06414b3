/*
 * Card that shows a label name and a status icon and implements Checkable; the icon is visible
 * only while the card is checked. The constructor inflates the child layout, applies card styling,
 * and reads the initial colour, checked state and text from XML attributes. setLabelBean later
 * replaces the text from an OrganBean. setChecked and toggle keep the field and the icon in step.
 */
package com.calrora.xixiangyu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.model.bean.system.OrganBean;

public class LabelItem extends CardView implements Checkable {

    private OrganBean labelBean;

    /**
     * Without XML attributes, this stays false and the icon keeps the visibility given in the
     * layout.
     */
    private boolean checked;

    private TextView nameView;
    private ImageView statusIcon;

    public LabelItem(Context context) {
        this(context, null);
    }

    public LabelItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot true puts the inflated views directly under this card, so the findViewById
        // calls below find them.
        LayoutInflater.from(context)
            .inflate(R.layout.view_label_item, this, true);

        nameView = findViewById(R.id.tv_label_name);
        statusIcon = findViewById(R.id.iv_label_status);

        setUseCompatPadding(true);
        setRadius(DisplayUtils.dpToPx(4));
        setCardElevation(0);
        setContentPadding(0, 0, 0, 0);

        // attrs
        if (attrs != null) {
            // Styleable indices 0, 1 and 2 are read as the background colour, the checked flag and
            // the text.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelItem);

            // Falls back to #76BCE7 when no colour is given.
            setCardBackgroundColor(a.getColor(0, Color.parseColor("#76BCE7")));
            checked = a.getBoolean(1, false);
            statusIcon.setVisibility(checked ? VISIBLE : GONE);
            nameView.setText(a.getString(2));

            a.recycle();
        }
    }

    public OrganBean getLabelBean() {
        return labelBean;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        statusIcon.setVisibility(this.checked ? VISIBLE : GONE);
    }

    @SuppressLint("SetTextI18n")
    public void setLabelBean(OrganBean labelBean) {
        this.labelBean = labelBean;
        // Names longer than five characters break after the fifth: "abcdefgh" shows "abcde" on the
        // first line and "fgh" on the second. Five or fewer stay on one line.
        if (labelBean.getLabelName().length() > 5) {
            String name = labelBean.getLabelName();
            String line1=name.substring(0,5);
            String line2=name.substring(5);
            nameView.setText(line1+"\n"+line2);
        } else {
            nameView.setText(labelBean.getLabelName());
        }


    }

    @Override
    public void toggle() {
        // Goes through setChecked so the icon follows the new state.
        setChecked(!checked);
    }
}
