/*
 * Start screen of car verification whose single button opens VerifyCarActivity; it loads no data
 * and its arguments are an empty bundle.
 */
package com.calrora.xixiangyu.ui.verify.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleFragment;
import com.calrora.xixiangyu.ui.verify.activity.VerifyCarActivity;

public class CarVerifyFragment extends BaseSimpleFragment{

    @BindView(R.id.tv_verify_car_start)
    TextView button;

    public static CarVerifyFragment newInstance() {
        Bundle args = new Bundle();
        CarVerifyFragment fragment = new CarVerifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {

        // Every click, rapid repeats included, starts a new VerifyCarActivity, because clicks are
        // neither filtered nor throttled.
        RxView.clicks(button).subscribe(o -> {

            startActivity(new Intent(context, VerifyCarActivity.class));
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_verify_car;
    }
}
