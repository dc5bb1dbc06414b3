/*
 * Lays out children from left to right and starts a new line whenever the next child would pass
 * the right padding. onMeasure measures each visible child, sums line widths and the height of
 * each line, and reports a size. onLayout repeats the same walk to place each child at its
 * margin-offset position. GONE children are skipped in both passes, and margins count only for
 * children whose layout params are MarginLayoutParams.
 */
package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get MarginLayoutParams, so their layout_margin values take
        // part in measuring and placing.
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cr = 0;
        int cl = 0;
        int ct = 0;
        int cb = 0;

        //获取可用宽度和初始最后可用宽度
        int width = getWidth();
        // Right edge a line may reach; childLeft starts at the left padding, so both are measured
        // from the view's left edge.
        int lastWidth = width - getPaddingRight();
        int paddingLeft = getPaddingLeft();
        int childCount = getChildCount();
        int childLeft = paddingLeft;
        int childTop = getPaddingTop();
        ViewGroup.MarginLayoutParams lp = null;
        // height of the tallest child on the current line, used as the line advance on wrap
        int spaceHeight = 0;

        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (View.GONE == childView.getVisibility()) {
                continue;
            }
            int measuredWidth = childView.getMeasuredWidth();
            int measuredHeight = childView.getMeasuredHeight();
            int childWidth = measuredWidth;
            int childHeight = measuredHeight;

            if (childView.getLayoutParams() instanceof MarginLayoutParams) {
                lp = (MarginLayoutParams) childView.getLayoutParams();
                childWidth = measuredWidth + lp.leftMargin + lp.rightMargin;
                childHeight = measuredHeight + lp.topMargin + lp.bottomMargin;
            }
            int actualWidth = childLeft + childWidth;
            // Wrap example: a width of 200 with padding 10 on each side gives lastWidth 190; with
            // childLeft at 150, a child 60 wide with margins of 4 and 4 reaches 218, so it moves
            // to paddingLeft on the next line, below the tallest child of the previous line.
            if (actualWidth > lastWidth) {
                childTop = childTop + spaceHeight;
                spaceHeight = 0;
                if (lp != null) {
                    cl = paddingLeft + lp.leftMargin;
                    ct = childTop + lp.topMargin;
                } else {
                    cl = paddingLeft;
                    ct = childTop;
                }
                cr = cl + measuredWidth;
                cb = ct + measuredHeight;
                // The next child starts right after this one's right margin.
                actualWidth = paddingLeft + childWidth;
            } else {
                if (lp != null) {
                    cl = childLeft + lp.leftMargin;
                    ct = childTop + lp.topMargin;
                } else {
                    cl = childLeft;
                    ct = childTop;
                }
                cr = cl + measuredWidth;
                cb = ct + measuredHeight;
            }
            childView.layout(cl, ct, cr, cb);
            spaceHeight = Math.max(spaceHeight, childHeight);
            childLeft = actualWidth;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int childCount = getChildCount();
        int height = 0;
        int lineWidth = 0;
        int maxWidth = 0;
        int lineHeight = 0;

        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (View.GONE == childView.getVisibility()) {
                continue;
            }
            // measureChild passes the parent's specs, so the child's own size is measured first
            // and its margins are added below.
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            int childHeight;
            int childWidth;
            MarginLayoutParams marginLayoutParams;
            if (childView.getLayoutParams() instanceof MarginLayoutParams) {
                marginLayoutParams = (MarginLayoutParams) childView.getLayoutParams();
                childHeight = childView.getMeasuredHeight() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                childWidth = childView.getMeasuredWidth() + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
            } else {
                childHeight = childView.getMeasuredHeight();
                childWidth = childView.getMeasuredWidth();
            }
            // Example: with 100 pixels inside the padding and children 40, 40 and 30 wide, the
            // first two fill a line to 80; the third would give 110, so the line closes with
            // maxWidth 80, its height is added, and a new line starts at 30.
            if (childWidth + lineWidth > size - getPaddingLeft() - getPaddingRight()) {
                maxWidth = Math.max(maxWidth, lineWidth);
                height = height + lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth = lineWidth + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last line is closed out after the loop.
        maxWidth = Math.max(maxWidth, lineWidth);
        height = height + lineHeight;
        //用户的布局有可能是wrap_content
        int desiredWidth = mode == MeasureSpec.EXACTLY ? size : maxWidth + getPaddingLeft() + getPaddingRight();
        int desiredHeight = heightMode == MeasureSpec.EXACTLY ? h : height + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(desiredWidth, desiredHeight);
    }
}
