/*
 * Shows a bottom-sheet dialog with a paged gift grid whose current page drives a dot indicator,
 * and reports lifecycle moments to an optional GiftDialogCallback. setupDialog inflates the layout
 * and hands a GiftPageListener to the PagerGridLayoutManager so page changes move the indicator.
 * onResume clears the window dim and calls onResumed, and onPause calls onDismiss. The callback is
 * set through the chained setCallback and may stay null, in which case both hooks skip it.
 */
package com.calrora.xixiangyu.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.recycler.PagerGridLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rd.PageIndicatorView;

public class GiftDialogFragment extends BottomSheetDialogFragment {
    public interface GiftDialogCallback {
        void onResumed();

        void onDismiss();

        void onItemSelected(String url);
    }

    private GiftDialogCallback mGiftDialogCallback;

    /**
     * Returns this so the callback can be set in the same expression that creates the fragment.
     */
    public GiftDialogFragment setCallback(GiftDialogCallback giftDialogCallback) {
        this.mGiftDialogCallback = giftDialogCallback;

        return this;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, not only on final dismissal, so a callback may receive onDismiss
        // more than once over the sheet's life.
        if (this.mGiftDialogCallback != null) {
            this.mGiftDialogCallback.onDismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final Window window = this.getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // A dim of zero leaves the content behind the sheet undarkened.
        attributes.dimAmount = 0;
        window.setAttributes(attributes);
        if (this.mGiftDialogCallback != null) {
            this.mGiftDialogCallback.onResumed();
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View root = View.inflate(this.getContext(), R.layout.gift_dialog_fragment, null);
        dialog.setContentView(root);
        final RecyclerView giftList = root.findViewById(R.id.rv_gift);
        final PageIndicatorView indicator = root.findViewById(R.id.indicator);
        final TextView giftSubmitButton = root.findViewById(R.id.gift_submit);
        final PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(2, 3, 1);
        // Page changes from this manager go to the listener, which keeps the indicator's selection
        // on the current page.
        layoutManager.setOnPageChangeListener(new GiftPageListener(this, indicator));
        giftList.setLayoutManager(layoutManager);
    }
}
