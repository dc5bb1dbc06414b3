/*
 * Claims every nested scroll under a CoordinatorLayout. It logs each pre-scroll's consumed array
 * and dx/dy before handing the pre-scroll to the default Behavior handling. Flings pass straight
 * to the default.
 */
package com.calrora.xixiangyu.ui.mood.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.util.Arrays;

public class ScrollBehavior extends CoordinatorLayout.Behavior<View> {

    public ScrollBehavior() {
    }
    /**
     * Used when the behavior is named in a layout's app:layout_behavior attribute.
     */
    public ScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Accepting every axis and input type makes onNestedPreScroll fire for every nested scroll
        // started inside the CoordinatorLayout.
        return true;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Emits the consumed array as one item and logs it with Arrays.toString before the default
        // handling runs.
        Flowable.fromArray(new int[][]{consumed}).subscribe((Consumer<int[]>) is -> Log.d("onNestedPreScroll", Arrays.toString(is)));
        Log.d("onNestedPreScroll", dx + "\t" + dy);
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }
}
