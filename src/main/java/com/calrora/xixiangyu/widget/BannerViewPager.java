/*
 * Shows a GridAdapter's views in a pager that appears endless: LoopPagerAdapter reports
 * Integer.MAX_VALUE pages, maps each page to its position modulo the adapter's count and reuses
 * removed views. The constructor swaps ViewPager's private mScroller for a DurationScroller so
 * setScrollDuration can set paging speed. Auto-scroll posts delayed SCROLL_MSG messages to a
 * BannerAutoScrollHandler.
 */
package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BannerViewPager extends ViewPager{
    private GridAdapter mAdapter;
    private List<View> recycledViews;    // 回收利用的view
    private static final int INITIAL_POSITION = 214748;
    private Handler handler = new BannerAutoScrollHandler(this);
    private int SCROLL_MSG = 0x11;
    public long delayTime = 5000;
    private DurationScroller scroller;
    public BannerViewPager(Context context) {
        this(context, null);
    }
    /**
     * Returns the first recycled view with no parent, or null, and getView receives it as
     * convertView; reused views stay in the list, and the parent check skips those on screen.
     */
    public View getConvertView(){
        for (int i = 0; i < recycledViews.size(); i++ ) {
            if (recycledViews.get(i).getParent() == null){
                return recycledViews.get(i);
            }
        }
        return null;
    }
    public class LoopPagerAdapter extends PagerAdapter{
        @Override
        public int getCount() {
            // 让用户觉得是无限循环播放
            return Integer.MAX_VALUE;
        }
        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
            recycledViews.add(view);
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View convertView = getConvertView();
            // With 3 items, page 214746 shows item 0 and page 214747 item 1.
            View view = mAdapter.getView(position % mAdapter.getCount(),convertView);
            container.addView(view);
            return view;
        }
    }
    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new DurationScroller(context);
        try {
            // If the field lookup or set fails, the trace is printed and ViewPager keeps its own
            // scroller, so setScrollDuration no longer changes paging.
            Field declaredField = ViewPager.class.getDeclaredField("mScroller");
            declaredField.setAccessible(true);
            declaredField.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setAdapter(GridAdapter adapter){
        this.mAdapter = adapter;
        recycledViews = new ArrayList<>();
        setAdapter(new LoopPagerAdapter());
        // recycledViews is created before the loop adapter is attached, as its items use it; the
        // count must be above zero or the modulo throws. The start is the largest multiple of the
        // count at or below 214748, e.g. 214746 for 3, so paging begins on item 0 with room to
        // swipe back.
        setCurrentItem(INITIAL_POSITION - INITIAL_POSITION % adapter.getCount());
    }
    public void setDelayTime(long time){
        this.delayTime = time;
    }
    public void startAutoScroll(){
        // Removing first keeps at most one message pending and restarts the delay on each call.
        handler.removeMessages(SCROLL_MSG);
        handler.sendEmptyMessageDelayed(SCROLL_MSG,delayTime);
    }
    public void stopAutoScroll(){
        handler.removeMessages(SCROLL_MSG);
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (handler == null) {
            handler = new BannerAutoScrollHandler(this);
        }
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeMessages(SCROLL_MSG);
        // Dropping the handler discards pending scrolls; onAttachedToWindow makes a new one.
        handler = null;
    }
    /**
     * 设置滚动时间
     */
    public void setScrollDuration(int duration){
        scroller.setDuration(duration);
    }
}
