/*
 * Dialog on BaseDialog that inflates the album gift layout, loads no data and cannot be cancelled.
 */
package com.calrora.xixiangyu.ui.image;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.BaseDialog;

public class AlbumGiftDialog extends BaseDialog {
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_album_gift;
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
