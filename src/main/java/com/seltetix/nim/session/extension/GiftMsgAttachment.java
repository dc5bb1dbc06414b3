/*
 * Holds a gift message's four string fields. toJson writes them under TYPE_GIFT through
 * CustomAttachParser.pack, and fromJson, called by CustomAttachParser.parse, reads them back from
 * the data object.
 */
package com.seltetix.nim.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A gift sent in a chat: the gift's id, name, image path and price.
 */
public class GiftMsgAttachment implements MsgAttachment {

    /**
     * All four fields are plain strings, so the price is neither parsed nor checked as a number.
     */
    private String giftId;
    private String giftName;
    private String giftPath;
    private String giftPrice;

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftPath() {
        return giftPath;
    }

    public void setGiftPath(String giftPath) {
        this.giftPath = giftPath;
    }

    public String getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(String giftPrice) {
        this.giftPrice = giftPrice;
    }

    /**
     * The send flag does not change the output.
     */
    @Override
    public String toJson(boolean send) {
        try {
            // org.json's put removes the key when the value is null, so unset fields are left out
            // of the JSON and fromJson reads them back as null.
            JSONObject data = new JSONObject()
                    .put("giftId", giftId)
                    .put("giftName", giftName)
                    .put("giftPath", giftPath)
                    .put("giftPrice", giftPrice);
            return CustomAttachParser.pack(CustomAttachParser.TYPE_GIFT, data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static GiftMsgAttachment fromJson(JSONObject data) {
        GiftMsgAttachment attachment = new GiftMsgAttachment();
        // The null fallback keeps a missing key as null instead of an empty string. A present
        // non-string value is returned in its string form, so a price of 12 comes back as "12".
        attachment.giftId = data.optString("giftId", null);
        attachment.giftName = data.optString("giftName", null);
        attachment.giftPath = data.optString("giftPath", null);
        attachment.giftPrice = data.optString("giftPrice", null);
        return attachment;
    }
}
