/*
 * IOException carrying a message, plus one shared instance reporting a file still busy after a
 * run.
 */
package renvolix;

import java.io.IOException;

public final class BusyFileException extends IOException {
    public static final BusyFileException INSTANCE = new BusyFileException("File busy after run");

    public BusyFileException(String msg) {
        super(msg);
    }
}
