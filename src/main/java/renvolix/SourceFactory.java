package renvolix;

import java.io.IOException;

/**
 * Creates a source for an input at a position. release does nothing by default.
 */
public interface SourceFactory {
    rp createSource(y11 input, long position) throws IOException;

    default void release() {
    }
}
