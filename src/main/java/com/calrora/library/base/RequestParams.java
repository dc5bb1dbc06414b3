/*
 * Holds a request's string parameters and signs them. The constructor seeds the map with a seconds
 * timestamp and a milliseconds nonce. getSignedParams and getMultipartBody first call the
 * addExtraParams hook, then sign the whole map with PhoneValidator.sign and store the result under
 * the "sign" key.
 */
package com.calrora.library.base;

import android.text.TextUtils;

import com.calrora.library.util.PhoneValidator;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestParams {

    public static final String timestampKey = "timestamp";
    public static final String nonceKey = "nonce";
    public static final String signKey = "sign";

    private String timestamp, nonce;
    public Map<String, String> params;
    public String sign;

    public RequestParams() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        long time = calendar.getTimeInMillis();

        // Calendar's millisecond value counts from the epoch whatever zone is set, so dividing by
        // 1000 gives whole seconds: 12345 ms becomes "12".
        timestamp = String.valueOf(time / 1000L);
        nonce = String.valueOf(System.currentTimeMillis());

        params = new HashMap<>();
        params.put(timestampKey, timestamp);
        params.put(nonceKey, nonce);
    }

    // 子类在签名前添加额外参数
    public void addExtraParams() {}

    public void putIfNotEmpty(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    /**
     * The sign is computed before its own key is added, so it covers every other entry; a second
     * call would include the earlier sign in its input.
     */
    public Map<String, String> getSignedParams() {
        addExtraParams();
        sign = PhoneValidator.sign(params);
        params.put(signKey, sign);
        return params;
    }

    /**
     * Signs the same way as getSignedParams, then wraps every value, the sign included, as a
     * multipart/form-data part keyed by parameter name.
     */
    public Map<String, RequestBody> getMultipartBody() {
        addExtraParams();
        sign = PhoneValidator.sign(params);
        params.put(signKey, sign);
        Map<String, RequestBody> body = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.put(entry.getKey(), RequestBody.create(MediaType.parse("multipart/form-data"), entry.getValue()));
        }
        return body;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
