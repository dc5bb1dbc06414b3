/* Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout: only the members this app calls. */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds one content view (its first child). Pulling the content down past the header height
 * while it is scrolled to the top starts a refresh; pulling it up at the end, or scrolling to the
 * end with auto load-more on, starts loading more. A spinner shows in the uncovered band until
 * finishRefresh()/finishLoadMore().
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_MS = 250;

    private final ProgressBar headerSpinner;
    private final ProgressBar footerSpinner;
    private final int spinnerSize;
    private final int headerHeight;
    private final int footerHeight;
    private final int touchSlop;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean enableAutoLoadMore = true;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean refreshing;
    private boolean loading;

    /** Content offset in px: above 0 the content is pulled down, below 0 pulled up. */
    private int offset;
    private ValueAnimator animator;

    private float downY;
    private boolean dragging;
    private int dragDirection;

    /** Whether the content was scrolled to its end at the last scroll event. */
    private boolean contentAtEnd;

    /** Auto load-more: starts loading when scrolled content arrives at its end. */
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = () -> {
        View content = getContent();
        boolean atEnd = content != null
                && content.canScrollVertically(-1) && !content.canScrollVertically(1);
        if (atEnd && !contentAtEnd && enableAutoLoadMore) {
            autoLoadMore();
        }
        contentAtEnd = atEnd;
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike the library, this stub does not read the srl XML attributes (such as srlEnableRefresh
     * or srlEnableLoadMore), so those options can only be set through the setters.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        spinnerSize = (int) (32 * density);
        headerHeight = (int) (60 * density);
        footerHeight = (int) (60 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerSpinner = newSpinner(context);
        footerSpinner = newSpinner(context);
        addView(headerSpinner);
        addView(footerSpinner);
    }

    private static ProgressBar newSpinner(Context context) {
        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        spinner.setVisibility(GONE);
        return spinner;
    }

    /** The first child that is not one of the spinners, or null. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerSpinner && child != footerSpinner) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int spinnerSpec = MeasureSpec.makeMeasureSpec(spinnerSize, MeasureSpec.EXACTLY);
        headerSpinner.measure(spinnerSpec, spinnerSpec);
        footerSpinner.measure(spinnerSpec, spinnerSpec);
        View content = getContent();
        if (content != null) {
            int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
            int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
            content.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = getContent();
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + content.getMeasuredWidth(),
                    getPaddingTop() + content.getMeasuredHeight());
        }
        int left = (width - spinnerSize) / 2;
        int headerTop = (headerHeight - spinnerSize) / 2;
        headerSpinner.layout(left, headerTop, left + spinnerSize, headerTop + spinnerSize);
        int footerTop = height - footerHeight + (footerHeight - spinnerSize) / 2;
        footerSpinner.layout(left, footerTop, left + spinnerSize, footerTop + spinnerSize);
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    // ---- touch: pull down at the top to refresh, pull up at the end to load more ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                tryStartDrag(ev);
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    tryStartDrag(event);
                    return true;
                }
                float pulled = (event.getY() - downY) * DRAG_RATE;
                if (dragDirection > 0) {
                    applyOffset((int) Math.max(0, Math.min(pulled, 2 * headerHeight)));
                } else {
                    applyOffset((int) Math.min(0, Math.max(pulled, -2 * footerHeight)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    onRelease();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Starts a drag once the finger moved past the touch slop towards an edge the content
     * cannot scroll past: down at the top (refresh) or up at the end (load more).
     */
    private void tryStartDrag(MotionEvent event) {
        float dy = event.getY() - downY;
        if (dragging || refreshing || loading || Math.abs(dy) <= touchSlop) {
            return;
        }
        View content = getContent();
        int direction = dy > 0 ? 1 : -1;
        boolean allowed = direction > 0
                ? enableRefresh && (content == null || !content.canScrollVertically(-1))
                : enableLoadMore && (content == null || !content.canScrollVertically(1));
        if (allowed) {
            dragging = true;
            dragDirection = direction;
            downY = event.getY();
        }
    }

    private void onRelease() {
        if (offset >= headerHeight) {
            startRefresh();
        } else if (offset <= -footerHeight) {
            startLoadMore();
        } else {
            animateOffsetTo(0);
        }
    }

    // ---- state ----

    private void startRefresh() {
        refreshing = true;
        animateOffsetTo(headerHeight);
        // Posted, so that a listener set right after autoRefresh() is still told; as in the library, a
        // finishRefresh() that comes first does not cancel it.
        post(() -> {
            refreshing = true;
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            } else {
                finishRefresh();
            }
        });
    }

    private void startLoadMore() {
        loading = true;
        animateOffsetTo(-footerHeight);
        post(() -> {
            if (!loading) {
                return;
            }
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            } else {
                finishLoadMore();
            }
        });
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || loading || !enableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (refreshing || loading || !enableLoadMore) {
            return false;
        }
        startLoadMore();
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        runAfter(delayed, () -> {
            if (refreshing) {
                refreshing = false;
                animateOffsetTo(0);
            }
        });
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        runAfter(delayed, () -> {
            if (loading) {
                loading = false;
                animateOffsetTo(0);
            }
        });
        return this;
    }

    /** Runs now when delayed is 0 or less, else after that many milliseconds. */
    private void runAfter(int delayed, Runnable action) {
        if (delayed <= 0) {
            action.run();
        } else {
            postDelayed(action, delayed);
        }
    }

    // ---- settings ----

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.manualLoadMore = true;
        this.enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        this.enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    /** Sets both listeners; load-more is turned on unless setEnableLoadMore was called. */
    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.refreshListener = listener;
        this.loadMoreListener = listener;
        if (!manualLoadMore) {
            enableLoadMore = listener != null;
        }
        return this;
    }

    // ---- drawing the offset ----

    private void animateOffsetTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        if (offset == target) {
            applyOffset(target);
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(animation -> applyOffset((Integer) animation.getAnimatedValue()));
        animator.start();
    }

    private void applyOffset(int value) {
        offset = value;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(value);
        }
        headerSpinner.setVisibility(value > 0 ? VISIBLE : GONE);
        headerSpinner.setTranslationY(value - headerHeight);
        footerSpinner.setVisibility(value < 0 ? VISIBLE : GONE);
        footerSpinner.setTranslationY(value + footerHeight);
    }
}
