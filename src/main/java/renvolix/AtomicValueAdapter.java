/*
 * Converts a single JSON scalar to and from an atomic holder. The kind given at construction fixes
 * both directions, so write must receive the same atomic type that read produces, or its cast
 * throws ClassCastException.
 */
package renvolix;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import com.google.gson.TypeAdapter;

/** Reads and writes an AtomicBoolean for kind 0, an AtomicInteger otherwise. */
public final class AtomicValueAdapter extends TypeAdapter {
    /**
     * Chosen once and never changed; any value other than 0 selects the integer form.
     */
    public final int kind;

    public AtomicValueAdapter(int i) {
        super();
        this.kind = i;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        switch (kind) {
            case 0:
                return new AtomicBoolean(reader.nextBoolean());
            default:
                try {
                    return new AtomicInteger(reader.nextInt());
                } catch (NumberFormatException e) {
                    // A value that is not an int, such as 1.5, makes nextInt throw
                    // NumberFormatException; it is rethrown as JsonSyntaxException so callers see
                    // Gson's usual parse error.
                    throw new com.google.gson.JsonSyntaxException(e);
                }
        }
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        switch (kind) {
            case 0:
                writer.value(((AtomicBoolean) obj).get());
                return;
            default:
                writer.value(((AtomicInteger) obj).get());
                return;
        }
    }
}
