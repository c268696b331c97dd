package renvolix;

import retrofit2.Response;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.net.NetData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.Pair;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "StoryListPresenter.kt", l = {212, 220, 234, 239, 259, 271, 274, 290, 296, 304}, m = "invokeSuspend", c = "com.garrilia.story.presenter.StoryListPresenter$queryStoryList$1")
final class QueryStoryListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    final /* synthetic */ String $query;
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    final /* synthetic */ long listId;
    final /* synthetic */ StoryListPresenter this$0;

    QueryStoryListCoroutine(final long listId, final StoryListPresenter this$0, final String $query, final Continuation $completion) {
        super(2, $completion);
        this.listId = listId;
        this.this$0 = this$0;
        this.$query = $query;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return (Continuation)new QueryStoryListCoroutine(this.listId, this.this$0, this.$query, $completion);
    }

    @Override
    public Object invoke(final Object p1, final Object p2) {
        return this.runSuspend((kotlinx.coroutines.CoroutineScope)p1, (Continuation)p2);
    }

    public final Object runSuspend(final kotlinx.coroutines.CoroutineScope $this$invokeSuspend, final Continuation $completion) {
        return ((QueryStoryListCoroutine) this.create((Object)$this$invokeSuspend, (Continuation)$completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = this.label;
        int i = 1;
        done: {
            Exception error;
            failed: {
                String body;
                networkBound: {
                    NetData netData;
                    Pair recommend;
                    ArrayList templates;
                    recommendReady: {
                        Object recommendResult;
                        recommendLoaded: {
                            Object netDataResult;
                            netDataLoaded: {
                                Object bodyResult;
                                bodyRead: {
                                    Object responseResult;
                                    responseReceived: {
                                        cacheBound: {
                                            NetData cachedData;
                                            Pair cacheRecommend;
                                            ArrayList cachedTemplates;
                                            cacheRecommendReady: {
                                                Object cacheRecommendResult;
                                                cacheRecommendLoaded: {
                                                    Object cachedDataResult;
                                                    cacheParsed: {
                                                        Object cachedTextResult;
                                                        switch (state) {
                                                            case 0:
                                                                {
                                                                    ResultKt.throwOnFailure(o);
                                                                    if (AppEnvironment.sessionId.length() == 0 || this.listId != -1001L) {
                                                                        ClipEditListener view = (ClipEditListener) this.this$0.getView();
                                                                        if (view != null) {
                                                                            view.showLoading();
                                                                        }
                                                                    }
                                                                    CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                                                                    Function2 block = (Function2) new StoryLoadLambda(this.listId, this.$query, null, 0);
                                                                    Continuation continuation = (Continuation) this;
                                                                    this.label = 1;
                                                                    cachedTextResult = kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
                                                                    if (cachedTextResult == suspended) {
                                                                        return suspended;
                                                                    }
                                                                    break;
                                                                }
                                                            case 1:
                                                                ResultKt.throwOnFailure(o);
                                                                cachedTextResult = o;
                                                                break;
                                                            case 2:
                                                                ResultKt.throwOnFailure(o);
                                                                cachedDataResult = o;
                                                                break cacheParsed;
                                                            case 3:
                                                                cachedTemplates = (ArrayList) this.L$1;
                                                                cachedData = (NetData) this.L$0;
                                                                ResultKt.throwOnFailure(o);
                                                                cacheRecommendResult = o;
                                                                break cacheRecommendLoaded;
                                                            case 4:
                                                                ResultKt.throwOnFailure(o);
                                                                break cacheBound;
                                                            case 5:
                                                                try {
                                                                    ResultKt.throwOnFailure(o);
                                                                    responseResult = o;
                                                                    break responseReceived;
                                                                } catch (Exception e) {
                                                                    error = e;
                                                                    break failed;
                                                                }
                                                            case 6:
                                                                try {
                                                                    ResultKt.throwOnFailure(o);
                                                                    bodyResult = o;
                                                                    break bodyRead;
                                                                } catch (Exception e) {
                                                                    error = e;
                                                                    break failed;
                                                                }
                                                            case 7:
                                                                body = (String) this.L$0;
                                                                try {
                                                                    ResultKt.throwOnFailure(o);
                                                                    netDataResult = o;
                                                                    break netDataLoaded;
                                                                } catch (Exception e) {
                                                                    error = e;
                                                                    break failed;
                                                                }
                                                            case 8:
                                                                templates = (ArrayList) this.L$2;
                                                                netData = (NetData) this.L$1;
                                                                body = (String) this.L$0;
                                                                try {
                                                                    ResultKt.throwOnFailure(o);
                                                                    recommendResult = o;
                                                                    break recommendLoaded;
                                                                } catch (Exception e) {
                                                                    error = e;
                                                                    break failed;
                                                                }
                                                            case 9:
                                                                body = (String) this.L$0;
                                                                try {
                                                                    ResultKt.throwOnFailure(o);
                                                                    break networkBound;
                                                                } catch (Exception e) {
                                                                    error = e;
                                                                    break failed;
                                                                }
                                                            case 10:
                                                                try {
                                                                    ResultKt.throwOnFailure(o);
                                                                    break done;
                                                                } catch (Exception e) {
                                                                    error = e;
                                                                    break failed;
                                                                }
                                                            default:
                                                                throw new IllegalStateException(StringDecoder.decode(""));
                                                        }
                                                        String cachedText = (String) cachedTextResult;
                                                        CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                                                        Function2 block = (Function2) new FetchStoryData(this.this$0, cachedText, null);
                                                        Continuation continuation = (Continuation) this;
                                                        this.label = 2;
                                                        cachedDataResult = kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
                                                        if (cachedDataResult == suspended) {
                                                            return suspended;
                                                        }
                                                    }
                                                    cachedData = (NetData) cachedDataResult;
                                                    if (cachedData == null) {
                                                        cachedTemplates = null;
                                                    } else {
                                                        cachedTemplates = StoryListPresenter.access$getTemplateList(this.this$0, cachedData);
                                                    }
                                                    Collection collection = (Collection) cachedTemplates;
                                                    if (collection == null || collection.isEmpty()) {
                                                        // Nothing cached: fall back to the network when it is reachable
                                                        ClipEditListener view = (ClipEditListener) this.this$0.getView();
                                                        if (!NetworkUtils.isNetworkAvailable(view == null ? null : view.getViewContext())) {
                                                            ClipEditListener offlineView = (ClipEditListener) this.this$0.getView();
                                                            if (offlineView != null) {
                                                                offlineView.showNoNet();
                                                            }
                                                            return Unit.INSTANCE;
                                                        }
                                                        try {
                                                            CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                                                            Function2 block = (Function2) new FetchStoryResponse(this.this$0, this.listId, null);
                                                            Continuation continuation = (Continuation) this;
                                                            this.label = 5;
                                                            responseResult = kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
                                                            if (responseResult == suspended) {
                                                                return suspended;
                                                            }
                                                            break responseReceived;
                                                        } catch (Exception e) {
                                                            error = e;
                                                            break failed;
                                                        }
                                                    }
                                                    if (this.listId != -1001L) {
                                                        cacheRecommend = null;
                                                        break cacheRecommendReady;
                                                    }
                                                    StoryListPresenter.access$setNextFrom$p(this.this$0, 0);
                                                    StoryListPresenter presenter = this.this$0;
                                                    Continuation<Object> continuation = (Continuation) this;
                                                    this.L$0 = cachedData;
                                                    this.L$1 = cachedTemplates;
                                                    this.label = 3;
                                                    cacheRecommendResult = StoryListPresenter.loadRecommendData$default(presenter, false, continuation, 1, null);
                                                    if (cacheRecommendResult == suspended) {
                                                        return suspended;
                                                    }
                                                }
                                                cacheRecommend = (Pair) cacheRecommendResult;
                                            }
                                            ClipEditListener view = (ClipEditListener) this.this$0.getView();
                                            if (view != null) {
                                                view.showData();
                                            }
                                            StoryListPresenter presenter = this.this$0;
                                            long id = this.listId;
                                            boolean endOfList = StoryListPresenter.access$isEndOfList(presenter, cachedData);
                                            List list;
                                            if (cacheRecommend == null) {
                                                list = null;
                                            } else {
                                                list = (List) cacheRecommend.getFirst();
                                            }
                                            List recommendList = list == null ? CollectionsKt.emptyList() : list;
                                            boolean booleanValue;
                                            Boolean second;
                                            if (cacheRecommend != null && (second = (Boolean) cacheRecommend.getSecond()) != null) {
                                                booleanValue = second;
                                            } else {
                                                booleanValue = false;
                                            }
                                            Continuation<Object> continuation = (Continuation) this;
                                            this.L$0 = null;
                                            this.L$1 = null;
                                            this.label = 4;
                                            if (StoryListPresenter.access$onBindData(presenter, id, cachedTemplates, endOfList, recommendList, booleanValue, continuation) == suspended) {
                                                return suspended;
                                            }
                                        }
                                        if ((AppEnvironment.sessionId.length() != 0 ? 0 : i) != 0) {
                                            ClipEditListener view = (ClipEditListener) this.this$0.getView();
                                            if (view != null) {
                                                view.onCachedListShown();
                                            }
                                        }
                                        return Unit.INSTANCE;
                                    }
                                    try {
                                        Response response = (Response) responseResult;
                                        if (!response.isSuccessful()) {
                                            ClipEditListener view = (ClipEditListener) this.this$0.getView();
                                            if (view != null) {
                                                view.showError();
                                            }
                                            return Unit.INSTANCE;
                                        }
                                        CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                                        Function2 block = (Function2) new AwaitDeferredString(response, null);
                                        Continuation continuation = (Continuation) this;
                                        this.label = 6;
                                        bodyResult = kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
                                        if (bodyResult == suspended) {
                                            return suspended;
                                        }
                                    } catch (Exception e) {
                                        error = e;
                                        break failed;
                                    }
                                }
                                try {
                                    body = (String) bodyResult;
                                    CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                                    Function2 block = (Function2) new FetchStoryData(this.this$0, body, null);
                                    Continuation continuation = (Continuation) this;
                                    this.L$0 = body;
                                    this.label = 7;
                                    netDataResult = kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
                                    if (netDataResult == suspended) {
                                        return suspended;
                                    }
                                } catch (Exception e) {
                                    error = e;
                                    break failed;
                                }
                            }
                            try {
                                netData = (NetData) netDataResult;
                                StoryListPresenter presenter = this.this$0;
                                Integer nextFrom = StoryListPresenter.access$getNextFrom(this.this$0, netData);
                                StoryListPresenter.access$setPageNo$p(presenter, nextFrom == null ? StoryListPresenter.access$getPageNo$p(this.this$0) : nextFrom.intValue());
                                if (netData == null || netData.getCode() != 1) {
                                    ClipEditListener view = (ClipEditListener) this.this$0.getView();
                                    if (view != null) {
                                        view.showError();
                                    }
                                    return Unit.INSTANCE;
                                }
                                templates = StoryListPresenter.access$getTemplateList(this.this$0, netData);
                                Collection collection = (Collection) templates;
                                if (collection == null || collection.isEmpty()) {
                                    ClipEditListener view = (ClipEditListener) this.this$0.getView();
                                    if (view != null) {
                                        view.showEmpty();
                                    }
                                    return Unit.INSTANCE;
                                }
                                if (this.listId != -1001L) {
                                    recommend = null;
                                    break recommendReady;
                                }
                                StoryListPresenter.access$setNextFrom$p(this.this$0, 0);
                                StoryListPresenter owner = this.this$0;
                                Continuation<Object> continuation = (Continuation) this;
                                this.L$0 = body;
                                this.L$1 = netData;
                                this.L$2 = templates;
                                this.label = 8;
                                recommendResult = StoryListPresenter.access$loadRecommendData(owner, true, continuation);
                                if (recommendResult == suspended) {
                                    return suspended;
                                }
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        }
                        try {
                            recommend = (Pair) recommendResult;
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    }
                    try {
                        ClipEditListener view = (ClipEditListener) this.this$0.getView();
                        if (view != null) {
                            view.showData();
                        }
                        StoryListPresenter presenter = this.this$0;
                        long id = this.listId;
                        boolean endOfList = StoryListPresenter.access$isEndOfList(this.this$0, netData);
                        List list = recommend == null ? null : (List) recommend.getFirst();
                        boolean booleanValue;
                        Boolean second;
                        if (recommend != null && (second = (Boolean) recommend.getSecond()) != null) {
                            booleanValue = second;
                        } else {
                            booleanValue = false;
                        }
                        Continuation<Object> continuation = (Continuation) this;
                        this.L$0 = body;
                        this.L$1 = null;
                        this.L$2 = null;
                        this.label = 9;
                        if (StoryListPresenter.access$onBindData(presenter, id, templates, endOfList, list, booleanValue, continuation) == suspended) {
                            return suspended;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                    Function2 block = (Function2) new CacheKeyWriter(body, this.$query, null, 0);
                    Continuation continuation = (Continuation) this;
                    this.L$0 = null;
                    this.label = 10;
                    if (kotlinx.coroutines.BuildersKt.withContext(context, block, continuation) == suspended) {
                        return suspended;
                    }
                    break done;
                } catch (Exception e) {
                    error = e;
                }
            }
            if (StoryListPresenter.access$isDebug$p(this.this$0)) {
                error.printStackTrace();
            }
            ClipEditListener view = (ClipEditListener) this.this$0.getView();
            if (view != null) {
                view.showError();
            }
        }
        return Unit.INSTANCE;
    }
}
