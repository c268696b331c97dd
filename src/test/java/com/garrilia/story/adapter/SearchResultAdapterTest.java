package com.garrilia.story.adapter;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.bean.Story;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Search results: the next page's new stories are reported as rows inserted after the old ones. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultAdapterTest {

    private static ArrayList<Story> stories(long... ids) {
        ArrayList<Story> list = new ArrayList<>();
        for (long id : ids) {
            Story story = new Story();
            story.setId(id);
            list.add(story);
        }
        return list;
    }

    @Test
    public void theNextPageIsReportedAsInsertedAfterTheOldRows() {
        SearchResultAdapter adapter = new SearchResultAdapter(stories(1, 2), false);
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

        // Story 2 was already shown, so only 3 and 4 are new.
        adapter.appendItems(stories(2, 3, 4));

        assertEquals(Arrays.asList("inserted 2 2"), events);
        assertEquals(4, adapter.getItemCount());
    }
}
