/*
 * A TextView that passes itself and its XML attributes to a RoundViewDelegate when created;
 * getDelegate returns it for later changes to the rounded background.
 */
package com.calrora.library.roundtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView with a rounded background; see RoundViewDelegate.
 */
public class RoundTextView extends TextView {

    private final RoundViewDelegate delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super, so the rounded background overrides an android:background given in the
        // layout.
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
