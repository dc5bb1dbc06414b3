/*
 * Turns the age picker's two wheel indices into the age filter, writing both the activity's
 * ageText and its filterResult.
 */
package com.calrora.xixiangyu.ui.main.activity;

import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

class AgeOptionsListener implements OnOptionsSelectListener{

    final AdvancedFilterActivity activity;
    final List firstItems;
    final List secondItems;

    AgeOptionsListener(AdvancedFilterActivity activity, List firstItems, List secondItems) {
        this.activity = activity;
        this.firstItems = firstItems;
        this.secondItems = secondItems;
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int options3, View v) {
        // Index 0 in both lists is "不限" and the rest are ages from 18 upward, so indices 3 and 10
        // give "20" and "27".
        String opt1Text = (String) firstItems.get(option1);
        String opt2Text = (String) secondItems.get(option2);

        // Only when both ends are "不限" is the age cleared; a single "不限" end still gives text such
        // as "不限-25". Otherwise the stored age is copied from the displayed text, for example
        // "20-27".
        if(TextUtils.equals(opt1Text, "不限") && TextUtils.equals(opt2Text, "不限")){
            activity.ageText.setText("不限");
            activity.filterResult.setAge("");
        }else {
            activity.ageText.setText(new StringBuffer().append(opt1Text).append("-").append(opt2Text));
            activity.filterResult.setAge(activity.ageText.getText().toString());
        }
    }
}
