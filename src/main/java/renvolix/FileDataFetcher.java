/*
 * Loads the data for one file through a DataLoader and passes it to a fetch callback. The loaded
 * object is kept so that cleanup can close it afterwards.
 */
package renvolix;

import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class FileDataFetcher implements DataFetcher {
    public final DataLoader loader;
    public final File file;
    public Object cachedData;

    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
        Object mData = this.cachedData;
        if (mData != null) {
            try {
                // Any IOException from closing is dropped, so cleanup never throws.
                this.loader.closeData(mData);
            } catch (IOException unused) {
            }
        }
    }

    @Override
    public final Class getDataClass() {
        return this.loader.getDataClass();
    }

    @Override
    public final int getDataSource() {
        return 1;
    }

    @Override
    public final void loadData(Priority2 priority, DataFetcher.Callback callback) {
        try {
            // The result is stored before the callback runs so that cleanup can close it later.
            // Only FileNotFoundException is caught here, and it is turned into onLoadFailed.
            this.cachedData = this.loader.loadFromFile(this.file);
            callback.onDataReady(this.cachedData);
        } catch (FileNotFoundException e) {
            if (Log.isLoggable("FileLoader", 3)) {
                Log.d("FileLoader", "Failed to open file", e);
            }
            callback.onLoadFailed(e);
        }
    }

    public FileDataFetcher(File file, DataLoader loader) {
        this.file = file;
        this.loader = loader;
    }
}
