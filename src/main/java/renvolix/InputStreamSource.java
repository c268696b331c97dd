/*
 * Wraps a required, non-null input stream as a settings source. Its string form is the class name
 * with the stream's own string in brackets.
 */
package renvolix;

import java.io.InputStream;
import java.util.Objects;

public final class InputStreamSource extends BaseSettings2 {
    public final InputStream origin;

    public InputStreamSource(InputStream origin) {
        Objects.requireNonNull(origin, "origin");
        this.origin = origin;
    }

    @Override
    public final String toString() {
        return InputStreamSource.class.getSimpleName() + "[" + this.origin.toString() + "]";
    }
}
