/* Stand-in for the NetEase IM SDK's MsgAttachment: the payload of a non-text message; only the members used here. */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    /** The JSON form the attachment travels in; custom attachments are read back by the registered parser. */
    String toJson(boolean send);
}
