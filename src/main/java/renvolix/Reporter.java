package renvolix;

import android.content.Context;
import android.content.Intent;

import com.garrilia.story.android.StringDecoder;

import java.util.HashMap;

/**
 * Hands the cloud config's batched counts on to the app's config receiver, as a broadcast to its
 * own package: the read counts of the config keys and those of the config events.
 */
public final class Reporter {

    public static final Reporter INSTANCE = new Reporter();

    private Reporter() {
    }

    public final void reportStats(HashMap<String, Integer> counts) {
        send(StringDecoder.decode(""), counts);
    }

    public final void reportEvents(HashMap<String, Integer> counts) {
        send(StringDecoder.decode(""), counts);
    }

    private static void send(String action, HashMap<String, Integer> counts) {
        Context context = AppContext2.getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(StringDecoder.decode(""), counts);
        try {
            context.sendBroadcast(intent);
        } catch (Throwable ignore) {
        }
    }
}
