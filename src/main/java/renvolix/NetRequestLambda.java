/*
 * Runs a two-argument suspend block that parses a stored JSON string with the holder's Gson. Type
 * 0 uses the holder's classify type, and any other type uses its list type, cast to NetData.
 * invoke builds a fresh instance bound to the given continuation through create and runs
 * invokeSuspend on it with Unit, so the original instance only serves as a template.
 */
package renvolix;

import com.garrilia.story.base.net.NetData;

import kotlin.coroutines.Continuation;

public final class NetRequestLambda extends AbstractSuspendLambda implements BinaryCallback {
    public final int type;
    public final String json;
    public final StoryGsonHolder holder;

    public NetRequestLambda(String str, StoryGsonHolder storyGsonHolder, Continuation continuation, int i) {
        super(2, continuation);
        this.type = i;
        this.json = str;
        this.holder = storyGsonHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any non-zero type is stored as 1 in the copy, which selects the same branch.
        switch (this.type) {
            case 0:
                String str = this.json;
                return new NetRequestLambda(str, this.holder, continuation, 0);
            default:
                String str2 = this.json;
                return new NetRequestLambda(str2, this.holder, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only passed on to create, which ignores it.
        kotlinx.coroutines.CoroutineScope coroutineContextOwner = (kotlinx.coroutines.CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.type) {
            case 0:
                return ((NetRequestLambda) create(coroutineContextOwner, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((NetRequestLambda) create(coroutineContextOwner, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.type) {
            case 0:
                // Rethrows if the resumed result is a failure, before any parsing happens.
                kotlin.ResultKt.throwOnFailure($result);
                Object parsed = StoryHelper.parseJson(this.json, this.holder.gson, this.holder.classifyType);
                return parsed;
            default:
                kotlin.ResultKt.throwOnFailure($result);
                Object parsed2 = StoryHelper.parseJson(this.json, this.holder.gson, this.holder.listType);
                return (NetData) parsed2;
        }
    }
}
