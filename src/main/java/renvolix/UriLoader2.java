package renvolix;

import android.net.Uri;

import java.io.IOException;

/**
 * Interface for a class capable of loading data from a Uri.
 */
public interface UriLoader2<T> {

    Object load(Uri uri, DataSourceInputStream source) throws IOException;

}
