/*
 * Collects string parameters for a request, starting with a seconds timestamp and a milliseconds
 * nonce, then signs them and returns either a plain map or a map of multipart bodies. Callers add
 * parameters with addParam first and call exactly one of the export methods last, because the sign
 * only covers entries present at that moment.
 */
package com.calrora.xixiangyu.signing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrora.library.util.PhoneValidator;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestParams {

    private static final String KEY_TIMESTAMP = "timestamp";
    private static final String KEY_NONCE = "nonce";
    private static final String KEY_SIGN = "sign";

    private Map<String, String> params;

    public RequestParams() {
        // getTimeInMillis is epoch-based, so the GMT zone does not change its value. Dividing by
        // 1000 truncates, so 1234567 ms becomes "1234".
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT"));

        // Timestamp in seconds, nonce in milliseconds.
        String timestamp = String.valueOf((calendar.getTimeInMillis() / 1000));
        String nonce = String.valueOf(System.currentTimeMillis());

        params = new HashMap<>();
        params.put(KEY_TIMESTAMP, timestamp);
        params.put(KEY_NONCE, nonce);
    }

    /**
     * The sign is computed over every current entry, including the timestamp and nonce, and then
     * added under "sign". The returned map is the object's own map, not a copy; calling this a
     * second time would sign a map that already holds "sign".
     */
    public Map<String, String> toSignedMap() {
        String sign = PhoneValidator.encodeParams(params);
        params.put(KEY_SIGN, sign);
        return params;
    }

    /**
     * Signs exactly as toSignedMap does, then wraps each value, the sign included, as a
     * multipart/form-data body under the same key.
     */
    public Map<String, RequestBody> toMultipartBody() {
        String sign = PhoneValidator.encodeParams(params);
        params.put(KEY_SIGN, sign);

        Map<String, RequestBody> multipartBody = new HashMap<>(params.size());
        Set<Map.Entry<String, String>> entries = params.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            multipartBody.put(entry.getKey(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), entry.getValue()));
        }
        return multipartBody;
    }

    /**
     * Returns the seconds value set in the constructor unless addParam has since overwritten the
     * "timestamp" key.
     */
    public String getTimestamp() {
        return params.get(KEY_TIMESTAMP);
    }

    // Null values are skipped.
    public RequestParams addParam(@NonNull String key, @Nullable String value) {
        if (value != null) {
            params.put(key, value);
        }
        return this;
    }
}
