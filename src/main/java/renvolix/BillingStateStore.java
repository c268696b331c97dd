package renvolix;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.syvato.billing.base.PreferenceStore;
import org.json.JSONException;
import org.json.JSONObject;

public final class BillingStateStore extends PreferenceStore {
 static public BillingStateStore getInstance(Context context) {
  if (instance == null) {
   synchronized (BillingStateStore.class) {
    if (instance == null) {
     instance = new BillingStateStore(context.getApplicationContext());
    }
   }
  }
  return instance;
 }

 public static volatile BillingStateStore instance;
 public volatile boolean initialized = false;
 public final ArrayList pendingItems = new ArrayList<>();
 public final BillingState state;

 static {
  StringRegistry.register("", "");
  StringRegistry.register("", "");
 }

 public BillingStateStore(final Context context) {
  super(context.getApplicationContext());
  final Context appContext = context.getApplicationContext();
  new ArrayList<>();
  new HashMap<>();
  new HashMap<>();
  if (ActivityTracker3.instance == null) {
   synchronized (ActivityTracker3.class) {
    if (ActivityTracker3.instance == null) {
     ActivityTracker3.instance = new ActivityTracker3();
    }
   }
  }
  ActivityTracker3 tracker = ActivityTracker3.instance;
  if (!tracker.registered) {
   tracker.registered = true;
   int level = android.os.Build.VERSION.SDK_INT;
   if (level >= 14 && appContext instanceof android.app.Application) {
    ((android.app.Application) appContext).registerActivityLifecycleCallbacks(tracker);
   }
  }
  String prefKey = Encryptor.combine(DownloadEvents.resolve(""), DownloadEvents.resolve(""));
  String stored = Encryptor.combine(DownloadEvents.resolve(""), DownloadEvents.resolve(""));
  SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(appContext);
  if (null != sp) {
   stored = sp.getString(prefKey, stored);
  }
  BillingState loaded = new BillingState();
  loaded.status = 0;
  loaded.enabled = false;
  try {
   JSONObject json = new JSONObject(stored);
   loaded.status = json.optInt(Encryptor.combine(DownloadEvents.resolve(""), DownloadEvents.resolve("")));
   loaded.timestamp = json.optLong(Encryptor.combine(DownloadEvents.resolve(""), DownloadEvents.resolve("")));
   loaded.enabled = json.optBoolean(Encryptor.combine(DownloadEvents.resolve(""), DownloadEvents.resolve("")));
  } catch (JSONException ignored) {
  }
  this.state = loaded;
  this.state.addObserver(new BillingStateObserver(this));
 }
}
