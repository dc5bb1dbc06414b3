/*
 * Receives OkHttp logging lines, URL-decodes them as UTF-8 so form and query values print
 * readably, and writes them through LogUtil.error with an OKHttp prefix.
 */
package com.calrora.xixiangyu.di.module;

import com.calrora.library.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import okhttp3.logging.HttpLoggingInterceptor;

class OkHttpLogger implements HttpLoggingInterceptor.Logger {

  final NetworkModule outer;

  OkHttpLogger(NetworkModule networkModule) {
   outer = networkModule;
  }

  @Override
  public void log(String message) {
    try {
      // Decoding also turns + into a space, so a literal + in a logged body appears as a space.
      message = URLDecoder.decode(message, "utf-8");
      LogUtil.error("OKHttp-----" + message);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
      LogUtil.error("服务器异常信息3：" + e.getMessage());
    } catch (IllegalArgumentException e) {
      LogUtil.error("OKHttp-----" + message);
    }
  }
}
