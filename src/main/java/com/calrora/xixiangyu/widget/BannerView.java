package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * Endless banner: a BannerViewPager with a row of dots near the bottom that marks the current
 * page. start() turns on auto play; dragging pauses it (see BannerPageChangeListener).
 */
public class BannerView extends FrameLayout {

    final BannerViewPager viewPager;
    boolean autoPlay;

    private final LinearLayout indicator;
    private GridAdapter adapter;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(10);
        addView(indicator, params);

        viewPager.addOnPageChangeListener(new BannerPageChangeListener(this));
    }

    private int dp(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * One dot per item of the adapter. The adapter must hold at least one item.
     */
    public void setAdapter(GridAdapter adapter) {
        this.adapter = adapter;
        indicator.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.WHITE);
            View dotView = new View(getContext());
            dotView.setBackground(dot);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(6), dp(6));
            dotParams.setMargins(dp(3), 0, dp(3), 0);
            indicator.addView(dotView, dotParams);
        }
        viewPager.setAdapter(adapter);
        onPageChanged(viewPager.getCurrentItem());
    }

    public void setDelayTime(long time) {
        viewPager.setDelayTime(time);
    }

    /**
     * Distance in pixels between the dots and the bottom of the banner.
     */
    public void setIndicatorMargin(int margin) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.bottomMargin = margin;
        indicator.setLayoutParams(params);
    }

    public void start() {
        autoPlay = true;
        viewPager.startAutoScroll();
    }

    /**
     * Lights the dot of the item shown at pager position, which counts beyond the item count.
     */
    void onPageChanged(int position) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        int current = position % adapter.getCount();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setAlpha(i == current ? 1f : 0.4f);
        }
    }
}
