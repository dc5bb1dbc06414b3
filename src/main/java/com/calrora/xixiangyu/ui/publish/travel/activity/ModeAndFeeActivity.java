/*
 * Lets the user choose a travel mode and a fee from two radio groups and returns both choices.
 * start passes the previous mode and fee labels. initData2 subscribes handlers that turn the
 * checked button into the mode, fee and payType fields, then checks the buttons whose text matches
 * the passed labels. The subscriptions must come before that matching, because their first
 * emission supplies the fallback labels it uses. The done button returns the three fields as
 * extras with RESULT_OK.
 */
package com.calrora.xixiangyu.ui.publish.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxRadioGroup;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleActivity;
import com.calrora.xixiangyu.util.TogetherTexts;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.calrora.xixiangyu.widget.MultiRadioGroup;

import java.util.ArrayList;

public class ModeAndFeeActivity extends BaseSimpleActivity {

    @BindView(R.id.titleToolbar)
    BaseTitleToolbar titleToolbar;
    @BindView(R.id.rb_mode_1)
    RadioButton mRbMode1;
    @BindView(R.id.rb_mode_3)
    RadioButton mRbMode3;
    @BindView(R.id.rb_mode_5)
    RadioButton mRbMode5;
    @BindView(R.id.rb_mode_2)
    RadioButton mRbMode2;
    @BindView(R.id.rb_mode_4)
    RadioButton mRbMode4;
    @BindView(R.id.rb_mode_6)
    RadioButton mRbMode6;
    @BindView(R.id.rg_travel_mode)
    MultiRadioGroup mRgTravelMode;
    @BindView(R.id.rb_fee_1)
    RadioButton mRbFee1;
    @BindView(R.id.rb_fee_2)
    RadioButton mRbFee2;
    @BindView(R.id.rb_fee_3)
    RadioButton mRbFee3;
    @BindView(R.id.rb_fee_4)
    RadioButton mRbFee4;
    @BindView(R.id.rb_fee_5)
    RadioButton mRbFee5;
    @BindView(R.id.rb_fee_6)
    RadioButton mRbFee6;
    @BindView(R.id.rg_travel_fee)
    RadioGroup mRgTravelFee;
    @BindView(R.id.tv_fee_done)
    TextView mDone;

    /**
     * mode and fee hold the visible label of the chosen button; payType holds the code tied to the
     * chosen mode.
     */
    private String mode;
    private String fee;
    private String payType;

    /**
     * mode and fee are button labels, which are later matched against button text, not ids.
     */
    public static void start(Activity activity, int requestCode, String mode, String fee) {
        Intent intent = new Intent(activity, ModeAndFeeActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("fee", fee);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_travel_mode_fee;
    }

    @Override
    protected void initData2() {
        ArrayList<View> views = new ArrayList<>();
        ArrayList<View> fees = new ArrayList<>();
        titleToolbar.setNavigationOnClickListener(this);
        // The handlers below set the first buttons' values at once, so the passed labels are kept
        // apart; without one, the first button is preselected.
        String passedMode = getIntent().getStringExtra("mode");
        String passedFee = getIntent().getStringExtra("fee");

        // Each mode button maps to a fixed payType code; for example, checking rb_mode_3 sets mode
        // to its label and payType to "5". An id of -1, given when no button is checked, also
        // falls to the default and picks rb_mode_1 with "8".
        RxRadioGroup.checkedChanges(mRgTravelMode).subscribe(checkedId -> {
            switch (checkedId) {
                case R.id.rb_mode_2:
                    mode = mRbMode2.getText().toString();
                    payType = "2";
                    break;
                case R.id.rb_mode_3:
                    mode = mRbMode3.getText().toString();
                    payType = "5";
                    break;
                case R.id.rb_mode_4:
                    mode = mRbMode4.getText().toString();
                    payType = "6";
                    break;
                case R.id.rb_mode_5:
                    mode = mRbMode5.getText().toString();
                    payType = "7";
                    break;
                case R.id.rb_mode_6:
                    mode = mRbMode6.getText().toString();
                    payType = "4";
                    break;
                default:
                    mode = mRbMode1.getText().toString();
                    payType = "8";
                    break;
            }
        });

        // Same pattern for the fee, without a code: any id other than fee buttons 2 to 6,
        // including -1, yields the first fee button's label.
        RxRadioGroup.checkedChanges(mRgTravelFee).subscribe(checkedId -> {
            switch (checkedId) {
                case R.id.rb_fee_2:
                    fee = mRbFee2.getText().toString();
                    break;
                case R.id.rb_fee_3:
                    fee = mRbFee3.getText().toString();
                    break;
                case R.id.rb_fee_4:
                    fee = mRbFee4.getText().toString();
                    break;
                case R.id.rb_fee_5:
                    fee = mRbFee5.getText().toString();
                    break;
                case R.id.rb_fee_6:
                    fee = mRbFee6.getText().toString();
                    break;
                default:
                    fee = mRbFee1.getText().toString();
                    break;
            }
        });

        //自动选中交通方式
        mRgTravelMode.findViewsWithText(views, TextUtils.isEmpty(passedMode) ? mode : passedMode, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText collects views whose text contains the label, ignoring case, so a
        // label found in several buttons' text picks the first match in the group.
        if (!views.isEmpty()) {
            // The cast throws if the matched view is not a RadioButton; the error is only printed
            // and the fields keep their earlier values.
            try {
                ((RadioButton) views.get(0)).setChecked(true);
                // MultiRadioGroup reports touches only, so the checked button's values are set here.
                mode = ((RadioButton) views.get(0)).getText().toString();
                // payType is derived from the label through TogetherTexts rather than from the id
                // switch above.
                payType = TogetherTexts.getPayModeCode(mode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With no match, the first button's values set above stay.
            mRgTravelMode.clearCheck();
        }

        //自动选中费用模式
        mRgTravelFee.findViewsWithText(fees, TextUtils.isEmpty(passedFee) ? fee : passedFee, View.FIND_VIEWS_WITH_TEXT);
        // Checking a fee button inside a plain RadioGroup fires the fee handler, which sets fee
        // itself, so no field is assigned here.
        if (!fees.isEmpty()) {
            try {
                ((RadioButton) fees.get(0)).setChecked(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With no match, the first button's fee set above stays.
            mRgTravelFee.clearCheck();
        }

        // Even if the user touched nothing, the result carries values: the preselected ones or the
        // first buttons' defaults.
        RxView.clicks(mDone).subscribe(o -> {
            Intent intent = new Intent();
            intent.putExtra("mode", mode);
            intent.putExtra("fee", fee);
            intent.putExtra("payType", payType);
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
