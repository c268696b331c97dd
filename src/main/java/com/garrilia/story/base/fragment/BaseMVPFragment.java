/*
 * Extends BaseFragment with a list of presenters. initPresenters runs before the base view hooks,
 * and subclasses register presenters through attachPresenter, which attaches this fragment as
 * their view. onDestroyView detaches and releases each presenter and empties the list. openLink
 * either hands a URL to an outside activity or passes it to onInternalLink.
 */
package com.garrilia.story.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import renvolix.AdHostActivity;
import renvolix.BasePresenter2;
import renvolix.HostFragment;
import renvolix.Releasable3;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * <h2>mvp 基类</h2>
 */
public abstract class BaseMVPFragment extends BaseFragment implements HostFragment, AdHostActivity {

    public final LinkedList presenters = new LinkedList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs before super so the presenters exist by the time initView and initData are called.
        initPresenters();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 初始化 Presenter
     */
    public abstract void initPresenters();

    /** The context that the fragment hands its presenters, as BaseMVPActivity hands itself: its host's, null once detached. */
    @Override
    public Context getViewContext() {
        return getContext();
    }

    public void onInternalLink(String url, String title){

    }

    @Override
    public final void openLink(String url, String title, boolean cold) {
        // A cold link opens with ACTION_VIEW only when the fragment has an activity and some app
        // resolves the intent. Otherwise, or if parsing or starting throws, nothing happens and
        // onInternalLink is not called.
        if (cold){
            Context context=getActivity();

            if (null!=context){
                try {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));

                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }

                } catch (Exception ignored) {
                }
            }

            return;
        }
        onInternalLink(url,title);
    }

    @Override
    public void onDestroyView() {
        Iterator iterator = presenters.iterator();
        while (iterator.hasNext()) {
            // Each element must be a BasePresenter2, which attachPresenter ensures by casting
            // before it adds.
            BasePresenter2 presenter = (BasePresenter2) (Releasable3) iterator.next();
            presenter.detachView();
            presenter.release();
        }
        presenters.clear();

        super.onDestroyView();
    }

    public final void attachPresenter(Releasable3 releasable) {
        // contains compares with equals, so attaching the same presenter twice is ignored and
        // attachView runs only once.
        if (!presenters.contains(releasable)) {
            BasePresenter2 presenter = (BasePresenter2) releasable;
            presenter.attachView(this);
            presenters.add(presenter);
        }
    }
}
