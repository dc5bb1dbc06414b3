package com.calrora.xixiangyu.common.recycler;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lays items out page by page, rows x columns cells per page, each page as large as the list.
 * Pages follow each other to the right (HORIZONTAL) or downwards (VERTICAL). GridPagerSnapHelper
 * makes scrolling stop on whole pages.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    /**
     * Told when the current page or the number of pages changes.
     */
    public interface OnPageChangeListener {
        void onPageSelected(int pageIndex);

        /**
         * The pages were laid out anew, for example after the data changed.
         *
         * @param pageCount number of pages now
         */
        void onPageReset(int pageCount);
    }

    private final int rows;
    private final int columns;
    private final int orientation;
    private final int pageSize;

    private int offsetX;
    private int offsetY;
    private int itemWidth;
    private int itemHeight;

    private int pageCount = -1;
    private int pageIndex = -1;
    private OnPageChangeListener pageListener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
        this.orientation = orientation;
        this.pageSize = rows * columns;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.pageListener = listener;
    }

    public void setPageListener(OnPageChangeListener listener) {
        setOnPageChangeListener(listener);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * Length of one page along the scrolling direction.
     */
    private int pageLength() {
        return orientation == HORIZONTAL ? pageWidth() : pageHeight();
    }

    private int offset() {
        return orientation == HORIZONTAL ? offsetX : offsetY;
    }

    private int totalPages() {
        return (getItemCount() + pageSize - 1) / pageSize;
    }

    private int maxOffset() {
        return Math.max(0, (totalPages() - 1) * pageLength());
    }

    /**
     * The page that covers most of the list at the current offset.
     */
    private int currentPage() {
        int length = pageLength();
        return length <= 0 ? 0 : (offset() + length / 2) / length;
    }

    private Rect itemRect(int position) {
        int page = position / pageSize;
        int index = position % pageSize;
        int left = (orientation == HORIZONTAL ? page * pageWidth() : 0) + index % columns * itemWidth;
        int top = (orientation == VERTICAL ? page * pageHeight() : 0) + index / columns * itemHeight;
        return new Rect(left, top, left + itemWidth, top + itemHeight);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = offsetY = 0;
            updatePages();
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        itemWidth = pageWidth() / columns;
        itemHeight = pageHeight() / rows;
        // Fewer items than before may leave the offset past the last page.
        if (orientation == HORIZONTAL) {
            offsetX = Math.min(offsetX, maxOffset());
        } else {
            offsetY = Math.min(offsetY, maxOffset());
        }
        fill(recycler);
        updatePages();
    }

    /**
     * Lays out the items that show at the current offset and recycles the rest.
     */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        Rect visible = new Rect(offsetX, offsetY, offsetX + pageWidth(), offsetY + pageHeight());
        int page = currentPage();
        int first = Math.max(0, (page - 1) * pageSize);
        int last = Math.min(getItemCount(), (page + 2) * pageSize);
        for (int position = first; position < last; position++) {
            Rect rect = itemRect(position);
            if (!Rect.intersects(visible, rect)) {
                continue;
            }
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, pageWidth() - itemWidth, pageHeight() - itemHeight);
            layoutDecoratedWithMargins(child,
                    rect.left - offsetX + getPaddingLeft(),
                    rect.top - offsetY + getPaddingTop(),
                    rect.right - offsetX + getPaddingLeft(),
                    rect.bottom - offsetY + getPaddingTop());
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(offsetX + dx, maxOffset()));
        int consumed = target - offsetX;
        offsetX = target;
        fill(recycler);
        updatePages();
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(offsetY + dy, maxOffset()));
        int consumed = target - offsetY;
        offsetY = target;
        fill(recycler);
        updatePages();
        return consumed;
    }

    private void updatePages() {
        int count = totalPages();
        if (count != pageCount) {
            pageCount = count;
            if (pageListener != null) {
                pageListener.onPageReset(count);
            }
        }
        int page = currentPage();
        if (page != pageIndex) {
            pageIndex = page;
            if (pageListener != null) {
                pageListener.onPageSelected(page);
            }
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int target = targetPosition / pageSize * pageLength();
        int direction = Integer.signum(target - offset());
        return orientation == HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }

    /**
     * Distance {x, y} from the current offset to the start of the page holding targetPosition.
     */
    public int[] getSnapOffset(int targetPosition) {
        int distance = targetPosition / pageSize * pageLength() - offset();
        return orientation == HORIZONTAL ? new int[]{distance, 0} : new int[]{0, distance};
    }

    /**
     * The first view of the page nearest to the current offset, or null when nothing is laid out.
     */
    public View getSnapView() {
        View view = findViewByPosition(currentPage() * pageSize);
        if (view == null && getChildCount() > 0) {
            view = getChildAt(0);
        }
        return view;
    }

    /**
     * First position of the page after the one the list starts in; the last page stays the last.
     */
    public int getNextPagePosition() {
        int length = pageLength();
        int page = length <= 0 ? 0 : offset() / length + 1;
        return Math.min(page, Math.max(0, totalPages() - 1)) * pageSize;
    }

    /**
     * First position of the page before the one the list ends in; the first page stays the first.
     */
    public int getPrevPagePosition() {
        int length = pageLength();
        int page = length <= 0 ? 0 : (offset() + length - 1) / length - 1;
        return Math.max(0, page) * pageSize;
    }
}
