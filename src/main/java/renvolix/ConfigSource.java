package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

import java.io.InputStream;

/**
 * Resolves string values either from a supplied JSON stream or, when none was
 * supplied, from encrypted string resources of the {@link Context}.
 */
public class ConfigSource extends renvolix.BaseConfigSource {
    private final Object lock = new Object();
    private final Context context;
    private volatile renvolix.StringLookup lookup;
    private renvolix.StreamProvider pendingProvider;

    public ConfigSource(Context context) {
        this.context = context;
    }

    private static renvolix.StreamProvider streamProvider(final Context context, final InputStream stream) {
        return new renvolix.StreamProvider(context) {
            @Override
            public InputStream open(Context context) {
                return stream;
            }
        };
    }

    private static String stripLeadingSlashes(String name) {
        int first = 0, length = name.length();
        while (first < length && name.charAt(first) == '/')
            first++;
        return "" + name.substring(first);
    }

    @Override
    public String getString(String name) {
        return getString(name, null);
    }

    public String getString(String name, String defaultValue) {
        if (name == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        if (lookup == null) {
            synchronized (lock) {
                if (lookup == null) {
                    if (pendingProvider != null) {
                        InputStream stream = pendingProvider.getStream();
                        lookup = new renvolix.JsonStringLookup(stream);
                        pendingProvider.close();
                        pendingProvider = null;
                    } else {
                        lookup = new renvolix.EncryptedStringLookup(context);
                    }
                }
            }
        }

        name = stripLeadingSlashes(name);
        return lookup.lookup(name, defaultValue);
    }

    public void setProvider(StreamProvider pendingProvider) {
        this.pendingProvider = pendingProvider;
    }

    @Override
    public void loadStream(InputStream inputStream) {
        setProvider(streamProvider(context, inputStream));
    }
}
