// CornerFamilyUtils's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's CornerFamilyUtils.java, with the lines that enclose them; the fields and constructors that
// they read are CornerFamilyUtils's, which keeps its other roles. Left out of the build.
package renvolix;

import android.view.View;
import android.view.ViewParent;
import androidx.core.view.ViewCompat;
import com.google.android.material.shape.MaterialShapeDrawable;
import kotlin.coroutines.Continuation;

public abstract class CornerFamilyUtilsLeftOut {
    /**
     * Completes continuation with the outcome stored in cancellableContinuation. An exception is
     * wrapped in WrappedThrowable; otherwise the plain result is passed on. When undispatched is
     * true, continuation must be a DispatchedContinuation.
     */
    public static final void dispatchResume(CancellableContinuation cancellableContinuation, Continuation continuation, boolean undispatched) {
        Object result;
        Object state = CancellableContinuation.STATE.get(cancellableContinuation);
        Throwable exception = cancellableContinuation.exceptionOf(state);
        if (exception != null) {
            result = new WrappedThrowable(exception);
        } else {
            result = cancellableContinuation.resultOf(state);
        }
        if (!undispatched) {
            continuation.resumeWith(result);
            return;
        }
        DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) continuation;
        Continuation delegate = dispatchedContinuation.delegate;
        Object countOrElement = dispatchedContinuation.countOrElement;
        CoroutineContext coroutineContext = delegate.getContext();
        // The delegate resumes with its own coroutine thread context installed. The finally block
        // restores the previous context even if resumeWith throws.
        Object oldState = ThreadContextUtils.updateThreadContext(coroutineContext, countOrElement);
        UndispatchedHandle undispatchedHandle = oldState != ThreadContextUtils.NO_THREAD_ELEMENTS ? CoroutineUtils.updateUndispatched(delegate, coroutineContext, oldState) : null;
        try {
            delegate.resumeWith(result);
        } finally {
            // A handle that reports it shouldn't clear leaves the restore to that handle.
            if (undispatchedHandle == null || undispatchedHandle.clearThreadContext()) {
                ThreadContextUtils.restoreThreadContext(coroutineContext, oldState);
            }
        }
    }

    /**
     * Adds up the elevation of every ancestor View. This is done only when the elevation overlay
     * is enabled. The drawable is refreshed only when the sum differs from the stored value.
     */
    public static void updateShapeElevation(View view, MaterialShapeDrawable materialShapeDrawable) {
        ElevationOverlay elevationOverlay = materialShapeDrawable.b.elevationOverlay;
        if (elevationOverlay != null && elevationOverlay.enabled) {
            float elevation = 0.0f;
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                elevation += ViewCompat.getElevation((View) parent);
            }
            ShapeDrawableState drawableState = materialShapeDrawable.b;
            if (drawableState.parentElevation != elevation) {
                drawableState.parentElevation = elevation;
                materialShapeDrawable.o();
            }
        }
    }

}
