/* Stand-in for the Aliyun short video SDK's QupaiHttpFinal: the HTTP client of the short video tools; only the
   members this app calls. */
package com.aliyun.vod.common.httpfinal;

import okhttp3.OkHttpClient;

public class QupaiHttpFinal {
    private static final QupaiHttpFinal INSTANCE = new QupaiHttpFinal();
    private OkHttpClient client;

    public static QupaiHttpFinal getInstance() {
        return INSTANCE;
    }

    public void initOkHttpFinal() {
        if (client == null) {
            client = new OkHttpClient();
        }
    }
}
