package renvolix;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes the billing state back to the preference that BillingStateStore read it from, under the
 * same keys, whenever the state changes.
 */
public final class BillingStateObserver implements Observer {
    public final BillingStateStore store;

    public BillingStateObserver(BillingStateStore store) {
        this.store = store;
    }

    @Override
    public void update(Observable observable, Object arg) {
        BillingState state = (BillingState) observable;
        JSONObject json = new JSONObject();
        try {
            json.put(Encryptor.combine(DownloadEvents.resolve(""), DownloadEvents.resolve("")), state.status);
            json.put(Encryptor.combine(DownloadEvents.resolve(""), DownloadEvents.resolve("")), state.timestamp);
            json.put(Encryptor.combine(DownloadEvents.resolve(""), DownloadEvents.resolve("")), state.enabled);
        } catch (JSONException ignored) {
        }
        store.saveString(Encryptor.combine(DownloadEvents.resolve(""), DownloadEvents.resolve("")), json.toString());
    }
}
