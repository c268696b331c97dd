package com.garrilia.story.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DraftTemplateFragmentTest {

    /** The drafts page's view is destroyed and made again (a detach and attach): it listens for draft events again. */
    @Test
    public void aRecreatedViewListensForDraftEventsAgain() {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DraftTemplateFragment page = new DraftTemplateFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        home.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(EventBus.getDefault().isRegistered(page));
        home.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
    }
}
