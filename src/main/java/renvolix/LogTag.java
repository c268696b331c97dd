/*
 * Groups unrelated helpers in one class. Static methods build share intents for text, audio and
 * video, find the target app's send activity, delete files, read timeouts from ExperimentConfig,
 * and pull network and placement names from Google Mobile Ads responses for revenue reporting.
 * Instances carry an int type code and implement several library callback interfaces: a Retrofit
 * converter, Glide encoder and data loader, a Gson constructor and a Play services continuation.
 * None of those interface methods reads the code; only toString does. Two lazily created shared
 * instances use codes 0 and 13, and the four constants use codes 1, 2, 3 and 12.
 */
package renvolix;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.garrilia.story.android.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import okio.Buffer;
import com.google.gson.internal.ObjectConstructor;

public final class LogTag implements retrofit2.Converter, ValueSupplier3, SuccessContinuation, FileEncoder, ObjectConstructor, Clearable, DataLoader, Constants {
    public static final LogTag TYPE_THREE = new LogTag(3);

    public static final LogTag TYPE_TWELVE = new LogTag(12);

    public static final LogTag TYPE_ONE = new LogTag(1);

    public static final LogTag TYPE_TWO = new LogTag(2);
    /**
     * Type code fixed at construction. In the code shown, only toString reads it.
     */
    public final int type;

    public LogTag(int i) {
        this.type = i;
    }

    /**
     * Sends plain text with ACTION_SEND, aimed at one app when shareAppInfo is given and started
     * directly otherwise. Returns false if building or starting the intent throws, for example
     * when no activity matches.
     */
    public static boolean shareText(Context context, ShareAppInfo shareAppInfo, String shareText) {

        try {
            Intent intent = new Intent();
            if (shareAppInfo != null) {
                // For this one hard-coded package, the stored launcher name is replaced by the
                // first activity that accepts a video send. The change stays on the caller's
                // shareAppInfo object.
                if (kotlin.jvm.internal.Intrinsics.areEqual(shareAppInfo.packageName, "com.whatsapp")) {
                    String activityName = resolveVideoActivity(context, shareAppInfo.packageName);
                    if (activityName != null) {
                        shareAppInfo.launcherName = activityName;
                    }
                }
                intent.setPackage(shareAppInfo.packageName);
                // Setting both the package and an explicit component picks the exact target
                // activity, so no chooser is shown.
                intent.setComponent(new ComponentName(shareAppInfo.packageName, shareAppInfo.launcherName));
            }
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            // setFlags replaces any flags set on the intent before this line.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Starts a reel share carrying the video's media-store URI and an application id extra. Does
     * nothing when the activity is null, and any exception is swallowed.
     */
    public static void shareToReel(FragmentActivity activity, String videoPath, String appID) {
        if (activity != null) {
            try {
                Intent intent = new Intent();
                intent.setAction("com.facebook.reels.SHARE_TO_REEL");
                intent.putExtra("com.facebook.platform.extra.APPLICATION_ID", appID);
                intent.setDataAndType(LogTag.getVideoUri(activity, new File(videoPath)), "video/mp4");
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The intent starts only if something resolves it, because starting an unhandled
                // custom action throws.
                if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
                    activity.startActivityForResult(intent, 0);
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Shares an audio file. With a shareAppInfo it targets that component directly; otherwise it
     * wraps the intent in a system chooser titled with the share string. keepLauncher set to true
     * skips the activity lookup and keeps the stored launcher name. Returns false when any step
     * throws.
     */
    public static boolean shareAudio(Context context, ShareAppInfo shareAppInfo, String shareText, String filePath, boolean keepLauncher) {
        String packageName;
        try {
            Intent intent = new Intent();
            if (shareAppInfo != null) {
                if (!keepLauncher && kotlin.jvm.internal.Intrinsics.areEqual(shareAppInfo.packageName, "com.whatsapp")) {
                    String activityName = resolveAudioActivity(context, shareAppInfo.packageName);

                    if (activityName != null) {

                        shareAppInfo.launcherName = activityName;
                    }
                }
                intent.setComponent(new ComponentName(shareAppInfo.packageName, shareAppInfo.launcherName));
                // The package name goes to addAudioExtras, which uses it to pick which extras to
                // add. Null sends it down the generic branch.
                packageName = shareAppInfo.packageName;
            } else {
                packageName = null;
            }
            addAudioExtras(context, packageName, filePath, shareText, intent);
            // NEW_TASK lets startActivity work when the context is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (shareAppInfo != null) {
                context.startActivity(intent);
            } else {
                context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share)));
            }
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Same flow as shareAudio but for video. The stream URI comes from the media store through
     * getVideoUri instead of FileProvider.
     */
    public static boolean shareVideo(Context context, ShareAppInfo shareAppInfo, String shareText, String filePath, boolean keepLauncher) {
        String packageName;
        try {
            Intent intent = new Intent();
            if (shareAppInfo != null) {
                if (!keepLauncher && kotlin.jvm.internal.Intrinsics.areEqual(shareAppInfo.packageName, "com.whatsapp")) {
                    String activityName = resolveVideoActivity(context, shareAppInfo.packageName);
                    if (activityName != null) {
                        shareAppInfo.launcherName = activityName;
                    }
                }
                intent.setComponent(new ComponentName(shareAppInfo.packageName, shareAppInfo.launcherName));
                packageName = shareAppInfo.packageName;
            } else {
                packageName = null;
            }
            addVideoExtras(context, packageName, filePath, shareText, intent);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (shareAppInfo != null) {
                context.startActivity(intent);
            } else {
                context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share)));
            }
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Binary search over newline-separated entries in {@code bytes} for the entry equal to the
     * labels starting at {@code labelIndex}, joined by dots.
     */
    public static final String binarySearch(byte[] bytes, byte[][] labels, int labelIndex) {
        // low and high are byte offsets into bytes, not entry indexes. low always sits at an entry
        // start. high is either the array end or the newline just before an entry already judged
        // too large.
        int high = bytes.length;
        int low = 0;
        while (low < high) {
            int mid;
            // Move back to the start of the entry containing the middle byte.
            for (mid = (low + high) / 2; mid > -1 && bytes[mid] != 10; mid--) {
            }
            // mid is the newline before the entry, or -1 for the first entry, so start is the
            // entry's first byte.
            int start = mid + 1;
            int offset = 1;
            int end;
            // Scans forward to the closing newline. Every entry, the last included, must end in a
            // newline, and the scan starts one byte past start.
            while (true) {
                end = start + offset;
                if (bytes[end] == 10) {
                    break;
                }
                offset++;
            }
            int entryLength = end - start;
            int currentLabel = labelIndex;
            boolean expectDot = false;
            int labelByteIndex = 0;
            int entryByteIndex = 0;
            int compareResult;
            // Compares the key with the entry byte by byte, treating bytes as unsigned. A '.' is
            // inserted between labels, so labels {"b","c"} compare as "b.c".
            while (true) {
                int labelByte;
                if (expectDot) {
                    labelByte = 46;
                    expectDot = false;
                } else {
                    labelByte = labels[currentLabel][labelByteIndex] & 0xff;
                }
                compareResult = labelByte - (bytes[start + entryByteIndex] & 0xff);
                if (compareResult != 0) {
                    break;
                }
                entryByteIndex++;
                labelByteIndex++;
                if (entryByteIndex == entryLength) {
                    break;
                }
                if (labels[currentLabel].length != labelByteIndex) {
                    continue;
                }
                if (currentLabel == labels.length - 1) {
                    break;
                }
                currentLabel++;
                // Set to -1 because the dot step still increments labelByteIndex, so the next
                // label is read from index 0.
                labelByteIndex = -1;
                expectDot = true;
            }
            // A positive result means the key sorts after this entry, so the search moves past its
            // newline. A negative result falls through to high = mid.
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = end + 1;
                    continue;
                }
                // The compared bytes all matched, so the remaining lengths decide. Only which side
                // has bytes left matters: more key bytes puts the key after the entry, more entry
                // bytes puts it before, and none on either side is an exact match. Example: labels
                // {"b","c"} against entry "b.c" leave 0 and 0, so "b.c" is returned.
                int entryBytesLeft = entryLength - entryByteIndex;
                int labelBytesLeft = labels[currentLabel].length - labelByteIndex;
                currentLabel++;
                int labelCount = labels.length;
                for (; currentLabel < labelCount; currentLabel++) {
                    labelBytesLeft += labels[currentLabel].length;
                }
                if (labelBytesLeft >= entryBytesLeft) {
                    if (labelBytesLeft <= entryBytesLeft) {
                        return new String(bytes, start, entryLength, StandardCharsets.UTF_8);
                    }
                    low = end + 1;
                    continue;
                }
            }
            high = mid;
        }
        // Returns null when no entry equals the dotted key.
        return null;
    }

    public static final void deletePath(String path) {
        deleteRecursively(new File(path));
    }

    /**
     * Deletes a file or a directory tree depth first. Returns true only if every deletion
     * succeeded, and a missing path counts as success.
     */
    public static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return true;
        }
        if (file.isFile()) {
            return file.delete();
        }
        File[] listFiles = file.listFiles();
        boolean z = true;
        // listFiles gives null on an I/O error. In that case only the directory itself is tried.
        if (listFiles != null) {
            for (File file2 : listFiles) {
                // The non-short-circuit &= keeps deleting the remaining children after one fails.
                // The & on the return line still attempts to delete the directory.
                z &= deleteRecursively(file2);
            }
        }
        return z & file.delete();
    }

    /**
     * Reads an int from ExperimentConfig with a default of 60000 and raises it to at least 5000.
     * For example, 1000 becomes 5000. The elapsedRealtime result is discarded.
     */
    public static int getRefreshInterval() {
        SystemClock.elapsedRealtime();
        return Math.max(ExperimentConfig.getInt("iGntNU3", 60000), 5000);
    }

    public static String resolveAudioActivity(Context context, String packageName) {

        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("audio/*");
        intent.setPackage(packageName);
        intent.addCategory("android.intent.category.DEFAULT");
        List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, 65536);
        if (queryIntentActivities == null || queryIntentActivities.isEmpty()) {
            return null;
        }

        ActivityInfo activityInfo = queryIntentActivities.get(0).activityInfo;
        if (activityInfo != null) {
            return activityInfo.name;
        }
        return null;
    }

    /**
     * Double-checked lazy creation of a shared instance with type code 0. The volatile field makes
     * the finished object visible to other threads.
     */
    public static LogTag getInstance() {
        if (defaultInstance == null) {
            synchronized (LogTag.class) {
                if (defaultInstance == null) {
                    defaultInstance = new LogTag(0);
                }
            }
        }
        return defaultInstance;
    }

    public static volatile LogTag defaultInstance;

    public static volatile LogTag secondaryInstance;

    /**
     * Same lazy pattern for a second shared instance with type code 13. It locks on a different
     * class monitor than getInstance.
     */
    public static LogTag getSecondaryInstance() {
        if (secondaryInstance == null) {
            synchronized (AppStrategyConfig.class) {
                if (secondaryInstance == null) {
                    secondaryInstance = new LogTag(13);
                }
            }
        }
        return secondaryInstance;
    }

    /**
     * Parses a long from a config string, defaulting to 60000, and keeps the default when parsing
     * fails. The value is cast to int and raised to at least 5000: "2000" gives 5000 and "90000"
     * gives 90000.
     */
    public static int getConfigTimeout() {
        SystemClock.elapsedRealtime();
        long timeout = 60000L;
        try {
            String value = ExperimentConfig.getString("l_t_o", String.valueOf(60000L));
            if (value != null) {
                timeout = Long.parseLong(value);
            }
        } catch (Exception e) {
        }
        return Math.max((int) timeout, 5000);
    }

    /**
     * Takes the last dot-separated part of the mediation adapter class name and removes
     * "MediationAdapter", then "Adapter". For example, a class ending in FooMediationAdapter gives
     * Foo. A null response, or any exception such as a null adapter name, gives null.
     */
    public static String getNetworkName(ResponseInfo responseInfo) {
        if (responseInfo == null) {
            return null;
        }
        try {
            String[] split = responseInfo.getMediationAdapterClassName().split("\\.");
            return split[split.length - 1].replaceAll("MediationAdapter", "").replaceAll("Adapter", "");
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Picks a placement id by checking lowercase substrings of the adapter class name in a fixed
     * order, and the first match wins. The first check returns the ad unit id itself. The others
     * read a network-specific key from the credentials of the first adapter response. Unmatched
     * adapters give null, and any exception is logged and also gives null.
     */
    public static String getPlacementId(String unitId, ResponseInfo mResponseInfo) {

        String placementId = null;
        try {
            String adapterName = mResponseInfo.getMediationAdapterClassName();
            if (adapterName.toLowerCase(Locale.ROOT).contains("admob")) {

                placementId = unitId;
            } else if (mResponseInfo.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains("facebook")) {

                placementId = mResponseInfo.getAdapterResponses().get(0).getCredentials().getString("placement_id");
            } else if (mResponseInfo.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains("tapjoy")) {

                placementId = mResponseInfo.getAdapterResponses().get(0).getCredentials().getString("placementName");
            } else if (mResponseInfo.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains("adcolony")) {

                AdapterResponseInfo adapterResponseInfo = mResponseInfo.getAdapterResponses().get(0);
                // A semicolon-separated zone list comes first, and its first element is used, so
                // "z1;z2" gives "z1". The single-zone key is read when the list is empty or
                // missing.
                if (adapterResponseInfo.getCredentials().containsKey("zone_ids")) {
                    String list = adapterResponseInfo.getCredentials().getString("zone_ids");
                    if (TextUtils.isEmpty(list)) {
                        placementId = adapterResponseInfo.getCredentials().getString("zone_id");
                    } else {
                        List<String> splitDirs = Arrays.asList(list.split(";"));
                        if (splitDirs != null && splitDirs.size() != 0) {
                            String[] strings = splitDirs.toArray(new String[]{});
                            placementId = strings[0];
                        } else {

                            placementId = adapterResponseInfo.getCredentials().getString("zone_id");
                        }
                    }
                } else {

                    placementId = adapterResponseInfo.getCredentials().getString("zone_id");
                }
            } else if (mResponseInfo.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains("inmobi")) {

                placementId = mResponseInfo.getAdapterResponses().get(0).getCredentials().getString("placementid");
            } else if (mResponseInfo.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains("unity")) {

                placementId = mResponseInfo.getAdapterResponses().get(0).getCredentials().getString("zoneId");
            } else if (mResponseInfo.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains("vungle")) {

                AdapterResponseInfo adapterResponseInfo = mResponseInfo.getAdapterResponses().get(0);
                // Reads one credential key if it is present, otherwise an alternative key.
                if (adapterResponseInfo.getCredentials().containsKey("placementID")) {
                    placementId = adapterResponseInfo.getCredentials().getString("placementID");
                } else {

                    placementId = adapterResponseInfo.getCredentials().getString("playPlacement");
                }
            } else if (mResponseInfo.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains("applovin")) {

                placementId = mResponseInfo.getAdapterResponses().get(0).getCredentials().getString("zone_id");
            } else if (mResponseInfo.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains("pangle")) {

                placementId = mResponseInfo.getAdapterResponses().get(0).getCredentials().getString("placementid");
            }
        } catch (Exception e) {
            Log.d("Nova-AdmobLogger", e.getMessage());
        }
        return placementId;
    }

    public static String resolveVideoActivity(Context context, String packageName) {

        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("video/*");
        intent.setPackage(packageName);
        intent.addCategory("android.intent.category.DEFAULT");
        List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, 65536);
        if (queryIntentActivities == null || queryIntentActivities.isEmpty()) {
            return null;
        }

        ActivityInfo activityInfo = queryIntentActivities.get(0).activityInfo;
        if (activityInfo != null) {
            return activityInfo.name;
        }
        return null;
    }

    /**
     * Fills a send intent with a FileProvider URI under the authority of this app's package plus
     * ".fileprovider", and sets the audio type. For the hard-coded package with non-empty text, it
     * adds the app name as subject plus the text. Otherwise the text goes under both EXTRA_TEXT
     * and a "content" key.
     */
    public static void addAudioExtras(Context context, String packageName, String filePath, String shareText, Intent intent) {
        String string = context.getResources().getString(R.string.app_name);
        intent.setAction(Intent.ACTION_SEND);
        File file = new File(filePath);
        // getUriForFile throws when the file lies outside the provider's configured paths. The
        // share methods catch this and return false.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
        intent.addFlags(1);
        intent.setType("audio/*");
        // StringsKt.equals with false compares case-sensitively.
        if (!TextUtils.isEmpty(packageName) && kotlin.text.StringsKt.equals("com.whatsapp", packageName, false) && !TextUtils.isEmpty(shareText)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, string);
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            return;
        }
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.putExtra("content", shareText);
    }

    /**
     * Same as addAudioExtras, except the stream URI comes from getVideoUri, which is null when the
     * file has no media-store row and does not exist.
     */
    public static void addVideoExtras(Context context, String packageName, String filePath, String shareText, Intent intent) {
        String string = context.getResources().getString(R.string.app_name);
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, getVideoUri(context, new File(filePath)));
        intent.addFlags(1);
        intent.setType("video/*");
        if (!TextUtils.isEmpty(packageName) && kotlin.text.StringsKt.equals("com.whatsapp", packageName, false) && !TextUtils.isEmpty(shareText)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, string);
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            return;
        }
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.putExtra("content", shareText);
    }

    /**
     * Looks up the file in the external video media store by its _data path and builds a content
     * URI from the row id. If there is no row but the file exists, it inserts a row with that path
     * and returns the insert's URI; otherwise it returns null.
     */
    public static Uri getVideoUri(Context context, File file) {
        String path = file.getAbsolutePath();
        ContentResolver contentResolver = context.getContentResolver();
        Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = contentResolver.query(contentUri, new String[]{"_id"}, "_data=? ", new String[]{path}, null);
        Uri uri;
        if (cursor != null && cursor.moveToFirst()) {
            uri = Uri.withAppendedPath(Uri.parse("content://media/external/video/media"), "" + cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
        } else if (file.exists()) {
            ContentValues values = new ContentValues();
            values.put("_data", path);
            uri = context.getContentResolver().insert(contentUri, values);
        } else {
            uri = null;
        }
        // The cursor is closed only after its id has been read into the URI.
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception unused) {
            }
        }
        return uri;
    }

    /**
     * Writes text as UTF-8, replacing any existing file, and synchronizes on the instance. Returns
     * false when the parent directory is missing or when any exception occurs. It never creates
     * directories.
     */
    public synchronized boolean writeStringToFile(File filePath, String text) {
        try {
            File parentFile = filePath.getParentFile();
            if (parentFile != null && parentFile.exists()) {
                if (filePath.exists()) {
                    filePath.delete();
                }

                Charset charset = kotlin.text.Charsets.UTF_8;
                FileOutputStream outputStream = new FileOutputStream(filePath);
                try {
                    outputStream.write(text.getBytes(charset));
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        kotlin.io.CloseableKt.closeFinally(outputStream, th);
                        throw th2;
                    }
                }
                outputStream.close();
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Glide data-loader side: loadFromFile opens a read-only ParcelFileDescriptor, and closeData
     * closes it.
     */
    @Override
    public Class getDataClass() {
        return ParcelFileDescriptor.class;
    }

    /**
     * Ignores the key and never supplies a cache file.
     */
    @Override
    public File getCacheFile(CacheKey3 cacheKey3) {
        return null;
    }

    @Override
    public void closeData(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }

    @Override
    public void clear() {
    }

    /**
     * Reads the whole response body into memory and returns a new body with the same content type
     * and length. The new body can still be read after the original is closed in finally.
     */
    @Override
    public Object convert(Object obj) throws IOException {
        okhttp3.ResponseBody responseBody = (okhttp3.ResponseBody) obj;
        try {
            Buffer buffer = new Buffer();
            responseBody.source().readAll(buffer);
            return okhttp3.ResponseBody.create(responseBody.contentType(), responseBody.contentLength(), buffer);
        } finally {
            responseBody.close();
        }
    }

    @Override
    public void onWriteComplete(CacheKey3 cacheKey3, com.bumptech.glide.load.engine.cache.DiskCache.Writer insCtx) {
    }

    @Override
    public Object loadFromFile(File file) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    /**
     * Gson object constructor: each call makes a new empty ArrayDeque.
     */
    @Override
    public Object construct() {
        return new ArrayDeque();
    }

    /**
     * Glide encoder that writes the ByteBuffer to the file through FileBuffers. An IOException is
     * logged only if Log.isLoggable allows it, and the method returns false.
     */
    @Override
    public boolean write(Object obj, File file, com.bumptech.glide.load.Options options) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        try {
            FileBuffers.writeToFile(byteBuffer, file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
            return false;
        }
    }

    /**
     * Play services continuation: returns the Bundle as the task result. A null bundle, or one
     * holding the "google.messenger" key, gives a null result.
     */
    @Override
    public Task then(Object obj) {
        Bundle bundle = (Bundle) obj;
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(bundle);
    }

    @Override
    public Object get() {
        return null;
    }

    /**
     * Only type code 23 has a fixed label. None of the instances created in this class use 23, so
     * they fall back to Object.toString.
     */
    @Override
    public String toString() {
        switch (type) {
            default:
                return super.toString();
            case 23:
                return "SharingStarted.Lazily";
        }
    }

    /**
     * Reports one paid ad event to several targets. It copies precision, value and currency into
     * appInfo, asks Adjust for its id with a callback, sends an impression bundle to
     * ChannelConfig, and tracks an AdjustAdRevenue. It then calls three AdjustRevenueTracker
     * methods, plus a fourth for channel "I". Value is micros divided by 1,000,000, so 1,250,000
     * gives 1.25. An empty currency becomes "USD". The first three assignments sit outside the
     * try, so a null appInfo or adValue throws to the caller and is not logged.
     */
    public void reportImpression(AppInfo appInfo, ResponseInfo mResponseInfo, AdValue adValue, String adUnitId) {

        appInfo.osVersion = adValue.getPrecisionType();
        appInfo.sampleRate = adValue.getValueMicros() / 1000000d;
        appInfo.countryCode = TextUtils.isEmpty(adValue.getCurrencyCode()) ? "USD" : adValue.getCurrencyCode();
        try {
            appInfo.region = LogTag.getNetworkName(mResponseInfo);

            // Adjust delivers the id to the callback asynchronously, possibly after the rest of
            // this method has run.
            Adjust.getAdid(new AdidCallback(this, appInfo, adUnitId, mResponseInfo, adValue, 0));

            Bundle firebaseBundle = new Bundle();
            firebaseBundle.putDouble("value", adValue.getValueMicros() / 1000000d);
            firebaseBundle.putString("currency", TextUtils.isEmpty(adValue.getCurrencyCode()) ? "USD" : adValue.getCurrencyCode());
            firebaseBundle.putString("precisionType", String.valueOf(adValue.getPrecisionType()));
            firebaseBundle.putString("adNetwork", LogTag.getNetworkName(mResponseInfo));
            ChannelConfig.trackAdImpression(firebaseBundle);

            AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
            /**
             * 设置总收入
             * */
            adRevenue.setRevenue(adValue.getValueMicros() / 1000000d, TextUtils.isEmpty(adValue.getCurrencyCode()) ? "USD" : adValue.getCurrencyCode());
            /**
             * 设置广告聚合平台标识，如Admob
             * */
            adRevenue.setAdRevenueNetwork(LogTag.getNetworkName(mResponseInfo));
            /**
             * 设置广告位标识
             * */
            adRevenue.setAdRevenuePlacement(LogTag.getPlacementId(adUnitId, mResponseInfo));
            /**
             * 设置广告位标识
             * */
            adRevenue.setAdRevenueUnit(adUnitId);
            Adjust.trackAdRevenue(adRevenue);

            AdjustRevenueTracker.getInstance().trackAdRevenue(appInfo.fallbackId, adValue.getValueMicros() / 1000000d, TextUtils.isEmpty(adValue.getCurrencyCode()) ? "USD" : adValue.getCurrencyCode());
            AdjustRevenueTracker.getInstance().trackFirstHighValueRevenue(appInfo.fallbackId, adValue.getValueMicros() / 1000000d, TextUtils.isEmpty(adValue.getCurrencyCode()) ? "USD" : adValue.getCurrencyCode());
            AdjustRevenueTracker.getInstance().trackNextDayHighValueRevenue(appInfo.fallbackId, adValue.getValueMicros() / 1000000d, TextUtils.isEmpty(adValue.getCurrencyCode()) ? "USD" : adValue.getCurrencyCode());
            // Fullscreen revenue is tracked only when channelName is exactly "I". Calling equals
            // on the literal allows a null channelName.
            if ("I".equals(appInfo.channelName)) {
                AdjustRevenueTracker.getInstance().trackFullscreenAdRevenue(appInfo.fallbackId, adValue.getValueMicros() / 1000000d, !TextUtils.isEmpty(adValue.getCurrencyCode()) ? adValue.getCurrencyCode() : "USD");
            }
            Log.d("Nova-AdmobLogger", String.format("logImpress: adValue.currencyCode =%1$s;\nadValue.precisionType:%2$s;\nadValue.valueMicros:%3$s", adValue.getCurrencyCode(), adValue.getPrecisionType(), adValue.getValueMicros()));

        } catch (Exception e) {
            Log.d("Nova-AdmobLogger", "reportImpress: Exception", e);


        }
    }
}
