/*
 * Writes a name or a boolean value, returning a writer; either call may throw IOException.
 */
package renvolix;

import java.io.IOException;

public interface JsonValueWriter {
    JsonValueWriter name(String str) throws IOException;

    JsonValueWriter value(boolean z6) throws IOException;
}
