package app.receiver.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheEntryTest {

    @Test
    public void theLabelGivenIsKept() {
        CacheEntry entry = new CacheEntry("feed", 3);

        assertEquals("feed", entry.label);
        assertEquals(3, entry.code);
    }
}
