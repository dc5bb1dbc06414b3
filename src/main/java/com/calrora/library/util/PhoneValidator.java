package com.calrora.library.util;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Phone number check and the request signing used by every API call.
 *
 * <p>Signature (request "sign" and the "Subscriber" header): the parameters with a non-null value,
 * sorted by key, joined as {@code key1=value1&key2=value2...}, then MD5 over the UTF-8 bytes,
 * written as 32 lowercase hex digits. Example: {timestamp=1, nonce=2} signs
 * {@code md5("nonce=2&timestamp=1")}. A server checks a request the same way over all form fields
 * except "sign".
 */
public class PhoneValidator {

    /**
     * Whether phone, already trimmed, matches the mobile number pattern regex.
     */
    public static boolean matches(String phone, String regex) {
        return !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(regex) && phone.matches(regex);
    }

    public static boolean isValid(String phone, String regex) {
        return matches(phone, regex);
    }

    public static String sign(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return digest(builder.toString());
    }

    public static String encodeParams(Map<String, String> params) {
        return sign(params);
    }

    /**
     * MD5 of the text as 32 lowercase hex digits; null counts as "".
     */
    public static String digest(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] hash = md5.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A password (or code) as sent to the server: its digest, never the plain text.
     */
    public static String encode(String password) {
        return digest(password);
    }

    public static String encryptPassword(String password) {
        return encode(password);
    }
}
