/*
 * Runs thirty small background jobs from one coroutine body class, where the state field picks the
 * job. The jobs cover asset setup, reading cached category and recommendation files, synchronous
 * Retrofit and OkHttp requests, promotion queries on the Room database, saving the editing draft,
 * checking creator status, downloading an emoji font, toasts and EventBus posts. A call goes from
 * invoke to create, which builds a fresh instance with the same state, and then to invokeSuspend,
 * which runs that state's case. Some states share values through MmkvStore: state 21 may write
 * recommend_strategy, which state 3 reads, and state 5 reads and writes is_creator_b.
 */
package renvolix;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.BaseApplication;
import com.garrilia.story.album.select.AlbumSelectActivity;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.PromotionInfo;
import com.garrilia.story.creator.QueryStatus;
import com.garrilia.story.database.StoryDatabase;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * One class stands in for many separate lambdas. The state number given to the constructor picks
 * the body. The class also implements BinaryCallback, so invoke can receive a scope and a
 * continuation.
 */
public final class AppStartupTask extends AbstractSuspendLambda implements BinaryCallback {
    /**
     * Set once in the constructor and read by create, invoke and invokeSuspend to pick the case.
     * Values 0 to 28 each have their own body, and any other value runs the default body.
     */
    public final int state;

    /**
     * i11 and the continuation go to the superclass unchanged, and i12 becomes the state that
     * picks the body.
     */
    public AppStartupTask(int i11, Continuation continuation, int i12) {
        super(i11, continuation);
        this.state = i12;
    }

    /**
     * Ignores obj and returns a new instance that keeps this state and passes 2 to the superclass.
     * For example, state 5 gives a new instance with state 5. Any state outside 0 to 28 maps to
     * 29, which invokeSuspend also sends to its default body.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each case only copies its own number, so a state added to invokeSuspend needs no change
        // here unless it must differ from the default.
        int i11 = this.state;
        switch (i11) {
            case 0:
                return new AppStartupTask(2, continuation, 0);
            case 1:
                return new AppStartupTask(2, continuation, 1);
            case 2:
                return new AppStartupTask(2, continuation, 2);
            case 3:
                return new AppStartupTask(2, continuation, 3);
            case 4:
                return new AppStartupTask(2, continuation, 4);
            case 5:
                return new AppStartupTask(2, continuation, 5);
            case 6:
                return new AppStartupTask(2, continuation, 6);
            case 7:
                return new AppStartupTask(2, continuation, 7);
            case 8:
                return new AppStartupTask(2, continuation, 8);
            case 9:
                return new AppStartupTask(2, continuation, 9);
            case 10:
                return new AppStartupTask(2, continuation, 10);
            case 11:
                return new AppStartupTask(2, continuation, 11);
            case 12:
                return new AppStartupTask(2, continuation, 12);
            case 13:
                return new AppStartupTask(2, continuation, 13);
            case 14:
                return new AppStartupTask(2, continuation, 14);
            case 15:
                return new AppStartupTask(2, continuation, 15);
            case 16:
                return new AppStartupTask(2, continuation, 16);
            case 17:
                return new AppStartupTask(2, continuation, 17);
            case 18:
                return new AppStartupTask(2, continuation, 18);
            case 19:
                return new AppStartupTask(2, continuation, 19);
            case 20:
                return new AppStartupTask(2, continuation, 20);
            case 21:
                return new AppStartupTask(2, continuation, 21);
            case 22:
                return new AppStartupTask(2, continuation, 22);
            case 23:
                return new AppStartupTask(2, continuation, 23);
            case 24:
                return new AppStartupTask(2, continuation, 24);
            case 25:
                return new AppStartupTask(2, continuation, 25);
            case 26:
                return new AppStartupTask(2, continuation, 26);
            case 27:
                return new AppStartupTask(2, continuation, 27);
            case 28:
                return new AppStartupTask(2, continuation, 28);
            default:
                return new AppStartupTask(2, continuation, 29);
        }
    }

    /**
     * Every state builds a new instance through create and runs it, rather than running this one.
     * States 0, 4 to 7, 12 and 21 to 25 return kotlin.Unit.INSTANCE themselves instead of invokeSuspend's result.
     * Those bodies return kotlin.Unit.INSTANCE anyway, so callers see the same value either way.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i11 = this.state;
        // These casts throw ClassCastException if the caller passes anything other than a
        // CoroutineScope and a Continuation. The scope only feeds create, which ignores it.
        kotlinx.coroutines.CoroutineScope coroutineContextOwner = (kotlinx.coroutines.CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i11) {
            case 0:
                // The new instance runs the body, so this instance is never resumed itself and can
                // be invoked again.
                final AppStartupTask info = (AppStartupTask) create(coroutineContextOwner, continuation);
                kotlin.Unit nowTimeStamp = kotlin.Unit.INSTANCE;
                info.invokeSuspend(nowTimeStamp);
                return nowTimeStamp;
            case 1:
                final AppStartupTask info2 = (AppStartupTask) create(coroutineContextOwner, continuation);
                return info2.invokeSuspend(kotlin.Unit.INSTANCE);
            case 2:
                final AppStartupTask info3 = (AppStartupTask) create(coroutineContextOwner, continuation);
                return info3.invokeSuspend(kotlin.Unit.INSTANCE);
            case 3:
                final AppStartupTask info4 = (AppStartupTask) create(coroutineContextOwner, continuation);
                return info4.invokeSuspend(kotlin.Unit.INSTANCE);
            case 4:
                final AppStartupTask info5 = (AppStartupTask) create(coroutineContextOwner, continuation);
                kotlin.Unit nowTimeStamp1 = kotlin.Unit.INSTANCE;
                info5.invokeSuspend(nowTimeStamp1);
                return nowTimeStamp1;
            case 5:
                final AppStartupTask info6 = (AppStartupTask) create(coroutineContextOwner, continuation);
                kotlin.Unit nowTimeStamp2 = kotlin.Unit.INSTANCE;
                info6.invokeSuspend(nowTimeStamp2);
                return nowTimeStamp2;
            case 6:
                final AppStartupTask info7 = (AppStartupTask) create(coroutineContextOwner, continuation);
                kotlin.Unit nowTimeStamp3 = kotlin.Unit.INSTANCE;
                info7.invokeSuspend(nowTimeStamp3);
                return nowTimeStamp3;
            case 7:
                final AppStartupTask info8 = (AppStartupTask) create(coroutineContextOwner, continuation);
                kotlin.Unit nowTimeStamp4 = kotlin.Unit.INSTANCE;
                info8.invokeSuspend(nowTimeStamp4);
                return nowTimeStamp4;
            case 8:
                final AppStartupTask info9 = (AppStartupTask) create(coroutineContextOwner, continuation);
                return info9.invokeSuspend(kotlin.Unit.INSTANCE);
            case 9:
                final AppStartupTask info10 = (AppStartupTask) create(coroutineContextOwner, continuation);
                return info10.invokeSuspend(kotlin.Unit.INSTANCE);
            case 10:
                final AppStartupTask info11 = (AppStartupTask) create(coroutineContextOwner, continuation);
                return info11.invokeSuspend(kotlin.Unit.INSTANCE);
            case 11:
                final AppStartupTask info12 = (AppStartupTask) create(coroutineContextOwner, continuation);
                return info12.invokeSuspend(kotlin.Unit.INSTANCE);
            case 12:
                final AppStartupTask info13 = (AppStartupTask) create(coroutineContextOwner, continuation);
                kotlin.Unit nowTimeStamp5 = kotlin.Unit.INSTANCE;
                info13.invokeSuspend(nowTimeStamp5);
                return nowTimeStamp5;
            case 13:
                final AppStartupTask info14 = (AppStartupTask) create(coroutineContextOwner, continuation);
                return info14.invokeSuspend(kotlin.Unit.INSTANCE);
            case 14:
                final AppStartupTask info15 = (AppStartupTask) create(coroutineContextOwner, continuation);
                return info15.invokeSuspend(kotlin.Unit.INSTANCE);
            case 15:
                final AppStartupTask info16 = (AppStartupTask) create(coroutineContextOwner, continuation);
                return info16.invokeSuspend(kotlin.Unit.INSTANCE);
            case 16:
                final AppStartupTask info17 = (AppStartupTask) create(coroutineContextOwner, continuation);
                return info17.invokeSuspend(kotlin.Unit.INSTANCE);
            case 17:
                final AppStartupTask info18 = (AppStartupTask) create(coroutineContextOwner, continuation);
                return info18.invokeSuspend(kotlin.Unit.INSTANCE);
            case 18:
                final AppStartupTask info19 = (AppStartupTask) create(coroutineContextOwner, continuation);
                return info19.invokeSuspend(kotlin.Unit.INSTANCE);
            case 19:
                final AppStartupTask info20 = (AppStartupTask) create(coroutineContextOwner, continuation);
                return info20.invokeSuspend(kotlin.Unit.INSTANCE);
            case 20:
                final AppStartupTask info21 = (AppStartupTask) create(coroutineContextOwner, continuation);
                return info21.invokeSuspend(kotlin.Unit.INSTANCE);
            case 21:
                final AppStartupTask info22 = (AppStartupTask) create(coroutineContextOwner, continuation);
                kotlin.Unit nowTimeStamp6 = kotlin.Unit.INSTANCE;
                info22.invokeSuspend(nowTimeStamp6);
                return nowTimeStamp6;
            case 22:
                final AppStartupTask info23 = (AppStartupTask) create(coroutineContextOwner, continuation);
                kotlin.Unit nowTimeStamp7 = kotlin.Unit.INSTANCE;
                info23.invokeSuspend(nowTimeStamp7);
                return nowTimeStamp7;
            case 23:
                final AppStartupTask info24 = (AppStartupTask) create(coroutineContextOwner, continuation);
                kotlin.Unit nowTimeStamp8 = kotlin.Unit.INSTANCE;
                info24.invokeSuspend(nowTimeStamp8);
                return nowTimeStamp8;
            case 24:
                final AppStartupTask info25 = (AppStartupTask) create(coroutineContextOwner, continuation);
                kotlin.Unit nowTimeStamp9 = kotlin.Unit.INSTANCE;
                info25.invokeSuspend(nowTimeStamp9);
                return nowTimeStamp9;
            case 25:
                final AppStartupTask info26 = (AppStartupTask) create(coroutineContextOwner, continuation);
                kotlin.Unit nowTimeStamp10 = kotlin.Unit.INSTANCE;
                info26.invokeSuspend(nowTimeStamp10);
                return nowTimeStamp10;
            case 26:
                final AppStartupTask info27 = (AppStartupTask) create(coroutineContextOwner, continuation);
                return info27.invokeSuspend(kotlin.Unit.INSTANCE);
            case 27:
                final AppStartupTask info28 = (AppStartupTask) create(coroutineContextOwner, continuation);
                return info28.invokeSuspend(kotlin.Unit.INSTANCE);
            case 28:
                final AppStartupTask info29 = (AppStartupTask) create(coroutineContextOwner, continuation);
                return info29.invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                final AppStartupTask info30 = (AppStartupTask) create(coroutineContextOwner, continuation);
                return info30.invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    /**
     * Runs the body picked by state to completion in one call and has no suspension points. Its
     * result is whatever that case returns: Unit, a string, a list, a PromotionInfo, a Retrofit
     * Response or null. Any Throwable, checked or not, leaves through rethrow unwrapped.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // Shared result holder for the promotion filter cases. It stays null when the DAO returns
        // no array, so those cases return null rather than an empty list.
        ArrayList obj2 = null;
        try {
            int state = this.state;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            // Doubles as the loop index in state 8, as the query count in state 21 and as the
            // strategy value in state 3. It starts at 0 each call.
            int i12 = 0;
            switch (state) {
                case 0:
                    // Each case first passes the resumed value to AppInitUtils.rethrowIfThrowable
                    // before doing any work.
                    AppInitUtils.rethrowIfThrowable(obj);
                    System.currentTimeMillis();
                    boolean bool = StoryAssetManager.debug;
                    StoryAssetManager instance2 = CommonUtils3.getDefaultInstance();
                    BaseApplication inst = BaseApplication.instance;
                    // Loads assets into the default StoryAssetManager using the application
                    // context. The time, flag and map reads around it do not affect the result.
                    instance2.initAssets(AppContextHolder.getContext());
                    HashMap it = AlbumSelectActivity.indexMap;
                    return unit;
                case 1:
                    AppInitUtils.rethrowIfThrowable(obj);
                    CharSequence sb = AppEnvironment.categoryJson;
                    // The category JSON already held in memory wins. A file is read only when that
                    // text is empty. State 27 repeats this same logic.
                    if (sb.length() == 0) {
                        return StoryHelper.readNetFile(AppHolder.instance.application, "category_story_key5");
                    } else {
                        return sb;
                    }
                case 2:
                    AppInitUtils.rethrowIfThrowable(obj);
                    TaskHolder.getInstance();
                    // getInstance runs first, before the static getDraftData that gives the
                    // result.
                    return TaskHolder.getDraftData();
                case 3:
                    AppInitUtils.rethrowIfThrowable(obj);
                    JSONArray recommend = StoryTermJsonBuilder.getRecordIds();
                    StoryApi two = StoryApi.SECONDARY;
                    JSONObject shortTerm = StoryTermJsonBuilder.getShortTerm2(true);
                    JSONObject longTerm = StoryTermJsonBuilder.getLongTerm2(true);
                    JSONObject latestTerm = StoryTermJsonBuilder.getLatestTerm2(true);
                    // A missing link value becomes an empty string, so the request always gets a
                    // non-null argument.
                    String k11 = MmkvStore.getString("fb_app_link");
                    if (k11 == null) {
                        k11 = "";
                    }
                    // A missing strategy counts as 0. State 21 stores 1 under this key when its
                    // count query finds rows.
                    Integer intValue = MmkvStore.getIntOrNull("recommend_strategy");
                    if (intValue != null) {
                        i12 = intValue.intValue();
                    }
                    // execute runs the request on this thread and returns the Response, so the
                    // caller must already be off the main thread.
                    return two.recommendTemplates(shortTerm, longTerm, latestTerm, recommend, k11, i12).execute();
                case 4:
                    AppInitUtils.rethrowIfThrowable(obj);
                    TaskHolder instance4 = TaskHolder.getInstance();
                    try {
                        NvsTimeline u11 = CaptionEditor.instance.timeline;
                        // Grabs the timeline frame at time 0 with a 1:1 proportional ratio as the
                        // draft thumbnail.
                        Bitmap bitmap = NvsStreamingContext.getInstance().grabImageFromTimeline(u11, 0, new NvsRational(1, 1));
                        long duration = u11.getDuration();
                        // The draft is flagged as having edits when the undo stack holds at least
                        // one operation.
                        boolean z11 = ((ArrayDeque) OperationHistory.getInstance().undoStack).size() > 0;
                        // Any exception from grabbing the frame or saving the draft is only logged
                        // with its message. The event below is still posted.
                        instance4.saveDraft(duration, bitmap, z11);
                    } catch (Exception e11) {
                        AppLogger.log(CommonUtils.appendExceptionMessage(e11, new StringBuilder("saveDraft error: ")));
                    }
                    // This event code, 15, is posted after each save attempt, whether it worked or
                    // not.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("", 15));
                    return unit;
                case 5:
                    AppInitUtils.rethrowIfThrowable(obj);
                    // The flag is reset to false first, so every path except the two that set true
                    // leaves this user marked as a non-creator.
                    CreatorHelperKt.setCreator(false);
                    if (AppUtils5.checkAccountStatus(AppHolder.instance.application)) {
                        Account2 e12 = AppUtils5.findActiveAccount(AppHolder.instance.application);
                        // Only accounts that exist and whose loginType is not 11 go on. All others
                        // stay false.
                        if (e12 != null && e12.loginType != 11) {
                            // A cached true is applied at once and skips the network. A cached
                            // false, or no cached value, leads to a fresh query.
                            boolean cached = MmkvStore.getBoolean("is_creator_b", false);
                            if (cached) {
                                CreatorHelperKt.setCreator(cached);
                            } else {
                                boolean canPrintLog = CreatorHelperKt.DEBUG;
                                String tag = CreatorHelperKt.TAG;
                                try {
                                    RequestInterceptor instance5 = RequestInterceptor.Companion.getInstance();
                                    Application app = AppHolder.instance.application;
                                    String query = "packageName=" + app.getPackageName();
                                    // The package name query is signed. If signData returns null,
                                    // the request is skipped and the flag stays false.
                                    String signed = RequestInterceptor.signData(app, query);
                                    if (signed != null) {
                                        // Builds the QueryStatus service from CreatorHelperKt's
                                        // Retrofit instance and sends the signed data with the
                                        // package name. The call runs synchronously.
                                        Call call = ((QueryStatus) CreatorHelperKt.buildRetrofit().create(QueryStatus.class)).queryStatus(signed, AppHolder.instance.application.getPackageName());
                                        Response response = call.execute();
                                        if (canPrintLog) {
                                            Log.d(tag, "IsCreator url:" + call.request().url());
                                            Log.d(tag, "IsCreator net:" + response.isSuccessful() + " netCode:" + response.code());
                                        }
                                        // Failed HTTP codes and null or empty bodies leave the
                                        // flag false without caching anything.
                                        if (response.isSuccessful()) {
                                            String content = (String) response.body();
                                            if (canPrintLog) {
                                                Log.d(tag, "IsCreator content:" + content);
                                            }
                                            if (content != null && content.length() != 0) {
                                                JSONObject json = new JSONObject(content);
                                                // optInt reads a missing key as 0. Only a body with
                                                // code 1 and data 2 marks the user a creator. For
                                                // example, a body with code 1 and data 1 stays
                                                // false. A true result is cached, so later runs skip
                                                // the request. A body that is not valid JSON throws
                                                // JSONException, which this handler does not catch,
                                                // so it leaves through the outer handler.
                                                if (json.optInt("code") == 1 && json.optInt("data") == 2) {
                                                    CreatorHelperKt.setCreator(true);
                                                    MmkvStore.putValue(true, "is_creator_b");
                                                }
                                            }
                                        }
                                    }
                                } catch (final IOException ioException) {
                                    // Network failures are silent unless CreatorHelperKt.DEBUG is
                                    // set, and the flag stays false.
                                    if (canPrintLog) {
                                        ioException.printStackTrace();
                                    }
                                    if (canPrintLog) {
                                        DebugLog.print("IsCreator :", ioException.getMessage(), tag);
                                    }
                                }
                            }
                        }
                    }
                    return unit;
                case 6:
                    AppInitUtils.rethrowIfThrowable(obj);
                    // Shows the network error text from resources as a toast, using duration
                    // argument 0.
                    ToastUtils.showTextToast(AppContextHolder.getContext(), AppContextHolder.getContext().getResources().getString(com.garrilia.story.android.R.string.tips_network_error), 0);
                    return unit;
                case 7:
                    AppInitUtils.rethrowIfThrowable(obj);
                    SystemClock.elapsedRealtime();
                    String sb2 = "https://static.fonts.example/common/ttf/NotoColorEmojiCompat.ttf";
                    // The property file value replaces the built-in font address. When getProperty
                    // returns null, the built-in address is kept.
                    String exportPath = ExperimentConfig.getProperty("story_config.prop", "emoji.ttf.url", "https://static.fonts.example/common/ttf/NotoColorEmojiCompat.ttf");
                    if (exportPath != null) {
                        sb2 = exportPath;
                    }
                    ResourceHelper2 instance6 = ResourceHelper2.INSTANCE;
                    String releaseDir = ResourceHelper2.getResourceDir();
                    // Without a resource directory, whether null or empty, nothing is downloaded
                    // and the case just returns Unit.
                    if (releaseDir != null) {
                        if (!(releaseDir.length() == 0)) {
                            String event;
                            // A blank address is used as the file name unchanged. Otherwise the
                            // name is the text after the index that StringUtils.lastIndexOf
                            // returns, plus one.
                            if (StringUtils.isBlank(sb2)) {
                                event = sb2;
                            } else {
                                event = sb2.substring((StringUtils.lastIndexOf("/", sb2, 6)) + 1);
                            }
                            String tag = LogUtils.concat(releaseDir, File.separator, "font");
                            File fontDir = new File(tag);
                            // The font directory is created on demand, so the existence check and
                            // the later write have a parent directory.
                            if (!fontDir.exists()) {
                                fontDir.mkdirs();
                            }
                            File m = new File(tag, event);
                            // An existing file of that name counts as already downloaded, so the
                            // network is skipped. The file's size and contents are not checked.
                            if (m.exists()) {
                                if (AppConfig.DEBUG) {
                                    Log.d("emoji", "has download emoji ttf");
                                }
                            } else {
                                if (AppConfig.DEBUG) {
                                    Log.d("emoji", "fileAbsPath:".concat(tag));
                                }
                                Request.Builder requestBuilder = new Request.Builder();
                                requestBuilder.url(sb2);
                                Request request = requestBuilder.build();
                                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                                TimeUnit timeUnit = TimeUnit.SECONDS;
                                // 15 seconds to connect, 20 seconds each to read and to write.
                                builder.connectTimeout(15L, timeUnit);
                                builder.readTimeout(20L, timeUnit);
                                builder.writeTimeout(20L, timeUnit);
                                OkHttpClient client = builder.build();
                                // enqueue runs the download on OkHttp's own threads. This case
                                // returns Unit before the font arrives, and TaskDispatcher, given
                                // the directory and file name, handles the response.
                                client.newCall(request).enqueue(new TaskDispatcher(fontDir, false, event, 7));
                            }
                        }
                    }
                    return unit;
                case 8:
                    AppInitUtils.rethrowIfThrowable(obj);
                    boolean isMarkIdNameStory = PromotionManager.DEBUG;
                    com.garrilia.story.database.PromotionDao markStory2 = StoryDatabase.companion.getInstance(AppHolder.instance.application).promotionDao();
                    // Returns the first promotion of type 4 that PromotionManager.isShowTime
                    // accepts, in the order the DAO gives. It returns null if the array is null,
                    // empty or has no such entry.
                    PromotionInfo[] types = markStory2.getByType(4);
                    if (types != null) {
                        int length = types.length;
                        // i12 starts at 0, so the scan begins at index 0.
                        for (; i12 < length; i12++) {
                            PromotionInfo info31 = types[i12];
                            boolean isMarkIdNameStory2 = PromotionManager.DEBUG;
                            if (PromotionManager.isShowTime(info31)) {
                                return info31;
                            }
                        }
                    }
                    return null;
                case 9:
                    AppInitUtils.rethrowIfThrowable(obj);
                    boolean isMarkIdNameStory3 = PromotionManager.DEBUG;
                    com.garrilia.story.database.PromotionDao markStory3 = StoryDatabase.companion.getInstance(AppHolder.instance.application).promotionDao();
                    PromotionInfo[] types2 = markStory3.getByType(1);
                    if (types2 != null) {
                        List activeList = Arrays.asList(types2);
                        obj2 = new ArrayList();
                        for (Object type : activeList) {
                            PromotionInfo info32 = (PromotionInfo) type;
                            boolean isMarkIdNameStory4 = PromotionManager.DEBUG;
                            // A promotion is kept if it is in its show time or its link is
                            // available. It is skipped only when both checks fail. State 15
                            // applies the same rule to type 2.
                            if (!PromotionManager.isShowTime(info32) && !PromotionManager.isLinkAvailable(info32)) {
                                continue;
                            }
                            obj2.add(type);
                        }
                    }
                    // Null when the DAO returned null. Otherwise a list that may be empty, in DAO
                    // order.
                    return obj2;
                case 10:
                    AppInitUtils.rethrowIfThrowable(obj);
                    // Reads the file stored under this key and returns its content as the result.
                    return StoryHelper.readNetFile(AppHolder.instance.application, "category_music_key");
                case 11:
                    AppInitUtils.rethrowIfThrowable(obj);
                    // 0xc & 4 is 4, which is not zero, so the third argument is false. Both
                    // boolean arguments are therefore false for this POST to the music classify
                    // endpoint with an empty JSON body.
                    return StoryApi.createApiCall("/music/template/classify/list", new JSONObject().toString(), (0xc & 4) != 0 ? false : true, false).execute();
                case 12:
                    AppInitUtils.rethrowIfThrowable(obj);
                    // Shows the generic error message toast. State 22 does exactly the same thing.
                    ToastUtils.show(AppContextHolder.getContext(), com.garrilia.story.android.R.string.error_tip_message, 0);
                    return unit;
                case 13:
                    AppInitUtils.rethrowIfThrowable(obj);
                    boolean isMarkIdNameStory5 = PromotionManager.DEBUG;
                    com.garrilia.story.database.PromotionDao dao2 = StoryDatabase.companion.getInstance(AppHolder.instance.application).promotionDao();
                    // Returns null when the lookup finds nothing or the result is outside its show
                    // time. State 26 does the same with id 5.
                    PromotionInfo promotion = dao2.getById(6);
                    if (promotion == null || !PromotionManager.isShowTime(promotion)) {
                        return null;
                    }
                    return promotion;
                case 14:
                    AppInitUtils.rethrowIfThrowable(obj);
                    // Fetches hot words. State 18 and the default body make this same call.
                    return M3u8Parser.fetchHotWords();
                case 15:
                    AppInitUtils.rethrowIfThrowable(obj);
                    boolean isMarkIdNameStory6 = PromotionManager.DEBUG;
                    com.garrilia.story.database.PromotionDao dao3 = StoryDatabase.companion.getInstance(AppHolder.instance.application).promotionDao();
                    // Type 2 promotions pass the same show-time-or-link filter as in state 9.
                    PromotionInfo[] types3 = dao3.getByType(2);
                    if (types3 != null) {
                        List activeList2 = Arrays.asList(types3);
                        obj2 = new ArrayList();
                        for (Object type : activeList2) {
                            PromotionInfo info33 = (PromotionInfo) type;
                            boolean isMarkIdNameStory7 = PromotionManager.DEBUG;
                            if (!PromotionManager.isShowTime(info33) && !PromotionManager.isLinkAvailable(info33)) {
                                continue;
                            }
                            obj2.add(type);
                        }
                    }
                    return obj2;
                case 16:
                    AppInitUtils.rethrowIfThrowable(obj);
                    StoryApi two4 = StoryApi.SECONDARY;
                    // Requests resource list 4 from the secondary API synchronously and returns
                    // the raw Response.
                    return two4.resourceList(4).execute();
                case 17:
                    AppInitUtils.rethrowIfThrowable(obj);
                    // Returns the cached hot words instead of fetching them again.
                    return M3u8Parser.loadCachedHotWords();
                case 18:
                    AppInitUtils.rethrowIfThrowable(obj);
                    return M3u8Parser.fetchHotWords();
                case 19:
                    AppInitUtils.rethrowIfThrowable(obj);
                    // Returns the stored recommendation data read from the file under this key.
                    return StoryHelper.readNetFile(AppHolder.instance.application, "cache_recommend_data");
                case 20:
                    AppInitUtils.rethrowIfThrowable(obj);
                    boolean isMarkIdNameStory8 = PromotionManager.DEBUG;
                    com.garrilia.story.database.PromotionDao markStory4 = StoryDatabase.companion.getInstance(AppHolder.instance.application).promotionDao();
                    PromotionInfo[] types4 = markStory4.getByType(5);
                    if (types4 != null) {
                        List activeList3 = Arrays.asList(types4);
                        obj2 = new ArrayList();
                        for (Object type : activeList3) {
                            PromotionInfo info34 = (PromotionInfo) type;
                            boolean isMarkIdNameStory9 = PromotionManager.DEBUG;
                            // Type 5 promotions are kept only when isShowTime accepts them. An
                            // available link alone is not enough here.
                            if (PromotionManager.isShowTime(info34)) {
                                obj2.add(type);
                            }
                        }
                    }
                    return obj2;
                case 21:
                    AppInitUtils.rethrowIfThrowable(obj);
                    // The DAO is cast to MemoryDaoImpl below to reach its Room database directly,
                    // so any other implementation would fail that cast.
                    MediaDao mediaDao = StoryDatabase.companion.getInstance(AppHolder.instance.application).memoryDao();
                    SystemClock.elapsedRealtime();
                    // The window in days comes from ExperimentConfig with a default of 3, and
                    // values below 1 are raised to 1. Then it is converted to milliseconds. For
                    // example, the default gives 3 × 86400000 = 259200000 ms. The long literal
                    // keeps the product long, so 30 days gives 2592000000 without wrapping past
                    // Integer.MAX_VALUE.
                    long l7 = ((long) Math.max(1, ExperimentConfig.getInt("fssqE3", 3))) * 86400000L;
                    try {
                        long oldestTime = System.currentTimeMillis() - l7;
                        // Runs the StoryDbTask count query with the cutoff time and argument 5. It
                        // blocks on this thread through DBUtil.performBlocking, with the second
                        // flag false and the third true. Unboxing a null result would throw, and
                        // the handler below would catch it, leaving the count at 0.
                        i12 = (Integer) DBUtil.performBlocking((RoomDatabase) ((MemoryDaoImpl) mediaDao).database, false, true, new StoryDbTask(oldestTime, 5));
                    } catch (Exception e13) {
                        // the count stays 0 when the query fails
                    }
                    // Any matching row switches recommend_strategy to 1. Nothing here ever resets
                    // it to 0.
                    if (i12 > 0) {
                        MMKV store = MmkvStore.store;
                        MmkvStore.putValue(new Integer(1), "recommend_strategy");
                    }
                    return unit;
                case 22:
                    AppInitUtils.rethrowIfThrowable(obj);
                    ToastUtils.show(AppContextHolder.getContext(), com.garrilia.story.android.R.string.error_tip_message, 0);
                    return unit;
                case 23:
                    AppInitUtils.rethrowIfThrowable(obj);
                    boolean common = com.garrilia.story.base.common.AppConfig.DEBUG;
                    // Hands UnsubscribedStartCounter to the shared executor and returns at once,
                    // without waiting for it to finish.
                    ThreadPools.executor.submit(new UnsubscribedStartCounter());
                    return unit;
                case 24:
                    AppInitUtils.rethrowIfThrowable(obj);
                    // Posts event code 4 with empty text. State 25 posts code 22 the same way.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("", 4));
                    return unit;
                case 25:
                    AppInitUtils.rethrowIfThrowable(obj);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("", 22));
                    return unit;
                case 26:
                    AppInitUtils.rethrowIfThrowable(obj);
                    boolean isMarkIdNameStory10 = PromotionManager.DEBUG;
                    com.garrilia.story.database.PromotionDao fontKeyDao = StoryDatabase.companion.getInstance(AppHolder.instance.application).promotionDao();
                    // Same lookup and show-time check as state 13, using id 5.
                    PromotionInfo promotion2 = fontKeyDao.getById(5);
                    if (promotion2 == null || !PromotionManager.isShowTime(promotion2)) {
                        return null;
                    }
                    return promotion2;
                case 27:
                    AppInitUtils.rethrowIfThrowable(obj);
                    CharSequence sb3 = AppEnvironment.categoryJson;
                    if (sb3.length() == 0) {
                        return StoryHelper.readNetFile(AppHolder.instance.application, "category_story_key5");
                    } else {
                        return sb3;
                    }
                case 28:
                    AppInitUtils.rethrowIfThrowable(obj);
                    // The result list is always non-null, even when both sources are empty.
                    ArrayList all = new ArrayList();
                    boolean isMarkIdNameStory11 = PromotionManager.DEBUG;
                    com.garrilia.story.database.PromotionDao dao4 = StoryDatabase.companion.getInstance(AppHolder.instance.application).promotionDao();
                    // Type 3 promotions that pass the show-time check are collected first.
                    PromotionInfo[] promotionList = dao4.getByType(3);
                    if (promotionList != null) {
                        List list = Arrays.asList(promotionList);
                        obj2 = new ArrayList();
                        for (Object type : list) {
                            PromotionInfo info35 = (PromotionInfo) type;
                            boolean isMarkIdNameStory12 = PromotionManager.DEBUG;
                            if (PromotionManager.isShowTime(info35)) {
                                obj2.add(type);
                            }
                        }
                    }
                    // Hot words are fetched whether or not any promotions were found.
                    List hotWords = M3u8Parser.fetchHotWords();
                    if (obj2 != null) {
                        all.addAll(obj2);
                    }
                    // Promotions come before hot words in the combined list. When the DAO returns
                    // null, the list holds only the hot words.
                    all.addAll(hotWords);
                    return all;
                default:
                    AppInitUtils.rethrowIfThrowable(obj);
                    // Every state outside 1 to 28 ends up here, including 29, the value create
                    // gives any unknown state.
                    return M3u8Parser.fetchHotWords();
            }
        } catch (final Throwable throwable) {
            // rethrow never returns normally. Writing throw here only satisfies the compiler's
            // check that the catch block ends.
            throw rethrow(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so checked exceptions such as
     * IOException pass through without wrapping or a throws clause. Erasure makes the cast
     * unchecked, so the original Throwable is thrown as it is.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
