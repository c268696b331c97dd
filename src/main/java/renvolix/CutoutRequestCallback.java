package renvolix;

import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class CutoutRequestCallback implements CreatorCallback {
    final kotlinx.coroutines.CancellableContinuation<CutoutResult> continuation;

    CutoutRequestCallback(kotlinx.coroutines.CancellableContinuation<? super CutoutResult> continuation) {
        this.continuation = (kotlinx.coroutines.CancellableContinuation<CutoutResult>) continuation;
    }

    @Override
    public void onError(int code, String message) {
        if (PhotoCutoutHelper.INSTANCE.isDebug()) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + code + StringDecoder.decode("") + message + ']');
        }
        // A code of -1 is shown to the user as a network error.
        if (code == -1) {
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) new NetworkErrorToast(null));
        }
        Continuation resumed = (Continuation) this.continuation;
        CodeTextPair codeTextPair = new CodeTextPair(code, message);
        resumed.resumeWith(new CutoutResult(null, codeTextPair));
    }

    @Override
    public void onSuccess(CutoutMaterial material) {
        if (PhotoCutoutHelper.INSTANCE.isDebug()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(material == null ? null : material.resultPath);
            sb.append(']');
            Log.i(StringDecoder.decode(""), sb.toString());
        }
        Continuation resumed = (Continuation) this.continuation;
        CutoutResult cutoutResult = new CutoutResult(material, null);
        resumed.resumeWith(cutoutResult);
    }
}
