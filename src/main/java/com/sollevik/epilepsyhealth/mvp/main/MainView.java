package com.sollevik.epilepsyhealth.mvp.main;

/**
 * Receives every reply of MainPresenter on the main thread.
 */
public interface MainView {
    void getDataSuccess(MainModel model);

    /**
     * msg may be null when the failure carries no message.
     */
    void getDataFail(String msg);
}
