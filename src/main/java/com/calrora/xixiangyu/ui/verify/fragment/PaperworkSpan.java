/*
 * Clickable text span for UploadPaperworkFragment that opens a dialog built from the
 * dialog_paperwork layout and is drawn as blue text with no underline.
 */
package com.calrora.xixiangyu.ui.verify.fragment;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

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
    public void onClick(@NonNull View widget) {

        // Builds the dialog on the fragment's context field, which must be non-null when the span
        // is clicked.
        new AlertDialog.Builder(fragment.context)
                .setView(R.layout.dialog_paperwork)
                .show();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Replaces the default link look: the underline is turned off and the color is set to
        // #007AFF.
        ds.setUnderlineText(false);
        ds.setColor(Color.parseColor("#007AFF")
        );
    }
}
