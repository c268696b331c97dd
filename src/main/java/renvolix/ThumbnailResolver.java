/*
 * Resolves a content Uri to its MediaStore image thumbnail and hands out loaders built on this
 * resolver. query reads the single _data column of the matching thumbnail row. createFetcher wraps
 * this object as the cursor source of a CursorUriLoader. createLoader opens the Uri through a
 * FileDescriptorLoader.
 */
package renvolix;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ThumbnailResolver
implements CursorSource,
LoaderFactory,
FetcherSource {
    public static final String[] THUMBNAIL_PROJECTION = new String[]{"_data"};
    public final ContentResolver resolver;

    public ThumbnailResolver(ContentResolver contentResolver) {
        this.resolver = contentResolver;
    }

    @Override
    public DataLoader createFetcher(LoaderRegistry registry) {
        return new CursorUriLoader(this);
    }

    @Override
    public Cursor query(Uri uri) {
        // The image id comes from the Uri's last path segment; a Uri ending in /42 yields the
        // selection argument "42".
        String[] selectionArgs = new String[]{uri.getLastPathSegment()};
        Uri thumbnailsUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
        return this.resolver.query(thumbnailsUri, THUMBNAIL_PROJECTION, "kind = 1 AND image_id = ?", selectionArgs, null);
    }

    @Override
    public ResourceFetcher createLoader(Uri uri) {
        return new FileDescriptorLoader(uri, this.resolver, 1);
    }
}
