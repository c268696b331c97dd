package renvolix;

import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.StoryData;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class StoryFetchCoroutine2 extends AbstractSuspendLambda implements Function2 {
    public final int kind;
    public final StoryEventBus request;
    public final String key;

    public StoryFetchCoroutine2(String key, StoryEventBus request, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.key = key;
        this.request = request;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StoryFetchCoroutine2(this.key, this.request, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StoryFetchCoroutine2) this.create(((kotlinx.coroutines.CoroutineScope) scope), ((Continuation) continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object data = null;
        switch (this.kind) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(result);
                return StoryHelper.parseJson(this.key, this.request.parser, this.request.type);
            }
            case 1: {
                kotlin.ResultKt.throwOnFailure(result);
                data = StoryHelper.parseJson(this.key, this.request.parser, this.request.type);
                StoryEventBus target = this.request;
                int nextFrom = 0;
                if (data != null) {
                    StoryData storyData = (StoryData) ((NetData) data).getData();
                    if (storyData != null) {
                        nextFrom = storyData.getNextFrom();
                    }
                }

                target.nextFrom = nextFrom;
                return data;
            }
            default: {
                kotlin.ResultKt.throwOnFailure(result);
                data = StoryHelper.parseJson(this.key, this.request.parser, this.request.type);
                StoryEventBus target = this.request;
                int nextFrom = 0;
                if (data != null) {
                    StoryData storyData = (StoryData) ((NetData) data).getData();
                    if (storyData != null) {
                        nextFrom = storyData.getNextFrom();
                    }
                }

                target.nextFrom = nextFrom;
                return data;
            }
        }
    }
}
