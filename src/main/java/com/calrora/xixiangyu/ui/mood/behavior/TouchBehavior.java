/*
 * Hides its child view, and the soft keyboard, when a touch reaches the CoordinatorLayout outside
 * the child while the child is visible.
 */
package com.calrora.xixiangyu.ui.mood.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.calrora.xixiangyu.util.DisplayUtils;

import me.yokeyword.fragmentation.SupportHelper;

/**
 * <pre>
 *     desc   : 点击视图外部时隐藏该视图
 * </pre>
 */
public class TouchBehavior extends CoordinatorLayout.Behavior {

    public TouchBehavior() {
    }

    public TouchBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        // The child's bounds are tested against the event's raw screen coordinates from getRawX
        // and getRawY, and any touch action reaching here can trigger the hide.
        boolean handle = false;
        //如果点击位置不在 child 的范围内, 隐藏掉 child
        if (child.getVisibility() == View.VISIBLE
                && !DisplayUtils.getViewScreenBounds(child).contains(event.getRawX(), event.getRawY())) {
            SupportHelper.hideSoftInput(child);
            child.setVisibility(View.GONE);
            handle = true;
        }
        // True tells CoordinatorLayout that this behavior handled the event; a touch inside the
        // child, or on a child that is not visible, returns false.
        return handle;
    }
}
