/*
 * Stand-in for FlycoTabLayout's SlidingScaleTabLayout (missing from the served fork): only the
 * members this app calls, built on the fork's SlidingTabLayout.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A SlidingTabLayout whose current tab title is drawn larger. While the pager scrolls, the title
 * being left shrinks as the one being entered grows. Made from layout XML (the fork's base class
 * needs the attributes).
 */
public class SlidingScaleTabLayout extends SlidingTabLayout {

    private static final float SELECTED_SCALE = 1.2f;

    public SlidingScaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        scaleTitles(getCurrentTab(), 0f);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        scaleTitles(position, positionOffset);
    }

    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        scaleTitles(currentTab, 0f);
    }

    /** Tab `position` gets weight 1 - offset and the next tab gets offset; others are unscaled. */
    private void scaleTitles(int position, float offset) {
        for (int i = 0; i < getTabCount(); i++) {
            float weight = i == position ? 1f - offset : i == position + 1 ? offset : 0f;
            TextView title = getTitleView(i);
            if (title != null) {
                float scale = 1f + (SELECTED_SCALE - 1f) * weight;
                title.setScaleX(scale);
                title.setScaleY(scale);
            }
        }
    }
}
