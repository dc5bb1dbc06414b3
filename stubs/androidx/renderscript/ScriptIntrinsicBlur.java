/* Stand-in for androidx.renderscript's ScriptIntrinsicBlur: only the members this app calls; its blur leaves the pixels as they are. */
package androidx.renderscript;

/** A blur of an input buffer into an output buffer; here the output gets the input unchanged. */
public class ScriptIntrinsicBlur {

    private Allocation input;

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur();
    }

    /** Accepted (the library takes 0 < radius <= 25); no blur is applied. */
    public void setRadius(float radius) {
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    /** Copies the input's pixels into the output where their sizes match. */
    public void forEach(Allocation output) {
        if (input != null && input.width == output.width && input.height == output.height) {
            System.arraycopy(input.pixels, 0, output.pixels, 0, output.pixels.length);
        }
    }

    /** Nothing native to release here. */
    public void destroy() {
    }
}
