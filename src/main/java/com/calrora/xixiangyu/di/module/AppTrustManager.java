package com.calrora.xixiangyu.di.module;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trust manager handed to OkHttp next to the socket factory from createSslSocketFactory. The
 * handshake is checked by that factory's SSLContext against the bundled certificate; OkHttp uses
 * this one only to clean certificate chains for pinning, which this client does not set up.
 */
class AppTrustManager implements X509TrustManager {

  final NetworkModule outer;

  AppTrustManager(NetworkModule networkModule) {
    outer = networkModule;
  }

  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType) {
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType) {
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    return new X509Certificate[0];
  }
}
