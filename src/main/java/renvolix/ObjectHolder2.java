package renvolix;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.OverScroller;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.garrilia.story.fragment.TTFragment;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;

import org.syvato.billing.share.web.WebShareAc;
import org.json.JSONArray;
import org.json.JSONException;

public final class ObjectHolder2 implements OnPaidEventListener, ResourceTransformation, ConfirmDialogListener, MaxAdRevenueListener, AdCallback4, DialogCallback, AdResultCallback, WebErrorListener, PathListener {


    public static ObjectHolder2 instance;
    public Object holder;

    public static boolean hasLocalNotificationFlag(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e"))
            || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    public static String stripGcmPrefix(String str) {
        if (!str.startsWith("gcm.n.")) {
            return str;
        }
        return str.substring(6);
    }

    /**
     * The same key as copyFrom: the record's key, its status as the version and its signature.
     */
    public static VersionedKey toVersionedKey(DownloadInfo2 item) {
        return copyFrom(item);
    }

    /**
     * The stored-key form of a download record: its key, its status as the version and its
     * signature, as the install broadcast stores it.
     */
    public static VersionedKey copyFrom(DownloadInfo2 info) {
        return new VersionedKey(info.key, info.status, DownloadStore.computeSignature(info));
    }


    public static ObjectHolder2 getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        synchronized (ObjectHolder2.class) {
            if (instance == null) {
                instance = new ObjectHolder2(context, 0);
            }
        }
        return instance;
    }


    public int[] getLightSettings() {
        JSONArray jsonArray = getJsonArray("gcm.n.light_settings");
        if (jsonArray == null) {
            return null;
        }
        int[] iArr = new int[3];
        try {
            if (jsonArray.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            int parseColor = Color.parseColor(jsonArray.optString(0));
            if (parseColor == -16777216) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            iArr[0] = parseColor;
            iArr[1] = jsonArray.optInt(1);
            iArr[2] = jsonArray.optInt(2);
            return iArr;
        } catch (IllegalArgumentException e) {
            android.util.Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". " + e.getMessage() + ". Skipping setting LightSettings");
            return null;
        } catch (JSONException e2) {
            android.util.Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". Skipping setting LightSettings");
            return null;
        }
    }

    public Object[] getStringArray(String str) {
        JSONArray jsonArray = getJsonArray(str.concat(""));
        if (jsonArray == null) {
            return null;
        }
        String[] strArr = new String[jsonArray.length()];
        for (int i = 0; i < strArr.length; i++) {
            strArr[i] = jsonArray.optString(i);
        }
        return strArr;
    }

    public String getStringValue(String str) {
        return getValue(str.concat(""));
    }

    public Long getEventTime() {
        String value = getValue("gcm.n.event_time");
        if (!TextUtils.isEmpty(value)) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                android.util.Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix("gcm.n.event_time") + "(" + value + ") into a long");
            }
        }
        return null;
    }

    public String getLocalizedString(Resources resources, String str, String str2) {
        String value = getValue(str2);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        String stringValue = getStringValue(str2);
        if (TextUtils.isEmpty(stringValue)) {
            return null;
        }
        int identifier = resources.getIdentifier(stringValue, "string", str);
        if (identifier == 0) {
            android.util.Log.w("NotificationParams", stripGcmPrefix(str2.concat("")) + " resource not found: " + str2 + " Default value will be used.");
            return null;
        }
        Object[] stringArray = getStringArray(str2);
        if (stringArray == null) {
            return resources.getString(identifier);
        }
        try {
            return resources.getString(identifier, stringArray);
        } catch (MissingFormatArgumentException e) {
            android.util.Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(str2) + ": " + Arrays.toString(stringArray) + " Default value will be used.", e);
            return null;
        }
    }

    public String getValue(String str) {
        Bundle bundle = (Bundle) this.holder;
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            String replace = !str.startsWith("gcm.n.") ? str : str.replace("gcm.n.", "gcm.notification.");
            if (bundle.containsKey(replace)) {
                str = replace;
            }
        }
        return bundle.getString(str);
    }

    public long[] getVibrateTimings() {
        JSONArray jsonArray = getJsonArray("gcm.n.vibrate_timings");
        if (jsonArray == null) {
            return null;
        }
        try {
            if (jsonArray.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            long[] jArr = new long[jsonArray.length()];
            for (int i = 0; i < jArr.length; i++) {
                jArr[i] = jsonArray.optLong(i);
            }
            return jArr;
        } catch (NumberFormatException | JSONException e) {
            android.util.Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArray + ". Skipping setting vibrateTimings.");
            return null;
        }
    }

    public Bundle getFilteredBundle() {
        Bundle bundle = new Bundle((Bundle) this.holder);
        for (String str : ((Bundle) this.holder).keySet()) {
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle.remove(str);
            }
        }
        return bundle;
    }


    @Override
    public void onAdClosed2() {
        if (((StoryHelper) this.holder) != null) {
            ((StoryHelper) this.holder).onRelease();
        }
    }

    @Override
    public void onReload() {
        ((InsCtx) this.holder).getClass();
    }

    public void updateDigest(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Long l = (Long) obj;
        messageDigest.update(bArr);
        synchronized ((ByteBuffer) this.holder) {
            ((Buffer) (ByteBuffer) this.holder).position(0);
            messageDigest.update(((ByteBuffer) this.holder).putLong(l.longValue()).array());
        }
    }

    @Override
    public void onConfirm() {
        TTFragment fragment = (TTFragment) this.holder;
        DialogUtils.dismissSafely(fragment.getLoadingDialog());
        if (fragment.storyAdapterHelper != null) {
            fragment.storyAdapterHelper.cancel();
        }
    }

    @Override
    public void onAdShown() {
        if (((StoryHelper) this.holder) != null) {
            ((StoryHelper) this.holder).onExit();
        }
    }

    /**
     * A native or banner ad that cannot be rendered: the screen's StoryHelper hears onExit, as it
     * does from AdManager when no ad is cached.
     */
    public void onAdFailed() {
        if (((StoryHelper) this.holder) != null) {
            ((StoryHelper) this.holder).onExit();
        }
    }

    public void onDialogCancelled() {
        TTFragment tTFragment = (TTFragment) this.holder;
        DialogUtils.dismissSafely(tTFragment.getLoadingDialog());
        if (tTFragment.storyAdapterHelper != null) {
            tTFragment.storyAdapterHelper.cancel();
        }
    }

    @Override
    public void onCancel() {
        // The loading dialog's back press (DialogCallback) and the web permission dialog's cancel
        // (ConfirmDialogListener) share this name; the holder tells them apart.
        if (this.holder instanceof TTFragment) {
            onDialogCancelled();
            return;
        }
        ((PermissionRequest) this.holder).deny();
    }

    @Override
    public void onAdCallback(NetworkAdHelper networkAdHelper) {
        ((RewardAd) this.holder).notifyAdLoadFail(networkAdHelper);
    }

    @Override
    public void onSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        ((InsCtx) this.holder).handleSslError(sslErrorHandler, sslError);
    }

    @Override
    public void onReceivedError(int i, String str, String str2) {
        ((InsCtx) this.holder).getClass();
        if (i != -1) {
            String firstLayerTag = WebShareAc.firstLayerTag;
            throw null;
        }
    }


    @Override
    public void onAdClicked() {
        if (((StoryHelper) this.holder) != null) {
            ((StoryHelper) this.holder).onPrepare();
        }
    }

    @Override
    public void onAdLoaded() {
        AdCacheManager.getInstance().getClass();
        AdCacheManager.enqueueAdCache(((RewardAd) this.holder).adUnitId, (RewardAd) this.holder);
        ((RewardAd) this.holder).onAdLoaded();
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        ConfigFactory.getInstance().getClass();
        ConfigFactory.reportAdImpression(((MaxNativeAdContainer) this.holder).eventInfo, maxAd);
        if (((BaseAdClickTracker) this.holder).adListener != null) {
            ((BaseAdClickTracker) this.holder).adListener.onRevenuePaid();
        }
    }

    @Override
    public void onConfirmClick() {
        PermissionRequest permissionRequest = (PermissionRequest) this.holder;
        // only the kinds that SolrirelChromeClient's prompt names
        List<String> shown = new ArrayList<>(Arrays.asList(permissionRequest.getResources()));
        shown.retainAll(Arrays.asList(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE, PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID));
        permissionRequest.grant(shown.toArray(new String[0]));
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        android.util.Log.d("Nova-AdmobRewardInterstitialAdapter", "onPaidEvent: adValue = " + adValue);
        LogTag.getInstance().reportImpression(((AdmobRewardInterstitialLoadCallback) this.holder).adapter.getTrackerInfo(), ((AdmobRewardInterstitialLoadCallback) this.holder).adapter.mRewardedInterstitialAd.getResponseInfo(), adValue, ((AdmobRewardInterstitialLoadCallback) this.holder).adapter.mRewardedInterstitialAd.getAdUnitId());
    }

    public ObjectHolder2() {
    }

    public ObjectHolder2(int type) {
        switch (type) {
            case 11:
                this.holder = "LOAD_REAL";
                break;
            case 14:
                this.holder = new HashMap();
                break;
            case 22:
                this.holder = new SparseArray();
                break;
            case 23:
                this.holder = ByteBuffer.allocate(8);
                break;

            default:
                holder = new java.util.LinkedHashMap(5, 1.0f, false);
                break;
        }
    }

    public ObjectHolder2(Bundle bundle) {
        if (bundle != null) {
            this.holder = new Bundle(bundle);
        } else {
            ThrowHelper.throwNullPointer("data");
            throw null;
        }
    }

    public ObjectHolder2(Context context, int i) {
        switch (i) {
            case 10:
                holder = new OverScroller(context);
                break;
            default:
                holder = context.getSharedPreferences("do_not_download_pref", 0);
                break;
        }
    }

    public ObjectHolder2(Object obj) {
        this.holder = obj;
    }

    public ObjectHolder2(Object obj, String str) {
        this.holder = obj;
    }


    public synchronized void storeKeyIfAbsent(VersionedKey versionedKey) {
        String key = VersionedKey.buildKey(versionedKey);
        if (!((SharedPreferences) this.holder).contains(key)) {
            ((SharedPreferences) this.holder).edit().putString(key, key).apply();
        }
    }

    @Override
    public com.bumptech.glide.load.engine.Resource transform(com.bumptech.glide.load.engine.Resource resource, com.bumptech.glide.load.Options options) {
        Resources resources = (Resources) this.holder;
        if (resource == null) {
            return null;
        }
        return com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource.obtain(resources, resource);
    }


    public synchronized boolean isMissingKey(VersionedKey versionedKey) {
        return !((SharedPreferences) this.holder).contains(VersionedKey.buildKey(versionedKey));
    }


    public AdOptions createDelegate() {
        AdOptions callback = new AdOptions(13, false);
        callback.target = this;
        return callback;
    }

    public boolean getBoolean(String str) {
        String value = getValue(str);
        if ("1".equals(value) || Boolean.parseBoolean(value)) {
            return true;
        }
        return false;
    }

    public Integer getInteger(String str) {
        String value = getValue(str);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                android.util.Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(str) + "(" + value + ") into an int");
            }
        }
        return null;
    }



    public JSONArray getJsonArray(String str) {
        String value = getValue(str);
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            } catch (JSONException e) {
                android.util.Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(str) + ": " + value + ", falling back to default");
            }
        }
        return null;
    }

    /**
     * The album's clip replacement (StoryTaskCoroutine3.replaceClip) hands its result path here: it
     * becomes the controller's lastPath, which the job's completion (MultiActionCallback 3) reads.
     */
    @Override
    public void onPath(String path) {
        ((AlbumSelectController) this.holder).lastPath = path;
    }

    @Override
    public void onPageLoaded(String str) {
        ((WebShareAc) ((InsCtx) this.holder).host).onLoadFailed();
        throw null;
    }
}
