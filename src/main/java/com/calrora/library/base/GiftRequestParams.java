/*
 * Carries the fields of a gift-sending request and copies them into the inherited params map when
 * RequestParams calls addExtraParams just before signing, so each added key is covered by the
 * signature.
 */
package com.calrora.library.base;

import android.text.TextUtils;

/**
 * 发送礼物请求参数
 */
public class GiftRequestParams extends RequestParams {
    private String photoId, friendId, friendImId, giftId, giftNum, channelId;

    public GiftRequestParams(String friendId, String friendImId, String giftId, String giftNum, String channelId, String photoId) {
        this.photoId = photoId;
        this.friendId = friendId;
        this.friendImId = friendImId;
        this.giftId = giftId;
        this.giftNum = giftNum;
        this.channelId = channelId;
    }

    @Override
    public void addExtraParams() {
        super.addExtraParams();

        if (!TextUtils.isEmpty(friendId)) {
            params.put("friendId", friendId);
        }

        if (!TextUtils.isEmpty(friendImId)) {
            params.put("friendImId", friendImId);
        }

        if (!TextUtils.isEmpty(photoId)) {
            params.put("photoId", photoId);
        }

        // giftId and giftNum are put even when null or empty, while the other four fields are
        // skipped in that case.
        params.put("giftId", giftId);
        params.put("giftNum", giftNum);

        if (!TextUtils.isEmpty(channelId)) {
            params.put("channelId", channelId);
        }
    }
}
