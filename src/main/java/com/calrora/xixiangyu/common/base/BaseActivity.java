/*
 * Uses BaseSimpleActivity's onViewBound hook to run injection, the presenter attach and initView
 * in that order, and pairs the attach with a detach in onDestroy. Subclasses inject through the
 * component that getActivityComponent builds once per activity.
 */
package com.calrora.xixiangyu.common.base;

import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.di.ActivityComponent;
import com.calrora.xixiangyu.di.ActivityComponentImpl;
import com.calrora.xixiangyu.di.module.ActivityModule;

/**
 * Screen with a presenter P that Dagger injects (initInject), attached to this screen as its view
 * from initView on and detached on destroy.
 */
public abstract class BaseActivity<P> extends BaseSimpleActivity {
    public P presenter;
    private ActivityComponent activityComponent;

    @Override
    @SuppressWarnings("unchecked")
    protected void onViewBound() {
        // Injection must come first because the presenter stays null until then; a null or
        // non-BasePresenter presenter is simply not attached.
        initInject();
        if (presenter instanceof BasePresenter) {
            ((BasePresenter<Object>) presenter).attachView(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the activity's own teardown.
        if (presenter instanceof BasePresenter) {
            ((BasePresenter<?>) presenter).detachView();
        }
        super.onDestroy();
    }

    protected abstract void initView();

    protected void initInject() {
    }

    protected ActivityComponent createActivityComponent() {
        return ActivityComponentImpl.builder()
                .setAppComponent(App.getAppComponent())
                .setActivityModule(new ActivityModule(this))
                .build();
    }

    protected ActivityComponent getActivityComponent() {
        // Built on first use and then reused, so every injection in this activity shares one
        // component.
        if (activityComponent == null) {
            activityComponent = createActivityComponent();
        }
        return activityComponent;
    }
}
