package com.garrilia.story.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import renvolix.BasePresenter;
import renvolix.HostFragment;

@RunWith(RobolectricTestRunner.class)
public class BaseMVPActivityTest {

    public static class Screen extends BaseMVPActivity {
        final List<String> steps = new ArrayList<>();
        final Releases presenter = new Releases();

        @Override
        public void createPresenters() {
            steps.add("presenters");
            attachPresenter(presenter);
            attachPresenter(presenter);
        }

        @Override
        public void restoreState(android.os.Bundle savedInstanceState) {
            steps.add("restore");
            setContentView(new FrameLayout(this));
        }

        @Override
        public void initView() {
            steps.add("view");
        }

        @Override
        public void initData() {
            steps.add("data");
        }
    }

    static class Releases extends BasePresenter<HostFragment> {
        int released;

        @Override
        public void release() {
            released++;
        }
    }

    @Test
    public void aScreenAttachesItsPresentersOnceAndReleasesThemOnceWhenItFinishes() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        assertEquals(List.of("presenters", "restore", "view", "data"), screen.steps);
        assertSame(screen, screen.presenter.getView());
        assertSame(screen, ((HostFragment) screen).getViewContext());
        assertEquals(1, screen.presenters.size());

        // A child's result 2000 on request 1000 closes the screen too.
        screen.onActivityResult(1000, 2000, null);
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(1, screen.presenter.released);
        assertNull(screen.presenter.getView());
    }
}
