package renvolix;

import android.net.Uri;
import android.provider.MediaStore;

import com.garrilia.story.album.loader.LoaderConstants;

/**
 * What the album's audio loader asks MediaStore: the files collection (its selection filters on
 * media_type) and the columns an album item is read from.
 */
public final class AudioQuery {
    public static final Uri CONTENT_URI = MediaStore.Files.getContentUri("external");
    public static final String[] PROJECTION = {
            "_id", "_data", "_display_name", "mime_type", "_size", "width", "height", "date_added", "duration"
    };
    /**
     * The (media type, upper, lower duration) arguments of the selection, held by the album's
     * LoaderConstants: the twin VideoAudioCollection's one query takes the interval ones, the
     * audio page (type 5) the other pair.
     */
    public static final String[] DEFAULT_SELECTION_ARGS = LoaderConstants.getIntervalSelectionArgs();
    public static final String[] TYPE5_SELECTION_ARGS = LoaderConstants.getDurationSelectionArgs();

    private AudioQuery() {
    }
}
