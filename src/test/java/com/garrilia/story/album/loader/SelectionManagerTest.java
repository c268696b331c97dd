package com.garrilia.story.album.loader;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renvolix.Pair2;

@RunWith(RobolectricTestRunner.class)
public class SelectionManagerTest {

    /** Picks that are no image are counted once each. */
    @Test
    public void countByTypeCountsEachPick() {
        SelectionManager manager = new SelectionManager(RuntimeEnvironment.getApplication());
        manager.getAllItems().add(Item.createEmpty());

        assertEquals(new Pair2<>(0, 1), manager.countByType());
    }
}
