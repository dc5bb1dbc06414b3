/* Stand-in for the NetEase IM SDK's UserInfo: the public profile of an IM account; only the members used here. */
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

public interface UserInfo extends Serializable {
    String getAccount();

    String getName();

    String getAvatar();
}
