/*
 * Turns each API request into an RxJava subscription through the private helper request. It runs
 * the call on the io scheduler, delivers on the Android main thread, and registers the Disposable
 * with BasePresenter so that detachView cancels it. Every reply goes to the same two view
 * callbacks with no tag saying which request it answers. Requests run independently and can finish
 * in any order, so a view that fires several at once must tell the replies apart from their
 * content.
 */
package com.sollevik.epilepsyhealth.mvp.main;

import com.sollevik.epilepsyhealth.mvp.other.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * One method per request of the API server. Each reply reaches getDataSuccess on the main thread,
 * whatever its result code; a failed request reaches getDataFail with its message.
 */
public class MainPresenter extends BasePresenter<MainView> {

    /**
     * attachView stores the view and builds apiStores. Every request method dereferences
     * apiStores, so construction is what makes them usable.
     */
    public MainPresenter(MainView view) {
        attachView(view);
    }

    private void request(Observable<MainModel> observable) {
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MainModel>() {
                    @Override
                    public void accept(MainModel model) {
                        // detachView clears mvpView before disposing, so a callback that still
                        // runs after detaching is dropped here instead of reaching a destroyed
                        // view.
                        if (mvpView != null) {
                            mvpView.getDataSuccess(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        if (mvpView != null) {
                            // Exceptions can carry a null message, so the view may receive null.
                            mvpView.getDataFail(e.getMessage());
                        }
                    }
                }));
    }

    public void aboutmeRetrofitRxjava() {
        request(apiStores.aboutme());
    }

    public void loadDataHomeRetrofitRxjava() {
        request(apiStores.home());
    }

    public void loadDataByRetrofitRxjavaGetVersion() {
        request(apiStores.version());
    }

    public void loadkeywordRetrofitRxjava() {
        request(apiStores.keyword());
    }

    public void userloginRetrofitRxjava(String utelphone, String upwd) {
        request(apiStores.login(utelphone, upwd));
    }

    public void getcodeRetrofitRxjava(String utelphone) {
        // The one-argument form passes null for isregister; the two-argument form forwards the
        // caller's value.
        request(apiStores.getcode(utelphone, null));
    }

    public void getcodeRetrofitRxjava(String utelphone, String isregister) {
        request(apiStores.getcode(utelphone, isregister));
    }

    public void userregisterRetrofitRxjava(String utelphone, String upwd, String uname, String usex, String ucode) {
        request(apiStores.register(utelphone, upwd, uname, usex, ucode));
    }

    public void matchcodeRetrofitRxjava(String utelphone, String ucode) {
        request(apiStores.matchcode(utelphone, ucode));
    }

    public void fupdatepwdRetrofitRxjava(String utelphone, String upwd, String ucode) {
        request(apiStores.fupdatepwd(utelphone, upwd, ucode));
    }

    public void updateunameRetrofitRxjava(String uid, String uname) {
        request(apiStores.updateuname(uid, uname));
    }

    public void personalCenterCpwdRetrofitRxjava(String oldpwd, String uid, String newpwd) {
        request(apiStores.cpwd(oldpwd, uid, newpwd));
    }

    public void loadDataheadlistRetrofitRxjava() {
        request(apiStores.headlist());
    }

    public void updateheadRetrofitRxjava(String id, String uid) {
        request(apiStores.updatehead(id, uid));
    }

    public void feedbackRetrofitRxjava(String content) {
        request(apiStores.feedback(content));
    }

    public void likeRetrofitRxjava(String aid, String uid, String appid) {
        request(apiStores.like(aid, uid, appid));
    }

    public void islikeRetrofitRxjava(String aid, String uid, String appid) {
        request(apiStores.islike(aid, uid, appid));
    }

    public void commentRetrofitRxjava(String aid, String uid, String content, String gstyle) {
        request(apiStores.comment(aid, uid, content, gstyle));
    }

    public void getbusinesslinksRetrofitRxjava(String city, String diseasetype) {
        request(apiStores.businesslinks(city, diseasetype));
    }

    public void personalCenterRetrofitRxjava() {
        request(apiStores.personalcenter());
    }

    public void consultclicknumberRetrofitRxjava() {
        // The consult, appointment and phone counters share one endpoint and differ only in the
        // fixed type string passed.
        request(apiStores.clicknumber("consult"));
    }

    public void appointmentclicknumberRetrofitRxjava() {
        request(apiStores.clicknumber("appointment"));
    }

    public void phoneclicknumberRetrofitRxjava() {
        request(apiStores.clicknumber("phone"));
    }

    public void submitkeyRetrofitRxjava(String key) {
        request(apiStores.submitkey(key));
    }

    public void doctorSchedulingRetrofitRxjava(String date, String pageNo, String pageSize) {
        request(apiStores.doctorscheduling(date, pageNo, pageSize));
    }

    public void doctorSchedulingRetrofitRxjava(String pageNo, String pageSize) {
        // The form without a date passes null for it.
        request(apiStores.doctorscheduling(null, pageNo, pageSize));
    }

    public void categoryRetrofitRxjava(String gid) {
        request(apiStores.category(gid));
    }

    public void loadDataRecommendRetrofitRxjava() {
        request(apiStores.recommend());
    }

    public void videoRetrofitRxjava(String type) {
        request(apiStores.video(type));
    }

    public void videoRoomRetrofitRxjava(String aid) {
        request(apiStores.videoroom(aid));
    }

    public void appointmentRetrofitRxjava() {
        request(apiStores.appointment());
    }
}
