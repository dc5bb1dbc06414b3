/*
 * Makes a RecyclerView laid out by PagerGridLayoutManager move one whole page at a time. onFling
 * intercepts a fling faster than the SnapConfig threshold. findTargetSnapPosition then asks the
 * layout manager for the next or previous page position, and a SnapSmoothScroller scrolls there.
 * Slower flings fall through to normal scrolling. When scrolling settles, the base SnapHelper
 * aligns the page through findSnapView and calculateDistanceToFinalSnap, which also defer to the
 * layout manager. Any other layout manager gets no snapping.
 */
package com.calrora.xixiangyu.common.recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * 配合PagerGridLayoutManager使用，按页吸附的SnapHelper
 */
public class GridPagerSnapHelper extends SnapHelper {

    /**
     * Set in attachToRecyclerView. onFling and createSnapScroller read it, so they rely on
     * attachment having happened first.
     */
    private RecyclerView mRecyclerView;

    /**
     * 当fling时，某个方向滑动速度大于设置值就翻页
     * 注意，值越小，越灵敏
     *
     * @param snapThreshold 翻页所需的最小fling速度
     */
    public void setSnapThreshold(int snapThreshold) {
        // The threshold is kept through the static SnapConfig, not in this instance. It serves
        // both as the fling gate in onFling and as the page-turn speed in findTargetSnapPosition.
        SnapConfig.setSnapThreshold(snapThreshold);
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        // Stored after super, which throws IllegalStateException if the view already has a fling
        // listener; in that case the previous reference stays. Passing null detaches the helper
        // and clears the reference.
        mRecyclerView = recyclerView;
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View view) {
        // Index 0 holds the x distance and index 1 the y distance. For other layout managers both
        // stay 0, so no snap move happens.
        int offset[] = new int[2];
        int targetPos = layoutManager.getPosition(view);

        if (layoutManager instanceof PagerGridLayoutManager) {
            PagerGridLayoutManager pagerLayoutManager = (PagerGridLayoutManager) layoutManager;
            offset = pagerLayoutManager.getSnapOffset(targetPos);
        }
        return offset;
    }

    @Override
    protected LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager layoutManager) {
        // Returning null makes snapFromFling give up, so RecyclerView handles the fling normally.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new SnapSmoothScroller(mRecyclerView);
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof PagerGridLayoutManager) {
            PagerGridLayoutManager pagerLayoutManager = (PagerGridLayoutManager) layoutManager;
            return pagerLayoutManager.getSnapView();
        }
        return null;
    }

    /**
     * 当fling事件触发后，判断是否满足翻页的条件，满足则返回下一页或上一页的位置
     */
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (layoutManager == null || !(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }

        PagerGridLayoutManager pageManager = (PagerGridLayoutManager) layoutManager;

        // Only the scrolling axis is checked, horizontal first. Example with a threshold of 1000:
        // velocityX 1500 gives the next page and -1500 the previous page. A velocityX of 800, or
        // of exactly 1000, gives NO_POSITION.
        if (layoutManager.canScrollHorizontally()) {
            if (velocityX > SnapConfig.getSnapThreshold()) {
                return pageManager.getNextPagePosition();
            } else if (velocityX < -SnapConfig.getSnapThreshold()) {
                return pageManager.getPrevPagePosition();
            }
        } else if (layoutManager.canScrollVertically()) {
            if (velocityY > SnapConfig.getSnapThreshold()) {
                return pageManager.getNextPagePosition();
            } else if (velocityY < -SnapConfig.getSnapThreshold()) {
                return pageManager.getPrevPagePosition();
            }
        }

        return RecyclerView.NO_POSITION;
    }

    /**
     * 任一方向的滑动速度超过阈值时，按页吸附
     *
     * @param velocityX X轴方向的滑动速度
     * @param velocityY Y轴方向的滑动速度
     */
    @Override
    public boolean onFling(int velocityX, int velocityY) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter == null) {
            return false;
        }
        // 返回被允许的最小的fling速度
        int minFlingVelocity = SnapConfig.getSnapThreshold();

        // Either axis can pass this gate, but findTargetSnapPosition reads only the scrolling
        // axis. A fast vertical fling on a horizontal pager therefore ends in false, and
        // RecyclerView flings normally.
        return (Math.abs(velocityY) > minFlingVelocity || Math.abs(velocityX) > minFlingVelocity)
                && snapFromFling(layoutManager, velocityX, velocityY);
    }

    private boolean snapFromFling(@NonNull RecyclerView.LayoutManager layoutManager, int velocityX,
                                  int velocityY) {
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return false;
        }

        LinearSmoothScroller smoothScroller = createSnapScroller(layoutManager);
        if (smoothScroller == null) {
            return false;
        }

        int targetPosition = findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (targetPosition == RecyclerView.NO_POSITION) {
            return false;
        }

        smoothScroller.setTargetPosition(targetPosition);
        layoutManager.startSmoothScroll(smoothScroller);
        return true;
    }
}
