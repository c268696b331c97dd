/*
 * Implements a coroutine body whose behavior depends on kind. Kind 0 turns the input JSON text
 * into a NetData using the types held in config. Kind 1 returns the input text or, when it is
 * empty, reads text from a file named by config. create copies the input, config and kind into a
 * new instance, and invoke runs that copy's invokeSuspend with Unit.
 */
package renvolix;

import com.garrilia.story.base.net.NetData;

import kotlin.coroutines.Continuation;

public final class NetDataLoader extends AbstractSuspendLambda implements BinaryCallback {
    public final int kind;
    public final String input;
    public final CountHolder config;

    public NetDataLoader(String str, CountHolder config, Continuation continuation, int kind) {
        // The arity of 2 matches invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.kind = kind;
        this.input = str;
        this.config = config;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                CountHolder countHolder = this.config;
                return new NetDataLoader(this.input, countHolder, continuation, 0);
            default:
                CountHolder countHolder2 = this.config;
                return new NetDataLoader(this.input, countHolder2, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.kind;
        kotlinx.coroutines.CoroutineScope coroutineContextOwner = (kotlinx.coroutines.CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i2) {
            case 0:
                return ((NetDataLoader) create(coroutineContextOwner, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((NetDataLoader) create(coroutineContextOwner, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                AppInitUtils.rethrowIfThrowable(obj);
                String str = this.input;
                NetData data;
                // A null input yields null instead of being parsed, so callers of kind 0 must
                // handle a null result.
                if (str != null) {
                    CountHolder config = this.config;
                    data = (NetData) StoryHelper.parseJson(str, config.dataType, config.elementType);
                } else {
                    data = null;
                }
                return data;
            }
            default: {
                AppInitUtils.rethrowIfThrowable(obj);
                String str2 = this.input;
                // Both null and empty input fall back to reading the file through the application
                // context, with config.fileName cast to String.
                return str2 == null || str2.length() == 0 ? StoryHelper.readNetFile(AppHolder.INSTANCE.context, (String) this.config.fileName) : str2;
            }
        }
    }
}
