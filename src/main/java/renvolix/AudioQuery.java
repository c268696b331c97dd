package renvolix;

import android.net.Uri;
import android.provider.MediaStore;

/**
 * What the album's audio loader asks MediaStore: the files collection (its selection filters on
 * media_type) and the columns an album item is read from.
 */
public final class AudioQuery {
    public static final Uri CONTENT_URI = MediaStore.Files.getContentUri("external");
    public static final String[] PROJECTION = {
            "_id", "_data", "_display_name", "mime_type", "_size", "date_added", "duration"
    };

    private AudioQuery() {
    }
}
