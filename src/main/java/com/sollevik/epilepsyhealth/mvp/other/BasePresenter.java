/*
 * Base presenter holding the attached view, the ApiStores built from AppClient's Retrofit
 * instance, and a lazily created CompositeDisposable for the requests in flight.
 */
package com.sollevik.epilepsyhealth.mvp.other;

import com.sollevik.epilepsyhealth.retrofit.ApiStores;
import com.sollevik.epilepsyhealth.retrofit.AppClient;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view and the requests in flight; detachView drops both.
 */
public class BasePresenter<V> {
    public V mvpView;
    protected ApiStores apiStores;
    private CompositeDisposable mCompositeDisposable;

    public void attachView(V mvpView) {
        this.mvpView = mvpView;
        // A fresh ApiStores is created on every attachView.
        apiStores = AppClient.retrofit().create(ApiStores.class);
    }

    public void detachView() {
        this.mvpView = null;
        if (mCompositeDisposable != null) {
            // A disposed CompositeDisposable disposes anything added to it later. After detachView
            // this presenter therefore cannot start requests again.
            mCompositeDisposable.dispose();
        }
    }

    protected void addSubscription(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }
}
