/* Stand-in for Android-PickerView's OnTimeSelectListener: only the members this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the chosen date. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
