/* Stand-in for androidx.renderscript's Element: only the members this app calls. */
package androidx.renderscript;

/** The type of one cell of an allocation. */
public class Element {

    private Element() {
    }

    /** Four unsigned bytes per cell, the ARGB_8888 pixel layout. */
    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
