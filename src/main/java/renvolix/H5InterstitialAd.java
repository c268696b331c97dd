/*
 * Picks and shows an H5 interstitial ad. loadAd reads a JSON strategy from AppStrategyConfig,
 * chooses one H5AdBean by weighted random draw or a fallback URL, records request and response
 * events, and posts an H5LoadTask with a result mode to the main thread. show then registers an
 * AdListenerWrapper with CacheManager under the unit id and starts the SDK's manager activity with
 * the chosen bean. State lives in untyped Object fields that each method casts to the type it
 * needs, so loadAd, show and build read the same fields under different types. Static helpers open
 * the app settings page, check intent resolution and permissions, and write a byte-array map to a
 * stream.
 */
package renvolix;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.DataOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONObject;

public final class H5InterstitialAd implements NovaAd {
    public static H5InterstitialAd instance;
    /**
     * Read as the unit id String by show and as the Integer code passed to EventRecord by build;
     * build never checks it for null.
     */
    public Object keys;
    /**
     * Cast to the AppInfo request record by the ad methods and to PayloadData by build.
     */
    public Object dirtyKeys;
    /**
     * Set to the AdResultCallback by setCallback; build reads it as the uptime Long.
     */
    public Object store;
    /**
     * Placement key passed to PlacementManager and logged by show; build reads it as the transport
     * name.
     */
    public Object entries;
    /**
     * Set to the AdShowListener by setListener; putMetadata and build read it as a
     * String-to-String HashMap.
     */
    public Object autoMetadata;
    /**
     * Set by loadAd to the chosen H5AdBean, or to null when none was chosen, which is what show
     * checks; build reads it as the event time Long.
     */
    public Object keyFlags;

    @Override
    public String getAdType() {
        return "H5";
    }

    /**
     * Get ad data.
     *
     * @return AppInfo instance.
     */
    @Override
    public AppInfo getTrackerInfo() {
        return (AppInfo) dirtyKeys;
    }

    /**
     * Set show unit id.
     *
     * @param id unit id string.
     */
    @Override
    public void setShowUnitId(String id) {
        ((AppInfo) dirtyKeys).primaryId = id;
        LogHelper.logValue("H5InterAd setShowUnitId.", id, "Nova-H5InterAd");
    }

    /**
     * Set listener.
     *
     * @param listener AdShowListener instance.
     */
    @Override
    public void setListener(AdShowListener listener) {
        autoMetadata = listener;
    }

    /**
     * Load H5 interstitial ad.
     *
     * @param loadParams LoadParams instance.
     */
    @Override
    public void loadAd(TokenProvider loadParams) {
        Log.d("Nova-H5InterAd", "load(LoadParams loadParams)");
        Log.d("Nova-H5InterAd", "load(LoadParams requestId)" + (String) loadParams.next);
        Log.d("Nova-H5InterAd", "load(LoadParams loadParams value )" + (HashMap) loadParams.fallback);
        
        AppInfo requestBean = (AppInfo) this.dirtyKeys;
        // The request id is stored on the shared AppInfo before the enable check, so even a
        // disabled load carries it.
        requestBean.secondaryId = (String) loadParams.next;
        AppStrategyConfig adSdk = AppStrategyConfig.getInstance();
        // When H5 is disabled, mode 0 is posted and the method returns before any request event is
        // recorded or a bean chosen, leaving keyFlags as it was.
        if (!adSdk.novaH5Enable) {
            // Main thread update UI, simulate load error
            SdkContext.getInstance().runOnMainThread(new H5LoadTask(this, 0));
            return;
        }
        // elapsedRealtime keeps counting through deep sleep and is not affected by wall-clock
        // changes.
        requestBean.lastStopMs = SystemClock.elapsedRealtime();
        new AdEventRecord().recordRequestReal(requestBean);

        String h5Strategy = AppStrategyConfig.getInstance().h5Strategy;
        ArrayList<H5AdBean> h5AdBeans = null;
        if (!TextUtils.isEmpty(h5Strategy)) {
            h5AdBeans = new ArrayList<>();
            // Each entry whose h5url normalizes to a non-empty string becomes a bean and the
            // others are dropped; if parsing throws midway, the beans parsed so far are kept.
            try {
                JSONArray jsonArray = new JSONArray(h5Strategy);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    String url = ToastUtils.normalizeUrl(jsonObject.optString("h5url"));
                    if (!TextUtils.isEmpty(url)) {
                        H5AdBean h5AdBean = new H5AdBean();
                        h5AdBean.h5Url = url;
                        h5AdBean.reportName = jsonObject.optString("report_name");
                        h5AdBean.random = jsonObject.optDouble("random");
                        h5AdBeans.add(h5AdBean);
                    }
                }
            } catch (Exception e) {
                Log.e("Nova-H5InterAd", "h5_strategy parse error : " + e);
            }
        } else {
            Log.e("Nova-H5InterAd", "h5_strategy is null");
        }
        H5AdBean h5AdBean = null;
        // With no usable strategy beans, the fallback URL comes from ToastUtils.normalizeUrl(null)
        // and is reported as "underTake"; if that is empty too, no bean is chosen.
        if (h5AdBeans == null || h5AdBeans.isEmpty()) {
            String url = ToastUtils.normalizeUrl(null);
            if (!TextUtils.isEmpty(url)) {
                h5AdBean = new H5AdBean();
                h5AdBean.h5Url = url;
                h5AdBean.reportName = "underTake";
            }
        } else {
            // Weighted pick on a 0 to 100 scale: weights are summed in list order, non-positive
            // weights add nothing, and the first bean whose running sum exceeds the draw wins.
            // With weights 30 and 50, a draw of 10 picks the first, 60 the second, and 90 passes
            // the total of 80 and falls to the fallback below.
            double randomValue = new Random().nextDouble() * 100;
            Log.d("Nova-H5InterAd", String.format("randomValue==%1$s", randomValue));
            double currentValue = 0;
            for (H5AdBean currentBean : h5AdBeans) {
                currentValue += currentBean.random > 0 ? currentBean.random : 0;
                if (randomValue < currentValue) {
                    h5AdBean = currentBean;
                    break;
                }
            }
            
            if (null == h5AdBean) {
                String url = ToastUtils.normalizeUrl(null);
                if (!TextUtils.isEmpty(url)) {
                    h5AdBean = new H5AdBean();
                    h5AdBean.h5Url = url;
                    h5AdBean.reportName = "underTake";
                }
            }
        }

        // Stored before the null check, so a failed load clears the bean of an earlier load and
        // show then fails.
        this.keyFlags = h5AdBean;
        if (h5AdBean != null) {
            requestBean.region = "H5";
            requestBean.packageName = PlacementManager.getInstance()
                    .getPlacementTag((String) this.entries);
            ((AppInfo) this.dirtyKeys).buildNumber = ((H5AdBean) this.keyFlags).reportName;
            SystemClock.elapsedRealtime();
            // Fill path: the response is recorded with status 200 and "fill", then mode 1 is
            // posted.
            new AdEventRecord().recordResponseReal((AppInfo) this.dirtyKeys, 200, "fill");
            SdkContext.getInstance().runOnMainThread(new H5LoadTask(this, 1));
        } else {
            SystemClock.elapsedRealtime();
            requestBean.getClass();
            // No-fill path records status 4001 with the message from the second element of
            // createError's result, then posts mode 2.
            new AdEventRecord().recordResponseReal((AppInfo) this.dirtyKeys, Integer.valueOf("4001"), (String) NetworkAdHelper.createError("4001", null, null).second);
            SdkContext.getInstance().runOnMainThread(new H5LoadTask(this, 2));
        }
    }

    /**
     * Set ad callback.
     *
     * @param callback AdResultCallback instance.
     */
    @Override
    public void setCallback(AdResultCallback callback) {
        store = callback;
    }

    /**
     * Show H5 interstitial ad.
     *
     * @param activity Activity instance.
     */
    @Override
    public void show(Activity activity) {
        String unitId = (String) this.keys;
        AppInfo requestBean = (AppInfo) this.dirtyKeys;
        
        // Without a bean from loadAd, the listener, if set, gets a 4001 error, the impression is
        // recorded with that status, and no activity starts.
        if ((H5AdBean) this.keyFlags == null) {
            Log.d("Nova-H5InterAd", "h5AdBean is null.");
            if (this.autoMetadata != null) {
                ((AdShowListener) this.autoMetadata).onShowFailed(NetworkAdHelper.createError("4001", null, null));
            }
            new AdEventRecord().recordImpressionWithStatus(requestBean, Integer.valueOf("4001"), (String) NetworkAdHelper.createError("2005", null, null).second);
            return;
        }
        
        Log.d("Nova-H5InterAd", "#show:showUnitID." + (String) entries);
        
        AdListenerWrapper wrapper = new AdListenerWrapper(this, 0);
        new AdEventRecord().recordCallShow(requestBean);
        // The wrapper is registered under the same unit id that is sent as the "cache_id" extra,
        // and before the activity starts.
        CacheManager.getInstance().addEventListener(unitId, wrapper);
        
        if (SdkContext.getInstance().managerClass != null) {
            // Any exception from starting the activity is caught and reported to the listener as
            // error 2007, the same code used when no manager class is set.
            try {
                Intent intent = new Intent(activity, SdkContext.getInstance().managerClass);
                intent.putExtra("cache_id", unitId);
                intent.putExtra("ad_type", "H5");
                intent.putExtra("ad_bean", (H5AdBean) this.keyFlags);
                activity.startActivity(intent);
            } catch (Exception e) {
                Log.e("Nova-H5InterAd", "activity class is not null but cashed : " + e);
                if (this.autoMetadata != null) {
                    ((AdShowListener) this.autoMetadata).onShowFailed(NetworkAdHelper.createError("2007", null, null));
                }
            }
        } else {
            Log.e("Nova-H5InterAd", "activity class is null");
            if (this.autoMetadata != null) {
                ((AdShowListener) this.autoMetadata).onShowFailed(NetworkAdHelper.createError("2007", null, null));
            }
        }
    }

    public static void openAppSettings() {
        String packageName = AppUtils3.getApplication()
                .getPackageName();
        // Targets the system details page for this app's package and is started from the
        // application context; when no activity can handle it, nothing happens.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + packageName));
        intent.addFlags(268435456);
        if (!canResolveIntent(intent)) {
            return;
        }
        AppUtils3.getApplication()
                .startActivity(intent);
    }

    public static boolean canResolveIntent(Intent intent) {
        // True when at least one activity matches the intent under the given query flags.
        return AppUtils3.getApplication()
                .getPackageManager()
                .queryIntentActivities(intent, 65536)
                .size() > 0;
    }

    public static boolean hasPermissions(String... permissions) {
        // Checks each permission in order against the application context; the first nonzero
        // result returns false, and an empty argument list returns true.
        for (String permission : permissions) {
            int result = ContextCompat.checkSelfPermission(AppUtils3.getApplication(), permission);
            if (result != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes the entries of the bundle's map (String keys to byte arrays) to the stream.
     */
    public static void writeByteArrayMap(ParamBundle map, DataOutputStream dos) throws IOException {
        // Layout is an int count, then for each entry a modified UTF-8 key, an int length and the
        // raw bytes, in entrySet order; a reader must consume them in exactly this order.
        Set<Map.Entry<String, byte[]>> entrySet = map.values.entrySet();
        dos.writeInt(entrySet.size());
        for (Map.Entry<String, byte[]> entry : entrySet) {
            dos.writeUTF(entry.getKey());
            byte[] value = entry.getValue();
            dos.writeInt(value.length);
            dos.write(value);
        }
    }

    /**
     * Set metadata by key and value.
     *
     * @param key   metadata key.
     * @param value metadata value.
     */
    public void putMetadata(String key, String value) {
        // Requires autoMetadata to hold a HashMap; when it is null the call reports an illegal
        // state through Logger2 instead of creating one.
        HashMap<String, String> metadata = (HashMap<String, String>) this.autoMetadata;
        if (metadata != null) {
            metadata.put(key, value);
        } else {
            Logger2.throwIllegalState("Property \"autoMetadata\" has not been set");
        }
    }

    public EventRecord build() {
        // Collects the name of every null required field, each with a leading space, so one
        // message lists them all; with entries and store null the message ends " transportName
        // uptimeMillis".
        String missingProperties = "";
        if ((String) this.entries == null) {
            missingProperties += " transportName";
        }
        if ((PayloadData) this.dirtyKeys == null) {
            missingProperties += " encodedPayload";
        }
        if ((Long) this.keyFlags == null) {
            missingProperties += " eventMillis";
        }
        if ((Long) this.store == null) {
            missingProperties += " uptimeMillis";
        }
        if ((HashMap<String, String>) this.autoMetadata == null) {
            missingProperties += " autoMetadata";
        }
        if (missingProperties.isEmpty()) {
            return new EventRecord((String) this.entries, (Integer) this.keys, (PayloadData) this.dirtyKeys, (Long) this.keyFlags, (Long) this.store, (HashMap<String, String>) this.autoMetadata);
        }
        // build returns null only if this call returns instead of throwing.
        Logger2.throwIllegalState("Missing required properties:" + missingProperties);
        return null;
    }
}
