/*
 * Called with the picker's inflated custom layout. It attaches a BirthdayFinishClickListener to
 * the tv_finish view, and that listener reaches the picker through this object's activity field.
 */
package com.calrora.xixiangyu.ui.login.Information;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.calrora.xixiangyu.R;

class BirthdayPickerLayoutListener implements CustomListener {
    final KnowYouActivity activity;

    BirthdayPickerLayoutListener(KnowYouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        ((TextView) v.findViewById(R.id.tv_finish)).setOnClickListener(new BirthdayFinishClickListener(this));
    }

}
