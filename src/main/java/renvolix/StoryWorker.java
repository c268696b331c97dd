/*
 * Runs one of thirteen small background tasks on a string argument, with the task picked by a type
 * code, in the form of a suspend lambda. create copies the worker with the same type and argument
 * for a new continuation, and invoke starts that copy's invokeSuspend, which does the work and
 * returns without suspending. The tasks cache text under fixed keys, read a saved story by name,
 * download a bitmap, read or parse JSON, and call story API endpoints. One task sends a feedback
 * report built from app and device data. Throwables that escape a task are rethrown unchanged
 * through sneakyThrow.
 */
package renvolix;

import okhttp3.MediaType;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.bean.StoryData;
import com.garrilia.story.database.MyStoryDao;
import com.garrilia.story.database.StoryDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;
import kotlin.Unit;

public final class StoryWorker extends AbstractSuspendLambda implements BinaryCallback {
    /**
     * Selects the task in all three switches: 0 to 11 pick their own case, and any other value
     * takes the default branch, which caches recommendation data.
     */
    public final int type;
    /**
     * The one input of every task, used as cache text, a name, a URL, feedback text, an id or a
     * JSON string depending on type.
     */
    public final String argument;

    public StoryWorker(String str, Continuation continuation, int i) {
        super(2, continuation);
        this.type = i;
        this.argument = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each branch passes the same type on, so the copy runs the same task with the new
        // completion; the first argument is ignored. Any type outside 0 to 11 becomes 12, which
        // invokeSuspend also sends to the default branch, so behaviour is kept: type 20 gives a
        // copy of type 12.
        switch (this.type) {
            case 0:
                return new StoryWorker(this.argument, completion, 0);
            case 1:
                return new StoryWorker(this.argument, completion, 1);
            case 2:
                return new StoryWorker(this.argument, completion, 2);
            case 3:
                return new StoryWorker(this.argument, completion, 3);
            case 4:
                return new StoryWorker(this.argument, completion, 4);
            case 5:
                return new StoryWorker(this.argument, completion, 5);
            case 6:
                return new StoryWorker(this.argument, completion, 6);
            case 7:
                return new StoryWorker(this.argument, completion, 7);
            case 8:
                return new StoryWorker(this.argument, completion, 8);
            case 9:
                return new StoryWorker(this.argument, completion, 9);
            case 10:
                return new StoryWorker(this.argument, completion, 10);
            case 11:
                return new StoryWorker(this.argument, completion, 11);
            default:
                return new StoryWorker(this.argument, completion, 12);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The branches are alike: obj2 must be the Continuation, a fresh copy is bound to it and
        // started with Unit, and its result is returned directly.
        switch (this.type) {
            case 0:
                return ((StoryWorker) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((StoryWorker) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((StoryWorker) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((StoryWorker) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((StoryWorker) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((StoryWorker) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((StoryWorker) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((StoryWorker) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((StoryWorker) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((StoryWorker) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((StoryWorker) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((StoryWorker) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StoryWorker) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // No case suspends: each returns its value directly, and any throwable that escapes a case
        // goes through sneakyThrow.
        try {
            switch (this.type) {
                case 0:
                    // Every case first hands the resumed result to AppInitUtils.rethrowIfThrowable
                    // before doing any work.
                    AppInitUtils.rethrowIfThrowable(obj);
                    // Caches the argument text under the story category key; type 6 and the
                    // default branch use the same helper with other keys.
                    StoryHelper.saveTextToFile(AppHolder.info.application, this.argument, "category_story_key5");
                    return Unit.INSTANCE;
                case 1: {
                    AppInitUtils.rethrowIfThrowable(obj);
                    // The database comes from the companion's getInstance with
                    // CookieBuilder.context, not from the application held in AppHolder.
                    StoryDatabase companion = StoryDatabase.companion.getInstance(CookieBuilder.context);
                    MyStoryDao myStoryDao = companion.myStoryDao();
                    String str = this.argument;
                    // A null id is queried as "" instead of being passed as null. The story table's one
                    // lookup by a string key is its name query.
                    String storyId = str == null ? "" : str;
                    return myStoryDao.getByName(storyId);
                }
                case 2: {
                    AppInitUtils.rethrowIfThrowable(obj);
                    // The argument must be a URL string: a malformed one throws
                    // MalformedURLException, and a URL whose connection is not HTTP fails the cast
                    // below with ClassCastException.
                    URLConnection openConnection = new URL(this.argument).openConnection();
                    HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                    // Connect and read timeouts are set. Any status other than 200 returns null
                    // instead of throwing, and decodeStream may also return null for undecodable
                    // data.
                    httpURLConnection.setConnectTimeout(5000);
                    httpURLConnection.setReadTimeout(5000);
                    httpURLConnection.setRequestMethod("GET");
                    try {
                        if (httpURLConnection.getResponseCode() == 200) {
                            return BitmapFactory.decodeStream(httpURLConnection.getInputStream());
                        }
                        return null;
                    } finally {
                        // disconnect runs after decodeStream has read the body, and it also runs
                        // on the non-200 path and the exception path.
                        httpURLConnection.disconnect();
                    }
                }
                // Sends a feedback report whose text is the argument and returns the blocking
                // OkHttp Response for the POST, which the caller must close.
                case 3: {
                    AppInitUtils.rethrowIfThrowable(obj);
                    String feedback = this.argument;
                    Context applicationContext = AppHolder.info.application.getApplicationContext();
                    String versionName = AppHolder.info.versionName;
                    int versionCode = AppUtils.getVersionCode();
                    okhttp3.Request.Builder httpHeaders2 = new okhttp3.Request.Builder();
                    SystemClock.elapsedRealtime();
                    // The base URL comes from the story_config.prop lookup, and a null result
                    // falls back to the same default string that was passed to the lookup.
                    String property = ExperimentConfig.getProperty("story_config.prop", "feedback.base.url", "https://feedback-api.example");
                    if (property == null) {
                        property = "https://feedback-api.example";
                    }
                    httpHeaders2.url(property);
                    int i = FormatConfig.DEFAULT_MODE;

                    int cpuNums;
                    try {
                        // Counts the entries that CpuCoreFileFilter(0) accepts under the CPU sysfs
                        // directory. If listFiles returns null because the directory cannot be
                        // read, the NullPointerException lands in the catch and
                        // availableProcessors is used instead.
                        cpuNums = new File("/sys/devices/system/cpu/").listFiles(new CpuCoreFileFilter(0)).length;
                    } catch (Exception e) {
                        cpuNums = Runtime.getRuntime().availableProcessors();
                    }

                    // Total memory in kB from /proc/meminfo, cached once a plausible value was read
                    long memTotalKb;
                    // A cached MemTotal of at least 10240 kB is reused; anything smaller triggers
                    // a fresh read of /proc/meminfo.
                    if (FormatConfig.lastUpdate >= 10240L) {
                        memTotalKb = FormatConfig.lastUpdate;
                    } else {
                        BufferedReader reader = null;
                        try {
                            reader = new BufferedReader(new FileReader("/proc/meminfo"));
                            String value = null;
                            String line;
                            while ((line = reader.readLine()) != null) {
                                if (line.startsWith("MemTotal:")) {
                                    // Splitting on runs of spaces makes token 1 the number, so
                                    // "MemTotal:   3891244 kB" gives "3891244".
                                    value = line.split(" +")[1];
                                    break;
                                }
                            }
                            // Without a MemTotal line, value stays null and Long.valueOf throws
                            // NumberFormatException, which is swallowed, so lastUpdate keeps its
                            // old value. A value below 10240 is still stored here, but it is read
                            // again on the next report.
                            FormatConfig.lastUpdate = Long.valueOf(value);
                        } catch (Exception e) {
                        } finally {
                            if (reader != null) {
                                try {
                                    reader.close();
                                } catch (Exception e) {
                                }
                            }
                        }
                        memTotalKb = FormatConfig.lastUpdate;
                    }
                    // Shifting right by 10 turns kB into MB: 3891244 >> 10 = 3800.
                    int memTotal = (int) (memTotalKb >> 10);

                    // Free memory in kB as MemFree + Buffers + Cached, -1 when it cannot be read
                    long memFreeKb;
                    BufferedReader memReader = null;
                    try {
                        memReader = new BufferedReader(new FileReader("/proc/meminfo"));
                        int found = 0;
                        String buffers = null;
                        String cached = null;
                        String free = null;
                        String line;
                        // The loop stops once three matching lines are seen; SwapCached does not
                        // match because each test checks only the start of the line.
                        while ((line = memReader.readLine()) != null) {
                            if (line.startsWith("MemFree")) {
                                found++;
                                free = line.split(" +")[1];
                            } else if (line.startsWith("Buffers")) {
                                found++;
                                buffers = line.split(" +")[1];
                            } else if (line.startsWith("Cached")) {
                                found++;
                                cached = line.split(" +")[1];
                            } else {
                                continue;
                            }
                            if (found >= 3) {
                                break;
                            }
                        }
                        // If any of the three lines is missing, Long.valueOf(null) throws and the
                        // catch sets -1. For example, 1000000 + 50000 + 1000000 = 2050000 kB.
                        memFreeKb = Long.valueOf(free) + Long.valueOf(buffers) + Long.valueOf(cached);
                    } catch (Exception e) {
                        memFreeKb = -1L;
                    } finally {
                        if (memReader != null) {
                            try {
                                memReader.close();
                            } catch (Exception e) {
                            }
                        }
                    }
                    // 2050000 >> 10 = 2001 MB; the arithmetic shift keeps -1 as -1, so an
                    // unreadable file reports memoryFree=-1.
                    int memFree = (int) (memFreeKb >> 10);

                    File dataDirectory = Environment.getDataDirectory();
                    StatFs statFs = new StatFs(dataDirectory.getPath());
                    long blockCount = 0L;
                    long blockSize = 0L;
                    try {
                        // The long getters are tried first; on platforms without them, the
                        // Throwable catch falls back to the int getters. If both fail, size and
                        // count stay 0, so the total is 0.
                        blockSize = statFs.getBlockSizeLong();
                        blockCount = statFs.getBlockCountLong();
                    } catch (Throwable th) {
                        try {
                            blockSize = statFs.getBlockSize();
                            blockCount = statFs.getBlockCount();
                        } catch (Throwable th2) {
                        }
                    }
                    // Bytes shifted right by 20 give MB: 4096-byte blocks × 1000000 = 4096000000,
                    // and 4096000000 >> 20 = 3906.
                    int storageTotal = (int) (blockCount * blockSize >> 20);
                    File dataDirectory2 = Environment.getDataDirectory();
                    StatFs statFs2 = new StatFs(dataDirectory2.getPath());
                    // Free space uses the available blocks with the int getters; both are widened
                    // to long before multiplying, so the byte count does not overflow int.
                    int storageFree = (int) ((((long) statFs2.getBlockSize()) * ((long) statFs2.getAvailableBlocks())) >> 20);

                    // The body stays "" if content encoding fails, and the POST is still sent.
                    // An encryption failure is thrown to the caller.
                    String body = "";
                    String content = null;
                    boolean contentEncoded = true;
                    // A null feedback skips encoding and leaves content null with contentEncoded
                    // still true, so the body is still built and encrypted.
                    if (feedback != null) {
                        try {
                            // Flag 0 is Base64.DEFAULT, whose output can contain line breaks; URL
                            // encoding then escapes these along with +, / and =.
                            content = URLEncoder.encode(Base64.encodeToString(feedback.getBytes(), 0), "UTF-8");
                        } catch (Exception e) {
                            contentEncoded = false;
                        }
                    }
                    if (contentEncoded) {
                        // ClientInfo.instance is created once with empty values and persists
                        // across reports, so the display lookup below fills it only on the first
                        // report.
                        if (ClientInfo.instance == null) {
                            synchronized (ClientInfo.class) {
                                ClientInfo created = new ClientInfo();
                                created.packageName = "";
                                created.screenWidth = 0;
                                created.screenHeight = 0;
                                created.screenDpi = 0;
                                ClientInfo.instance = created;
                            }
                        }
                        ClientInfo clientInfo = ClientInfo.instance;
                        // The order of this array fixes the order of the query parameters. Each
                        // entry is mapped by CommonUtils.decrement to a switch case, and a result
                        // outside 0 to 16 appends nothing.
                        int[] fields = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};
                        StringBuilder sb = new StringBuilder(256);
                        // An empty packageName marks the shared ClientInfo as unfilled; the
                        // package name and display metrics are read here once and then reused.
                        if (TextUtils.isEmpty((String) clientInfo.packageName)) {
                            clientInfo.packageName = applicationContext.getPackageName();
                            // "window" is the name of the window manager system service.
                            Display defaultDisplay = ((WindowManager) applicationContext.getSystemService("window"))
                                    .getDefaultDisplay();
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            defaultDisplay.getMetrics(displayMetrics);
                            clientInfo.screenWidth = displayMetrics.widthPixels;
                            clientInfo.screenHeight = displayMetrics.heightPixels;
                            clientInfo.screenDpi = displayMetrics.densityDpi;
                        }
                        for (int j = 0; j < 16; j++) {
                            switch (CommonUtils.decrement(fields[j])) {
                                case 0:
                                    sb.append("&clientId=");
                                    sb.append(CommonUtils2.getClientId(applicationContext));
                                    break;
                                case 1:
                                    sb.append("&pid=YOUR_PRODUCT_ID");
                                    break;
                                case 2:
                                    sb.append("&channelId=");
                                    sb.append(AnalyticsStore.getChannel());
                                    break;
                                case 3:
                                    sb.append("&versionCode=");
                                    sb.append(AppUtils.getVersionCode());
                                    break;
                                case 4:
                                    sb.append("&versionName=");
                                    sb.append(versionName + "." + versionCode);
                                    break;
                                case 5:
                                    sb.append("&model=");
                                    // String.valueOf turns a null Build field into "null" before
                                    // lowercasing.
                                    sb.append(String.valueOf(Build.MODEL).toLowerCase(Locale.ENGLISH));
                                    break;
                                case 6:
                                    sb.append("&manufacturer=");
                                    sb.append(String.valueOf(Build.MANUFACTURER).toLowerCase(Locale.ENGLISH));
                                    break;
                                case 7:
                                    sb.append("&sdk=");
                                    sb.append(Build.VERSION.SDK_INT);
                                    break;
                                case 8:
                                    sb.append("&os=");
                                    sb.append(Build.VERSION.RELEASE);
                                    break;
                                case 9:
                                    sb.append("&net=");
                                    sb.append(NetworkHelper.getNetworkType(applicationContext));
                                    break;
                                case 10:
                                    sb.append("&ccode=");
                                    sb.append(TelephonyUtil.countryForOperator(TelephonyUtil.getSimOperator(applicationContext)));
                                    break;
                                case 11: {
                                    sb.append("&locale=");
                                    Locale locale = Locale.getDefault();
                                    String localeText;
                                    if (locale == null) {
                                        localeText = "";
                                    } else {
                                        // Joins language and country and lowercases them, so
                                        // English in the US gives "en_us".
                                        localeText = (locale.getLanguage() + "_" + locale.getCountry())
                                                .toLowerCase(Locale.ENGLISH);
                                    }
                                    sb.append(localeText);
                                    break;
                                }
                                case 12:
                                    sb.append("&packageName=");
                                    sb.append((String) clientInfo.packageName);
                                    break;
                                case 13:
                                    sb.append("&screenWidth=");
                                    sb.append(clientInfo.screenWidth);
                                    break;
                                case 14:
                                    sb.append("&screenHeight=");
                                    sb.append(clientInfo.screenHeight);
                                    break;
                                case 15:
                                    sb.append("&screenDpi=");
                                    sb.append(clientInfo.screenDpi);
                                    break;
                                case 16:
                                    sb.append("&net=");
                                    sb.append(NetworkHelper.getNetworkType(applicationContext));
                                    break;
                                default:
                                    break;
                            }
                        }
                        String query = sb.toString();
                        // Drops the leading "&" left by the first parameter, so
                        // "&clientId=x&pid=..." becomes "clientId=x&pid=...".
                        String params = !TextUtils.isEmpty(query) && query.startsWith("&") ? query.substring(1) : query;
                        int feedbackId = PrefsHelper3.getInt(applicationContext, "feedbackinfo", "fb_id", 0);
                        // request_time is in whole seconds: milliseconds divided by 1000 and
                        // truncated.
                        long requestTime = System.currentTimeMillis() / 1000L;
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(params);
                        sb2.append("&feedback_id=");
                        sb2.append(feedbackId);
                        sb2.append("&cpu_core_num=");
                        sb2.append(cpuNums);
                        // The first prefix fixes cpu_frequency at 0, ahead of the memory values in
                        // MB.
                        BundleFactory.appendFourPartsVoid(memTotal, memFree, "&cpu_frequency=0&memoryTotal=", "&memoryFree=", sb2);
                        BundleFactory.appendFourPartsVoid(storageTotal, storageFree, "&storageTotal=", "&storageFree=", sb2);
                        // email, contact_way and, just below, image_link are sent as the literal
                        // text "null".
                        sb2.append("&request_time=").append(requestTime).append("&email=null&contact_way=null&content=");
                        String plain = StringHelper.appendAndBuild(content, "&image_link=null", sb2);
                        // If encryption or URL encoding throws, the error reaches the caller.
                        body = URLEncoder.encode(CryptoUtils.toBase64(CryptoUtils.desEncrypt(plain, SecretKeys.feedbackKey())), "UTF-8");
                    }
                    MediaType contentType = MediaType.get("application/json; charset=utf-8");
                    httpHeaders2.method("POST", okhttp3.RequestBody.create(body, contentType));
                    okhttp3.Request request = httpHeaders2.build();
                    // A new client is made for each report. execute blocks the calling thread
                    // until the response arrives, and network errors propagate as IOException
                    // through sneakyThrow.
                    okhttp3.OkHttpClient clientK = new okhttp3.OkHttpClient();
                    return clientK.newCall(request).execute();
                }
                case 4: {
                    AppInitUtils.rethrowIfThrowable(obj);
                    String str = this.argument;
                    JSONObject jSONObject = new JSONObject();
                    // Sends the argument as cId in a JSON body and returns the executed call's
                    // result; failures propagate to the caller.
                    jSONObject.put("cId", str);
                    return StoryApi.createApiCall("/api/invitationActivity/add", jSONObject.toString(), false, false).execute();
                }
                case 5:
                    AppInitUtils.rethrowIfThrowable(obj);
                    // Reporting an export is best effort: any Exception from building or executing
                    // the call is swallowed, the response is discarded, and the case returns Unit.
                    try {
                        String str = this.argument;
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put("templateId", str);
                        StoryApi.createApiCall("/api/story/template/addSearchExportCount", jSONObject2.toString(), false, false).execute();
                    } catch (Exception e2) {
                    }
                    return Unit.INSTANCE;
                case 6:
                    AppInitUtils.rethrowIfThrowable(obj);
                    StoryHelper.saveTextToFile(AppHolder.info.application, this.argument, "category_music_key");
                    return Unit.INSTANCE;
                case 7:
                    AppInitUtils.rethrowIfThrowable(obj);
                    // Types 7 and 8 make the same StoryHelper.readNetFile call with the argument.
                    return StoryHelper.readNetFile(AppHolder.info.application, this.argument);
                case 8:
                    AppInitUtils.rethrowIfThrowable(obj);
                    return StoryHelper.readNetFile(AppHolder.info.application, this.argument);
                case 9:
                    AppInitUtils.rethrowIfThrowable(obj);
                    // Types 9 and 10 parse the argument as JSON with different Gson instances and
                    // target types; type 11 does the same and also updates StoryGson.counter.
                    return (NetData) StoryHelper.parseJson(this.argument, RecommendHelper.gson, RecommendHelper.templateListType);
                case 10:
                    AppInitUtils.rethrowIfThrowable(obj);
                    return (NetData) StoryHelper.parseJson(this.argument, RewardTemplateHelper.GSON, RewardTemplateHelper.STORY_DATA_TYPE);
                case 11: {
                    AppInitUtils.rethrowIfThrowable(obj);
                    NetData netData = (NetData) StoryHelper.parseJson(this.argument, StoryGson.gson, StoryGson.storyDataType);
                    Integer nextFrom;
                    StoryData storyData;
                    if (netData != null && (storyData = (StoryData) netData.getData()) != null) {
                        nextFrom = storyData.getNextFrom();
                    } else {
                        nextFrom = null;
                    }
                    // A present nextFrom replaces the counter, so 40 sets it to 40; a null
                    // NetData, null data or null nextFrom leaves the counter unchanged.
                    StoryGson.counter = nextFrom != null ? nextFrom.intValue() : StoryGson.counter;
                    return netData;
                }
                default:
                    AppInitUtils.rethrowIfThrowable(obj);
                    // Type 12, larger types and negative types all cache the argument under the
                    // recommendation data key.
                    StoryHelper.saveTextToFile(AppHolder.info.application, this.argument, "cache_recommend_data");
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException leave unwrapped, even though invokeSuspend
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at run time, so the original throwable is thrown; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
