/*
 * Screen opened through start with a user id, which initData2 hands to CarInfoFragment in the
 * container. The toolbar's back click goes to the activity as its listener.
 */
package com.calrora.xixiangyu.ui.verify.activity;

import android.content.Context;
import android.content.Intent;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleActivity;
import com.calrora.xixiangyu.ui.verify.fragment.CarInfoFragment;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;

/**
 * The verified cars of one user, shown by CarInfoFragment.
 */
public class CarInfoActivity extends BaseSimpleActivity {

    /**
     * The extra key must match the one initData2 reads. A missing extra reaches the fragment as
     * null.
     */
    public static void start(Context context, String userId) {
        context.startActivity(new Intent(context, CarInfoActivity.class).putExtra("userId", userId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_info;
    }

    @Override
    protected void initData2() {
        setStatusBarColor(R.color.colorPageBg, true);
        BaseTitleToolbar toolbar = findViewById(R.id.toolbar_car_info);
        toolbar.setNavigationOnClickListener(this);
        loadRootFragment(R.id.container, CarInfoFragment.newInstance(getIntent().getStringExtra("userId")));
    }
}
