package com.garrilia.story.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.bean.Story;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home strip's story cards: a limited-free card's countdown refreshes the card it belongs to. */
@RunWith(RobolectricTestRunner.class)
public class NewMainSetStoryAdapterTest {

    @Test
    public void aLimitedFreeCardBoundToANewHolderIsRefreshedWhenItsCountdownEnds() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.setContentView(list);
        NewMainSetStoryAdapter adapter = new NewMainSetStoryAdapter(activity, 0);
        Story story = new Story();
        story.setPayType(5);
        story.setLimitFreeTime(System.currentTimeMillis() + 60_000L);
        adapter.setItems(Collections.singletonList(story));
        list.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);

        // The card leaves and comes back: a new holder is bound at the same position.
        list.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, list.findViewHolderForAdapterPosition(0));

        List<Integer> changed = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                changed.add(positionStart);
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        assertEquals(Collections.singletonList(0), changed);
    }
}
