package renvolix;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the messaging SDK's received message, which the first commit does not hold: the
 * bundle that the message came with, its data (the bundle's keys that are not the SDK's own) and
 * the notification that the app's service attaches.
 */
public final class FcmMessage {
    public final Bundle bundle;
    public BitmapTarget notification;

    public FcmMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
