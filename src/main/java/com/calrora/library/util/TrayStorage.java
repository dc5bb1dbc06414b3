/*
 * Stores preferences through Tray's AppPreferences, creating a new AppPreferences on the shared
 * context for each call. put and get choose the typed method from the runtime type of the value or
 * the default. putSerializable writes an object with Java serialization, turns the bytes into
 * uppercase hex text and stores that text as a string. getSerializable decodes the same hex and
 * deserializes it. bytesToHex and hexToBytes are exact inverses for even-length hex text.
 */
package com.calrora.library.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class TrayStorage {

    /**
     * Set from AppContext when the singleton is first built. Every method except clear2, which
     * uses the context passed to it, relies on this field.
     */
    private static Context context;

    public static TrayStorage getInstance() {
        return TrayStorageHolder.INSTANCE;
    }

    private TrayStorage() {
        context = AppContext.getInstance();
    }

    private static class TrayStorageHolder {
        private static TrayStorage INSTANCE = new TrayStorage();
    }

    private static final String SHARED_PREF_NAME = "APP";

    public void remove2(String key) {
        net.grandcentrix.tray.AppPreferences storage = new net.grandcentrix.tray.AppPreferences(context);
        storage.remove(key);
    }

    public void clear2(Context context) {
        net.grandcentrix.tray.AppPreferences storage = new net.grandcentrix.tray.AppPreferences(context);
        storage.clear();
    }

    public boolean contains2(String key) {
        net.grandcentrix.tray.AppPreferences storage = new net.grandcentrix.tray.AppPreferences(context);
        return storage.contains(key);
    }

    /**
     * 对于Serializable 需要自行转换
     */
    public void put(String key, Object value) {
        // A null value matches no instanceof check, so it reaches the else branch, where toString
        // throws NullPointerException. Values of other types, such as Double, are stored as their
        // text, so they read back only through a String default.
        net.grandcentrix.tray.core.Preferences<net.grandcentrix.tray.core.TrayItem, net.grandcentrix.tray.provider.ContentProviderStorage> storage = new net.grandcentrix.tray.AppPreferences(context);
        if (value instanceof String) {
            storage.put(key, (String) value);
        } else if (value instanceof Integer) {
            storage.put(key, (Integer) value);
        } else if (value instanceof Boolean) {
            storage.put(key, (Boolean) value);
        } else if (value instanceof Float) {
            storage.put(key, (Float) value);
        } else if (value instanceof Long) {
            storage.put(key, (Long) value);
        } else {
            //其他类型使用toStr方法
            storage.put(key, value.toString());
        }
    }

    /**
     * 存储Object（Entity）
     *
     * @param key 键
     * @param obj 对象
     * @return 是否保存成功
     */
    public boolean putSerializable(String key, Object obj) {
        try {
            net.grandcentrix.tray.core.Preferences<net.grandcentrix.tray.core.TrayItem, net.grandcentrix.tray.provider.ContentProviderStorage> storage = new net.grandcentrix.tray.AppPreferences(context);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            storage.put(key, bytesToHex(baos.toByteArray()));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * The type of the default decides which typed getter is used. A null default, or a default of
     * any other type, returns null without reading.
     */
    public Object get(String key, Object value) {
        net.grandcentrix.tray.core.AbstractTrayPreference<net.grandcentrix.tray.provider.ContentProviderStorage> storage = new net.grandcentrix.tray.AppPreferences(context);
        context.getSharedPreferences(SHARED_PREF_NAME, 4);
        if (value instanceof String) {
            return storage.getString(key, (String) value);
        } else if (value instanceof Integer) {
            return storage.getInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            return storage.getBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            return storage.getFloat(key, (Float) value);
        } else if (value instanceof Long) {
            return storage.getLong(key, (Long) value);
        }
        return null;
    }

    /**
     * Returns null when the key is missing, when the stored text is empty, or when deserialization
     * throws one of the caught exceptions.
     */
    public Object getSerializable(String key) {
        try {
            net.grandcentrix.tray.AppPreferences storage = new net.grandcentrix.tray.AppPreferences(context);
            if (storage.contains(key)) {
                String _value = storage.getString(key, "");
                if (TextUtils.isEmpty(_value)) {
                    return null;
                }
                byte[] redCoral = hexToBytes(_value);
                ByteArrayInputStream bais = new ByteArrayInputStream(redCoral);
                ObjectInputStream ois = new ObjectInputStream(bais);
                return ois.readObject();
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将字节数组转换成十六进制
     */
    public String bytesToHex(byte[] b) {
        if (b == null) {
            return null;
        } else if (b.length <= 0) {
            return "";
        }
        StringBuffer hex = new StringBuffer(b.length);
        String tmp = "";
        for (int n = 0; n < b.length; n++) {
            tmp = Integer.toHexString(b[n] & 0XFF);
            if (tmp.length() < 2) {
                hex.append(0);
            }
            hex.append(tmp.toUpperCase());
        }
        return hex.toString();
    }

    /**
     * 将十六进制转换成字节数组
     *
     * @param hex 16进制字符串
     * @return 转换完返回的byte数组
     */
    public byte[] hexToBytes(String hex) {
        int digit = 0;
        int i = 0;
        hex = hex.toUpperCase().trim();
        if (hex.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        char c = 0;
        while (i < hex.length()) {
            c = hex.charAt(i);
            if (c >= '0' && c <= '9') {
                digit = (c - '0') * 16;
            } else if (c >= 'A' && c <= 'F') {
                digit = (c - 'A' + 10) * 16;
            } else {
                return null;
            }
            i++;
            c = hex.charAt(i);
            if (c >= '0' && c <= '9') {
                digit += c - '0';
            } else if (c >= 'A' && c <= 'F') {
                digit += c - 'A' + 10;
            } else {
                return null;
            }
            // At this point i points at the second digit, so i / 2 is the byte index: i = 1 gives
            // 0 and i = 3 gives 1. For "FF" the digit is 15 * 16 + 15 = 255, and the cast turns it
            // into -1.
            bytes[(i / 2)] = (byte) digit;
            i++;
        }
        return bytes;
    }

}
