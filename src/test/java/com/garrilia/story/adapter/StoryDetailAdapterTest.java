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

/** The detail pager's list: a page appended to it is reported as the rows it added, after the old ones. */
@RunWith(RobolectricTestRunner.class)
public class StoryDetailAdapterTest {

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
    public void anAppendedPageIsReportedAsInsertedFromTheOldSize() {
        // Without a normal detail fragment the list carries no ad rows.
        StoryDetailAdapter adapter = new StoryDetailAdapter(null, true);
        adapter.addItems(stories(1, 2));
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

        adapter.appendItems(stories(3, 4, 5));

        assertEquals(Arrays.asList("inserted 2 3"), events);
        assertEquals(5, adapter.getItemCount());
    }
}
