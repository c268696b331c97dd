package renvolix;

import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.StoryData;

import kotlin.coroutines.Continuation;

/**
 * Two-argument coroutine lambda; variant picks one of six JSON parse bodies over owner's gson and
 * listType.
 */
public final class NetDataFetchLambda extends o74 implements gc1 {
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
                ih3.u(obj);
                return (NetData<StoryData>) StoryHelper.parseJson(jsonText, owner.gson, owner.listType);

            case 1:
                ih3.u(obj);
                // A null jsonText returns null without calling the parser.
                return jsonText != null ? (NetData) StoryHelper.parseJson(jsonText, owner.gson, owner.listType) : null;
            case 2:
                ih3.u(obj);
                NetData<StoryData> json2 = (NetData<StoryData>) StoryHelper.parseJson(jsonText, owner.gson, owner.listType);
                StoryData storyData;
                int nextFrom;
                // nextFrom falls back to 0 when parsing yields null or has no data, so
                // owner.nextFrom is always overwritten.
                if (json2 != null && (storyData = json2.getData()) != null) {
                    nextFrom = storyData.getNextFrom();
                } else {
                    nextFrom = 0;
                }
                owner.nextFrom = nextFrom;
                return json2;
            case 3:
                ih3.u(obj);
                // A null jsonText returns early and leaves owner.offset untouched.
                if (jsonText == null) {
                    return null;
                }
                NetData<StoryData> json = (NetData<StoryData>) StoryHelper.parseJson(jsonText, owner.gson, owner.listType);
                Integer valueOf = StoryListPresenter.extractNextFrom(owner, json);
                // Offset only moves when extractNextFrom gives a value; for example, 20 stays 20
                // on null.
                owner.offset = (valueOf != null ? Integer.valueOf(valueOf.intValue()) : Integer.valueOf(owner.offset)).intValue();
                return json;
            case 4:
                ih3.u(obj);
                return (NetData<StoryData>) StoryHelper.parseJson(jsonText, owner.gson, owner.listType);
            default:
                ih3.u(obj);
                // Same offset update as variant 3, but jsonText goes to the parser without a null
                // check.
                NetData<StoryData> json3 = (NetData<StoryData>) StoryHelper.parseJson(jsonText, owner.gson, owner.listType);
                Integer valueOf3 = StoryListPresenter.extractNextFrom(owner, json3);
                owner.offset = (valueOf3 != null ? Integer.valueOf(valueOf3.intValue()) : Integer.valueOf(owner.offset)).intValue();
                return json3;
        }
    }
}
