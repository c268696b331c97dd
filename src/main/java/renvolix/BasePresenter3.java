package renvolix;

import java.lang.ref.WeakReference;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class BasePresenter3<V> extends BasePresenter2<V> implements ViewContract<V> {

    private WeakReference<V> viewReference;

    public final CoroutineScope getScope() {
        return this.scope;
    }

    public V getView() {
        WeakReference<V> reference = this.viewReference;
        if (reference == null) {
            return null;
        }
        return reference.get();
    }

    @Override
    public void attachView(V view) {
        this.viewReference = new WeakReference<>(view);
        this.view = view; // the Kotlin blocks of this package read the screen as BasePresenter2's field
    }

    @Override
    public void detachView() {
        WeakReference<V> weakReference = this.viewReference;
        if (weakReference != null) {
            weakReference.clear();
        }
        this.viewReference = null;
        this.view = null;
    }

    @Override
    public void destroy() {
        CoroutineScopeKt.cancel(this.scope, (java.util.concurrent.CancellationException) null);
    }

    private CoroutineScope scope = CoroutineScopeKt.MainScope();

    /**
     * Runs a caller's block in this presenter's scope on the main thread, until destroy.
     */
    public final Job launch(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return runOnUI(block);
    }

    // mask 2: only the start mode takes its default
    protected final Job runOnIO(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(block, StringDecoder.decode(""));
        return BuildersKt.launch(scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RunOnIoCoroutine(block, null));
    }

    // mask 3: context and start mode both take their defaults
    protected final Job runOnUI(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(block, StringDecoder.decode(""));
        return BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RunOnUiCoroutine(block, null));
    }
}
