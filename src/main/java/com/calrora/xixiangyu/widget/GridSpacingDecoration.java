/*
 * Adds equal gaps between RecyclerView grid cells through item offsets only, configured by
 * GridSpacingBuilder with defaults of one column, 4 dp spacing and no edge spacing. getItemOffsets
 * derives each cell's column from its adapter position and splits the spacing between left and
 * right offsets so each gap between neighbours adds up to one spacing value.
 */
package com.calrora.xixiangyu.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calrora.xixiangyu.util.DisplayUtils;

//\uD83D\uDC4C 支持RecyclerView
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public static class GridSpacingBuilder {
        private int spanCount = 1;

        /**
         * Held in pixels; setSpacing converts its dp argument through DisplayUtils.dpToPx when
         * called.
         */
        private int spacing = DisplayUtils.dpToPx(4);

        private boolean includeEdge = false;

        public GridSpacingBuilder setSpanCount(int spanCount) {
            this.spanCount = spanCount;

            return this;
        }

        public GridSpacingBuilder setSpacing(float spacing) {
            this.spacing = DisplayUtils.dpToPx(spacing);

            return this;
        }

        public GridSpacingBuilder setIncludeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;

            return this;
        }

        public GridSpacingDecoration build() {
            return new GridSpacingDecoration(this.spanCount,
                    this.spacing,
                    this.includeEdge);
        }
    }


    private int offset;

    private int spanCount;

    private int spacing;

    /**
     * 是否需要和边缘同样间距，比如九宫格效果
     */
    private boolean includeEdge;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        //这里获取的是当前的Item的索引，从0开始
        int position = parent.getChildAdapterPosition(view);
        int _spanCount = this.spanCount;
        // Assumes cells fill row by row with spanCount per row; spanCount must be positive or the
        // modulo throws ArithmeticException.
        int currentSpanCount = position % _spanCount;
        if (this.includeEdge) {
            // With spanCount 3 and spacing 12, the columns get left/right offsets of 12/4, 8/8 and
            // 4/12, so outer edges and inner gaps all come to 12.
            outRect.left = this.spacing - currentSpanCount * this.spacing / _spanCount;
            outRect.right = (currentSpanCount + 1) * this.spacing / _spanCount;
            if (position < _spanCount) {
                outRect.top = this.spacing;
            }
            outRect.bottom = this.spacing;
        } else {
            // The same input without edges gives 0/8, 4/4 and 8/0: outer edges stay flush while
            // each inner gap is 8 + 4 = 12, and the first row gets no top offset.
            outRect.left = currentSpanCount * this.spacing / _spanCount;
            outRect.right = this.spacing - (currentSpanCount + 1) * this.spacing / _spanCount;
            if (position >= _spanCount) {
                outRect.top = this.spacing;
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    private GridSpacingDecoration() {
    }

    private GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }
}
