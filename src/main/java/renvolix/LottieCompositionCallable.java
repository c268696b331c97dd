package renvolix;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public final class LottieCompositionCallable implements Callable {

    public final LottieAnimationView view;

    public final int resId;

    public LottieCompositionCallable(LottieAnimationView view, int resId) {
        this.view = view;
        this.resId = resId;
    }

    @Override
    public final Object call() {
        final LottieAnimationView view = this.view;
        if (view.k) {
            final Context context = view.getContext();
            return LottieLoader.loadComposition(context, resId, LottieLoader.resolveCacheKey(context, resId));
        }
        return LottieLoader.loadComposition(view.getContext(), resId, null);
    }

}
