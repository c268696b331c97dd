/*
 * Keeps the activity's presenters in an ordered list. createPresenters, called through
 * initPresenters during onCreate, registers each one with attachPresenter, which binds it to this
 * activity as its view. They are detached and released in onStop when the activity is finishing,
 * or else in onDestroy. Both paths clear the list, so each presenter is released once.
 */
package com.garrilia.story.base.activity;

import android.content.Context;

import renvolix.BasePresenter2;
import renvolix.HostFragment;
import renvolix.Releasable3;

import java.util.Iterator;
import java.util.LinkedList;

public abstract class BaseMVPActivity extends BaseActivity implements HostFragment {
    public final LinkedList<Releasable3> presenters = new LinkedList<>();

    @Override
    public void initPresenters() {
        createPresenters();
    }

    public abstract void createPresenters();

    public final void attachPresenter(Releasable3 presenter) {
        // Attaching the same presenter twice is ignored. Any Releasable3 passed in must be a
        // BasePresenter2, or the cast throws.
        if (!presenters.contains(presenter)) {
            BasePresenter2 basePresenter = (BasePresenter2) presenter;
            basePresenter.attachView(this);
            presenters.add(presenter);
        }
    }

    // The make-same screen's name for attachPresenter.
    public final void addPresenter(Releasable3 presenter) {
        attachPresenter(presenter);
    }

    @Override
    public final Context getViewContext() {
        // The activity itself is the Context that presenters receive.
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Iterator<Releasable3> iterator = presenters.iterator();

        while (iterator.hasNext()) {
            // Each presenter is detached from the view before it is released.
            BasePresenter2 presenter = (BasePresenter2) iterator.next();
            presenter.detachView();
            presenter.release();
        }
        presenters.clear();
    }

    @Override
    public void onStop() {
        // Releasing here when finishing frees presenters before onDestroy runs, and onDestroy then
        // finds an empty list.
        if (isFinishing()) {
            Iterator<Releasable3> iterator = presenters.iterator();
            while (iterator.hasNext()) {
                BasePresenter2 presenter = (BasePresenter2) iterator.next();
                presenter.detachView();
                presenter.release();
            }
            presenters.clear();
        }
        super.onStop();
    }

}
