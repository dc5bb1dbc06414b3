/*
 * Splits View2 into two kinds of calls. showToast is answered here, and dismissLoading and the
 * server-code calls go to the host activity, which must implement View2. The fragment's presenter
 * goes through the same cycle as in BaseActivity: injection, then attach, then initView and
 * initData. Here the detach is tied to the view instead of to the fragment. The component is built
 * lazily and cached per fragment instance.
 */
package com.calrora.xixiangyu.common.base;

import android.view.View;

import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.di.DaggerFragmentComponent;
import com.calrora.xixiangyu.di.FragmentInjector;
import com.calrora.xixiangyu.di.module.FragmentModule;
import com.calrora.xixiangyu.util.ToastUtil;

/**
 * Fragment with a presenter P that Dagger injects (inject), attached to this fragment as its view
 * before initView and initData, and detached with the view. The calls from the server codes go
 * to the host screen.
 */
public abstract class BaseMvpFragment<P> extends BaseSimpleFragment implements View2 {
    public P presenter;
    private FragmentInjector fragmentComponent;

    @Override
    @SuppressWarnings("unchecked")
    protected void onViewBound() {
        // Injection runs before the attach, because the presenter is null until then; a presenter
        // that is not a BasePresenter is never attached.
        inject();
        if (presenter instanceof BasePresenter) {
            ((BasePresenter<Object>) presenter).attachView(this);
        }
        initView();
        // initData runs after initView, so it can fill views that initView has already set up.
        initData();
    }

    @Override
    public void onDestroyView() {
        // The detach happens with the view, so a presenter cannot reach views of a destroyed view
        // hierarchy while the fragment object lives on.
        if (presenter instanceof BasePresenter) {
            ((BasePresenter<?>) presenter).detachView();
        }
        super.onDestroyView();
    }

    protected abstract void initView();

    protected void inject() {
    }

    protected FragmentInjector createComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    protected FragmentInjector getFragmentComponent() {
        // Made once and reused by later calls on this fragment.
        if (fragmentComponent == null) {
            fragmentComponent = createComponent();
        }
        return fragmentComponent;
    }

    protected <T extends View> T findView(int id) {
        // getView is null before the view is created or after it is destroyed, so this call only
        // works while the view exists.
        return getView().findViewById(id);
    }

    /** The host screen, which answers the calls every screen gets. */
    private View2 host() {
        // The cast fails with ClassCastException if the host activity does not implement View2;
        // getActivity is null while the fragment is detached.
        return (View2) getActivity();
    }

    public void hideLoadingOnUiThread() {
        // runOnUiThread runs the action at once when the caller is already on the UI thread, and
        // posts it otherwise.
        getActivity().runOnUiThread(this::dismissLoading);
    }

    public void dismissLoadingOnUiThread() {
        hideLoadingOnUiThread();
    }

    @Override
    public void showToast(String message) {
        // Toasts are shown here and not passed to the host.
        ToastUtil.showShortToast(message);
    }

    @Override
    public void dismissLoading() {
        // Every method from here down forwards to the host activity, such as an ActivityView
        // implementation.
        host().dismissLoading();
    }

    @Override
    public void goToLogin() {
        host().goToLogin();
    }

    @Override
    public void goToBindPhone(String message) {
        host().goToBindPhone(message);
    }

    @Override
    public void goToInformation() {
        host().goToInformation();
    }

    @Override
    public void showToastAndLogout(String message) {
        host().showToastAndLogout(message);
    }

    @Override
    public void showLackBalanceDialog(String message) {
        host().showLackBalanceDialog(message);
    }

    @Override
    public void showVipRechargeDialog(String message) {
        host().showVipRechargeDialog(message);
    }

    @Override
    public void showVipPrivilegeDialog(String message) {
        host().showVipPrivilegeDialog(message);
    }

    @Override
    public void showInviteDialog(String message) {
        host().showInviteDialog(message);
    }

    @Override
    public void showTip(String message) {
        host().showTip(message);
    }

    @Override
    public void showUpgradeDialog(String message) {
        host().showUpgradeDialog(message);
    }
}
