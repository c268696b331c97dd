package com.garrilia.story.presenter;

import android.content.Context;

import com.garrilia.story.bean.MediaResource;
import com.garrilia.story.presenter.contract.MemoryView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import renvolix.BasePresenter;
import renvolix.ListTransitionListener;
import renvolix.OneTapBuildBlock;
import renvolix.StoryListLoader;

/**
 * The home editor page's presenter: matches templates to a memory's photos through the app's
 * one-tap build (StoryListLoader with OneTapBuildBlock, as the album's auto build does) and hands
 * each step to the page.
 */
public final class MemoryPresenter<V extends MemoryView> extends BasePresenter<V> {

    private StoryListLoader loader;

    public final void matchResources(ArrayList<MediaResource> resources) {
        onLoadingCancelled();
        StoryListLoader builder = new StoryListLoader();
        builder.attachView(new MatchListener());
        loader = builder;
        builder.setPendingJob(builder.launch((Function2) new OneTapBuildBlock(resources, builder, null, 0)));
    }

    public final void onLoadingCancelled() {
        if (loader != null) {
            loader.release();
            loader = null;
        }
    }

    @Override
    public void release() {
        onLoadingCancelled();
    }

    /** The one-tap build's screen: its steps go to this presenter's page. */
    final class MatchListener implements ListTransitionListener {

        @Override
        public Context getViewContext() {
            MemoryView view = getView();
            return view == null ? null : view.getViewContext();
        }

        @Override
        public void onRelease() {
            MemoryView view = getView();
            if (view != null) {
                view.showLoadingDialog();
            }
        }

        @Override
        public void onNetError() {
            onStop2();
        }

        @Override
        public void onStop2() {
            MemoryView view = getView();
            if (view != null) {
                view.showLoadingFailed();
            }
        }

        @Override
        public Object mergeResults(ArrayList<Object> stories, ArrayList<Object> medias, Continuation<? super Unit> continuation) {
            MemoryView view = getView();
            return view == null ? Unit.INSTANCE : view.onBindMatchData((ArrayList) stories, (ArrayList) medias, continuation);
        }
    }
}
