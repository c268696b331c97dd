package com.garrilia.story.adapter;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.bean.Story;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The horizontal for-you row: a page appended to it is reported as rows inserted after the old ones. */
@RunWith(RobolectricTestRunner.class)
public class ForYouRecommendAdapterTest {

    private static List<Story> stories(long... ids) {
        List<Story> list = new ArrayList<>();
        for (long id : ids) {
            Story story = new Story();
            story.setId(id);
            list.add(story);
        }
        return list;
    }

    @Test
    public void anAppendedPageIsReportedAsInsertedFromTheOldSize() {
        ForYouRecommendAdapter adapter = new ForYouRecommendAdapter(RuntimeEnvironment.getApplication(), null);
        List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                events.add("inserted " + positionStart + " " + itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                events.add("changed " + positionStart + " " + itemCount);
            }
        });

        adapter.updateData(stories(1, 2), true);
        adapter.updateData(stories(3, 4, 5), true);

        assertEquals(Arrays.asList("inserted 0 2", "inserted 2 3"), events);
        assertEquals(5, adapter.getItemCount());
    }
}
