/* Stand-in for AndroidVideoCache's FileNameGenerator: only the members this app calls. */
package com.danikula.videocache.file;

/** Names the cache file of a URL. */
public interface FileNameGenerator {
    String generate(String url);
}
