package renvolix;

import java.io.IOException;
import java.io.Closeable;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class StreamUtils {
    public static final Logger LOGGER = Logger.getLogger(StreamUtils.class.getName());

    /**
     * Closes the stream, logging an {@link IOException} instead of throwing it.
     *
     * @param closeable the stream to close
     */
    public static void closeQuietly(Closeable closeable) {
        // A null stream throws NullPointerException. Only an IOException from close is caught,
        // logged at WARNING and never rethrown.
        try {
            closeable.close();
        } catch (final IOException ioe) {
            try {
                // Keeps the catch below valid for the compiler.
                if (false) {
                    throw (IOException) null;
                }
                LOGGER.log(Level.WARNING, "IOException thrown while closing Closeable.", ioe);
            } catch (IOException e) {
                LogUtil.report(e);
            }
        }
    }
}
