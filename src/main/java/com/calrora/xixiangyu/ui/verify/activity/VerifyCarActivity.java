package com.calrora.xixiangyu.ui.verify.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleActivity;
import com.calrora.xixiangyu.model.bean.system.CarBrandBean;
import com.calrora.xixiangyu.model.bean.system.CarInfoBean;
import com.calrora.xixiangyu.ui.verify.fragment.CarBrandFragment;
import com.calrora.xixiangyu.ui.verify.fragment.CarModelFragment;
import com.calrora.xixiangyu.ui.verify.fragment.UploadPaperworkFragment;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Car verification in three steps, each a fragment on the back stack: brand, model, then the
 * licence and car photos. Back goes one step back, and closes the screen from the first.
 */
public class VerifyCarActivity extends BaseSimpleActivity {

    @BindView(R.id.toolbar_car_verify)
    CenterTitleToolbar mToolbar;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VerifyCarActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_car;
    }

    @Override
    protected void initData2() {
        setStatusBarColor(R.color.colorPageBg, true);
        mToolbar.setNavigationOnClickListener(v -> onBackPressedSupport());
        // On the back stack too, so back from a later step returns to it.
        loadRootFragment(R.id.container, CarBrandFragment.newInstance(), true, true);
    }

    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mToolbar != null) {
            mToolbar.setTitle(title);
        }
    }

    /**
     * Step two: the models of the brand picked in CarBrandFragment.
     */
    public void selectBrand(CarBrandBean bean) {
        startStep(CarModelFragment.newInstance(bean));
    }

    /**
     * Step three. isPrivacy is true when the user chose not to show the model, and the bean then
     * carries only the brand.
     */
    public void selectCarModel(boolean isPrivacy, CarInfoBean bean) {
        startStep(UploadPaperworkFragment.newInstance(isPrivacy, bean));
    }

    /**
     * Hides the current step and adds the next; popping the back stack shows the previous one
     * again.
     */
    private void startStep(SupportFragment next) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);
        if (current != null) {
            transaction.hide(current);
        }
        String tag = next.getClass().getName();
        transaction.add(R.id.container, next, tag).addToBackStack(tag).commit();
    }
}
