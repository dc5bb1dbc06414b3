package com.seltetix.nim.session.extension;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A burn-after-reading picture: an image file that the receiver may look at while holding it,
 * after which the message and its files are deleted.
 */
public class SnapChatAttachment extends FileAttachment {

    /**
     * The blurred preview kept beside the saved picture.
     */
    public String getThumbPath() {
        return getPathForSave() + ".thumb";
    }

    @Override
    public String toJson(boolean send) {
        try {
            JSONObject data = new JSONObject()
                    .put("path", path)
                    .put("size", size)
                    .put("md5", md5)
                    .put("url", url)
                    .put("name", displayName);
            return CustomAttachParser.pack(CustomAttachParser.TYPE_SNAPCHAT, data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static SnapChatAttachment fromJson(JSONObject data) {
        SnapChatAttachment attachment = new SnapChatAttachment();
        attachment.path = data.optString("path", null);
        attachment.size = data.optLong("size");
        attachment.md5 = data.optString("md5", null);
        attachment.url = data.optString("url", null);
        attachment.displayName = data.optString("name", null);
        return attachment;
    }
}
