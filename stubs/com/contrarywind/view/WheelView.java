/* Stand-in for Android-PickerView's WheelView, built on the platform NumberPicker; used by the pickers and their custom layouts. */
package com.contrarywind.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import java.util.List;

/** A vertical wheel of text items; the item in the middle is the current one. */
public class WheelView extends NumberPicker {

    /** Told the index of the item that became current after a scroll. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private int itemCount;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** Shows the given texts; the current index is kept when still in range, else clamped. */
    public void setItems(List<String> items) {
        int current = getValue();
        itemCount = items.size();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, itemCount - 1));
        setDisplayedValues(itemCount == 0 ? new String[] {""} : items.toArray(new String[0]));
        setWrapSelectorWheel(false);
        setValue(Math.max(0, Math.min(current, itemCount - 1)));
    }

    public int getItemsCount() {
        return itemCount;
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(Math.max(0, Math.min(index, itemCount - 1)));
    }

    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        setOnValueChangedListener(listener == null ? null
                : (picker, oldVal, newVal) -> listener.onItemSelected(newVal));
    }

    /** Sets the item text size in sp; older platforms keep their default size. */
    public void setTextSizeSp(float sp) {
        if (Build.VERSION.SDK_INT >= 29 && sp > 0) {
            setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                    getResources().getDisplayMetrics()));
        }
    }
}
