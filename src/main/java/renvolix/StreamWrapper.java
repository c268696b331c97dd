/*
 * Wraps a java.util.stream.Stream as an ItemStream; of() replaces a null stream with an empty one,
 * so its results never wrap null.
 */
package renvolix;

import java.util.stream.Stream;

public final class StreamWrapper implements ItemStream, StreamBacked {
    public final Stream stream;

    public StreamWrapper(Stream stream2) {
        this.stream = stream2;
    }

    public static ItemStream of(Stream stream2) {
        if (stream2 != null) {
            return new StreamWrapper(stream2);
        }
        return of(Stream.empty());
    }
}
