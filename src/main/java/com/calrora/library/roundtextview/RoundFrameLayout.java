/*
 * A FrameLayout whose constructor passes itself and its XML attributes to a RoundViewDelegate;
 * callers change the rounded background later through getDelegate.
 */
package com.calrora.library.roundtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout with a rounded background; see RoundViewDelegate.
 */
public class RoundFrameLayout extends FrameLayout {

    private final RoundViewDelegate delegate;

    public RoundFrameLayout(Context context) {
        // With no attributes, the delegate keeps zero defaults: a transparent fill, square corners
        // and no stroke.
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after super, so the delegate's background replaces any android:background set
        // in the layout.
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
