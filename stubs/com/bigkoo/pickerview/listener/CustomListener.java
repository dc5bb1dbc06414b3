/* Stand-in for Android-PickerView's CustomListener: only the members this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the picker's custom layout once it is inflated, to wire its own buttons. */
public interface CustomListener {
    void customLayout(View v);
}
