/*
 * Handles a failed Lottie load for one view. When the view's field e is nonzero it is set as the
 * image resource, then the throwable goes to the view's listener d, or to the static p when d is
 * null.
 */
package renvolix;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieErrorListener implements ResultCallback3 {
    public final LottieAnimationView view;

    public LottieErrorListener(LottieAnimationView lottieAnimationView) {
        this.view = lottieAnimationView;
    }

    @Override
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        if (this.view.e != 0) {
            LottieAnimationView lottieAnimationView = this.view;
            lottieAnimationView.setImageResource(lottieAnimationView.e);
        }
        ResultCallback3 resultCallback3 = this.view.d;
        if (resultCallback3 == null) {
            resultCallback3 = LottieAnimationView.p;
        }
        resultCallback3.onResult(th);
    }
}
