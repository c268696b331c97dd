package renvolix;

import android.content.Context;
import android.content.Intent;

import com.garrilia.story.android.StringDecoder;

import java.util.HashMap;

/**
 * Hands the cloud config's batched counts on to the app's config receiver, as a broadcast to its
 * own package: the read counts of the config keys and those of the config events; and the
 * receiver's gathered snapshot (cloud.ConfigSnapshot), sent under getActionName and reported
 * by reportConfig where it arrives.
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

    public final String getActionName() {
        return StringDecoder.decode("");
    }

    public final void reportSnapshot(cloud.ConfigSnapshot snapshot) {
        Context context = AppContext2.getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(getActionName());
        intent.setPackage(context.getPackageName());
        intent.putExtra(StringDecoder.decode(""), snapshot);
        try {
            context.sendBroadcast(intent);
        } catch (Throwable ignore) {
        }
    }

    /** Reports each key's and event's count of the snapshot as a config event. */
    public final void reportConfig(cloud.ConfigSnapshot snapshot) {
        for (HashMap<String, Integer> counts : new HashMap[]{snapshot.keyCounts, snapshot.eventCounts}) {
            for (java.util.Map.Entry<String, Integer> entry : counts.entrySet()) {
                android.os.Bundle bundle = new android.os.Bundle();
                bundle.putString(StringDecoder.decode(""), entry.getKey());
                bundle.putInt(StringDecoder.decode(""), entry.getValue());
                AppContext2.logEvent(StringDecoder.decode(""), 67247477, bundle);
            }
        }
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
