/*
 * Adapts a one-argument result callback and a Lottie listener to one of two actions chosen by
 * mode: load success or load failure.
 */
package renvolix;

import android.util.Log;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public final class CallbackAdapter implements ResultCallback3, LottieListener {
    /**
     * Mode 0 means target is a LottieAnimationView and the result is a LottieComposition; any
     * other mode means target is an optional ZeroArgFunction and the result is a Throwable.
     */
    public final int mode;
    public final Object target;

    public CallbackAdapter(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // renvolix.ResultCallback3
    public final void onResult(Object result) {
        switch (this.mode) {
            case 0:
                ((LottieAnimationView) this.target).setComposition((LottieComposition) result);
                return;
            default:
                ZeroArgFunction zeroArgFunction = (ZeroArgFunction) this.target;
                Throwable error = (Throwable) result;
                if (ImageLoadHelper.DEBUG) {
                    Log.d("on_line_img", "loadNetLottie fail");
                }
                // A null fallback is allowed, and then the failure is only logged.
                if (zeroArgFunction != null) {
                    zeroArgFunction.invoke();
                    return;
                }
                return;
        }
    }
}
