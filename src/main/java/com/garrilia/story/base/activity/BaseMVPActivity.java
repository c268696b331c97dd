package com.garrilia.story.base.activity;

import android.content.Context;

import renvolix.BasePresenter;
import renvolix.HostFragment;
import renvolix.Releasable;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Presenters added through attachPresenter are detached and released once. This happens in onStop
 * when finishing, or else in onDestroy.
 */
public abstract class BaseMVPActivity extends BaseActivity implements HostFragment {
    public final LinkedList<Releasable> presenters = new LinkedList<>();

    @Override
    public void initPresenters() {
        createPresenters();
    }

    public abstract void createPresenters();

    public final void attachPresenter(Releasable presenter) {
        // Attaching the same presenter twice is ignored. Any Releasable passed in must be a
        // BasePresenter, or the cast throws.
        if (!presenters.contains(presenter)) {
            BasePresenter basePresenter = (BasePresenter) presenter;
            basePresenter.attach(this);
            presenters.add(presenter);
        }
    }

    @Override
    public final Context getViewContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Iterator<Releasable> iterator = presenters.iterator();

        while (iterator.hasNext()) {
            BasePresenter presenter = (BasePresenter) iterator.next();
            presenter.detach();
            presenter.release();
        }
        presenters.clear();
    }

    @Override
    public void onStop() {
        // Releases early when finishing. The list is cleared, so the onDestroy loop then finds
        // nothing to release twice.
        if (isFinishing()) {
            Iterator<Releasable> iterator = presenters.iterator();
            while (iterator.hasNext()) {
                BasePresenter presenter = (BasePresenter) iterator.next();
                presenter.detach();
                presenter.release();
            }
            presenters.clear();
        }
        super.onStop();
    }

}
