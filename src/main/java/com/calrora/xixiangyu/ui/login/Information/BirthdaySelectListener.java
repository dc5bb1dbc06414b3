/*
 * Receives the confirmed birthday and shows it in the activity's display format, for example
 * 2002年02月01日. It also keeps the Date in birthdayDate, which showCheck later saves.
 */
package com.calrora.xixiangyu.ui.login.Information;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

class BirthdaySelectListener implements OnTimeSelectListener{
    final KnowYouActivity activity;

    BirthdaySelectListener(KnowYouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        activity.etBirthday.setText(activity.formatDisplayDate(date));
        activity.birthdayDate = date;
    }
}
