/*
 * Serves a file's contents as a ByteBuffer built by FileBuffers.mapFile, reporting an I/O failure
 * to the callback instead of throwing.
 */
package renvolix;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Fetches the contents of a file as a ByteBuffer.
 */
public final class ByteBufferFileLoader implements DataFetcher
{
    public final File file;
    
    public ByteBufferFileLoader(File file) {
        this.file = file;
    }
    
    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }
    
    @Override
    public final void cleanup() {
    }
    
    @Override
    public final void cancel() {
    }
    
    @Override
    public final void loadData(Priority2 priority, DataFetcher.Callback callback) {
        try {
            callback.onDataReady(FileBuffers.mapFile(this.file));
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled
            // for this tag.
            if (Log.isLoggable("ByteBufferFileLoader", 3)) {
                Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
            }
            callback.onLoadFailed(e);
        }
    }
    
    @Override
    public final int getDataSource() {
        return 1;
    }
}
