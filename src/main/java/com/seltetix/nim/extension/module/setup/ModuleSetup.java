package com.seltetix.nim.extension.module.setup;

import android.content.Context;

import com.seltetix.nim.session.extension.CustomAttachParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

/**
 * Set-up of the app's message extensions that every process needs: the IM client must be able to
 * read the custom attachments (gift, burn-after-reading picture) wherever messages arrive.
 */
public class ModuleSetup {

    public static void init(Context context) {
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
    }
}
