/* Stand-in for AndroidVideoCache's HttpProxyCacheServer: only the members this app calls; it caches nothing. */
package com.danikula.videocache;

import android.content.Context;

import com.danikula.videocache.file.FileNameGenerator;

/** A video cache that streams straight from the source: the proxy URL is the URL itself. */
public class HttpProxyCacheServer {

    private HttpProxyCacheServer() {
    }

    /** The URL to play; here always the given URL, unchanged. */
    public String getProxyUrl(String url) {
        return url;
    }

    /** Cache settings; accepted for the library's API, unused by a server that caches nothing. */
    public static final class Builder {

        public Builder(Context context) {
        }

        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
