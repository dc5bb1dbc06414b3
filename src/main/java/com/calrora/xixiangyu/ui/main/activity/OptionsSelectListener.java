/*
 * Picker callback for two-column range selection in AdvancedFilterActivity. It reads the chosen
 * strings from both option lists, shows them as "first-second" in the height label, and stores the
 * same text in the filter result.
 */
package com.calrora.xixiangyu.ui.main.activity;

import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

class OptionsSelectListener implements OnOptionsSelectListener {
    final AdvancedFilterActivity activity;
    final List options1Items;
    final List options2Items;

    OptionsSelectListener(AdvancedFilterActivity advancedFilterActivity, List list, List list2) {
        super();
        this.activity = advancedFilterActivity;
        this.options1Items = list;
        this.options2Items = list2;
    }

    @Override
    public void onOptionsSelect(int i, int i2, int i3, View view) {
        String str = (String) options1Items.get(i);
        String str2 = (String) options2Items.get(i2);
        // Only both columns at "不限" clears the filter, to an empty string, while showing "不限". For
        // example, "160" and "不限" gives "160-不限", which is stored as is.
        if (TextUtils.equals(str, "不限") && TextUtils.equals(str2, "不限")) {
            activity.heightText.setText("不限");
            activity.filterResult.setHeight("");
        } else {
            activity.heightText.setText(str + "-" + str2);
            activity.filterResult.setHeight(activity.heightText.getText().toString());
        }
    }
}
