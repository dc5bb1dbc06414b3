/*
 * Shows a gender icon and an age on a rounded background whose colour follows the gender.
 */
package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrora.library.roundtextview.RoundLinearLayout;
import com.calrora.xixiangyu.R;

public class GenderLayout extends LinearLayout {

    private ImageView genderIcon;
    private TextView ageView;
    private RoundLinearLayout background;

    public GenderLayout(Context context) {
        this(context, null);
    }

    public GenderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GenderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_gender_layout, this, true);

        genderIcon = findViewById(R.id.gender);
        ageView = findViewById(R.id.age);
        background = findViewById(R.id.user_info_bg);
    }

    /**
     * If either value is empty, the method returns before any change, so the previous icon, age
     * and colour stay.
     */
    public void setGenderInfo(String sex, String age) {
        if (TextUtils.isEmpty(sex)) {
            return;
        }
        if (TextUtils.isEmpty(age)) {
            return;
        }

        ageView.setText(age);

        // sex must be an integer string: "1" picks the male icon and colour, and any other integer
        // picks the female ones. A non-numeric value makes parseInt throw NumberFormatException
        // after the age text has already been set.
        if (Integer.parseInt(sex) == 1) {
            genderIcon.setImageResource(R.drawable.male_icon);
            // The colour is set through the RoundLinearLayout delegate rather than through
            // setBackgroundColor on the view.
            background.getDelegate().setBackgroundColor(Color.parseColor("#5AC8FA"));
        } else {
            genderIcon.setImageResource(R.drawable.female_icon);
            background.getDelegate().setBackgroundColor(Color.parseColor("#FF889E"));
        }
    }

}
