package renvolix;

import com.garrilia.story.album.loader.AlbumCollection;
import com.garrilia.story.album.select.AlbumSelectActivity;

/**
 * AlbumSelectActivity's callbacks for the folder loader. AlbumCollection reads the activity from
 * it when folders load or reset, and fills or empties that activity's folder lists.
 */
public final class ActivityCallbacks implements AlbumCollection.SelectionCallback {
    public final AlbumSelectActivity activity;

    public ActivityCallbacks(AlbumSelectActivity activity) {
        this.activity = activity;
    }
}
