package shared;

import com.garrilia.story.android.StringDecoder;

/**
 * The prefix of the manifest meta-data keys under which the app keeps each ad network's ids.
 */
public final class ConfigKeys {

    private ConfigKeys() {
    }

    public static String getPrefix() {
        return StringDecoder.decode("");
    }
}
