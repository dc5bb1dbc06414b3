/*
 * Turns the app's custom attachments to and from JSON. pack wraps an attachment's fields as a type
 * plus a data object, and parse reads the type to choose GiftMsgAttachment.fromJson or
 * SnapChatAttachment.fromJson for the data.
 */
package com.seltetix.nim.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the app's custom message attachments back from JSON. Every custom attachment travels as
 * {"type": TYPE_*, "data": {...}}; an unknown type gives null.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    public static final int TYPE_GIFT = 1;
    public static final int TYPE_SNAPCHAT = 2;

    @Override
    public MsgAttachment parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            JSONObject data = object.optJSONObject("data");
            // Missing or non-object data gives null before the type is looked at.
            if (data == null) {
                return null;
            }
            // optInt returns 0 for a missing or non-numeric type, which matches no case and so
            // gives null.
            switch (object.optInt("type")) {
                case TYPE_GIFT:
                    return GiftMsgAttachment.fromJson(data);
                case TYPE_SNAPCHAT:
                    return SnapChatAttachment.fromJson(data);
                default:
                    return null;
            }
        } catch (JSONException e) {
            return null;
        }
    }

    static String pack(int type, JSONObject data) {
        try {
            return new JSONObject().put("type", type).put("data", data).toString();
        } catch (JSONException e) {
            // These keys are never null and the values are not non-finite numbers, so put should
            // not throw; any failure is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
