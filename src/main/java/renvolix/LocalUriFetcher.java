/*
 * Base fetcher that opens the data for a content Uri through a ContentResolver; subclasses decide
 * how to open and close it. loadData keeps the opened data so cleanup can close it later.
 */
package renvolix;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher implements DataFetcher {
    public Object data;
    public final ContentResolver resolver;
    public final Uri uri;

    @Override
    public final void cleanup() {
        // A null data means nothing was opened; failures while closing are swallowed.
        Object obj = this.data;
        if (obj != null) {
            try {
                closeData(obj);
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public final void cancel() {
    }

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
        this.resolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public final void loadData(Priority2 priority, DataFetcher.Callback callback) {
        try {
            this.data = openData(this.resolver, this.uri);
            callback.onDataReady(this.data);
        } catch (FileNotFoundException e) {
            if (Log.isLoggable("LocalUriFetcher", 3)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }
            callback.onLoadFailed(e);
        }
    }

    @Override
    public final int getDataSource() {
        return 1;
    }

    public abstract void closeData(Object obj) throws IOException;

    public abstract Object openData(ContentResolver contentResolver, Uri uri) throws FileNotFoundException;
}
