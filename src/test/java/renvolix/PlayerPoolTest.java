package renvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerPoolTest {

    /** Players are built into empty slots, an emptied pool gives none, a player goes back once, and the last one back is taken first. */
    @Test
    public void takesBuildsAndReturnsPlayersOnce() {
        AppContext2.init(RuntimeEnvironment.getApplication()); // as the application hands in its context at start
        PlayerPool pool = new PlayerPool(2);
        SimpleExoPlayer first = pool.obtain();
        SimpleExoPlayer second = pool.obtain();
        assertNotNull(first);
        assertNotNull(second);
        assertNull(pool.obtain());

        pool.recycle(first);
        pool.recycle(first);
        assertEquals(1, pool.size);
        pool.recycle(second);

        assertSame(second, pool.obtain());
        assertSame(first, pool.obtain());
    }
}
