/*
 * A RelativeLayout that gives itself and its XML attributes to a RoundViewDelegate on
 * construction; getDelegate exposes the delegate so code can restyle the rounded background.
 */
package com.calrora.library.roundtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout with a rounded background; see RoundViewDelegate.
 */
public class RoundRelativeLayout extends RelativeLayout {

    private final RoundViewDelegate delegate;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Coming after super, the delegate's setBackground replaces whatever background the layout
        // attributes had already set.
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
