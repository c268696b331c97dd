package com.veltatix.base.model;

/**
 * An editor presenter as its screen holds it: attached to the screen's view and told when the
 * screen pauses and stops.
 */
public interface IPresenter {

    void attachView(BaseView view);

    void detachView();

    void onPause();

    void onStop();
}
