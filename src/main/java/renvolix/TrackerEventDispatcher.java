package renvolix;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The statistics engine's event queue behind {@link Tracker}: each tracker's events (custom events
 * with their parameters, page views) are kept in the app's preferences with the tracker's session
 * and page name until a report, which logs and drops them. The reporting service is not rebuilt:
 * nothing is sent.
 */
public final class TrackerEventDispatcher {

    private static final String TAG = "TrackerEventDispatcher";
    private static final String PREFS = "statistics_events";

    private static final TrackerEventDispatcher INSTANCE = new TrackerEventDispatcher();

    private SharedPreferences store;

    public static TrackerEventDispatcher getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        this.store = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Reports the tracker's pending events of that type (-1: all types). */
    public synchronized void recordEvent(String name, int type) {
        JSONArray events = load(name);
        if (events == null) {
            return;
        }
        JSONArray kept = new JSONArray();
        for (int i = 0; i < events.length(); i++) {
            JSONObject event = events.optJSONObject(i);
            if (type == -1 || event.optInt("type") == type) {
                Logger2.info(TAG, "report " + name + ": " + event);
            } else {
                kept.put(event);
            }
        }
        if (kept.length() != events.length()) {
            store.edit().putString(name, kept.toString()).apply();
        }
    }

    public synchronized void recordEventWithParams(String name, int type, String eventId, Map<String, String> params) {
        JSONObject event = newEvent(name, type, eventId);
        if (event == null) {
            return;
        }
        try {
            if (params != null) {
                event.put("params", new JSONObject(params));
            }
        } catch (JSONException e) {
            Logger2.warn(TAG, e.toString());
        }
        append(name, event);
    }

    public synchronized void recordPageEvent(String name, Context origin, String pagePath, String pageName) {
        JSONObject event = newEvent(name, 0, pagePath);
        if (event == null) {
            return;
        }
        try {
            event.put("page_name", pageName);
            event.put("origin", origin.getClass().getName());
        } catch (JSONException e) {
            Logger2.warn(TAG, e.toString());
        }
        append(name, event);
    }

    private JSONObject newEvent(String name, int type, String eventId) {
        if (store == null) {
            Logger2.warn(TAG, "not initialized, event dropped: " + name);
            return null;
        }
        long now = System.currentTimeMillis();
        Session session = TrackerSessionRegistry.getInstance().getSession(name);
        session.touch(now);
        JSONObject event = new JSONObject();
        try {
            event.put("type", type);
            event.put("event", eventId);
            event.put("time", now);
            event.put("session", session.getId());
            event.put("page", StatisticsCore.getInstance().getPageName());
        } catch (JSONException e) {
            Logger2.warn(TAG, e.toString());
        }
        return event;
    }

    private JSONArray load(String name) {
        if (store == null) {
            Logger2.warn(TAG, "not initialized: " + name);
            return null;
        }
        try {
            return new JSONArray(store.getString(name, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private void append(String name, JSONObject event) {
        JSONArray events = load(name);
        events.put(event);
        store.edit().putString(name, events.toString()).apply();
    }
}
