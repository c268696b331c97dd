/*
 * Parses a JSON response object to pull out its nextRequestWaitMillis value, and holds it as an
 * immutable value whose equality, hash and text form depend on that one field.
 */
package renvolix;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long j) {
        this.nextRequestWaitMillis = j;
    }

    /**
     * Reads the fields of the top-level object in order and skips the others with skipValue. It
     * returns as soon as nextRequestWaitMillis is found, without reading the rest. An object
     * without that field raises IOException, and a string value that is not a number throws
     * NumberFormatException. Example: {"a":1,"nextRequestWaitMillis":"5000"} gives 5000.
     */
    public static LogResponse parse(BufferedReader reader) throws IOException {
        long parseLong;
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    // The value may arrive either as a JSON string or as a number
                    if (jsonReader.peek() == JsonToken.STRING) {
                        parseLong = Long.parseLong(jsonReader.nextString());
                    } else {
                        parseLong = jsonReader.nextLong();
                    }
                    return new LogResponse(parseLong);
                }
                jsonReader.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // Closing the JsonReader also closes the BufferedReader that was passed in, whether
            // parsing succeeded or failed.
            jsonReader.close();
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof LogResponse) && this.nextRequestWaitMillis == ((LogResponse) obj).nextRequestWaitMillis;
    }

    public final int hashCode() {
        long j = this.nextRequestWaitMillis;
        // XORs the high and low 32 bits into one int, then mixes in a constant.
        return ((int) (j ^ (j >>> 32))) ^ 1000003;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LogResponse{nextRequestWaitMillis=");
        return StringFormatUtils.appendLong(this.nextRequestWaitMillis, "}", sb);
    }
}
