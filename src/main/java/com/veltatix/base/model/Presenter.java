package com.veltatix.base.model;

/**
 * The editor presenters' base: holds the attached view while the screen shows it.
 */
public class Presenter<V> implements IPresenter {
    public BaseView view;

    @Override
    public void attachView(BaseView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @SuppressWarnings("unchecked")
    public V getView() {
        return (V) view;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }
}
