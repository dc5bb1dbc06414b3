/*
 * Makes RadioButtons nested one level inside LinearLayout rows act as one exclusive group, which a
 * plain RadioGroup does not do for nested buttons. When a LinearLayout child is added, each
 * RadioButton directly inside it gets a touch listener that checks it, unchecks every other button
 * through checkExclusively and reports the button's id to the stored listener.
 */
package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class MultiRadioGroup extends RadioGroup {

    /**
     * Kept here instead of being passed to RadioGroup, so only the touch path below reports
     * changes.
     */
    private OnCheckedChangeListener checkedListener;

    public MultiRadioGroup(Context context) {
        super(context);
    }

    public MultiRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unchecks each RadioButton that is a direct child, or a direct child of a LinearLayout child,
     * except checkedButton; deeper nesting is not searched.
     */
    private void checkExclusively(RadioButton checkedButton) {
        int count = this.getChildCount();

        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view instanceof RadioButton) {
                if (view != checkedButton) {
                    ((RadioButton) view).setChecked(false);
                }
            } else if (view instanceof LinearLayout) {
                int innerViewCount = ((ViewGroup) view).getChildCount();

                for (int j = 0; j < innerViewCount; j++) {
                    View innerView = ((ViewGroup) view).getChildAt(j);
                    if (innerView instanceof RadioButton) {
                        if (innerView != checkedButton) {
                            ((RadioButton) innerView).setChecked(false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void addView(View view, int index, ViewGroup.LayoutParams params) {
        // Only buttons already inside the LinearLayout when it is added get the listener; buttons
        // added to it later are not handled.
        if (view instanceof LinearLayout) {
            //一组一个 LinearLayout，把其中的每个按钮添加下
            ViewGroup group = (ViewGroup) view;
            int groupCount = group.getChildCount();

            for (int i = 0; i < groupCount; i++) {
                View innerView = group.getChildAt(i);
                if (innerView instanceof RadioButton) {
                    RadioButton button = (RadioButton) innerView;
                    // Returning true consumes every touch event, so the button checks itself on
                    // the first one, such as the finger going down, and its own click handling
                    // does not run.
                    button.setOnTouchListener((v, event) -> {
                        button.setChecked(true);
                        checkExclusively(button);
                        if (checkedListener != null) {
                            checkedListener.onCheckedChanged(MultiRadioGroup.this, button.getId());
                        }
                        return true;
                    });
                }
            }
        }
        super.addView(view, index, params);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedListener = listener;
    }
}
