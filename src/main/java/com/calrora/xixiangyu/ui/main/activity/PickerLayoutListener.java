/*
 * Wires the age picker's custom layout. When the picker inflates pickerview_custom_layout it
 * passes that view to customLayout, and the tv_finish text gets a PickerFinishListener that
 * applies and closes the age picker.
 */
package com.calrora.xixiangyu.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.calrora.xixiangyu.R;

class PickerLayoutListener implements CustomListener {

    /**
     * Kept so that PickerFinishListener can reach the activity's agePicker through this listener.
     */
    final AdvancedFilterActivity activity;

    PickerLayoutListener(AdvancedFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        TextView cancelTv = (TextView) v.findViewById(R.id.tv_finish);
        cancelTv.setOnClickListener(new PickerFinishListener(this));
    }
}
