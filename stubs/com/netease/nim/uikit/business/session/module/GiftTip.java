/* Part of the NetEase IM UI kit stand-in (the kit this app ships has a gift helper here): tells the user that the
   picked gift is on its way while the app charges for it. */
package com.netease.nim.uikit.business.session.module;

import android.widget.Toast;

import com.calrora.library.gift.bean.GiftBean;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;

public class GiftTip {
    public static void showSending(MessageFragment fragment, GiftBean gift) {
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), "正在赠送" + gift.getGiftName(), Toast.LENGTH_SHORT).show();
        }
    }
}
