/* Stand-in for androidx.renderscript's Allocation: only the members this app calls. */
package androidx.renderscript;

import android.graphics.Bitmap;

/** A buffer of pixels, made from a bitmap and copied back into one. */
public class Allocation {

    final int width;
    final int height;
    final int[] pixels;

    private Allocation(int width, int height, int[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }

    /** A buffer holding a copy of the bitmap's pixels. */
    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return new Allocation(width, height, pixels);
    }

    /** Writes the buffer into the bitmap; an immutable bitmap of another size is left alone. */
    public void copyTo(Bitmap bitmap) {
        if (bitmap.isMutable() && bitmap.getWidth() == width && bitmap.getHeight() == height) {
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        }
    }

    /** Nothing native to release here. */
    public void destroy() {
    }
}
