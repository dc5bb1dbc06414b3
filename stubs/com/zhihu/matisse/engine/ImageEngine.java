/* Stand-in for Matisse's ImageEngine: only the members this app calls (none; the system picker draws its own thumbnails). */
package com.zhihu.matisse.engine;

/** The image loader a picker would use for its thumbnails. */
public interface ImageEngine {
}
