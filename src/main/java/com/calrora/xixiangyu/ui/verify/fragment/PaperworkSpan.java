package com.calrora.xixiangyu.ui.verify.fragment;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.G;
import androidx.appcompat.app.m;

import com.calrora.xixiangyu.R;

/**
 * Clickable span that shows the paperwork dialog.
 */
class PaperworkSpan extends ClickableSpan {
    final UploadPaperworkFragment fragment;

    PaperworkSpan(UploadPaperworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@G View widget) {

        new m.a_2(fragment.context)
                .e(R.layout.dialog_paperwork)
                .c();
    }

    /**
     * Replaces the default link styling: no underline, and a fixed #007AFF colour whatever the
     * theme's link colour is.
     */
    @Override
    public void updateDrawState(@G TextPaint ds) {
        ds.setUnderlineText(false);
        ds.setColor(Color.parseColor("#007AFF")
        );
    }
}
