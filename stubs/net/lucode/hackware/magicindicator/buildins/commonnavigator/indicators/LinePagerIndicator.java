/* Stand-in for MagicIndicator's LinePagerIndicator: only the members this app calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A rounded line along the bottom edge under the current title. While the pager scrolls, the
 * line's left edge follows the start interpolator and its right edge the end interpolator, and its
 * colour blends towards the next page's colour.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line has the width set by setLineWidth, centred under the title. */
    public static final int MODE_EXACTLY = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private List<Rect> titleBounds = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * density;
        lineWidth = 10 * density;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setMode(int mode) {
        // This stub stores any int, and edge() draws every value except MODE_EXACTLY as
        // match-edge. The library's setMode throws IllegalArgumentException for an unsupported
        // mode. The library also sets MODE_EXACTLY to 2, and there 1 means wrap-content.
        this.mode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator != null ? startInterpolator : new LinearInterpolator();
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator != null ? endInterpolator : new LinearInterpolator();
    }

    /** Colours by page, repeating when there are fewer colours than pages. */
    public void setColors(Integer... colors) {
        this.colors = new ArrayList<>(Arrays.asList(colors));
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = titleBounds.size();
        if (count == 0) {
            return;
        }
        int current = Math.min(Math.max(position, 0), count - 1);
        int next = Math.min(current + 1, count - 1);
        Rect from = titleBounds.get(current);
        Rect to = titleBounds.get(next);
        float fromLeft = edge(from, true);
        float fromRight = edge(from, false);
        float toLeft = edge(to, true);
        float toRight = edge(to, false);
        float left = fromLeft + (toLeft - fromLeft) * startInterpolator.getInterpolation(positionOffset);
        float right = fromRight + (toRight - fromRight) * endInterpolator.getInterpolation(positionOffset);
        lineRect.set(left, getHeight() - lineHeight, right, getHeight());
        paint.setColor(colorAt(current, next));
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    private float edge(Rect title, boolean left) {
        if (mode == MODE_EXACTLY) {
            float center = title.exactCenterX();
            return left ? center - lineWidth / 2 : center + lineWidth / 2;
        }
        return left ? title.left : title.right;
    }

    private int colorAt(int current, int next) {
        if (colors.isEmpty()) {
            return Color.BLACK;
        }
        int fromColor = colors.get(current % colors.size());
        int toColor = colors.get(next % colors.size());
        return (Integer) argbEvaluator.evaluate(positionOffset, fromColor, toColor);
    }
}
