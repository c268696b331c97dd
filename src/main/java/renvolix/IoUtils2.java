package renvolix;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import com.garrilia.story.android.StringDecoder;

public abstract class IoUtils2 {

    private static final String TAG = StringDecoder.decode("");

    /**
     * Closes the 'closeable', logging any IOException. Does
     * nothing if 'closeable' is null.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.e(TAG, StringDecoder.decode(""));
            }
        }
    }

    /**
     * Closes the input stream, logging any IOException. Does
     * nothing if 'stream' is null.
     */
    public static void closeQuietly(InputStream stream) {
        closeQuietly((Closeable) stream);
    }
}
