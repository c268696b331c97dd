/*
 * Suspend lambda that parses a JSON key string into the requester's response type using the
 * requester's Gson, in one of three modes. create copies the key, the requester and the mode onto
 * a new instance for a given continuation, and invoke runs invokeSuspend on that copy, so each
 * launch works on a fresh object. Mode 0 returns the parsed value as it is. Modes 1 and 2 treat
 * the value as NetData that wraps StoryData and also write its next-from value into the
 * requester's variant field.
 */
package renvolix;

import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.StoryData;

import kotlin.coroutines.Continuation;

public final class LoadStoryCoroutine extends AbstractSuspendLambda implements BinaryCallback {
    /**
     * Selects the branch: 0 only parses, while 1 and any other value parse and also record
     * next-from.
     */
    public final int mode;
    public final String key;
    public final StoryTemplateRequester state;

    public LoadStoryCoroutine(String str, StoryTemplateRequester storyTemplateRequester, Continuation continuation, int i) {
        // The 2 is the lambda arity, which matches invoke's scope and continuation arguments.
        super(2, continuation);
        this.mode = i;
        this.key = str;
        this.state = storyTemplateRequester;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored, and any mode other than 0 or 1 becomes 2 in the copy; for
        // example, mode 5 yields a copy with mode 2, which behaves the same.
        switch (this.mode) {
            case 0:
                String str = this.key;
                return new LoadStoryCoroutine(str, this.state, continuation, 0);
            case 1:
                String str2 = this.key;
                return new LoadStoryCoroutine(str2, this.state, continuation, 1);
            default:
                String str3 = this.key;
                return new LoadStoryCoroutine(str3, this.state, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        kotlinx.coroutines.CoroutineScope coroutineContextOwner = (kotlinx.coroutines.CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Each branch builds a fresh instance for the continuation and runs it immediately with
        // kotlin.Unit.INSTANCE.
        switch (i) {
            case 0:
                return ((LoadStoryCoroutine) create(coroutineContextOwner, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 1:
                return ((LoadStoryCoroutine) create(coroutineContextOwner, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((LoadStoryCoroutine) create(coroutineContextOwner, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                // The resume value is checked before any parsing starts.
                AppInitUtils.rethrowIfThrowable(obj);
                String str = this.key;
                // Mode 0 returns the parsed object without casting or inspecting it.
                return StoryHelper.parseJson(str, this.state.gson, this.state.responseType);
            case 1:
                AppInitUtils.rethrowIfThrowable(obj);
                String str2 = this.key;
                StoryTemplateRequester storyTemplateRequester = this.state;
                NetData netData = (NetData) StoryHelper.parseJson(str2, storyTemplateRequester.gson, this.state.responseType);
                // The value stays 0 when parsing yields null or the response carries no data, so a
                // missing page resets variant to 0 instead of keeping the earlier value.
                int nextFrom = 0;
                if (netData != null) {
                    StoryData storyData = (StoryData) netData.getData();
                    if (storyData != null) {
                        nextFrom = storyData.getNextFrom();
                    }
                }
                // The requester's variant is overwritten on every call in this mode, even when
                // nothing was parsed.
                storyTemplateRequester.variant = nextFrom;
                return netData;
            default:
                AppInitUtils.rethrowIfThrowable(obj);
                String str3 = this.key;
                StoryTemplateRequester storyTemplateRequester2 = this.state;
                // These steps are the same as in mode 1.
                NetData netData2 = (NetData) StoryHelper.parseJson(str3, storyTemplateRequester2.gson, this.state.responseType);
                int nextFrom2 = 0;
                if (netData2 != null) {
                    StoryData storyData2 = (StoryData) netData2.getData();
                    if (storyData2 != null) {
                        nextFrom2 = storyData2.getNextFrom();
                    }
                }
                storyTemplateRequester2.variant = nextFrom2;
                return netData2;
        }
    }
}
