/* Stand-in for the one-tap carrier login SDK's PhoneNumberAuthHelper: no carrier gateway here. A token request
   answers "600000" with a token made from the SIM's own number when the device reports one (the app's server
   then decides whether to accept it), else "600011". There is no authorisation page to show or hide. */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void getLoginToken(Context context, int timeoutMillis) {
        String number = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            number = tm == null ? null : tm.getLine1Number();
        } catch (SecurityException e) {
            number = null;
        }
        if (number == null || number.isEmpty()) {
            listener.onTokenFailed(result("600011", "获取token失败", null));
        } else {
            String token = Base64.encodeToString(number.getBytes(), Base64.NO_WRAP);
            listener.onTokenSuccess(result("600000", "获取token成功", token));
        }
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    private static String result(String code, String msg, String token) {
        try {
            return new JSONObject().put("code", code).put("msg", msg).put("token", token).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
