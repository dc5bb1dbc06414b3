/*
 * Supplies the custom layout hook for the height picker of AdvancedFilterActivity. It wires the
 * layout's tv_finish view to a FinishClickListener, which confirms and closes that picker.
 */
package com.calrora.xixiangyu.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.calrora.xixiangyu.R;

class CustomLayoutListener implements CustomListener {
    final AdvancedFilterActivity activity;

    CustomLayoutListener(AdvancedFilterActivity advancedFilterActivity) {
        super();
        this.activity = advancedFilterActivity;
    }

    @Override
    public void customLayout(View view) {
        ((TextView) view.findViewById(R.id.tv_finish)).setOnClickListener(new FinishClickListener(this));
    }
}
