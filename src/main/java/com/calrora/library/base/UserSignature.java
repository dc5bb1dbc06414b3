/*
 * Signs a user id, token and timestamp once, at construction, with PhoneValidator.sign, and
 * exposes the result joined to the user id as an auth value.
 */
package com.calrora.library.base;

import com.calrora.library.util.PhoneValidator;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户签名
 */
public class UserSignature {
    /**
     * 签名
     */
    private String signature;

    private String userId;
    private String userToken;
    private String timestamp;

    public UserSignature(String userId, String userToken, String timestamp) {
        this.userId = userId;
        this.userToken = userToken;
        this.timestamp = timestamp;

        // Field initializers run before the constructor body, so the key fields declared below are
        // already set here.
        Map<String, String> map = new HashMap<>();
        map.put(userIdKey, userId);
        map.put(userTokenKey, userToken);
        map.put(timestampKey, timestamp);

        this.signature = PhoneValidator.sign(map);
    }

    /**
     * Gives the signature, a hyphen, then the user id: "abc" and "42" give "abc-42".
     */
    public String getAuthValue() {
        return signature + "-" + userId;
    }

    public final String userIdKey = "userId";
    public final String userTokenKey = "userToken";
    public final String timestampKey = "timestamp";
}
