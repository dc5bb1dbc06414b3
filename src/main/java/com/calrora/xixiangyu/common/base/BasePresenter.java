package com.calrora.xixiangyu.common.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view the screen attaches and the requests it runs; detaching disposes them.
 */
public abstract class BasePresenter<V> {
    public V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        disposables.clear();
        view = null;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
