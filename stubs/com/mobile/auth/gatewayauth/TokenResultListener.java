/* Stand-in for the one-tap carrier login SDK's TokenResultListener: gets the JSON result of a token request. */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
