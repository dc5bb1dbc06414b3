/* Stand-in for androidx.renderscript's RenderScript (from the SDK build tools, not served): only the members this app calls. */
package androidx.renderscript;

import android.content.Context;

/** A compute context; this plain stand-in runs everything on the CPU in Java. */
public class RenderScript {

    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    /** Nothing native to release here. */
    public void destroy() {
    }
}
