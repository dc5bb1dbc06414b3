/* Stand-in for Matisse's GlideEngine: only the members this app calls. */
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/** The Glide-backed engine choice; the system picker used here loads its own thumbnails. */
public class GlideEngine implements ImageEngine {
}
