package renvolix;

import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Response;

import android.util.Log;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.net.ApiRequester;
import com.garrilia.story.base.net.NetData;
import com.garrilia.story.base.net.ResponseParser;
import com.garrilia.story.bean.FeedAd;
import com.garrilia.story.bean.NewMainSet;
import com.garrilia.story.bean.NewMainSetList;
import com.garrilia.story.bean.PromotionInfo;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryData;
import com.garrilia.story.bean.StoryJsonDeserializer;
import com.garrilia.story.bean.StorySubject;
import com.garrilia.story.statistics.EventLogger;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class NewMainPresenter<V extends NewMainView> extends BasePresenter3<V> {
    private final String tag = StringDecoder.decode("");

    private final String cacheKey = StringDecoder.decode("");

    private final String fallbackKey = StringDecoder.decode("");

    private final int channelId = SettingsStore.INSTANCE.getMaxTabs();

    private final String dayKey = StringDecoder.decode("");

    private final Gson storyGson = new JsonConverterBuilder().registerTypeAdapter((Type) Story.class, new StoryJsonDeserializer(BaseApplication.Companion.getAppContext())).applyDefaults().create();

    private final Gson forYouGson = new JsonConverterBuilder().registerTypeAdapter((Type) Story.class, new StoryJsonDeserializer(BaseApplication.Companion.getAppContext())).applyDefaults().create();

    private final Gson detailGson = new JsonConverterBuilder().registerTypeAdapter((Type) Story.class, new StoryJsonDeserializer(BaseApplication.Companion.getAppContext())).applyDefaults().create();

    private final Type cacheDataType = new NewMainPresenter$CacheDataTypeToken().getType();

    private final Type mainSetListType = new NewMainPresenter$MainSetListTypeToken().getType();

    private final Type storyDataType = new NewMainPresenter$StoryDataTypeToken().getType();

    private final Type storyListType = new NewMainPresenter$StoryListTypeToken().getType();

    private int nextFrom;
    private int pageCount = SettingsStore.INSTANCE.getMaxDownloads();

    public final String getTag() {
        return tag;
    }

    public final void getNewMainList(boolean refresh) {
        ArrayList sets = new ArrayList<>();
        @DebugMetadata(f = "NewMainPresenter.kt", l = {167, 168, 169, 178, 179, 180}, m = "invokeSuspend", c = "com.garrilia.story.presenter.NewMainPresenter$getNewMainList$1")
        final class NewMainListTask extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            NewMainListTask(Continuation<? super NewMainListTask> completion) {
                super(2, (Continuation) completion);
            }

            public final Object runSuspend(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((NewMainListTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation) new NewMainListTask((Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                return runSuspend((CoroutineScope) scope, (Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = this.label;
                int zero = 0;
                finished: {
                    IOException error;
                    failed: {
                        cacheForYouLoaded: {
                            cachePromotionLoaded: {
                                cacheMainLoaded: {
                                    forYouLoaded: {
                                        promotionLoaded: {
                                            switch (state) {
                                                case 0:
                                                    ResultKt.throwOnFailure(result);
                                                    try {
                                                        if (false) {
                                                            throw (IOException) null;
                                                        }
                                                        if (NewMainPresenter.shouldFetchNetwork(NewMainPresenter.this, refresh)) {
                                                            NewMainPresenter<V> presenter = NewMainPresenter.this;
                                                            ArrayList<NewMainSet> list = sets;
                                                            Continuation<Object> continuation = (Continuation) this;
                                                            this.label = 1;
                                                            if (NewMainPresenter.loadNewMainData(presenter, true, list, continuation) == suspended) {
                                                                return suspended;
                                                            }
                                                            break cacheMainLoaded;
                                                        }
                                                        NewMainPresenter<V> presenter = NewMainPresenter.this;
                                                        boolean forceCache = refresh;
                                                        ArrayList<NewMainSet> list = sets;
                                                        Continuation<Object> continuation = (Continuation) this;
                                                        this.label = 4;
                                                        if (NewMainPresenter.loadNewMainData(presenter, forceCache, list, continuation) == suspended) {
                                                            return suspended;
                                                        }
                                                        break;
                                                    } catch (IOException caught) {
                                                        error = caught;
                                                        break failed;
                                                    }
                                                case 1:
                                                    try {
                                                        if (false) {
                                                            throw (IOException) null;
                                                        }
                                                        ResultKt.throwOnFailure(result);
                                                        break cacheMainLoaded;
                                                    } catch (IOException caught) {
                                                        error = caught;
                                                        break failed;
                                                    }
                                                case 2:
                                                    try {
                                                        if (false) {
                                                            throw (IOException) null;
                                                        }
                                                        ResultKt.throwOnFailure(result);
                                                        break cachePromotionLoaded;
                                                    } catch (IOException caught) {
                                                        error = caught;
                                                        break failed;
                                                    }
                                                case 3:
                                                    try {
                                                        if (false) {
                                                            throw (IOException) null;
                                                        }
                                                        ResultKt.throwOnFailure(result);
                                                        break cacheForYouLoaded;
                                                    } catch (IOException caught) {
                                                        error = caught;
                                                        break failed;
                                                    }
                                                case 4:
                                                    try {
                                                        if (false) {
                                                            throw (IOException) null;
                                                        }
                                                        ResultKt.throwOnFailure(result);
                                                        break;
                                                    } catch (IOException caught) {
                                                        error = caught;
                                                        break failed;
                                                    }
                                                case 5:
                                                    try {
                                                        if (false) {
                                                            throw (IOException) null;
                                                        }
                                                        ResultKt.throwOnFailure(result);
                                                        break promotionLoaded;
                                                    } catch (IOException caught) {
                                                        error = caught;
                                                        break failed;
                                                    }
                                                case 6:
                                                    try {
                                                        if (false) {
                                                            throw (IOException) null;
                                                        }
                                                        ResultKt.throwOnFailure(result);
                                                        break forYouLoaded;
                                                    } catch (IOException caught) {
                                                        error = caught;
                                                        break failed;
                                                    }
                                                default:
                                                    throw new IllegalStateException(StringDecoder.decode(""));
                                            }
                                            try {
                                                if (false) {
                                                    throw (IOException) null;
                                                }
                                                NewMainPresenter<V> presenter = NewMainPresenter.this;
                                                ArrayList<NewMainSet> list = sets;
                                                Continuation<Object> continuation = (Continuation) this;
                                                this.label = 5;
                                                if (NewMainPresenter.loadPromotion(presenter, list, continuation) == suspended) {
                                                    return suspended;
                                                }
                                            } catch (IOException caught) {
                                                error = caught;
                                                break failed;
                                            }
                                        }
                                        try {
                                            if (false) {
                                                throw (IOException) null;
                                            }
                                            NewMainPresenter<V> presenter = NewMainPresenter.this;
                                            boolean forceCache = refresh;
                                            ArrayList<NewMainSet> list = sets;
                                            Continuation<Object> continuation = (Continuation) this;
                                            this.label = 6;
                                            if (NewMainPresenter.loadForYouDetailList(presenter, forceCache, list, continuation) == suspended) {
                                                return suspended;
                                            }
                                        } catch (IOException caught) {
                                            error = caught;
                                            break failed;
                                        }
                                    }
                                    try {
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        Collection collection = (Collection) sets;
                                        if ((collection == null || collection.isEmpty() ? 1 : zero) == 0) {
                                            NewMainPresenter.addFeedAds(NewMainPresenter.this, sets);
                                        }
                                        if (sets.size() > 0) {
                                            NewMainView view = NewMainPresenter.this.getView();
                                            if (view == null) {
                                                break finished;
                                            }
                                            view.onMainListLoaded(sets, refresh);
                                            break finished;
                                        }
                                        NewMainView view = NewMainPresenter.this.getView();
                                        if (view == null) {
                                            break finished;
                                        }
                                        view.onMainListEmpty(refresh);
                                        break finished;
                                    } catch (IOException caught) {
                                        error = caught;
                                        break failed;
                                    }
                                }
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    NewMainPresenter<V> presenter = NewMainPresenter.this;
                                    ArrayList<NewMainSet> list = sets;
                                    Continuation<Object> continuation = (Continuation) this;
                                    this.label = 2;
                                    if (NewMainPresenter.loadPromotion(presenter, list, continuation) == suspended) {
                                        return suspended;
                                    }
                                } catch (IOException caught) {
                                    error = caught;
                                    break failed;
                                }
                            }
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                NewMainPresenter<V> presenter = NewMainPresenter.this;
                                ArrayList<NewMainSet> list = sets;
                                Continuation<Object> continuation = (Continuation) this;
                                this.label = 3;
                                if (NewMainPresenter.loadForYouDetailList(presenter, true, list, continuation) == suspended) {
                                    return suspended;
                                }
                            } catch (IOException caught) {
                                error = caught;
                                break failed;
                            }
                        }
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            Collection collection = (Collection) sets;
                            if ((collection == null || collection.isEmpty() ? 1 : zero) == 0) {
                                NewMainPresenter.addFeedAds(NewMainPresenter.this, sets);
                                NewMainView view = NewMainPresenter.this.getView();
                                if (view == null) {
                                    break finished;
                                }
                                view.onMainListLoaded(sets, refresh);
                                break finished;
                            }
                            NewMainView view = NewMainPresenter.this.getView();
                            if (view == null) {
                                break finished;
                            }
                            view.onMainListEmpty(true);
                            break finished;
                        } catch (IOException caught) {
                            error = caught;
                        }
                    }
                    error.printStackTrace();
                    if (DebugLog.INSTANCE.isDebug()) {
                        Log.d(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                    }
                    NewMainView view = NewMainPresenter.this.getView();
                    if (view != null) {
                        view.onMainListError();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        runOnUI((Function2) new NewMainListTask(null));
    }

    public static final boolean shouldFetchNetwork(NewMainPresenter presenter, boolean refresh) {
        return presenter.shouldFetchNetwork(refresh);
    }

    public static final String getCacheKey(NewMainPresenter presenter) {
        return presenter.cacheKey;
    }

    public static final int getPageCount(NewMainPresenter presenter) {
        return presenter.pageCount;
    }

    private final boolean shouldFetchNetwork(boolean refresh) {
        NewMainView view = (NewMainView) getView();
        return !NetworkUtils.isNetworkConnected(view == null ? null : view.getViewContext()) || refresh;
    }

    public static final NetData parseStoryData(NewMainPresenter presenter, String json) {
        return presenter.parseStoryData(json);
    }

    private final NetData<StoryData> parseStoryData(String json) {
        return (NetData) ResponseParser.parse(json, storyGson, storyDataType);
    }

    public static final Object loadForYouDetailList(NewMainPresenter presenter, boolean refresh, ArrayList sets, Continuation continuation) {
        return presenter.loadForYouDetailList(refresh, sets, continuation);
    }

    private final Object loadForYouDetailList(boolean refresh, ArrayList<NewMainSet> sets, Continuation<? super Unit> continuation) {
        ArrayList target = sets;
        @DebugMetadata(f = "NewMainPresenter.kt", l = {339, 341, 345, 362}, m = "loadForYouDetailList", c = "com.garrilia.story.presenter.NewMainPresenter")
        final class ForYouDetailContinuation extends ContinuationImpl {
            Object presenter;
            Object list;
            Object mode;
            Object ref;
            Object requestRef;
            boolean refresh;
            Object result;
            int label;

            ForYouDetailContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object value) {
                result = value;
                label |= 0x80000000;
                return NewMainPresenter.loadForYouDetailList(NewMainPresenter.this, false, null, (Continuation) this);
            }
        }
        // reuse the frame when resuming, otherwise start a new one
        ForYouDetailContinuation frame;
        if (ForYouDetailContinuation.class.isInstance(continuation) && ((frame = (ForYouDetailContinuation) (Object) continuation).label & 0x80000000) != 0) {
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ForYouDetailContinuation(continuation);
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = frame.label;
        finished: {
            failed: {
                TextureBinding.Ref ref;
                String mode;
                NewMainPresenter presenter;
                NetData data;
                Exception error;
                dataReady: {
                    responseParsed: {
                        TextureBinding.Ref requestRef;
                        requested: {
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
                                            } catch (Exception caught) {
                                                error = caught;
                                                break failed;
                                            }
                                        }
                                        refresh = frame.refresh;
                                        ref = (TextureBinding.Ref) frame.ref;
                                        mode = (String) frame.mode;
                                        target = (ArrayList) frame.list;
                                        presenter = (NewMainPresenter) frame.presenter;
                                        try {
                                            ResultKt.throwOnFailure(result);
                                            break responseParsed;
                                        } catch (Exception caught) {
                                            error = caught;
                                            break failed;
                                        }
                                    }
                                    refresh = frame.refresh;
                                    requestRef = (TextureBinding.Ref) frame.requestRef;
                                    ref = (TextureBinding.Ref) frame.ref;
                                    mode = (String) frame.mode;
                                    target = (ArrayList) frame.list;
                                    presenter = (NewMainPresenter) frame.presenter;
                                    try {
                                        ResultKt.throwOnFailure(result);
                                        break requested;
                                    } catch (Exception caught) {
                                        error = caught;
                                        break failed;
                                    }
                                }
                                refresh = frame.refresh;
                                ref = (TextureBinding.Ref) frame.ref;
                                mode = (String) frame.mode;
                                target = (ArrayList) frame.list;
                                presenter = (NewMainPresenter) frame.presenter;
                                try {
                                    ResultKt.throwOnFailure(result);
                                } catch (Exception caught) {
                                    error = caught;
                                    break failed;
                                }
                            } else {
                                ResultKt.throwOnFailure(result);
                                mode = resolveMode();
                                try {
                                    ref = new TextureBinding.Ref<>();
                                    ref.value = "";
                                    if (!refresh) {
                                        NewMainView view = (NewMainView) getView();
                                        if (NetworkUtils.isNetworkConnected(view == null ? null : view.getViewContext())) {
                                            CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                                            @DebugMetadata(f = "NewMainPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.NewMainPresenter$loadForYouDetailList$netData$1")
                                            final class ForYouRequestTask extends SuspendLambda implements Function2<Object, Object, Object> {
                                                int label;

                                                ForYouRequestTask(Continuation<? super ForYouRequestTask> completion) {
                                                    super(2, (Continuation) completion);
                                                }

                                                public final Object runSuspend(CoroutineScope scope,
                                                        Continuation<? super Response<String>> completion) {
                                                    return ((ForYouRequestTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                                                }

                                                @Override
                                                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                                                    return (Continuation) new ForYouRequestTask((Continuation) completion);
                                                }

                                                @Override
                                                public Object invoke(Object scope, Object completion) {
                                                    return runSuspend((CoroutineScope) scope, (Continuation) completion);
                                                }

                                                @Override
                                                public final Object invokeSuspend(Object result) {
                                                    try {
                                                        IntrinsicsKt.getCOROUTINE_SUSPENDED();
                                                        if (label != 0) {
                                                            throw new IllegalStateException(StringDecoder.decode(""));
                                                        }
                                                        ResultKt.throwOnFailure(result);
                                                        return NewMainPresenter.requestPage$default(NewMainPresenter.this, Boxing.boxBoolean(false), null, 2, null)
                                                                .execute();
                                                    } catch (Throwable thrown) {
                                                        throw rethrow(thrown);
                                                    }
                                                }

                                                // rethrows checked exceptions without declaring them
                                                private <T extends Throwable> RuntimeException rethrow(Throwable thrown)
                                                        throws T {
                                                    throw (T) thrown;
                                                }
                                            }
                                            Function2 block = (Function2) new ForYouRequestTask(null);
                                            frame.presenter = this;
                                            frame.list = sets;
                                            frame.mode = mode;
                                            frame.ref = ref;
                                            frame.requestRef = ref;
                                            frame.refresh = refresh;
                                            frame.label = 2;
                                            result = BuildersKt.withContext(context, block, frame);
                                            if (result == suspended) {
                                                return suspended;
                                            }
                                            presenter = this;
                                            requestRef = ref;
                                            break requested;
                                        }
                                    }
                                    frame.presenter = this;
                                    frame.list = sets;
                                    frame.mode = mode;
                                    frame.ref = ref;
                                    frame.refresh = refresh;
                                    frame.label = 1;
                                    result = getForYouData(frame);
                                    if (result == suspended) {
                                        return suspended;
                                    }
                                    presenter = this;
                                } catch (Exception caught) {
                                    error = caught;
                                    break failed;
                                }
                            }
                            try {
                                data = (NetData) result;
                                break dataReady;
                            } catch (Exception caught) {
                                error = caught;
                                break failed;
                            }
                        }
                        try {
                            requestRef.value = String.valueOf(((Response) result).body());
                            CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                            Function2 block = (Function2) new NewMainPresenter$ForYouResponseTask(presenter, ref, null);
                            frame.presenter = presenter;
                            frame.list = target;
                            frame.mode = mode;
                            frame.ref = ref;
                            frame.requestRef = null;
                            frame.refresh = refresh;
                            frame.label = 3;
                            result = BuildersKt.withContext(context, block, frame);
                            if (result == suspended) {
                                return suspended;
                            }
                        } catch (Exception caught) {
                            error = caught;
                            break failed;
                        }
                    }
                    try {
                        data = (NetData) result;
                    } catch (Exception caught) {
                        error = caught;
                        break failed;
                    }
                }
                try {
                    Integer next = presenter.extractNextFrom(data);
                    presenter.nextFrom = next == null ? presenter.nextFrom : next.intValue();
                    if ((data == null || data.getCode() != 1 ? 0 : 1) == 0) {
                        return Unit.INSTANCE;
                    }
                    ArrayList templates;
                    ArrayList templateList = templates = presenter.extractTemplateList(data);
                    Collection collection = (Collection) templates;
                    if ((collection != null && !collection.isEmpty() ? 0 : 1) != 0) {
                        return Unit.INSTANCE;
                    }
                    NewMainSet set;
                    target.add(set = new NewMainSet(5, StringDecoder.decode(""), -1001L, (List) templateList,
                            null, false, false, 112, null));
                    if (!presenter.shouldFetchNetwork(refresh)) {
                        CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                        Function2 block = (Function2) new NewMainPresenter$ForYouSaveTask(ref, mode, null);
                        frame.presenter = null;
                        frame.list = null;
                        frame.mode = null;
                        frame.ref = null;
                        frame.label = 4;
                        if (BuildersKt.withContext(context, block, frame) == suspended) {
                            return suspended;
                        }
                    }
                } catch (Exception caught) {
                    error = caught;
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object loadBanner(NewMainPresenter presenter, Continuation continuation) {
        return presenter.loadBanner(continuation);
    }

    private final Object loadBanner(Continuation<? super List<PromotionInfo>> continuation) {
        @DebugMetadata(f = "NewMainPresenter.kt", l = 460, m = "loadBanner", c = "com.garrilia.story.presenter.NewMainPresenter")
        final class BannerContinuation extends ContinuationImpl {
            Object result;
            int label;

            BannerContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object value) {
                result = value;
                label |= 0x80000000;
                return NewMainPresenter.loadBanner(NewMainPresenter.this, (Continuation) this);
            }
        }
        BannerContinuation frame;
        if (BannerContinuation.class.isInstance(continuation) && ((frame = (BannerContinuation) (Object) continuation).label & 0x80000000) != 0) {
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new BannerContinuation(continuation);
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = frame.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
            @DebugMetadata(f = "NewMainPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.NewMainPresenter$loadBanner$2")
            final class BannerTask extends SuspendLambda implements Function2<Object, Object, Object> {
                int label;

                BannerTask(Continuation<? super BannerTask> completion) {
                    super(2, (Continuation) completion);
                }

                public final Object runSuspend(CoroutineScope scope, Continuation<? super List<PromotionInfo>> completion) {
                    return ((BannerTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation) new BannerTask((Continuation) completion);
                }

                @Override
                public Object invoke(Object scope, Object completion) {
                    return runSuspend((CoroutineScope) scope, (Continuation) completion);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (label != 0) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    ResultKt.throwOnFailure(result);
                    return NewMainPresenter.applyPromotion(NewMainPresenter.this, PromotionManager.INSTANCE.getBannerList());
                }
            }
            Function2 block = (Function2) new BannerTask(null);
            frame.label = 1;
            result = BuildersKt.withContext(context, block, frame);
            if (result == suspended) {
                return suspended;
            }
        }
        List banners = (List) result;
        return banners == null ? new ArrayList<>() : banners;
    }

    public static final ArrayList extractTemplateList(NewMainPresenter presenter, NetData netData) {
        return presenter.extractTemplateList(netData);
    }

    private final ArrayList<Story> extractTemplateList(NetData<StoryData> response) {
        ArrayList arrayList = null;
        StoryData data2;
        if (response != null && (data2 = (StoryData)response.getData()) != null) {
            arrayList = data2.getTemplateList();
        }
        return arrayList;
    }

    public static final List applyPromotion(NewMainPresenter presenter, List banners) {
        return presenter.applyPromotion(banners);
    }

    private final List<PromotionInfo> applyPromotion(List<PromotionInfo> rawBanners) {
        if (!ActivityResultHelper.INSTANCE.isEligible() || !SettingsStore.INSTANCE.isLocationEnabled() || ActivityResultHelper.INSTANCE.isBlocked() || ActivityResultHelper.INSTANCE.isRestricted()) {
            return rawBanners;
        }
        ArrayList<PromotionInfo> arrayList = new ArrayList<>();
        Collection<PromotionInfo> list2 = (Collection) rawBanners;
        if (list2 != null && !list2.isEmpty()) {
            arrayList.addAll(list2);
        }
        arrayList.add(0, PromotionManager.INSTANCE.createLocalPromotion());
        return (List<PromotionInfo>)arrayList;
    }

    public static final void setNextFrom(NewMainPresenter presenter, int value) {
        presenter.nextFrom = value;
    }

    public static final Integer extractNextFrom(NewMainPresenter presenter, NetData netData) {
        return presenter.extractNextFrom(netData);
    }

    private final Integer extractNextFrom(NetData<StoryData> response) {
        Integer nextFrom2 = null;
        StoryData data2;
        if (response != null && (data2 = (StoryData)response.getData()) != null) {
            nextFrom2 = data2.getNextFrom();
        }
        return nextFrom2;
    }

    private final Object getForYouData(Continuation<? super NetData<StoryData>> continuation) {
        @DebugMetadata(f = "NewMainPresenter.kt", l = {447, 451}, m = "invokeSuspend", c = "com.garrilia.story.presenter.NewMainPresenter$getForYouData$2")
        final class ForYouCacheTask extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            ForYouCacheTask(Continuation<? super ForYouCacheTask> completion) {
                super(2, (Continuation) completion);
            }

            public final Object runSuspend(CoroutineScope scope, Continuation<? super NetData<StoryData>> completion) {
                return ((ForYouCacheTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation) new ForYouCacheTask((Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                return runSuspend((CoroutineScope) scope, (Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = this.label;
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw new IllegalStateException(StringDecoder.decode(""));
                        }
                        ResultKt.throwOnFailure(result);
                        return (NetData) result;
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                    Function2 block = (Function2) new NewMainPresenter$ForYouCacheTask$ReadTask(NewMainPresenter.this, null);
                    Continuation self = (Continuation) this;
                    this.label = 1;
                    result = BuildersKt.withContext(context, block, self);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                String json = (String) result;
                if (json == null) {
                    return (NetData) null;
                }
                CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                Function2 block = (Function2) new NewMainPresenter$ForYouCacheTask$ParseTask(NewMainPresenter.this, json, null);
                Continuation self = (Continuation) this;
                this.label = 2;
                result = BuildersKt.withContext(context, block, self);
                if (result == suspended) {
                    return suspended;
                }
                return (NetData) result;
            }
        }
        return BuildersKt.withContext((CoroutineContext) kotlinx.coroutines.Dispatchers.getIO(), (Function2) new ForYouCacheTask(null), continuation);
    }

    public static final void logEvent(NewMainPresenter presenter, String sup, String res, String data) {
        presenter.logEvent(sup, res, data);
    }

    private final void logEvent(String sup, String res, String data) {
        EventLogger.log(sup, null, null, res, null, null, null, null, null, data, null, null, null, null,
                15862, null);
    }

    public static final void addFeedAds(NewMainPresenter presenter, ArrayList list) {
        presenter.addFeedAds(list);
    }

    private final void addFeedAds(ArrayList<NewMainSet> list) {
        if (ActivityResultHelper.INSTANCE.isHidden()) {
            return;
        }
        Iterator iterator = SettingsStore.INSTANCE.getSortedFavoriteIds().iterator();
        while (iterator.hasNext()) {
            Long position = (Long)iterator.next();
            if (position < list.size()) {
                list.add((int) position.longValue(), new NewMainSet(1, null, 0L, null, new FeedAd(), false, false, 110, null));
            } else {
                list.add(new NewMainSet(1, null, 0L, null, new FeedAd(), false, false, 110, null));
            }
        }
    }

    public static final boolean isEndOfData(NewMainPresenter presenter, NetData netData) {
        return presenter.isEndOfData(netData);
    }

    private final boolean isEndOfData(NetData<StoryData> response) {
        boolean z = false;
        StoryData data2;
        if (response != null && (data2 = (StoryData)response.getData()) != null) {
            if ((data2.isEnd() == 1 ? 1 : 0) != 0) {
                z = true;
            }
        }
        return z;
    }

    public static final Gson getStoryGson(NewMainPresenter presenter) {
        return presenter.storyGson;
    }

    public static final Object loadRecommendCacheData(NewMainPresenter presenter, Continuation continuation) {
        return presenter.loadRecommendCacheData(continuation);
    }

    private final Object loadRecommendCacheData(Continuation<? super NetData<StoryData>> continuation) {
        @DebugMetadata(f = "NewMainPresenter.kt", l = {383, 387}, m = "invokeSuspend", c = "com.garrilia.story.presenter.NewMainPresenter$getRecommendCacheData$2")
        final class RecommendCacheTask extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            RecommendCacheTask(Continuation<? super RecommendCacheTask> completion) {
                super(2, (Continuation) completion);
            }

            public final Object runSuspend(CoroutineScope scope, Continuation<? super NetData<StoryData>> completion) {
                return ((RecommendCacheTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation) new RecommendCacheTask((Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                return runSuspend((CoroutineScope) scope, (Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = this.label;
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw new IllegalStateException(StringDecoder.decode(""));
                        }
                        ResultKt.throwOnFailure(result);
                        return (NetData) result;
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                    Function2 block = (Function2) new NewMainPresenter$RecommendCacheTask$ReadTask(NewMainPresenter.this, null);
                    Continuation self = (Continuation) this;
                    this.label = 1;
                    result = BuildersKt.withContext(context, block, self);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                String json = (String) result;
                if (json == null) {
                    return (NetData) null;
                }
                CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                Function2 block = (Function2) new NewMainPresenter$RecommendCacheTask$ParseTask(json, NewMainPresenter.this, null);
                Continuation self = (Continuation) this;
                this.label = 2;
                result = BuildersKt.withContext(context, block, self);
                if (result == suspended) {
                    return suspended;
                }
                return (NetData) result;
            }
        }
        return BuildersKt.withContext((CoroutineContext) kotlinx.coroutines.Dispatchers.getIO(), (Function2) new RecommendCacheTask(null), continuation);
    }

    private final Object loadMainSetCacheData(Continuation<? super NewMainSetList> continuation) {
        @DebugMetadata(f = "NewMainPresenter.kt", l = {425, 429}, m = "invokeSuspend", c = "com.garrilia.story.presenter.NewMainPresenter$getMainSetCacheData$2")
        final class MainSetCacheTask extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            MainSetCacheTask(Continuation<? super MainSetCacheTask> completion) {
                super(2, (Continuation) completion);
            }

            public final Object runSuspend(CoroutineScope scope, Continuation<? super NewMainSetList> completion) {
                return ((MainSetCacheTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation) new MainSetCacheTask((Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                return runSuspend((CoroutineScope) scope, (Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = this.label;
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw new IllegalStateException(StringDecoder.decode(""));
                        }
                        ResultKt.throwOnFailure(result);
                        return (NewMainSetList) result;
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                    Function2 block = (Function2) new NewMainPresenter$MainSetCacheTask$ReadTask(NewMainPresenter.this, null);
                    Continuation self = (Continuation) this;
                    this.label = 1;
                    result = BuildersKt.withContext(context, block, self);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                String json = (String) result;
                if (json == null) {
                    return (NewMainSetList) null;
                }
                CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                Function2 block = (Function2) new NewMainPresenter$MainSetCacheTask$ParseTask(json, NewMainPresenter.this, null);
                Continuation self = (Continuation) this;
                this.label = 2;
                result = BuildersKt.withContext(context, block, self);
                if (result == suspended) {
                    return suspended;
                }
                return (NewMainSetList) result;
            }
        }
        return BuildersKt.withContext((CoroutineContext) kotlinx.coroutines.Dispatchers.getIO(), (Function2) new MainSetCacheTask(null), continuation);
    }

    public static final Object loadPromotion(NewMainPresenter presenter, ArrayList sets, Continuation continuation) {
        return presenter.loadPromotion(sets, continuation);
    }

    private final Object loadPromotion(ArrayList<NewMainSet> sets, Continuation<? super Unit> continuation) {
        @DebugMetadata(f = "NewMainPresenter.kt", l = 492, m = "loadPromotion", c = "com.garrilia.story.presenter.NewMainPresenter")
        final class PromotionContinuation extends ContinuationImpl {
            Object list;
            Object iterator;
            int position;
            Object result;
            int label;

            PromotionContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object value) {
                result = value;
                label |= 0x80000000;
                return NewMainPresenter.loadPromotion(NewMainPresenter.this, null, (Continuation) this);
            }
        }
        PromotionContinuation frame;
        if (PromotionContinuation.class.isInstance(continuation) && ((frame = (PromotionContinuation) (Object) continuation).label & 0x80000000) != 0) {
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new PromotionContinuation(continuation);
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = frame.label;
        Iterator entries;
        ArrayList target;
        Exception error;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            int position = frame.position;
            entries = (Iterator) frame.iterator;
            target = (ArrayList) frame.list;
            try {
                ResultKt.throwOnFailure(result);
                PromotionInfo info = (PromotionInfo) result;
                if (info != null) {
                    target.add(position - 1,
                            new NewMainSet(2, "", 0L, (List) CollectionUtils.listOf(new PromotionInfo[]{info}), null, false, false, 96,
                            null));
                }
            } catch (Exception caught) {
                error = caught;
                return Unit.INSTANCE;
            }
        } else {
            ResultKt.throwOnFailure(result);
            String config = SettingsStore.INSTANCE.getPromotionConfig();
            try {
                entries = ((Iterable) StringExtensions.split((CharSequence) config, new String[]{StringDecoder.decode("")}, false, 0,
                        6, null)).iterator();
                target = sets;
            } catch (Exception caught) {
                error = caught;
                return Unit.INSTANCE;
            }
        }
        try {
            // each entry holds a kind and a 1-based insert position
            while (entries.hasNext()) {
                List parts = StringExtensions.split((CharSequence) (String) entries.next(), new String[]{StringDecoder.decode("")},
                        false, 0, 6, null);
                Collection collection = (Collection) parts;
                if ((collection != null && !collection.isEmpty() ? 0 : 1) != 0) {
                    continue;
                }
                String kind = (String) parts.get(0);
                int position = Integer.parseInt((String) parts.get(1));
                if (position > target.size()) {
                    position = target.size();
                }
                if (Intrinsics.areEqual((Object) kind, (Object) StringDecoder.decode(""))) {
                    CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                    Function2 block = (Function2) new NewMainPresenter$PromotionTask(null);
                    frame.list = target;
                    frame.iterator = entries;
                    frame.position = position;
                    frame.label = 1;
                    Object fetched = BuildersKt.withContext(context, block, frame);
                    if (fetched == suspended) {
                        return suspended;
                    }
                    PromotionInfo info = (PromotionInfo) fetched;
                    if (info != null) {
                        target.add(position - 1,
                                new NewMainSet(2, "", 0L, (List) CollectionUtils.listOf(new PromotionInfo[]{info}), null, false, false,
                                96, null));
                    }
                }
            }
        } catch (Exception caught) {
            error = caught;
        }
        return Unit.INSTANCE;
    }

    public static final Object loadNewMainData(NewMainPresenter presenter, boolean refresh, ArrayList sets, Continuation continuation) {
        return presenter.loadNewMainData(refresh, sets, continuation);
    }

    private final Object loadNewMainData(boolean refresh, ArrayList<NewMainSet> sets, Continuation<? super Unit> continuation) {
        ArrayList target = sets;
        @DebugMetadata(f = "NewMainPresenter.kt", l = {209, 212, 222, 251}, m = "loadNewMainData", c = "com.garrilia.story.presenter.NewMainPresenter")
        final class NewMainDataContinuation extends ContinuationImpl {
            Object presenter;
            Object list;
            Object ref;
            Object requestRef;
            boolean refresh;
            Object result;
            int label;

            NewMainDataContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object value) {
                result = value;
                label |= 0x80000000;
                return NewMainPresenter.loadNewMainData(NewMainPresenter.this, false, null, (Continuation) this);
            }
        }
        NewMainDataContinuation frame;
        if (NewMainDataContinuation.class.isInstance(continuation) && ((frame = (NewMainDataContinuation) (Object) continuation).label & 0x80000000) != 0) {
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new NewMainDataContinuation(continuation);
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = frame.label;
        finished: {
            NewMainPresenter presenter;
            Exception error;
            failed: {
                failedLater: {
                    TextureBinding.Ref ref;
                    NewMainSetList mainSetList;
                    mainSetReady: {
                        cacheLoaded: {
                            TextureBinding.Ref requestRef;
                            responseParsed: {
                                if (state == 0) {
                                    ResultKt.throwOnFailure(result);
                                    try {
                                        ref = new TextureBinding.Ref<>();
                                        ref.value = "";
                                        if (shouldFetchNetwork(refresh)) {
                                            frame.presenter = this;
                                            frame.list = sets;
                                            frame.ref = ref;
                                            frame.refresh = refresh;
                                            frame.label = 1;
                                            result = loadMainSetCacheData(frame);
                                            if (result == suspended) {
                                                return suspended;
                                            }
                                            presenter = this;
                                            break cacheLoaded;
                                        }
                                        CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                                        @DebugMetadata(f = "NewMainPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.NewMainPresenter$loadNewMainData$netData$1")
                                        final class MainSetRequestTask extends SuspendLambda implements Function2<Object, Object, Object> {
                                            int label;

                                            MainSetRequestTask(Continuation<? super MainSetRequestTask> completion) {
                                                super(2, (Continuation) completion);
                                            }

                                            public final Object runSuspend(CoroutineScope scope,
                                                    Continuation<? super Response<String>> completion) {
                                                return ((MainSetRequestTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                                            }

                                            @Override
                                            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                                                return (Continuation) new MainSetRequestTask((Continuation) completion);
                                            }

                                            @Override
                                            public Object invoke(Object scope, Object completion) {
                                                return runSuspend((CoroutineScope) scope, (Continuation) completion);
                                            }

                                            @Override
                                            public final Object invokeSuspend(Object result) {
                                                try {
                                                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                                                    if (label != 0) {
                                                        throw new IllegalStateException(StringDecoder.decode(""));
                                                    }
                                                    ResultKt.throwOnFailure(result);
                                                    ArrayList<Long> ids = SettingsStore.INSTANCE.getBlockedIds();
                                                    ids.add(Boxing.boxLong(0L));
                                                    Long[] idArray = new Long[ids.size()];
                                                    int size = ids.size();
                                                    for (int index = 0; index < size; index++) {
                                                        idArray[index] = ids.get(index);
                                                    }
                                                    return ApiRequester.instance.requestIds(0, 50, NewMainPresenter.getChannelId(NewMainPresenter.this), 3,
                                                            idArray).execute();
                                                } catch (Throwable thrown) {
                                                    throw rethrow(thrown);
                                                }
                                            }

                                            // rethrows checked exceptions without declaring them
                                            private <T extends Throwable> RuntimeException rethrow(Throwable thrown)
                                                    throws T {
                                                throw (T) thrown;
                                            }
                                        }
                                        Function2 block = (Function2) new MainSetRequestTask(null);
                                        frame.presenter = this;
                                        frame.list = sets;
                                        frame.ref = ref;
                                        frame.requestRef = ref;
                                        frame.refresh = refresh;
                                        frame.label = 2;
                                        result = BuildersKt.withContext(context, block, frame);
                                        if (result == suspended) {
                                            return suspended;
                                        }
                                        presenter = this;
                                        requestRef = ref;
                                    } catch (Exception caught) {
                                        error = caught;
                                        presenter = this;
                                        break failed;
                                    }
                                } else {
                                    if (state == 1) {
                                        refresh = frame.refresh;
                                        ref = (TextureBinding.Ref) frame.ref;
                                        target = (ArrayList) frame.list;
                                        presenter = (NewMainPresenter) frame.presenter;
                                        try {
                                            ResultKt.throwOnFailure(result);
                                            break cacheLoaded;
                                        } catch (Exception caught) {
                                            error = caught;
                                            break failedLater;
                                        }
                                    }
                                    if (state != 2) {
                                        if (state != 3) {
                                            if (state != 4) {
                                                throw new IllegalStateException(StringDecoder.decode(""));
                                            }
                                            presenter = (NewMainPresenter) frame.presenter;
                                            try {
                                                ResultKt.throwOnFailure(result);
                                                break finished;
                                            } catch (Exception caught) {
                                                error = caught;
                                                break failedLater;
                                            }
                                        }
                                        refresh = frame.refresh;
                                        requestRef = (TextureBinding.Ref) frame.ref;
                                        target = (ArrayList) frame.list;
                                        presenter = (NewMainPresenter) frame.presenter;
                                        try {
                                            ResultKt.throwOnFailure(result);
                                            break responseParsed;
                                        } catch (Exception caught) {
                                            error = caught;
                                            break failedLater;
                                        }
                                    }
                                    refresh = frame.refresh;
                                    ref = (TextureBinding.Ref) frame.requestRef;
                                    requestRef = (TextureBinding.Ref) frame.ref;
                                    target = (ArrayList) frame.list;
                                    presenter = (NewMainPresenter) frame.presenter;
                                    try {
                                        ResultKt.throwOnFailure(result);
                                    } catch (Exception caught) {
                                        error = caught;
                                        break failedLater;
                                    }
                                }
                                try {
                                    ref.value = String.valueOf(((Response) result).body());
                                    CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                                    Function2 block = (Function2) new NewMainPresenter$MainSetResponseTask(requestRef, presenter, null);
                                    frame.presenter = presenter;
                                    frame.list = target;
                                    frame.ref = requestRef;
                                    frame.requestRef = null;
                                    frame.refresh = refresh;
                                    frame.label = 3;
                                    result = BuildersKt.withContext(context, block, frame);
                                    if (result == suspended) {
                                        return suspended;
                                    }
                                } catch (Exception caught) {
                                    error = caught;
                                    break failedLater;
                                }
                            }
                            try {
                                mainSetList = (NewMainSetList) result;
                                ref = requestRef;
                                break mainSetReady;
                            } catch (Exception caught) {
                                error = caught;
                                break failedLater;
                            }
                        }
                        try {
                            mainSetList = (NewMainSetList) result;
                        } catch (Exception caught) {
                            error = caught;
                            break failedLater;
                        }
                    }
                    try {
                        if (mainSetList == null) {
                            return Unit.INSTANCE;
                        }
                        ArrayList<StorySubject> subjectList = mainSetList.getSubjectListInfoVo().getSubjectList();
                        if (subjectList != null) {
                            Boxing.boxBoolean(target.add(new NewMainSet(3, StringDecoder.decode(""), 0L,
                                    (List) subjectList, null, false, false, 112, null)));
                        }
                        ArrayList<StorySubject> subjectTemplateList = mainSetList.getSubjectTemplateList();
                        if (subjectTemplateList != null) {
                            for (StorySubject subject : subjectTemplateList) {
                                ArrayList<Story> templateList = subject.getTemplateList();
                                if (templateList == null) {
                                    continue;
                                }
                                String subjectName;
                                Boxing.boxBoolean(target.add(new NewMainSet(0,
                                        (subjectName = subject.getSubjectName()) == null ? "" : subjectName,
                                        subject.getId(), (List) templateList, null, false, false, 112, null)));
                            }
                        }
                        if (!presenter.shouldFetchNetwork(refresh)) {
                            CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                            Function2 block = (Function2) new NewMainPresenter$MainSetSaveTask(ref, presenter, null);
                            frame.presenter = presenter;
                            frame.list = null;
                            frame.ref = null;
                            frame.label = 4;
                            if (BuildersKt.withContext(context, block, frame) == suspended) {
                                return suspended;
                            }
                        }
                        break finished;
                    } catch (Exception caught) {
                        error = caught;
                    }
                }
            }
            Log.e(presenter.getTag(), Intrinsics.stringPlus(StringDecoder.decode(""), (Object) error.getMessage()));
        }
        return Unit.INSTANCE;
    }

    public static void getDayRecommendList$default(NewMainPresenter presenter, boolean refresh, int mask, Object unused) {
        presenter.getDayRecommendList((mask & 1) != 0 ? false : refresh);
    }

    public final void getDayRecommendList(boolean refresh) {
        @DebugMetadata(f = "NewMainPresenter.kt", l = {93, 96, 103, 112, 140}, m = "invokeSuspend", c = "com.garrilia.story.presenter.NewMainPresenter$getDayRecommendList$1")
        final class DayRecommendTask extends SuspendLambda implements Function2<Object, Object, Object> {
            Object savedStories;
            Object savedRef;
            Object savedExtra;
            int label;

            DayRecommendTask(Continuation<? super DayRecommendTask> completion) {
                super(2, (Continuation) completion);
            }

            public final Object runSuspend(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((DayRecommendTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation) new DayRecommendTask((Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                return runSuspend((CoroutineScope) scope, (Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                int saveCache = 1;
                finished: {
                    failed: {
                        IOException error;
                        NetData netData;
                        TextureBinding.Ref ref;
                        ArrayList stories;
                        bannersLoaded: {
                            dataReady: {
                                cacheLoaded: {
                                    responseParsed: {
                                        TextureBinding.Ref requestRef;
                                        if (state != 0) {
                                            if (state == 1) {
                                                ref = (TextureBinding.Ref) savedRef;
                                                stories = (ArrayList) this.savedStories;
                                                try {
                                                    if (false) {
                                                        throw (IOException) null;
                                                    }
                                                    ResultKt.throwOnFailure(result);
                                                    break cacheLoaded;
                                                } catch (IOException caught) {
                                                    error = caught;
                                                    break failed;
                                                }
                                            }
                                            if (state != 2) {
                                                if (state != 3) {
                                                    if (state != 4) {
                                                        if (state != 5) {
                                                            throw new IllegalStateException(StringDecoder.decode(""));
                                                        }
                                                        try {
                                                            if (false) {
                                                                throw (IOException) null;
                                                            }
                                                            ResultKt.throwOnFailure(result);
                                                            break finished;
                                                        } catch (IOException caught) {
                                                            error = caught;
                                                            break failed;
                                                        }
                                                    }
                                                    netData = (NetData) savedExtra;
                                                    ref = (TextureBinding.Ref) savedRef;
                                                    stories = (ArrayList) this.savedStories;
                                                    try {
                                                        if (false) {
                                                            throw (IOException) null;
                                                        }
                                                        ResultKt.throwOnFailure(result);
                                                        break bannersLoaded;
                                                    } catch (IOException caught) {
                                                        error = caught;
                                                        break failed;
                                                    }
                                                }
                                                ref = (TextureBinding.Ref) savedRef;
                                                stories = (ArrayList) this.savedStories;
                                                try {
                                                    if (false) {
                                                        throw (IOException) null;
                                                    }
                                                    ResultKt.throwOnFailure(result);
                                                    break responseParsed;
                                                } catch (IOException caught) {
                                                    error = caught;
                                                    break failed;
                                                }
                                            }
                                            ref = (TextureBinding.Ref) savedExtra;
                                            requestRef = (TextureBinding.Ref) savedRef;
                                            stories = (ArrayList) this.savedStories;
                                            try {
                                                if (false) {
                                                    throw (IOException) null;
                                                }
                                                ResultKt.throwOnFailure(result);
                                            } catch (IOException caught) {
                                                error = caught;
                                                break failed;
                                            }
                                        } else {
                                            ResultKt.throwOnFailure(result);
                                            NewMainView view = NewMainPresenter.this.getView();
                                            if (view != null) {
                                                view.showLoading();
                                            }
                                            try {
                                                if (false) {
                                                    throw (IOException) null;
                                                }
                                                stories = new ArrayList<>();
                                                ref = new TextureBinding.Ref<>();
                                                ref.value = "";
                                                if (NewMainPresenter.shouldFetchNetwork(NewMainPresenter.this, refresh)) {
                                                    NewMainPresenter<V> presenter = NewMainPresenter.this;
                                                    Continuation<Object> continuation = (Continuation) this;
                                                    this.savedStories = stories;
                                                    savedRef = ref;
                                                    label = 1;
                                                    Object next = NewMainPresenter.loadRecommendCacheData(presenter, continuation);
                                                    if (next == suspended) {
                                                        return suspended;
                                                    }
                                                    result = next;
                                                    break cacheLoaded;
                                                }
                                                CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                                                Function2 block = (Function2) new NewMainPresenter$DayRecommendTask$RequestTask(NewMainPresenter.this, null);
                                                Continuation continuation = (Continuation) this;
                                                this.savedStories = stories;
                                                savedRef = ref;
                                                savedExtra = ref;
                                                label = 2;
                                                Object next = BuildersKt.withContext(context, block, continuation);
                                                if (next == suspended) {
                                                    return suspended;
                                                }
                                                result = next;
                                                requestRef = ref;
                                            } catch (IOException caught) {
                                                error = caught;
                                                break failed;
                                            }
                                        }
                                        try {
                                            if (false) {
                                                throw (IOException) null;
                                            }
                                            ref.value = String.valueOf(((Response) result).body());
                                            CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                                            Function2 block = (Function2) new NewMainPresenter$DayRecommendTask$ResponseTask(requestRef, NewMainPresenter.this, null);
                                            Continuation continuation = (Continuation) this;
                                            this.savedStories = stories;
                                            savedRef = requestRef;
                                            savedExtra = null;
                                            label = 3;
                                            result = BuildersKt.withContext(context, block, continuation);
                                            if (result == suspended) {
                                                return suspended;
                                            }
                                            ref = requestRef;
                                        } catch (IOException caught) {
                                            error = caught;
                                            break failed;
                                        }
                                    }
                                    try {
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        netData = (NetData) result;
                                        break dataReady;
                                    } catch (IOException caught) {
                                        error = caught;
                                        break failed;
                                    }
                                }
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    netData = (NetData) result;
                                } catch (IOException caught) {
                                    error = caught;
                                    break failed;
                                }
                            }
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                NewMainPresenter<V> presenter = NewMainPresenter.this;
                                Continuation<Object> continuation = (Continuation) this;
                                this.savedStories = stories;
                                savedRef = ref;
                                savedExtra = netData;
                                label = 4;
                                Object next = NewMainPresenter.loadBanner(presenter, continuation);
                                if (next == suspended) {
                                    return suspended;
                                }
                                result = next;
                            } catch (IOException caught) {
                                error = caught;
                                break failed;
                            }
                        }
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            List banners = (List) result;
                            if ((netData == null || netData.getCode() != 1 ? 0 : 1) == 0 && banners.isEmpty()) {
                                NewMainView view = NewMainPresenter.this.getView();
                                if (view != null) {
                                    view.onDayRecommendFailed(refresh);
                                }
                                return Unit.INSTANCE;
                            }
                            if (netData != null) {
                                StoryData data = (StoryData) netData.getData();
                                if (data != null) {
                                    ArrayList<Story> templateList = data.getTemplateList();
                                    if (templateList != null) {
                                        Boxing.boxBoolean(stories.addAll((Collection) templateList));
                                    }
                                }
                            }
                            Collection collection = (Collection) stories;
                            if ((collection != null && !collection.isEmpty() ? 0 : 1) != 0) {
                                if (netData != null) {
                                    NewMainPresenter.logEvent(NewMainPresenter.this, StringDecoder.decode(""),
                                            StringDecoder.decode(""), netData.getLogId());
                                }
                                if (banners.isEmpty()) {
                                    NewMainView view = NewMainPresenter.this.getView();
                                    if (view != null) {
                                        view.onDayRecommendFailed(refresh);
                                    }
                                    return Unit.INSTANCE;
                                }
                                saveCache = 0;
                            }
                            stories.addAll((Collection) banners);
                            NewMainView view = NewMainPresenter.this.getView();
                            if (view != null) {
                                view.onDayRecommendLoaded(stories, refresh);
                            }
                            if (saveCache != 0 && !NewMainPresenter.shouldFetchNetwork(NewMainPresenter.this, refresh)) {
                                CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                                Function2 block = (Function2) new NewMainPresenter$DayRecommendTask$SaveTask(ref, NewMainPresenter.this, null);
                                Continuation continuation = (Continuation) this;
                                this.savedStories = null;
                                savedRef = null;
                                savedExtra = null;
                                label = 5;
                                if (BuildersKt.withContext(context, block, continuation) == suspended) {
                                    return suspended;
                                }
                            }
                            break finished;
                        } catch (IOException caught) {
                            error = caught;
                        }
                    }
                    NewMainView view = NewMainPresenter.this.getView();
                    if (view != null) {
                        view.onDayRecommendFailed(refresh);
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
        runOnUI((Function2) new DayRecommendTask(null));
    }

    static Call requestPage$default(NewMainPresenter presenter, Boolean isLoadMore, List list, int mask, Object unused) throws JSONException {
        if ((mask & 1) != 0) {
            isLoadMore = null;
        }
        if ((mask & 2) != 0) {
            list = null;
        }
        return presenter.requestPage(isLoadMore, list);
    }

    public static final Call requestNewMainPage(NewMainPresenter presenter, Boolean isLoadMore, List list) throws JSONException {
        return presenter.requestPage(isLoadMore, list);
    }

    private final Call<String> requestPage(Boolean isLoadMore, List<Story> loadedStories) throws JSONException {
        Call<String> call;
        if (!isOfflineMode()) {
            JSONArray storyArray = isLoadMore != null && loadedStories != null ? StoryRecommendHelper.buildStoryArray(loadedStories) : StoryRecommendHelper.buildEmptyStoryArray();
            ApiRequester apiRequester = ApiRequester.instance;
            JSONObject baseParams = StoryRecommendHelper.buildBaseParams();
            JSONObject deviceParams = StoryRecommendHelper.buildDeviceParams();
            JSONObject extraParams = StoryRecommendHelper.buildExtraParams();
            String configValue = ConfigStore.INSTANCE.getStringOrNull(StringDecoder.decode(""));
            String config = configValue == null ? "" : configValue;
            Integer configNumber = ConfigStore.INSTANCE.getIntOrNull(StringDecoder.decode(""));
            call = apiRequester.requestComposite(baseParams, deviceParams, extraParams, storyArray, config, configNumber == null ? 0 : configNumber.intValue());
        } else {
            call = ApiRequester.instance.requestTypedPaged(nextFrom, Intrinsics.areEqual(isLoadMore, Boolean.valueOf(true)) ? 1 : 0);
        }
        return call;
    }

    public static final String getDayKey(NewMainPresenter presenter) {
        return presenter.dayKey;
    }

    public final void loadMoreForYouData(List<Story> loaded) {
        @DebugMetadata(f = "NewMainPresenter.kt", l = {274, 284, 288}, m = "invokeSuspend", c = "com.garrilia.story.presenter.NewMainPresenter$loadMoreForYouData$1")
        final class LoadMoreForYouTask extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            LoadMoreForYouTask(Continuation<? super LoadMoreForYouTask> completion) {
                super(2, (Continuation) completion);
            }

            public final Object runSuspend(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((LoadMoreForYouTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation) new LoadMoreForYouTask((Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                return runSuspend((CoroutineScope) scope, (Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = this.label;
                int one = 1;
                finished: {
                    failed: {
                        Exception error;
                        responseParsed: {
                            bodyRead: {
                                if (state != 0) {
                                    if (state != 1) {
                                        if (state != 2) {
                                            if (state != 3) {
                                                throw new IllegalStateException(StringDecoder.decode(""));
                                            }
                                            try {
                                                ResultKt.throwOnFailure(result);
                                                break responseParsed;
                                            } catch (Exception caught) {
                                                error = caught;
                                                break failed;
                                            }
                                        }
                                        try {
                                            ResultKt.throwOnFailure(result);
                                            break bodyRead;
                                        } catch (Exception caught) {
                                            error = caught;
                                            break failed;
                                        }
                                    }
                                    try {
                                        ResultKt.throwOnFailure(result);
                                    } catch (Exception caught) {
                                        error = caught;
                                        break failed;
                                    }
                                } else {
                                    ResultKt.throwOnFailure(result);
                                    try {
                                        NewMainView view = NewMainPresenter.this.getView();
                                        if (!NetworkUtils.isNetworkConnected(view == null ? null : view.getViewContext())) {
                                            NewMainView current = NewMainPresenter.this.getView();
                                            if (current != null) {
                                                current.onLoadMoreFailed();
                                            }
                                            return Unit.INSTANCE;
                                        }
                                        CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                                        Function2 block = (Function2) new NewMainPresenter$LoadMoreForYouTask$RequestTask(NewMainPresenter.this, loaded, null);
                                        Continuation self = (Continuation) this;
                                        this.label = 1;
                                        result = BuildersKt.withContext(context, block, self);
                                        if (result == suspended) {
                                            return suspended;
                                        }
                                    } catch (Exception caught) {
                                        error = caught;
                                        break failed;
                                    }
                                }
                                try {
                                    Response response = (Response) result;
                                    if (!response.isSuccessful()) {
                                        NewMainView view = NewMainPresenter.this.getView();
                                        if (view != null) {
                                            view.onLoadMoreFailed();
                                        }
                                        return Unit.INSTANCE;
                                    }
                                    CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                                    Function2 block = (Function2) new NewMainPresenter$LoadMoreForYouTask$BodyTask(response, null);
                                    Continuation self = (Continuation) this;
                                    this.label = 2;
                                    result = BuildersKt.withContext(context, block, self);
                                    if (result == suspended) {
                                        return suspended;
                                    }
                                } catch (Exception caught) {
                                    error = caught;
                                    break failed;
                                }
                            }
                            try {
                                String body = (String) result;
                                CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                                Function2 block = (Function2) new NewMainPresenter$LoadMoreForYouTask$ParseTask(NewMainPresenter.this, body, null);
                                Continuation self = (Continuation) this;
                                this.label = 3;
                                result = BuildersKt.withContext(context, block, self);
                                if (result == suspended) {
                                    return suspended;
                                }
                            } catch (Exception caught) {
                                error = caught;
                                break failed;
                            }
                        }
                        try {
                            NetData data = (NetData) result;
                            NewMainPresenter<V> presenter = NewMainPresenter.this;
                            Integer next = NewMainPresenter.extractNextFrom(NewMainPresenter.this, data);
                            NewMainPresenter.setNextFrom(presenter, next == null ? NewMainPresenter.getNextFrom(NewMainPresenter.this) : next.intValue());
                            if ((data == null || data.getCode() != 1 ? 0 : 1) == 0) {
                                return Unit.INSTANCE;
                            }
                            ArrayList templates;
                            ArrayList templateList = templates = NewMainPresenter.extractTemplateList(NewMainPresenter.this, data);
                            Collection collection = (Collection) templates;
                            if ((collection != null && !collection.isEmpty() ? 0 : one) != 0) {
                                NewMainView view = NewMainPresenter.this.getView();
                                if (view != null) {
                                    view.onLoadMoreFailed();
                                }
                                return Unit.INSTANCE;
                            }
                            NewMainView view = NewMainPresenter.this.getView();
                            if (view == null) {
                                break finished;
                            }
                            view.onLoadMoreSuccess(templateList, NewMainPresenter.isEndOfData(NewMainPresenter.this, data));
                            break finished;
                        } catch (Exception caught) {
                            error = caught;
                        }
                    }
                    NewMainView view = NewMainPresenter.this.getView();
                    if (view != null) {
                        view.onLoadMoreFailed();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        runOnUI((Function2) new LoadMoreForYouTask(null));
    }

    public static final int getChannelId(NewMainPresenter presenter) {
        return presenter.channelId;
    }

    public static final int getNextFrom(NewMainPresenter presenter) {
        return presenter.nextFrom;
    }

    public static final Gson getForYouGson(NewMainPresenter presenter) {
        return presenter.forYouGson;
    }

    private final boolean isOfflineMode() {
        return !SettingsStore.INSTANCE.isFirstLaunch() && !ShowGuard.Companion.getInstance().shouldShowInterstitial();
    }

    public static final String resolveMode(NewMainPresenter presenter) {
        return presenter.resolveMode();
    }

    private final String resolveMode() {
        String str;
        if (isOfflineMode()) {
            str = StringDecoder.decode("");
        } else {
            str = StringDecoder.decode("");
        }
        return str;
    }

    public static final Type getMainSetListType(NewMainPresenter presenter) {
        return presenter.mainSetListType;
    }

    public static final Type getStoryListType(NewMainPresenter presenter) {
        return presenter.storyListType;
    }
}
