package com.calrora.library.gift.bean;

import java.io.Serializable;

/**
 * One gift of the catalogue, or of a user's received gifts. Gson fills the fields by their own
 * names. Price and count stay as the strings received, so callers parse count themselves.
 * Serializable, because the cached Gift holds a list of these.
 */
public class GiftBean implements Serializable {

    private String giftId;
    private String giftName;
    private String giftPrice;
    private String giftPath;
    private String count;

    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftPrice() {
        return giftPrice;
    }

    public String getGiftPath() {
        return giftPath;
    }

    public String getCount() {
        return count;
    }
}
