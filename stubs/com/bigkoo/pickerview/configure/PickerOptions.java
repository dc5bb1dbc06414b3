/* Stand-in for Android-PickerView's PickerOptions: the settings the builders collect for the views. */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** Settings shared by the option and time pickers. */
public class PickerOptions {

    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    /** A layout to inflate instead of the default one; 0 for the default. */
    public int layoutRes;
    public CustomListener customListener;
    /** True: a centred dialog; false: a sheet along the bottom of the screen. */
    public boolean isDialog;
    public boolean outSideCancelable = true;
    /** Item text size in sp; 0 keeps the platform size. */
    public int textSizeContent;

    public int option1;
    public int option2;
    public int option3;

    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    /** Which of year, month, day, hour, minute, second get a wheel. */
    public boolean[] type = {true, true, true, false, false, false};
    /** Text after each item of the year, month, day, hour, minute and second wheels. */
    public String[] labels = new String[6];

    public PickerOptions(Context context) {
        this.context = context;
    }
}
