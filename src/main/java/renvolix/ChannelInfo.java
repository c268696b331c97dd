/*
 * Works out a distribution channel name and a list of extra tags, either from a META-INF marker
 * entry in the installed APK or from a built-in fallback, and keeps them in static fields.
 * loadChannel fills those fields and getChannel reads them, loading on first use. The same class
 * also holds unrelated helpers: file delete and rename, WebP drawable writing, date and duration
 * formatting, mediation adapter name and placement id lookup, and guide fragment creation.
 * Instances carry only a kind and work as small strategy objects for the interfaces they
 * implement.
 */
package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.bumptech.glide.load.engine.Resource;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;


import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;
import com.garrilia.story.bean.GuideInfoBean;
import com.garrilia.story.guide.GuideSubFragment;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.zip.ZipFile;
import java.util.zip.ZipEntry;
import java.util.Enumeration;

/**
 * Instances differ only by kind, which selects behaviour in toString. The shared
 * constants use kinds 1 to 4.
 */
public final class ChannelInfo implements retrofit2.Converter, Transformer2, SharedConstants, SampleSelector {
    public static volatile ChannelInfo instance;
    public static final ChannelInfo FIRST = new ChannelInfo(1);
    public static final ChannelInfo SECOND = new ChannelInfo(2);
    public static final ChannelInfo THIRD = new ChannelInfo(3);
    public static final ChannelInfo FOURTH = new ChannelInfo(4);
    /**
     * Set once by the constructor. toString is the only method that reads it.
     */
    public final int kind;

    /**
     * Second underscore-separated field of channelInfo. It stays null until loadChannel finds at
     * least three fields.
     */
    public static String channel;
    /**
     * Raw channel string, cached. loadChannel resolves it again only while it is null or empty.
     */
    public static String channelInfo;
    /**
     * Fields after the second one. Whole-list updates happen while holding this list's lock.
     */
    public static final ArrayList extras = new ArrayList(2);

    /**
     * Resolves channelInfo once, from the APK marker or else from the encoded fallback, then
     * splits it. If it has fewer than three fields, or an empty second field, channel and extras
     * keep their previous values.
     */
    public static void loadChannel(Context context) {
        if (TextUtils.isEmpty(channelInfo)) {
            channelInfo = getMetaData(context);
            if (TextUtils.isEmpty(channelInfo)) {
                // Used only when the APK has no marker entry, or when reading the APK failed.
                byte[] t = new byte[]{-26, 7, -11, 19, 3, 3, 3, 3, 3, -11, 116, 5};
                channelInfo = StringDecoder.decode(t);
            }
        }

        if (!TextUtils.isEmpty(channelInfo)) {
            // For example, "META-INF/np_abc_x_y" splits into ["META-INF/np", "abc", "x", "y"],
            // which gives channel "abc" and extras ["x", "y"].
            String[] arr = channelInfo.split("_");
            if (arr != null && arr.length >= 3) {
                String tmp = arr[1];
                if (!TextUtils.isEmpty(tmp)) {
                    channel = tmp;
                    ArrayList temp = new ArrayList();

                    for (int i = 2; i < arr.length; ++i) {
                        temp.add(arr[i]);
                    }

                    // Clearing and refilling under the list's lock makes the replacement one step
                    // for any code that also synchronizes on extras.
                    synchronized (extras) {
                        extras.clear();
                        extras.addAll(temp);
                    }
                }
            }
        }
    }

    // Looks for a META-INF/np_* marker entry inside the installed APK.
    private static String getMetaData(Context context) {
        // Returns the full name of the first matching entry, prefix included. It returns an empty
        // string when nothing matches or when opening or reading the APK throws.
        String channel = "";

        String sourceDir = context.getApplicationInfo().sourceDir;
        if (!TextUtils.isEmpty("META-INF/np_")) {
            ZipFile zipFile = null;
            try {
                zipFile = new ZipFile(sourceDir);
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    if (entry != null) {
                        String entryName = entry.getName();
                        if (entryName.startsWith("META-INF/np_")) {
                            String zipcom = entryName;
                            channel = zipcom;
                            break;
                        }
                    }
                }
            } catch (Exception ignore) {
            } finally {
                // Runs whether or not the scan succeeded, so the APK file handle is released. A
                // failure to close is also ignored.
                if (zipFile != null) {
                    try {
                        zipFile.close();
                    } catch (IOException ignore) {
                    }
                }
            }
        }
        return channel;
    }

    /**
     * Loads the channel on first call. It returns "N/A" when no channel could be parsed, so
     * callers never get null or empty.
     */
    public static String getChannel(Application application) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        } else {
            loadChannel(application);
            return !TextUtils.isEmpty(channel) ? channel : "N/A";
        }
    }

    public ChannelInfo(int kind1) {
        kind = kind1;
    }

    public void deleteFile(File file) {
        // Throws NullPointerException for a null file before any filesystem access.
        file.getClass();
        // A delete that fails is still treated as success if the file is gone anyway. Only a file
        // that still exists is reported.
        if (!file.delete() && file.exists()) {
            ErrorReporter.throwIOExceptionUnchecked(StringUtils.withPrefix(file, "failed to delete "));
        }
    }

    /**
     * Deletes only the contents of the directory, not the directory itself. Subdirectories are
     * emptied first so that their own delete can succeed.
     */
    public void deleteRecursively(File file) {
        file.getClass();
        File[] listFiles = file.listFiles();
        // listFiles gives null when the path is not a directory or cannot be read.
        if (listFiles == null) {
            ErrorReporter.throwIOExceptionUnchecked(StringUtils.withPrefix(file, "not a readable directory: "));
            return;
        }
        for (File file2 : listFiles) {
            if (file2.isDirectory()) {
                deleteRecursively(file2);
            }
            if (!file2.delete()) {
                ErrorReporter.throwIOExceptionUnchecked(StringUtils.withPrefix(file2, "failed to delete "));
                // Stops at the first entry that cannot be deleted, leaving later entries in place.
                return;
            }
        }
    }

    public boolean fileExists(File file) {
        file.getClass();
        return file.exists();
    }

    public void logPush(int type, Bundle bundle) {
        AppUtils.sendEvent("push", type, bundle);
    }

    /**
     * Moves file onto file2. The target is removed first because renameTo can fail when the
     * destination already exists.
     */
    public void replaceFile(File file, File file2) throws IOException {
        file.getClass();
        file2.getClass();
        deleteFile(file2);
        if (!file.renameTo(file2)) {
            ErrorHandler.throwIOExceptionTo("failed to rename ", file, file2);
        }
    }

    @Override
    public Object transform(ServiceLocator2 networkComponent) {
        // Looks up the Executor registered under the Injected qualifier and wraps it as a
        // coroutine dispatcher.
        Object executor = networkComponent.resolveService(new ComponentKey(Injected.class, Executor.class));
        executor.getClass();
        return kotlinx.coroutines.ExecutorsKt.from((Executor) executor);
    }

    @Override
    public String toString() {
        // Only kind 17 has a fixed label. Every other kind falls back to Object's default identity
        // string.
        switch (this.kind) {
            case 17:
                return "FileSystem.SYSTEM";
            default:
                return super.toString();
        }
    }

    /**
     * Returns a shallow copy. An empty input gives the shared immutable empty list, so callers
     * must not add to the result in that case.
     */
    public Collection toCollection(ArrayList arrayList) {
        ArrayList arrayList2;
        int size = arrayList.size();
        if (size < 1) {
            return Collections.emptyList();
        }
        arrayList2 = new ArrayList();
        for (int i = 0; i < size; i++) {
            arrayList2.add(arrayList.get(i));
        }
        return arrayList2;
    }

    @Override
    public int selectSample(com.bumptech.glide.load.Options options2) {
        // Always picks the value 1, whatever the options hold.
        return 1;
    }

    @Override
    public boolean write(Object obj, File file, com.bumptech.glide.load.Options options2) {
        // Writes the drawable's raw WebP bytes without re-encoding. The read-only duplicate has
        // its own position, so the drawable's buffer is left as it was.
        WebpDrawable webpDrawable = (WebpDrawable) ((Resource) obj).get();
        try {
            FileBuffers.writeToFile(webpDrawable.getBuffer().asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            // Level 5 is Log.WARN. The failure is logged only when that tag allows warnings, and
            // is shown to the caller as false.
            if (Log.isLoggable("WebpEncoder", 5)) {
                Log.w("WebpEncoder", "Failed to encode WebP drawable data", e);
            }
            return false;
        }
    }

    /**
     * Keeps one SimpleDateFormat per pattern in the map obtained from DispatcherHolder.executor,
     * and creates it on first use. It uses the default locale and time zone.
     */
    public static String formatDate(long j, String str) {
        LinkedHashMap map = DialogUtils.asLinkedHashMap((Map) DispatcherHolder.executor.get());
        DateFormat format = (SimpleDateFormat) map.get(str);
        if (format == null) {
            format = new SimpleDateFormat(str);
            map.put(str, format);
        }
        return format.format(new Date(j));
    }

    /**
     * Same cached lookup as formatDate, with the pattern fixed to "yyyy-MM-dd HH:mm:ss".
     */
    public static String formatDateTime(long j) {
        LinkedHashMap map = DialogUtils.asLinkedHashMap((Map) DispatcherHolder.executor.get());
        DateFormat format = (SimpleDateFormat) map.get("yyyy-MM-dd HH:mm:ss");
        if (format == null) {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            map.put("yyyy-MM-dd HH:mm:ss", format);
        }
        return format.format(new Date(j));
    }

    /**
     * Input is in microseconds, since dividing by 1,000,000 gives whole seconds. For example,
     * 3,725,000,000 gives 3725 s, which is 1 h, 2 min, 5 s, shown as "01:02:05". 65,000,000 gives
     * "01:05", because the hours field is dropped when it is zero.
     */
    public static String formatDuration(long j) {
        // Going through float loses precision for very large inputs, so long durations can be off
        // by a second or more.
        int i = (int) (((float) j) / 1000000.0f);
        int i2 = i % 60;
        int i3 = (i / 60) % 60;
        int i4 = i / 3600;
        if (i4 > 0) {
            return ("" + String.valueOf(i4 < 10 ? (Object) BufferUtils.concatInt(i4, "0") : (Object) Integer.valueOf(i4)))
                    .concat(i3 < 10 ? BufferUtils.concatInt(i3, ":0") : BufferUtils.concatInt(i3, ":"))
                    .concat(i2 < 10 ? BufferUtils.concatInt(i2, ":0") : BufferUtils.concatInt(i2, ":"));
        }
        return ("" + String.valueOf(i3 < 10 ? (Object) BufferUtils.concatInt(i3, "0") : (Object) Integer.valueOf(i3)))
                .concat(i2 < 10 ? BufferUtils.concatInt(i2, ":0") : BufferUtils.concatInt(i2, ":"));
    }

    /**
     * Takes the simple class name and strips "MediationAdapter" and then "Adapter". For example,
     * "a.b.FooMediationAdapter" gives "Foo". It returns null for null input or when the class name
     * is null.
     */
    public static String getAdapterName(ResponseInfo adapter) {
        if (adapter != null) {
            try {
                String[] split = adapter.getMediationAdapterClassName().split("\\.");
                return split[split.length - 1].replaceAll("MediationAdapter", "").replaceAll("Adapter", "");
            } catch (Exception unused) {
                return null;
            }
        }
        return null;
    }

    /**
     * Chooses the credential key from the adapter class name, matched without regard to case. The
     * first network that matches wins, and only the first adapter response is read. AdMob gets
     * back the id that was passed in. Unknown networks, or any exception such as an empty response
     * list, give null.
     */
    public static String getPlacementId(String placementId, ResponseInfo responseInfo) {
        try {
            Locale locale = Locale.ROOT;
            if (responseInfo.getMediationAdapterClassName().toLowerCase(locale).contains("admob")) {
                return placementId;
            }
            if (responseInfo.getMediationAdapterClassName().toLowerCase(locale).contains("facebook")) {
                return responseInfo.getAdapterResponses().get(0).getCredentials().getString("placement_id");
            } else if (responseInfo.getMediationAdapterClassName().toLowerCase(locale).contains("tapjoy")) {
                return responseInfo.getAdapterResponses().get(0).getCredentials().getString("placementName");
            } else {
                if (responseInfo.getMediationAdapterClassName().toLowerCase(locale).contains("adcolony")) {
                    AdapterResponseInfo adapterResponseInfo = responseInfo.getAdapterResponses().get(0);
                    if (adapterResponseInfo.getCredentials().containsKey("zone_ids")) {
                        String string = adapterResponseInfo.getCredentials().getString("zone_ids");
                        if (!TextUtils.isEmpty(string)) {
                            // Arrays.asList wraps the whole string as its single element, so a
                            // non-empty zone_ids value is returned unchanged.
                            List asList = Arrays.asList(string);
                            if (asList != null && asList.size() != 0) {
                                return (String) asList.get(0);
                            }
                            return adapterResponseInfo.getCredentials().getString("zone_id");
                        }
                        return adapterResponseInfo.getCredentials().getString("zone_id");
                    }
                    return adapterResponseInfo.getCredentials().getString("zone_id");
                } else if (responseInfo.getMediationAdapterClassName().toLowerCase(locale).contains("inmobi")) {
                    return responseInfo.getAdapterResponses().get(0).getCredentials().getString("placementid");
                } else if (responseInfo.getMediationAdapterClassName().toLowerCase(locale).contains("unity")) {
                    return responseInfo.getAdapterResponses().get(0).getCredentials().getString("zoneId");
                } else if (responseInfo.getMediationAdapterClassName().toLowerCase(locale).contains("vungle")) {
                    AdapterResponseInfo adapterResponseInfo2 = responseInfo.getAdapterResponses().get(0);
                    if (adapterResponseInfo2.getCredentials().containsKey("placementID")) {
                        return adapterResponseInfo2.getCredentials().getString("placementID");
                    }
                    return adapterResponseInfo2.getCredentials().getString("playPlacement");
                } else if (responseInfo.getMediationAdapterClassName().toLowerCase(locale).contains("applovin")) {
                    return responseInfo.getAdapterResponses().get(0).getCredentials().getString("zone_id");
                } else {
                    if (responseInfo.getMediationAdapterClassName().toLowerCase(locale).contains("pangle")) {
                        return responseInfo.getAdapterResponses().get(0).getCredentials().getString("placementid");
                    }
                    return null;
                }
            }
        } catch (Exception e) {
            Log.d("Nova-GamLogger", e.getMessage());
            return null;
        }
    }

    /**
     * Fields 11 to 14 are HOUR_OF_DAY, SECOND, MINUTE and MILLISECOND. Zeroing them gives local
     * midnight, and the check covers the 24 hours from there. On daylight-saving change days the
     * real day length differs.
     */
    public static boolean isToday(long when) {
        Calendar instance = Calendar.getInstance();
        instance.set(11, 0);
        instance.set(13, 0);
        instance.set(12, 0);
        instance.set(14, 0);
        long timeInMillis = instance.getTimeInMillis();
        return when >= timeInMillis && when < timeInMillis + 86400000;
    }

    public static GuideSubFragment newGuideFragment(GuideInfoBean guideInfoBean) {
        GuideSubFragment guideSubFragment = new GuideSubFragment();
        Bundle bundle = new Bundle();
        // The fragment receives the bean under the key "data" through its arguments bundle.
        bundle.putParcelable("data", guideInfoBean);
        guideSubFragment.setArguments(bundle);
        return guideSubFragment;
    }

    @Override
    public Object convert(Object obj) {
        // Converts by calling toString. A null value throws NullPointerException.
        return obj.toString();
    }
}
