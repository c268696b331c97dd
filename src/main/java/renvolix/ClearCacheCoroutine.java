/*
 * Kotlin suspend lambda that writes value into a text file named name, through
 * StoryHelper.saveTextToFile with the owner's context. Mode 0 and every other mode run the same
 * body.
 */
package renvolix;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ClearCacheCoroutine extends AbstractSuspendLambda implements BinaryCallback {

    public final int mode;
    public final String name;
    public final ResourceRepository owner;
    public final String value;

    public ClearCacheCoroutine(ResourceRepository owner, String name, String value, Continuation continuation, int mode) {
        // The arity is 2 because invoke receives the coroutine scope and the continuation.
        super(2, continuation);
        this.mode = mode;
        this.owner = owner;
        this.name = name;
        this.value = value;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Any non-zero mode is copied as 1; the body is the same either way.
        switch (mode) {
            case 0: {
                return new ClearCacheCoroutine(this.owner, this.name, this.value, continuation, 0);
            }
            default: {
                return new ClearCacheCoroutine(this.owner, this.name, this.value, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int i = mode;
        kotlinx.coroutines.CoroutineScope coroutineContextOwner = (kotlinx.coroutines.CoroutineScope) object;
        Continuation continuation = (Continuation) object2;
        switch (i) {
            case 0: {
                // invoke makes a fresh copy through create and runs its body directly. The body
                // has no suspension point, so the file is written on the calling thread before
                // Unit is returned.
                ClearCacheCoroutine coroutine = (ClearCacheCoroutine) create(coroutineContextOwner, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                ClearCacheCoroutine coroutine = (ClearCacheCoroutine) create(coroutineContextOwner, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (mode) {
            case 0: {
                // The resume result goes to AppInitUtils.rethrowIfThrowable before anything is
                // written.
                AppInitUtils.rethrowIfThrowable(object);
                StoryHelper.saveTextToFile((Context) owner.context, name, value);
                return Unit.INSTANCE;
            }
            default: {
                AppInitUtils.rethrowIfThrowable(object);
                StoryHelper.saveTextToFile((Context) owner.context, name, value);
                return Unit.INSTANCE;
            }
        }
    }
}
