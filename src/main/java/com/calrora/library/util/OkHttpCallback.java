/*
 * Adapts OkHttp's Callback to HttpManager.HttpCallback. A 200 response passes its body text to
 * onResponse. Any other status closes the response and reports its status message. A network error
 * passes on the exception with a null code. When the callback is null, results are dropped.
 */
package com.calrora.library.util;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class OkHttpCallback implements Callback {
  final HttpManager manager;
  final HttpManager.HttpCallback callback;

  OkHttpCallback(HttpManager manager, HttpManager.HttpCallback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public void onFailure(@NonNull Call call, IOException e) {
    if (callback != null) {
      callback.onFailure(e, null);
    }
  }

  @Override
  public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
    if (response.code() == 200) {
      // string() reads the whole body into memory and closes it. Since it can only be read once,
      // the text is read before the callback runs.
      String json = response.body().string();
      if (callback != null) {
        callback.onResponse(json);
      }
    } else {
      response.close();
      if (callback != null) {
        callback.onFailure(null, response.message());
      }
    }
  }
}
