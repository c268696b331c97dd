/*
 * Header map whose string form is built on first request. Each key maps to a list of header
 * factories, and getHeaders joins their values into one comma-separated string per key. The result
 * is cached through double-checked locking on a volatile field, so all threads share one computed
 * map. Equality and hashing use the raw factory map, not the joined strings.
 */
package renvolix;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LazyHeaders implements Headers {
    public final Map rawHeaders;
    public volatile Map cachedHeaders;

    public LazyHeaders(Map headers) {
        // Wrapped read-only as a view, so later changes to the passed map still show through.
        rawHeaders = Collections.unmodifiableMap(headers);
    }

    @Override
    public final Map getHeaders() {
        // The volatile read plus a second check inside the lock keep generateHeaders from running
        // more than once.
        if (cachedHeaders == null) {
            synchronized (this) {
                if (cachedHeaders == null) {
                    cachedHeaders = Collections.unmodifiableMap(generateHeaders());
                }
            }
        }
        return cachedHeaders;
    }

    // Joins each key's non-empty header values with commas.
    public final HashMap generateHeaders() {
        HashMap m = new HashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) rawHeaders.entrySet()) {
            List factories = (List) entry.getValue();
            StringBuilder sb = new StringBuilder();
            int size = factories.size();
            for (int i = 0; i < size; i++) {
                // Every list element must be a StringHeaderFactory, or the cast throws
                // ClassCastException.
                StringHeaderFactory factory = (StringHeaderFactory) ((StoryCallback5) factories.get(i));
                String header = factory.value;
                if (!TextUtils.isEmpty(header)) {
                    sb.append(header);
                    // Example: the values a, empty, b give "a,b", because the empty value is
                    // skipped together with its separator.
                    if (i != factories.size() - 1) {
                        sb.append(',');
                    }
                }
            }
            String value = sb.toString();
            // Keys whose values are all empty are left out of the result.
            if (!TextUtils.isEmpty(value)) {
                m.put(entry.getKey(), value);
            }
        }
        return m;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof LazyHeaders) {
            LazyHeaders other = (LazyHeaders) o;
            return rawHeaders.equals(other.rawHeaders);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return rawHeaders.hashCode();
    }

    @Override
    public final String toString() {
        return "LazyHeaders{headers=" + rawHeaders + '}';
    }
}
