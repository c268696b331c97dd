/*
 * Closing replaces the wrapped stream with an empty one rather than closing it.
 */
package renvolix;

import java.io.InputStream;

public final class ReleasingInputStream extends SafeInputStream {

    public ReleasingInputStream(InputStream in) {
        super(in);
    }

    @Override
    public final void close() {
        this.in = EmptyInputStream.INSTANCE;
    }
}
