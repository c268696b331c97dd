package renvolix;

import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.StoryData;

import kotlin.coroutines.Continuation;

/**
 * Two-argument coroutine lambda; variant picks one of six JSON parse bodies over the presenter's gson and
 * story list type.
 */
public final class NetDataFetchLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // selects which of the fetch bodies this lambda runs
    public final int variant;
    public final StoryListPresenter owner;
    public final String jsonText;

    public NetDataFetchLambda(StoryListPresenter owner, String jsonText, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.owner = owner;
        this.jsonText = jsonText;
    }

    public NetDataFetchLambda(String jsonText, StoryListPresenter owner, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.jsonText = jsonText;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create keeps the variant, so the fresh instance runs the same body; any value above 4
        // maps to 5.
        switch (variant) {
            case 0:
                return new NetDataFetchLambda(jsonText, owner, continuation, 0);
            case 1:
                return new NetDataFetchLambda(jsonText, owner, continuation, 1);
            case 2:
                return new NetDataFetchLambda(jsonText, owner, continuation, 2);
            case 3:
                return new NetDataFetchLambda(jsonText, owner, continuation, 3);
            case 4:
                return new NetDataFetchLambda(jsonText, owner, continuation, 4);
            default:
                return new NetDataFetchLambda(jsonText, owner, continuation, 5);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                // Every call builds a new instance and runs it with kotlin.Unit.INSTANCE as the resume value.
                return ((NetDataFetchLambda) create(obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 1:
                return ((NetDataFetchLambda) create(obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 2:
                return ((NetDataFetchLambda) create(obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 3:
                return ((NetDataFetchLambda) create(obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 4:
                return ((NetDataFetchLambda) create(obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((NetDataFetchLambda) create(obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                return (NetData<StoryData>) StoryHelper.parseJson(jsonText, StoryListPresenter.access$getGson$p(owner), StoryListPresenter.access$getStoryListType$p(owner));

            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                // A null jsonText returns null without calling the parser.
                return jsonText != null ? (NetData) StoryHelper.parseJson(jsonText, StoryListPresenter.access$getGson$p(owner), StoryListPresenter.access$getStoryListType$p(owner)) : null;
            case 2:
                kotlin.ResultKt.throwOnFailure(obj);
                NetData<StoryData> json2 = (NetData<StoryData>) StoryHelper.parseJson(jsonText, StoryListPresenter.access$getGson$p(owner), StoryListPresenter.access$getStoryListType$p(owner));
                StoryData storyData;
                int nextFrom;
                // nextFrom falls back to 0 when parsing yields null or has no data, so
                // the presenter's nextFrom is always overwritten.
                if (json2 != null && (storyData = json2.getData()) != null) {
                    nextFrom = storyData.getNextFrom();
                } else {
                    nextFrom = 0;
                }
                StoryListPresenter.access$setNextFrom$p(owner, nextFrom);
                return json2;
            case 3:
                kotlin.ResultKt.throwOnFailure(obj);
                // A null jsonText returns early and leaves the page number untouched.
                if (jsonText == null) {
                    return null;
                }
                NetData<StoryData> json = (NetData<StoryData>) StoryHelper.parseJson(jsonText, StoryListPresenter.access$getGson$p(owner), StoryListPresenter.access$getStoryListType$p(owner));
                Integer valueOf = StoryListPresenter.access$getNextFrom(owner, json);
                // The page number (pageNo, as StoryListFetcher keeps it) only moves when getNextFrom gives a value; 20 stays 20
                // on null.
                StoryListPresenter.access$setPageNo$p(owner, (valueOf != null ? Integer.valueOf(valueOf.intValue()) : Integer.valueOf(StoryListPresenter.access$getPageNo$p(owner))).intValue());
                return json;
            case 4:
                kotlin.ResultKt.throwOnFailure(obj);
                return (NetData<StoryData>) StoryHelper.parseJson(jsonText, StoryListPresenter.access$getGson$p(owner), StoryListPresenter.access$getStoryListType$p(owner));
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                // Same page number update as variant 3, but jsonText goes to the parser without a null
                // check.
                NetData<StoryData> json3 = (NetData<StoryData>) StoryHelper.parseJson(jsonText, StoryListPresenter.access$getGson$p(owner), StoryListPresenter.access$getStoryListType$p(owner));
                Integer valueOf3 = StoryListPresenter.access$getNextFrom(owner, json3);
                StoryListPresenter.access$setPageNo$p(owner, (valueOf3 != null ? Integer.valueOf(valueOf3.intValue()) : Integer.valueOf(StoryListPresenter.access$getPageNo$p(owner))).intValue());
                return json3;
        }
    }
}
