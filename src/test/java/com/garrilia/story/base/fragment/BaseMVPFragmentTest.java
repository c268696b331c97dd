package com.garrilia.story.base.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.garrilia.story.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import renvolix.BasePresenter2;

@RunWith(RobolectricTestRunner.class)
public class BaseMVPFragmentTest {

    public static class Page extends BaseMVPFragment {
        final Releases presenter = new Releases();

        @Override
        public int getLayoutId() {
            return R.layout.activity_topic_overall;
        }

        @Override
        public Context getViewContext() {
            return getContext();
        }

        @Override
        public void initPresenters() {
            attachPresenter(presenter);
            attachPresenter(presenter);
        }
    }

    static class Releases extends BasePresenter2<Page> {
        int released;

        @Override
        public void release() {
            released++;
        }
    }

    @Test
    public void aPageAttachesItsPresentersOnceAndReleasesThemWithItsView() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Page page = new Page();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertSame(page, page.presenter.getView());
        assertEquals(1, page.presenters.size());

        controller.get().getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        assertEquals(1, page.presenter.released);
        assertNull(page.presenter.getView());
        assertEquals(0, page.presenters.size());
    }
}
