/*
 * Lottie listener that runs the stored zero-argument function each time a composition loads and
 * ignores the composition itself.
 */
package renvolix;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

public final class FunctionHolder implements Listener2, LottieOnCompositionLoadedListener {
    public final ZeroArgFunction provider;

    public FunctionHolder(ZeroArgFunction function) {
        this.provider = function;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        provider.invoke();
    }
}
