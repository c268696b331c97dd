package renvolix;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

/**
 * A screen's presenter with its own coroutine scope: a BasePresenter2, attached to its view by the
 * screen, detached and released when the screen goes away.
 */
public abstract class BasePresenter<V extends HostFragment> extends BasePresenter2<V> implements Releasable {
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    /**
     * Runs the block on the main thread in this presenter's scope, until cancel.
     */
    public final Job launch(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    @Override
    public void release() {
    }

    @Override
    public void cancel() {
        CoroutineScopeKt.cancel(scope, null);
    }
}
