package com.garrilia.story.base.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The base list adapter: a replacement that empties the rows tells the list. */
@RunWith(RobolectricTestRunner.class)
public class BaseAdapterTest {

    @Test
    public void replacingWithNoListEmptiesAndNotifies() {
        BaseAdapter<String, RecyclerView.ViewHolder> adapter = new BaseAdapter<String, RecyclerView.ViewHolder>(RuntimeEnvironment.getApplication()) {
            @Override
            public void bindItem(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
            }
        };
        adapter.replaceItems(Arrays.asList("a", "b"));
        int[] changes = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });

        adapter.replaceItems(null);

        assertEquals(0, adapter.getItemCount());
        assertEquals(1, changes[0]);
    }
}
