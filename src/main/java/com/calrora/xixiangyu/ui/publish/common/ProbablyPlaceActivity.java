/*
 * Lets the user type a place note and hands it back to the calling activity. It shows the current
 * province and city as a short region label and enables the Done button only once the input holds
 * text. On Done it hides the keyboard, returns RESULT_OK with the text under the "probably" extra
 * and finishes.
 */
package com.calrora.xixiangyu.ui.publish.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleActivity;
import com.calrora.xixiangyu.location.LocationStore;
import com.calrora.xixiangyu.util.RegionNames;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.google.android.material.textfield.TextInputLayout;

/**
 * <pre>
 *     desc   : 备注地点
 * </pre>
 */
public class ProbablyPlaceActivity extends BaseSimpleActivity {

    @BindView(R.id.toolbar_probably) BaseTitleToolbar mToolbar;
    @BindView(R.id.tv_probably_done) TextView mDone;
    @BindView(R.id.et_probably_input) TextInputLayout mInput;
    @BindView(R.id.tv_probably_location) TextView location;

    /**
     * The result comes back through the caller's onActivityResult with the given requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(
                new Intent(activity, ProbablyPlaceActivity.class), requestCode
        );
    }

    @Override
    protected void initData2() {
        mToolbar.setNavigationOnClickListener(this);
        if (mInput.getEditText() != null) {
            // skipInitialValue means Done keeps its layout-defined enabled state until the first
            // edit; after that it tracks whether the text is empty.
            RxTextView.textChanges(mInput.getEditText())
                    .skipInitialValue()
                    .subscribe(text -> mDone.setEnabled(!TextUtils.isEmpty(text)));
        }
        location.setText(RegionNames.shortRegion(
                LocationStore.getProvince(),
                LocationStore.getCity()
        ));
        RxView.clicks(mDone)
                .subscribe(o -> {
                    InputMethodManager imm =
                            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before finishing, using the input's window token.
                    if (imm != null && imm.isActive()) {
                        imm.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
                    }
                    // The caller must read the text under this same "probably" key.
                    setResult(Activity.RESULT_OK, new Intent()
                            .putExtra("probably", mInput.getEditText().getText().toString()));
                    finish();
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meal_probably;
    }

}
