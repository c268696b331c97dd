package renvolix;

import retrofit2.Call;
import retrofit2.Response;

import android.text.TextUtils;
import android.util.Log;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.base.net.ApiRequester;
import com.garrilia.story.base.net.JsonUtils;
import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryData;
import com.garrilia.story.bean.StoryJsonDeserializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.Pair;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

public final class StoryListPresenter<V extends ClipEditListener> extends BasePresenter<V> implements PresenterContract<V> {
    private int pageNo;
    private int nextFrom;
    private final Gson gson = new GsonBuilder().registerTypeAdapter((Type) Story.class, new StoryJsonDeserializer(BaseApplication.INSTANCE.getAppContext())).serializeNulls().create();
    private final Type storyListType = TypeToken.getParameterized(NetData.class, StoryData.class).getType();
    public final boolean isDebug = AppConfig.DEBUG;
    private final String logTag = StringDecoder.decode("");
    private final int pageSize;
    public String title;
    public String subtitle;

    public StoryListPresenter() {
        pageSize = 10;
        String string = BaseApplication.INSTANCE.getAppContext().getResources()
                .getString(com.garrilia.story.android.R.string.daily_recommend);
        title = string;
        String string1 = BaseApplication.INSTANCE.getAppContext().getResources()
                .getString(com.garrilia.story.android.R.string.daily_recommend_desc);
        subtitle = string1;
    }

    public static final int access$getPageSize$p(StoryListPresenter presenter) {
        return presenter.pageSize;
    }

    public static final NetData access$parseStoryData(StoryListPresenter presenter, String json) {
        return presenter.parseStoryData(json);
    }

    private final NetData<StoryData> parseStoryData(String json) {
        return (NetData) JsonUtils.fromJson(json, gson, storyListType);
    }

    final Call<String> requestStoryPage(int offset, int size, long storyId, Boolean reload, List<Story> stories) throws JSONException {
        Call<String> call;
        if (storyId == -1002L) {
            call = ApiRequester.instance.requestSized(offset, size);
        } else {
            int flag = 1;
            if (storyId == -1001L) {
                if (offset == 0) {
                    RecommendTracker.INSTANCE.track(5);
                }
                if (!useTypedApi()) {
                    JSONArray storyIds = reload != null && stories != null ? StoryRecommendHelper.collectStoryIds(stories) : StoryRecommendHelper.getStoryIds();
                    ApiRequester apiRequester = ApiRequester.instance;
                    JSONObject recentStorysJson = StoryRecommendHelper.getRecentDetailedJson();
                    JSONObject detailedJson = StoryRecommendHelper.getDetailedJson();
                    JSONObject latestJson = StoryRecommendHelper.getLatestDetailedJson();
                    String stored = KeyValueStore.INSTANCE.getStringOrNull(StringDecoder.decode(""));
                    String value = stored == null ? "" : stored;
                    Integer intOrNull = KeyValueStore.INSTANCE.getIntOrNull(StringDecoder.decode(""));
                    call = apiRequester.requestComposite(recentStorysJson, detailedJson, latestJson, storyIds, value, intOrNull == null ? 0 : intOrNull.intValue());
                } else {
                    call = ApiRequester.instance.requestTypedPaged(pageNo, Intrinsics.areEqual(reload, Boolean.valueOf(true)) ? 1 : 0);
                }
            } else {
                call = !SettingsStore.INSTANCE.isAutoPlayEnabled() && (AppEnvironment.sessionId.length() <= 0 ? 0 : flag) == 0
                        ? ApiRequester.instance.requestTimedSlice(offset, size, storyId) : ApiRequester.instance.requestTimed(offset, size, storyId);
            }
        }
        return call;
    }

    public static final Call access$requestStoryPage(StoryListPresenter presenter, int offset, int size, long storyId, Boolean reload, List stories) throws JSONException {
        return presenter.requestStoryPage(offset, size, storyId, reload, stories);
    }

    static Call requestStoryPage$default(StoryListPresenter presenter, int offset, int size, long storyId, Boolean reload, List stories, int mask, Object marker)
            throws JSONException {
        return presenter.requestStoryPage(offset, size, storyId, (mask & 8) != 0 ? null : reload, (mask & 0x10) != 0 ? null : stories);
    }

    public static final Integer access$getNextFrom(StoryListPresenter presenter, NetData data) {
        return presenter.getNextFrom(data);
    }

    private final Object onBindData(long storyId, ArrayList<Story> stories, boolean isEnd, List<Story> recommendStories, boolean recommendEnd, Continuation<? super Unit> continuation) {
        @DebugMetadata(f = "StoryListPresenter.kt", l = {400, 403, 405}, m = "onBindData", c = "com.garrilia.story.presenter.StoryListPresenter")
        final class OnBindDataContinuation extends ContinuationImpl {
            Object savedPresenter;
            Object savedStories;
            Object savedRecommend;
            boolean savedIsEnd;
            boolean savedRecommendEnd;
            Object result;
            int label;

            OnBindDataContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return StoryListPresenter.access$onBindData(StoryListPresenter.this, 0L, null, false, null, false, (Continuation) this);
            }
        }
        OnBindDataContinuation frame;
        if (OnBindDataContinuation.class.isInstance(continuation) && ((frame = (OnBindDataContinuation) (Object) continuation).label & 0x80000000) != 0) {
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new OnBindDataContinuation(continuation);
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = frame.label;
        ArrayList savedStories;
        StoryListPresenter presenter;
        List savedRecommend;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    if (label != 3) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    ResultKt.throwOnFailure(result);
                    return Unit.INSTANCE;
                }
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            recommendEnd = frame.savedRecommendEnd;
            isEnd = frame.savedIsEnd;
            savedRecommend = (List) frame.savedRecommend;
            savedStories = (ArrayList) frame.savedStories;
            presenter = (StoryListPresenter) frame.savedPresenter;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            if (storyId != -1001L) {
                ClipEditListener view = (ClipEditListener) getView();
                if (view == null) {
                    return Unit.INSTANCE;
                }
                frame.label = 3;
                if (ClipEditListener.refreshClips(view, stories, isEnd, frame) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
            CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
            // The feed's banner promotions, as the Kotlin copy (ExportTask.requestAndDeliver) reads them.
            Function2 block = (Function2) new StoryTaskCoroutine2(this, null, 19);
            frame.savedPresenter = this;
            savedStories = stories;
            frame.savedStories = stories;
            savedRecommend = recommendStories;
            frame.savedRecommend = recommendStories;
            frame.savedIsEnd = isEnd;
            frame.savedRecommendEnd = recommendEnd;
            frame.label = 1;
            result = kotlinx.coroutines.BuildersKt.withContext(context, block, frame);
            if (result == suspended) {
                return suspended;
            }
            presenter = this;
        }
        List list = (List) result;
        ClipEditListener view = (ClipEditListener) presenter.getView();
        if (view != null) {
            frame.savedPresenter = null;
            frame.savedStories = null;
            frame.savedRecommend = null;
            frame.label = 2;
            view.onClipsReloaded(savedStories, isEnd, list, savedRecommend, recommendEnd);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public static final Object access$onBindData(StoryListPresenter presenter, long storyId, ArrayList stories, boolean isEnd, List recommendStories, boolean recommendEnd, Continuation continuation) {
        return presenter.onBindData(storyId, stories, isEnd, recommendStories, recommendEnd, continuation);
    }

    public static final Object access$loadRecommendData(StoryListPresenter presenter, boolean force, Continuation continuation) {
        return presenter.loadRecommendData(force, continuation);
    }

    static Object loadRecommendData$default(StoryListPresenter presenter, boolean force, Continuation continuation, int mask, Object marker) {
        return presenter.loadRecommendData((mask & 1) != 0 ? false : force, continuation);
    }

    private final Object loadRecommendData(boolean force, Continuation<? super Pair<? extends List<Story>, Boolean>> continuation) {
        @DebugMetadata(f = "StoryListPresenter.kt", l = {414, 421, 442}, m = "loadRecommendData", c = "com.garrilia.story.presenter.StoryListPresenter")
        final class LoadRecommendDataContinuation extends ContinuationImpl {
            Object savedPresenter;
            Object result;
            int label;

            LoadRecommendDataContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return StoryListPresenter.access$loadRecommendData(StoryListPresenter.this, false, (Continuation) this);
            }
        }
        LoadRecommendDataContinuation frame;
        if (LoadRecommendDataContinuation.class.isInstance(continuation) && ((frame = (LoadRecommendDataContinuation) (Object) continuation).label & 0x80000000) != 0) {
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new LoadRecommendDataContinuation(continuation);
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = frame.label;
        boolean isEnd = true;
        StoryListPresenter presenter;
        fallback: {
            parsed: {
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3) {
                                throw new IllegalStateException(StringDecoder.decode(""));
                            }
                            ResultKt.throwOnFailure(result);
                            return result;
                        }
                        presenter = (StoryListPresenter) frame.savedPresenter;
                        ResultKt.throwOnFailure(result);
                        break parsed;
                    }
                    presenter = (StoryListPresenter) frame.savedPresenter;
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    if (!SettingsStore.INSTANCE.isDarkModeEnabled()) {
                        return new Pair<>(null, Boxing.boxBoolean(false));
                    }
                    if (force) {
                        presenter = this;
                        break fallback;
                    }
                    CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                    Function2 block = (Function2) new AppStartupTask(2, null, 19);
                    frame.savedPresenter = this;
                    frame.label = 1;
                    result = kotlinx.coroutines.BuildersKt.withContext(context, block, frame);
                    if (result == suspended) {
                        return suspended;
                    }
                    presenter = this;
                }
                String cached = (String) result;
                CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                Function2 block = (Function2) new FetchStoryData(presenter, cached, null);
                frame.savedPresenter = presenter;
                frame.label = 2;
                result = kotlinx.coroutines.BuildersKt.withContext(context, block, frame);
                if (result == suspended) {
                    return suspended;
                }
            }
            NetData data = (NetData) result;
            ArrayList templateList;
            StoryData listData;
            if (data != null && (listData = (StoryData) data.getData()) != null) {
                templateList = listData.getTemplateList();
            } else {
                templateList = null;
            }
            int nextFrom;
            StoryData pageData;
            if (data != null && (pageData = (StoryData) data.getData()) != null) {
                nextFrom = pageData.getNextFrom();
            } else {
                nextFrom = 0;
            }
            presenter.nextFrom = nextFrom;
            String title;
            StoryData titleData;
            if (data != null && (titleData = (StoryData) data.getData()) != null) {
                title = titleData.getTitle();
            } else {
                title = null;
            }
            CharSequence titleText = (CharSequence) title;
            String newTitle;
            if ((titleText != null && titleText.length() != 0 ? 0 : 1) == 0) {
                String currentTitle;
                StoryData currentTitleData;
                if (data != null && (currentTitleData = (StoryData) data.getData()) != null) {
                    currentTitle = currentTitleData.getTitle();
                } else {
                    currentTitle = null;
                }
                newTitle = String.valueOf(currentTitle);
            } else {
                newTitle = presenter.title;
            }
            presenter.title = newTitle;
            String subtitle;
            StoryData subtitleData;
            if (data != null && (subtitleData = (StoryData) data.getData()) != null) {
                subtitle = subtitleData.getSubtitle();
            } else {
                subtitle = null;
            }
            CharSequence subtitleText = (CharSequence) subtitle;
            String newSubtitle;
            if ((subtitleText != null && subtitleText.length() != 0 ? 0 : 1) == 0) {
                String currentSubtitle;
                StoryData currentSubtitleData;
                if (data != null && (currentSubtitleData = (StoryData) data.getData()) != null) {
                    currentSubtitle = currentSubtitleData.getSubtitle();
                } else {
                    currentSubtitle = null;
                }
                newSubtitle = String.valueOf(currentSubtitle);
            } else {
                newSubtitle = presenter.subtitle;
            }
            presenter.subtitle = newSubtitle;
            Collection collection = (Collection) templateList;
            if ((collection != null && !collection.isEmpty() ? 0 : 1) == 0) {
                StoryData endData;
                return new Pair<>(templateList,
                        Boxing.boxBoolean((endData = (StoryData) data.getData()) == null || endData.isEnd() != 1 ? false : isEnd));
            }
        }
        // No usable cached recommendation: fetch it from the network
        frame.savedPresenter = null;
        frame.label = 3;
        result = loadRecommendFromNet$default(presenter, false, frame, 1, null);
        if (result == suspended) {
            return suspended;
        }
        return result;
    }

    public static final void access$setNextFrom$p(StoryListPresenter presenter, int nextFrom) {
        presenter.nextFrom = nextFrom;
    }

    private final boolean isEndOfList(NetData<StoryData> data) {
        boolean end = true;
        if (data != null) {
            StoryData storyData = data.getData();
            if (storyData != null && storyData.isEnd() == 1) {
                return end;
            }
        }
        return false;
    }

    public static final Object access$loadRecommendFromNet(StoryListPresenter presenter, boolean loadMore, Continuation continuation) {
        return presenter.loadRecommendFromNet(loadMore, continuation);
    }

    static Object loadRecommendFromNet$default(StoryListPresenter presenter, boolean loadMore, Continuation continuation, int mask, Object marker) {
        return presenter.loadRecommendFromNet((mask & 1) != 0 ? false : loadMore, continuation);
    }

    private final Object loadRecommendFromNet(boolean loadMore, Continuation<? super Pair<? extends List<Story>, Boolean>> continuation) {
        @DebugMetadata(f = "StoryListPresenter.kt", l = {470, 480, 483, 501}, m = "loadRecommendFromNet", c = "com.garrilia.story.presenter.StoryListPresenter")
        final class LoadRecommendFromNetContinuation extends ContinuationImpl {
            Object savedPresenter;
            Object savedValue;
            Object savedStories;
            boolean savedLoadMore;
            Object result;
            int label;

            LoadRecommendFromNetContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return StoryListPresenter.access$loadRecommendFromNet(StoryListPresenter.this, false, (Continuation) this);
            }
        }
        LoadRecommendFromNetContinuation frame;
        if (LoadRecommendFromNetContinuation.class.isInstance(continuation) && ((frame = (LoadRecommendFromNetContinuation) (Object) continuation).label & 0x80000000) != 0) {
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new LoadRecommendFromNetContinuation(continuation);
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = frame.label;
        boolean isEnd = true;
        failed: {
            ArrayList stories;
            NetData data;
            StoryListPresenter presenter;
            bind: {
                saved: {
                    String body;
                    parsed: {
                        bodyLoaded: {
                            if (label != 0) {
                                if (label != 1) {
                                    if (label != 2) {
                                        if (label != 3) {
                                            if (label != 4) {
                                                String message = StringDecoder.decode("");
                                                throw new IllegalStateException(message);
                                            }
                                            stories = (ArrayList) frame.savedStories;
                                            data = (NetData) frame.savedValue;
                                            presenter = (StoryListPresenter) frame.savedPresenter;
                                            try {
                                                ResultKt.throwOnFailure(result);
                                                break saved;
                                            } catch (Exception e) {
                                                break failed;
                                            }
                                        }
                                        loadMore = frame.savedLoadMore;
                                        body = (String) frame.savedValue;
                                        presenter = (StoryListPresenter) frame.savedPresenter;
                                        try {
                                            ResultKt.throwOnFailure(result);
                                            break parsed;
                                        } catch (Exception e) {
                                            break failed;
                                        }
                                    }
                                    loadMore = frame.savedLoadMore;
                                    presenter = (StoryListPresenter) frame.savedPresenter;
                                    try {
                                        ResultKt.throwOnFailure(result);
                                        break bodyLoaded;
                                    } catch (Exception e) {
                                        break failed;
                                    }
                                }
                                loadMore = frame.savedLoadMore;
                                presenter = (StoryListPresenter) frame.savedPresenter;
                                try {
                                    ResultKt.throwOnFailure(result);
                                } catch (Exception e) {
                                    break failed;
                                }
                            } else {
                                ResultKt.throwOnFailure(result);
                                try {
                                    if (!loadMore) {
                                        nextFrom = 0;
                                    }
                                    CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                                    @DebugMetadata(f = "StoryListPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.StoryListPresenter$loadRecommendFromNet$response$1")
                                    final class RecommendRequestTask extends SuspendLambda implements Function2<Object, Object, Object> {
                                        int label;

                                        RecommendRequestTask(Continuation<? super RecommendRequestTask> completion) {
                                            super(2, (Continuation) completion);
                                        }

                                        public final Object invoke(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Response<String>> continuation) {
                                            return ((RecommendRequestTask) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                                        }

                                        @Override
                                        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                                            return (Continuation) new RecommendRequestTask((Continuation) completion);
                                        }

                                        @Override
                                        public Object invoke(Object scope, Object continuation) {
                                            return invoke((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation);
                                        }

                                        @Override
                                        public final Object invokeSuspend(Object result) {
                                            try {
                                                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                                                if (label != 0) {
                                                    throw new IllegalStateException(StringDecoder.decode(""));
                                                }
                                                ResultKt.throwOnFailure(result);
                                                return ApiRequester.instance.requestRangeSized(StoryListPresenter.access$getNextFrom$p(StoryListPresenter.this),
                                                        StoryListPresenter.access$getPageSize$p(StoryListPresenter.this)).execute();
                                            } catch (Throwable error) {
                                                throw rethrow(error);
                                            }
                                        }

                                        // Lets checked exceptions from the request pass through without being declared
                                        private <T extends Throwable> RuntimeException rethrow(Throwable thrown)
                                                throws T {
                                            throw (T) thrown;
                                        }
                                    }
                                    Function2 block = (Function2) new RecommendRequestTask(null);
                                    frame.savedPresenter = this;
                                    frame.savedLoadMore = loadMore;
                                    frame.label = 1;
                                    result = kotlinx.coroutines.BuildersKt.withContext(context, block, frame);
                                    if (result == suspended) {
                                        return suspended;
                                    }
                                    presenter = this;
                                } catch (Exception e) {
                                    break failed;
                                }
                            }
                            try {
                                Response response = (Response) result;
                                if (!response.isSuccessful()) {
                                    Boolean end = Boxing.boxBoolean(false);
                                    return new Pair<>(null, end);
                                }
                                CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                                Function2 block = (Function2) new AwaitDeferredString(response, null);
                                frame.savedPresenter = presenter;
                                frame.savedLoadMore = loadMore;
                                frame.label = 2;
                                result = kotlinx.coroutines.BuildersKt.withContext(context, block, frame);
                                if (result == suspended) {
                                    return suspended;
                                }
                            } catch (Exception e) {
                                break failed;
                            }
                        }
                        try {
                            body = (String) result;
                            CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                            Function2 block = (Function2) new FetchStoryData(presenter, body, null);
                            frame.savedPresenter = presenter;
                            frame.savedValue = body;
                            frame.savedLoadMore = loadMore;
                            frame.label = 3;
                            result = kotlinx.coroutines.BuildersKt.withContext(context, block, frame);
                            if (result == suspended) {
                                return suspended;
                            }
                        } catch (Exception e) {
                            break failed;
                        }
                    }
                    try {
                        data = (NetData) result;
                        if ((data == null || data.getCode() != 1 ? 0 : 1) == 0) {
                            StoryData storyData;
                            if (data == null || (storyData = (StoryData) data.getData()) == null || storyData.isEnd() != 1) {
                                isEnd = false;
                            }
                            Boolean end = Boxing.boxBoolean(isEnd);
                            return new Pair<>(null, end);
                        }
                        StoryData storyData = (StoryData) data.getData();
                        if (storyData == null) {
                            stories = null;
                        } else {
                            stories = storyData.getTemplateList();
                        }
                        Collection collection = (Collection) stories;
                        if ((collection != null && !collection.isEmpty() ? 0 : 1) != 0) {
                            StoryData endData = (StoryData) data.getData();
                            Boolean end = Boxing.boxBoolean(endData == null || endData.isEnd() != 1 ? false : isEnd);
                            return new Pair<>(null, end);
                        }
                        if (loadMore) {
                            break bind;
                        }
                        // The first page is cached for later launches
                        CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                        Function2 block = (Function2) new StoryWorker(body, null, 12);
                        frame.savedPresenter = presenter;
                        frame.savedValue = data;
                        frame.savedStories = stories;
                        frame.label = 4;
                        if (kotlinx.coroutines.BuildersKt.withContext(context, block, frame) == suspended) {
                            return suspended;
                        }
                    } catch (Exception e) {
                        break failed;
                    }
                }
            }
            try {
                StoryData storyData = (StoryData) data.getData();
                CharSequence titleText = (CharSequence) (storyData == null ? null : storyData.getTitle());
                String newTitle;
                if ((titleText != null && titleText.length() != 0 ? 0 : 1) == 0) {
                    StoryData titleData = (StoryData) data.getData();
                    newTitle = String.valueOf(titleData == null ? null : titleData.getTitle());
                } else {
                    newTitle = presenter.title;
                }
                presenter.title = newTitle;
                StoryData subtitleData = (StoryData) data.getData();
                CharSequence subtitleText = (CharSequence) (subtitleData == null ? null : subtitleData.getSubtitle());
                String newSubtitle;
                if ((subtitleText != null && subtitleText.length() != 0 ? 0 : 1) == 0) {
                    StoryData currentSubtitleData = (StoryData) data.getData();
                    newSubtitle = String.valueOf(currentSubtitleData == null ? null : currentSubtitleData.getSubtitle());
                } else {
                    newSubtitle = presenter.subtitle;
                }
                presenter.subtitle = newSubtitle;
                StoryData endData = (StoryData) data.getData();
                Boolean end = Boxing.boxBoolean(endData == null || endData.isEnd() != 1 ? false : isEnd);
                return new Pair<>(stories, end);
            } catch (Exception e) {
            }
        }
        Boolean end = Boxing.boxBoolean(false);
        return new Pair<>(null, end);
    }

    public static final String access$getTitle$p(StoryListPresenter presenter) {
        return presenter.title;
    }

    private final ArrayList<Story> getTemplateList(NetData<StoryData> data) {
        ArrayList<Story> list = null;
        if (data != null) {
            StoryData storyData = data.getData();
            if (storyData != null) {
                list = storyData.getTemplateList();
            }
        }
        return list;
    }

    public static final ArrayList access$getTemplateList(StoryListPresenter presenter, NetData data) {
        return presenter.getTemplateList(data);
    }

    public static final void access$setPageNo$p(StoryListPresenter presenter, int pageNo) {
        presenter.pageNo = pageNo;
    }

    private final Integer getNextFrom(NetData<StoryData> data) {
        Integer next = null;
        if (data != null) {
            StoryData storyData = data.getData();
            if (storyData != null) {
                next = storyData.getNextFrom();
            }
        }
        return next;
    }

    private final String getCacheKey(long storyId) {
        return useTypedApi() ? Intrinsics.stringPlus(StringDecoder.decode(""), Long.valueOf(storyId))
                : Intrinsics.stringPlus(StringDecoder.decode(""), Long.valueOf(storyId));
    }

    public static final String access$getSubtitle$p(StoryListPresenter presenter) {
        return presenter.subtitle;
    }

    public static final boolean access$isEndOfList(StoryListPresenter presenter, NetData data) {
        return presenter.isEndOfList(data);
    }

    public static final int access$getPageNo$p(StoryListPresenter presenter) {
        return presenter.pageNo;
    }

    public static final boolean access$isDebug$p(StoryListPresenter presenter) {
        return presenter.isDebug;
    }

    public static final String access$getLogTag$p(StoryListPresenter presenter) {
        return presenter.logTag;
    }

    public static final Gson access$getGson$p(StoryListPresenter presenter) {
        return presenter.gson;
    }

    public static final Type access$getStoryListType$p(StoryListPresenter presenter) {
        return presenter.storyListType;
    }

    private final boolean useTypedApi() {
        return !SettingsStore.INSTANCE.isFirstLaunch() && !ShowGuard.Companion.getInstance().shouldShowInterstitial();
    }

    public static final int access$getNextFrom$p(StoryListPresenter presenter) {
        return presenter.nextFrom;
    }

    public final String getTitle() {
        return title;
    }

    public void forceQueryStoryList(long storyId) {
        String cacheKey = getCacheKey(storyId);
        @DebugMetadata(f = "StoryListPresenter.kt", l = {53, 71, 76, 101, 117, 157, 179}, m = "invokeSuspend", c = "com.garrilia.story.presenter.StoryListPresenter$forceQueryStoryList$1")
        final class ForceQueryTask extends SuspendLambda implements Function2<Object, Object, Object> {
            Object savedCache;
            Object savedRecommend;
            Object savedBody;
            Object savedStories;
            int label;

            ForceQueryTask(Continuation<? super ForceQueryTask> completion) {
                super(2, (Continuation) completion);
            }

            public final Object invoke(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> continuation) {
                return ((ForceQueryTask) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation) new ForceQueryTask((Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object continuation) {
                return invoke((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                List fallbackList = null;
                boolean fallbackEnd = false;
                finished: {
                    Pair recommend;
                    String cached;
                    Exception error;
                    handleError: {
                        requestFailed: {
                            ArrayList stories;
                            String body;
                            bound: {
                                Object dataResult;
                                dataLoaded: {
                                    Object bodyResult;
                                    bodyLoaded: {
                                        Object responseResult;
                                        responseLoaded: {
                                            recommendReady: {
                                                recommendFailed: {
                                                    Object recommendResult;
                                                    recommendLoaded: {
                                                        Object cacheResult;
                                                        switch (state) {
                                                            case 0:
                                                                {
                                                                    ResultKt.throwOnFailure(result);
                                                                    CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                                                                    Function2 block = (Function2) new StoryLoadLambda(storyId, cacheKey, null, 1);
                                                                    Continuation continuation = (Continuation) this;
                                                                    label = 1;
                                                                    cacheResult = kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
                                                                    if (cacheResult == suspended) {
                                                                        return suspended;
                                                                    }
                                                                    break;
                                                                }
                                                            case 1:
                                                                ResultKt.throwOnFailure(result);
                                                                cacheResult = result;
                                                                break;
                                                            case 2:
                                                                cached = (String) savedCache;
                                                                try {
                                                                    ResultKt.throwOnFailure(result);
                                                                    recommendResult = result;
                                                                    break recommendLoaded;
                                                                } catch (Exception e) {
                                                                    error = e;
                                                                    break recommendFailed;
                                                                }
                                                            case 3:
                                                                recommend = (Pair) savedRecommend;
                                                                cached = (String) savedCache;
                                                                try {
                                                                    ResultKt.throwOnFailure(result);
                                                                    responseResult = result;
                                                                    break responseLoaded;
                                                                } catch (Exception e) {
                                                                    error = e;
                                                                    break requestFailed;
                                                                }
                                                            case 4:
                                                                recommend = (Pair) savedRecommend;
                                                                cached = (String) savedCache;
                                                                try {
                                                                    ResultKt.throwOnFailure(result);
                                                                    bodyResult = result;
                                                                    break bodyLoaded;
                                                                } catch (Exception e) {
                                                                    error = e;
                                                                    break requestFailed;
                                                                }
                                                            case 5:
                                                                body = (String) savedBody;
                                                                recommend = (Pair) savedRecommend;
                                                                cached = (String) savedCache;
                                                                try {
                                                                    ResultKt.throwOnFailure(result);
                                                                    dataResult = result;
                                                                    break dataLoaded;
                                                                } catch (Exception e) {
                                                                    error = e;
                                                                    break requestFailed;
                                                                }
                                                            case 6:
                                                                stories = (ArrayList) savedStories;
                                                                body = (String) savedBody;
                                                                recommend = (Pair) savedRecommend;
                                                                cached = (String) savedCache;
                                                                try {
                                                                    ResultKt.throwOnFailure(result);
                                                                    break bound;
                                                                } catch (Exception e) {
                                                                    error = e;
                                                                    break requestFailed;
                                                                }
                                                            case 7:
                                                                recommend = (Pair) savedRecommend;
                                                                cached = (String) savedCache;
                                                                try {
                                                                    ResultKt.throwOnFailure(result);
                                                                    break finished;
                                                                } catch (Exception e) {
                                                                    error = e;
                                                                    break handleError;
                                                                }
                                                            default:
                                                                throw new IllegalStateException(StringDecoder.decode(""));
                                                        }
                                                        cached = (String) cacheResult;
                                                        ClipEditListener view = StoryListPresenter.this.getView();
                                                        // Offline: no net is shown, as StoryListFetcher (this refresh's Kotlin copy) does.
                                                        if (!NetworkUtils.isNetworkAvailable(view == null ? null : view.getViewContext())) {
                                                            ClipEditListener currentView = StoryListPresenter.this.getView();
                                                            if (currentView != null) {
                                                                currentView.showNoNet();
                                                            }
                                                            return Unit.INSTANCE;
                                                        }
                                                        try {
                                                            if (storyId != -1001L) {
                                                                recommend = (Pair) null;
                                                                break recommendReady;
                                                            }
                                                            StoryListPresenter.access$setNextFrom$p(StoryListPresenter.this, 0);
                                                            StoryListPresenter<V> presenter = StoryListPresenter.this;
                                                            Continuation<Object> continuation = (Continuation) this;
                                                            savedCache = cached;
                                                            label = 2;
                                                            recommendResult = StoryListPresenter.access$loadRecommendData(presenter, true, continuation);
                                                            if (recommendResult == suspended) {
                                                                return suspended;
                                                            }
                                                        } catch (Exception e) {
                                                            error = e;
                                                            break recommendFailed;
                                                        }
                                                    }
                                                    try {
                                                        recommend = (Pair) recommendResult;
                                                        break recommendReady;
                                                    } catch (Exception e) {
                                                        error = e;
                                                    }
                                                }
                                                recommend = null;
                                                break handleError;
                                            }
                                            try {
                                                CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                                                Function2 block = (Function2) new FetchStoryResponse(StoryListPresenter.this, storyId, null);
                                                Continuation continuation = (Continuation) this;
                                                savedCache = cached;
                                                savedRecommend = recommend;
                                                label = 3;
                                                responseResult = kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
                                                if (responseResult == suspended) {
                                                    return suspended;
                                                }
                                            } catch (Exception e) {
                                                error = e;
                                                break requestFailed;
                                            }
                                        }
                                        try {
                                            Response response = (Response) responseResult;
                                            if (!response.isSuccessful()) {
                                                if (storyId == -1001L) {
                                                    CharSequence cachedText = (CharSequence) cached;
                                                    if ((cachedText != null && !StringsKt.isBlank(cachedText) ? 0 : 1) == 0) {
                                                        Collection recommendStories = (Collection) (recommend == null ? null
                                                                : (List) recommend.getFirst());
                                                        if ((recommendStories != null && !recommendStories.isEmpty() ? 0 : 1) == 0) {
                                                            ClipEditListener view = StoryListPresenter.this.getView();
                                                            if (view != null) {
                                                                List recommendList;
                                                                if (recommend == null) {
                                                                    recommendList = null;
                                                                } else {
                                                                    recommendList = (List) recommend.getFirst();
                                                                }
                                                                if (recommendList == null) {
                                                                    recommendList = CollectionsKt.emptyList();
                                                                }
                                                                boolean recommendEnd;
                                                                Boolean end;
                                                                if (recommend != null && (end = (Boolean) recommend.getSecond()) != null) {
                                                                    recommendEnd = end;
                                                                } else {
                                                                    recommendEnd = false;
                                                                }
                                                                view.onSubtitlesChanged(recommendList, recommendEnd);
                                                            }
                                                        }
                                                    }
                                                }
                                                ClipEditListener view = StoryListPresenter.this.getView();
                                                if (view != null) {
                                                    view.onRefreshFailed();
                                                }
                                                return Unit.INSTANCE;
                                            }
                                            CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                                            Function2 block = (Function2) new AwaitDeferredString(response, null);
                                            Continuation continuation = (Continuation) this;
                                            savedCache = cached;
                                            savedRecommend = recommend;
                                            label = 4;
                                            bodyResult = kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
                                            if (bodyResult == suspended) {
                                                return suspended;
                                            }
                                        } catch (Exception e) {
                                            error = e;
                                            break requestFailed;
                                        }
                                    }
                                    try {
                                        body = (String) bodyResult;
                                        if (-1001L != storyId) {
                                            CharSequence cachedText = (CharSequence) cached;
                                            if ((cachedText != null && cachedText.length() != 0 ? 0 : 1) == 0
                                                    && (((CharSequence) body).length() > 0 ? 1 : 0) != 0) {
                                                JSONObject fresh = new JSONObject(body);
                                                JSONObject old = new JSONObject(cached);
                                                fresh.remove(StringDecoder.decode(""));
                                                old.remove(StringDecoder.decode(""));
                                                // Nothing changed since the cached response
                                                if (TextUtils.equals((CharSequence) fresh.toString(),
                                                        (CharSequence) old.toString())) {
                                                    ClipEditListener view = StoryListPresenter.this.getView();
                                                    if (view != null) {
                                                        view.onRefreshDone();
                                                    }
                                                    return Unit.INSTANCE;
                                                }
                                            }
                                        }
                                        CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                                        Function2 block = (Function2) new FetchStoryData(StoryListPresenter.this, body, null);
                                        Continuation continuation = (Continuation) this;
                                        savedCache = cached;
                                        savedRecommend = recommend;
                                        savedBody = body;
                                        label = 5;
                                        dataResult = kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
                                        if (dataResult == suspended) {
                                            return suspended;
                                        }
                                    } catch (Exception e) {
                                        error = e;
                                        break requestFailed;
                                    }
                                }
                                try {
                                    NetData data = (NetData) dataResult;
                                    StoryListPresenter<V> presenter = StoryListPresenter.this;
                                    Integer next = StoryListPresenter.access$getNextFrom(StoryListPresenter.this, data);
                                    StoryListPresenter.access$setPageNo$p(presenter, next == null ? StoryListPresenter.access$getPageNo$p(StoryListPresenter.this) : next.intValue());
                                    if ((data == null || data.getCode() != 1 ? 0 : 1) == 0) {
                                        if (storyId == -1001L) {
                                            CharSequence cachedText = (CharSequence) cached;
                                            if ((cachedText != null && !StringsKt.isBlank(cachedText) ? 0 : 1) == 0) {
                                                Collection recommendStories = (Collection) (recommend == null ? null : (List) recommend.getFirst());
                                                if ((recommendStories != null && !recommendStories.isEmpty() ? 0 : 1) == 0) {
                                                    ClipEditListener view = StoryListPresenter.this.getView();
                                                    if (view != null) {
                                                        List recommendList;
                                                        if (recommend == null) {
                                                            recommendList = null;
                                                        } else {
                                                            recommendList = (List) recommend.getFirst();
                                                        }
                                                        if (recommendList == null) {
                                                            recommendList = CollectionsKt.emptyList();
                                                        }
                                                        boolean recommendEnd;
                                                        Boolean end;
                                                        if (recommend != null && (end = (Boolean) recommend.getSecond()) != null) {
                                                            recommendEnd = end;
                                                        } else {
                                                            recommendEnd = false;
                                                        }
                                                        view.onSubtitlesChanged(recommendList, recommendEnd);
                                                    }
                                                }
                                            }
                                        }
                                        ClipEditListener view = StoryListPresenter.this.getView();
                                        if (view != null) {
                                            view.onRefreshFailed();
                                        }
                                        return Unit.INSTANCE;
                                    }
                                    stories = StoryListPresenter.access$getTemplateList(StoryListPresenter.this, data);
                                    Collection storyCollection = (Collection) stories;
                                    if ((storyCollection != null && !storyCollection.isEmpty() ? 0 : 1) != 0) {
                                        if (storyId == -1001L) {
                                            CharSequence cachedText = (CharSequence) cached;
                                            if ((cachedText != null && !StringsKt.isBlank(cachedText) ? 0 : 1) == 0) {
                                                Collection recommendStories = (Collection) (recommend == null ? null : (List) recommend.getFirst());
                                                if ((recommendStories != null && !recommendStories.isEmpty() ? 0 : 1) == 0) {
                                                    ClipEditListener view = StoryListPresenter.this.getView();
                                                    if (view != null) {
                                                        List recommendList;
                                                        if (recommend == null) {
                                                            recommendList = null;
                                                        } else {
                                                            recommendList = (List) recommend.getFirst();
                                                        }
                                                        if (recommendList == null) {
                                                            recommendList = CollectionsKt.emptyList();
                                                        }
                                                        boolean recommendEnd;
                                                        Boolean end;
                                                        if (recommend != null && (end = (Boolean) recommend.getSecond()) != null) {
                                                            recommendEnd = end;
                                                        } else {
                                                            recommendEnd = false;
                                                        }
                                                        view.onSubtitlesChanged(recommendList, recommendEnd);
                                                    }
                                                }
                                            }
                                        }
                                        ClipEditListener view = StoryListPresenter.this.getView();
                                        if (view != null) {
                                            view.onRefreshFailed();
                                        }
                                        return Unit.INSTANCE;
                                    }
                                    ClipEditListener view = StoryListPresenter.this.getView();
                                    if (view != null) {
                                        view.onRefreshDone();
                                    }
                                    StoryListPresenter<V> target = StoryListPresenter.this;
                                    long id = storyId;
                                    boolean isEnd = StoryListPresenter.access$isEndOfList(StoryListPresenter.this, data);
                                    List recommendList = recommend == null ? null : (List) recommend.getFirst();
                                    boolean recommendEnd;
                                    Boolean end;
                                    if (recommend != null && (end = (Boolean) recommend.getSecond()) != null) {
                                        recommendEnd = end;
                                    } else {
                                        recommendEnd = false;
                                    }
                                    Continuation<Object> continuation = (Continuation) this;
                                    savedCache = cached;
                                    savedRecommend = recommend;
                                    savedBody = body;
                                    savedStories = stories;
                                    label = 6;
                                    if (StoryListPresenter.access$onBindData(target, id, stories, isEnd, recommendList, recommendEnd, continuation) == suspended) {
                                        return suspended;
                                    }
                                } catch (Exception e) {
                                    error = e;
                                    break requestFailed;
                                }
                            }
                            try {
                                if (StoryListPresenter.access$isDebug$p(StoryListPresenter.this)) {
                                    Iterable iterable = (Iterable) stories;
                                    StoryListPresenter<V> presenter = StoryListPresenter.this;
                                    for (Story story : (Iterable<Story>) iterable) {
                                        CharSequence coverPicture = (CharSequence) story.getCoverPicture();
                                        if ((coverPicture != null && coverPicture.length() != 0 ? 0 : 1) != 0) {
                                            CharSequence gifUrl = (CharSequence) story.getGifUrl();
                                            String url = (gifUrl != null && gifUrl.length() != 0 ? 0 : 1) != 0
                                                    ? story.getDynamicUrl() : story.getGifUrl();
                                            Log.d(StoryListPresenter.access$getLogTag$p(presenter),
                                                    StringDecoder.decode("") + story.getName() + ","
                                                    + story.getId() + StringDecoder.decode("") + url
                                                    + StringDecoder.decode("")
                                                    + story.getDynamicUrl() + "\"");
                                        }
                                    }
                                }
                                CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                                Function2 block = (Function2) new CacheKeyWriter(body, cacheKey, null, 1);
                                Continuation continuation = (Continuation) this;
                                savedCache = cached;
                                savedRecommend = recommend;
                                savedBody = null;
                                savedStories = null;
                                label = 7;
                                if (kotlinx.coroutines.BuildersKt.withContext(context, block, continuation) == suspended) {
                                    return suspended;
                                }
                                break finished;
                            } catch (Exception e) {
                                error = e;
                            }
                        }
                    }
                    if (StoryListPresenter.access$isDebug$p(StoryListPresenter.this)) {
                        error.printStackTrace();
                    }
                    if (storyId == -1001L) {
                        CharSequence cachedText = (CharSequence) cached;
                        if ((cachedText != null && !StringsKt.isBlank(cachedText) ? 0 : 1) == 0) {
                            Collection recommendStories = (Collection) (recommend == null ? null : (List) recommend.getFirst());
                            if ((recommendStories != null && !recommendStories.isEmpty() ? 0 : 1) == 0) {
                                ClipEditListener view = StoryListPresenter.this.getView();
                                if (view != null) {
                                    if (recommend != null) {
                                        fallbackList = (List) recommend.getFirst();
                                    }
                                    if (fallbackList == null) {
                                        fallbackList = CollectionsKt.emptyList();
                                    }
                                    if (recommend != null) {
                                        Boolean end = (Boolean) recommend.getSecond();
                                        if (end != null) {
                                            fallbackEnd = end;
                                        }
                                    }
                                    view.onSubtitlesChanged(fallbackList, fallbackEnd);
                                }
                            }
                        }
                    }
                    ClipEditListener view = StoryListPresenter.this.getView();
                    if (view != null) {
                        view.onRefreshFailed();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        launch((Function2) new ForceQueryTask(null));
    }

    public void queryStoryMoreList(long storyId, List<Story> stories) {
        @DebugMetadata(f = "StoryListPresenter.kt", l = {328, 344, 348, 381}, m = "invokeSuspend", c = "com.garrilia.story.presenter.StoryListPresenter$queryStoryMoreList$1")
        final class QueryMoreTask extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            QueryMoreTask(Continuation<? super QueryMoreTask> completion) {
                super(2, (Continuation) completion);
            }

            public final Object invoke(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> continuation) {
                return ((QueryMoreTask) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation) new QueryMoreTask((Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object continuation) {
                return invoke((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = this.label;
                finished: {
                    Exception error;
                    failed: {
                        dataLoaded: {
                            bodyLoaded: {
                                if (state != 0) {
                                    if (state != 1) {
                                        if (state != 2) {
                                            if (state != 3) {
                                                if (state != 4) {
                                                    throw new IllegalStateException(StringDecoder.decode(""));
                                                }
                                                try {
                                                    ResultKt.throwOnFailure(result);
                                                    break finished;
                                                } catch (Exception e) {
                                                    error = e;
                                                    break failed;
                                                }
                                            }
                                            try {
                                                ResultKt.throwOnFailure(result);
                                                break dataLoaded;
                                            } catch (Exception e) {
                                                error = e;
                                                break failed;
                                            }
                                        }
                                        try {
                                            ResultKt.throwOnFailure(result);
                                            break bodyLoaded;
                                        } catch (Exception e) {
                                            error = e;
                                            break failed;
                                        }
                                    }
                                    try {
                                        ResultKt.throwOnFailure(result);
                                    } catch (Exception e) {
                                        error = e;
                                        break failed;
                                    }
                                } else {
                                    ResultKt.throwOnFailure(result);
                                    ClipEditListener view = StoryListPresenter.this.getView();
                                    if (!NetworkUtils.isNetworkAvailable(view == null ? null : view.getViewContext())) {
                                        ClipEditListener currentView = StoryListPresenter.this.getView();
                                        if (currentView != null) {
                                            currentView.onSelectionCleared();
                                        }
                                        return Unit.INSTANCE;
                                    }
                                    try {
                                        CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                                        Function2 block = (Function2) new FetchStoryResponseWithCache(StoryListPresenter.this, storyId, stories, null);
                                        Continuation continuation = (Continuation) this;
                                        this.label = 1;
                                        result = kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
                                        if (result == suspended) {
                                            return suspended;
                                        }
                                    } catch (Exception e) {
                                        error = e;
                                        break failed;
                                    }
                                }
                                try {
                                    Response response = (Response) result;
                                    if (!response.isSuccessful()) {
                                        ClipEditListener view = StoryListPresenter.this.getView();
                                        if (view != null) {
                                            view.onTimelineReset();
                                        }
                                        return Unit.INSTANCE;
                                    }
                                    CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                                    Function2 block = (Function2) new AwaitDeferredString(response, null);
                                    Continuation continuation = (Continuation) this;
                                    this.label = 2;
                                    result = kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
                                    if (result == suspended) {
                                        return suspended;
                                    }
                                } catch (Exception e) {
                                    error = e;
                                    break failed;
                                }
                            }
                            try {
                                String body = (String) result;
                                CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                                Function2 block = (Function2) new FetchStoryData(StoryListPresenter.this, body, null);
                                Continuation continuation = (Continuation) this;
                                this.label = 3;
                                result = kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
                                if (result == suspended) {
                                    return suspended;
                                }
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        }
                        try {
                            NetData data = (NetData) result;
                            if ((data == null || data.getCode() != 1 ? 0 : 1) == 0) {
                                ClipEditListener view = StoryListPresenter.this.getView();
                                if (view != null) {
                                    view.onTimelineReset();
                                }
                                return Unit.INSTANCE;
                            }
                            ArrayList list = StoryListPresenter.access$getTemplateList(StoryListPresenter.this, data);
                            Collection collection = (Collection) list;
                            if ((collection != null && !collection.isEmpty() ? 0 : 1) != 0) {
                                ClipEditListener view = StoryListPresenter.this.getView();
                                if (view != null) {
                                    view.onTimelineReset();
                                }
                                return Unit.INSTANCE;
                            }
                            if (StoryListPresenter.access$isDebug$p(StoryListPresenter.this)) {
                                Iterable iterable = (Iterable) list;
                                StoryListPresenter<V> presenter = StoryListPresenter.this;
                                for (Story story : (Iterable<Story>) iterable) {
                                    CharSequence coverPicture = (CharSequence) story.getCoverPicture();
                                    if ((coverPicture != null && coverPicture.length() != 0 ? 0 : 1) != 0) {
                                        CharSequence gifUrl = (CharSequence) story.getGifUrl();
                                        String url = (gifUrl != null && gifUrl.length() != 0 ? 0 : 1) != 0
                                                ? story.getDynamicUrl() : story.getGifUrl();
                                        Log.d(StoryListPresenter.access$getLogTag$p(presenter),
                                                StringDecoder.decode("") + story.getName() + ","
                                                + story.getId() + StringDecoder.decode("") + url
                                                + StringDecoder.decode("")
                                                + story.getDynamicUrl() + "\"");
                                    }
                                }
                            }
                            ClipEditListener view = StoryListPresenter.this.getView();
                            if (view != null) {
                                view.onLoadMoreFinished(StoryListPresenter.access$isEndOfList(StoryListPresenter.this, data));
                            }
                            ClipEditListener currentView = StoryListPresenter.this.getView();
                            if (currentView == null) {
                                break finished;
                            }
                            boolean isEnd = StoryListPresenter.access$isEndOfList(StoryListPresenter.this, data);
                            Continuation<Object> continuation = (Continuation) this;
                            this.label = 4;
                            currentView.onMoreClipsLoaded(list, isEnd);
                            break finished;
                        } catch (Exception e) {
                            error = e;
                        }
                    }
                    if (StoryListPresenter.access$isDebug$p(StoryListPresenter.this)) {
                        error.printStackTrace();
                    }
                    ClipEditListener view = StoryListPresenter.this.getView();
                    if (view != null) {
                        view.onTimelineReset();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        launch((Function2) new QueryMoreTask(null));
    }

    public void refreshStoryList(long storyId) {
        String cacheKey = getCacheKey(storyId);
        launch((Function2) new QueryStoryListCoroutine(storyId, this, cacheKey, null));
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public void reloadRecommend() {
        @DebugMetadata(f = "StoryListPresenter.kt", l = 526, m = "invokeSuspend", c = "")
        final class ReloadRecommendTask extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            ReloadRecommendTask(Continuation<? super ReloadRecommendTask> completion) {
                super(2, (Continuation) completion);
            }

            public final Object invoke(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> continuation) {
                return ((ReloadRecommendTask) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation) new ReloadRecommendTask((Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object continuation) {
                return invoke((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = this.label;
                int notEmpty = 0;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    ClipEditListener view = StoryListPresenter.this.getView();
                    if (!NetworkUtils.isNetworkAvailable(view == null ? null : view.getViewContext())) {
                        ClipEditListener currentView = StoryListPresenter.this.getView();
                        if (currentView != null) {
                            currentView.onAudioMuteChanged(false);
                        }
                        return Unit.INSTANCE;
                    }
                    StoryListPresenter<V> presenter = StoryListPresenter.this;
                    Continuation<Object> continuation = (Continuation) this;
                    this.label = 1;
                    result = StoryListPresenter.access$loadRecommendFromNet(presenter, true, continuation);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                Pair pair = (Pair) result;
                Collection collection = (Collection) pair.getFirst();
                if ((collection == null || collection.isEmpty() ? 1 : notEmpty) != 0) {
                    ClipEditListener view = StoryListPresenter.this.getView();
                    if (view != null) {
                        view.onAudioMuteChanged((Boolean) pair.getSecond());
                    }
                    return Unit.INSTANCE;
                }
                ClipEditListener view = StoryListPresenter.this.getView();
                if (view != null) {
                    List list = (List) pair.getFirst();
                    view.onSubtitlesChanged(list == null ? CollectionsKt.emptyList() : list, ((Boolean) pair.getSecond()).booleanValue());
                }
                return Unit.INSTANCE;
            }
        }
        launch((Function2) new ReloadRecommendTask(null));
    }
}
