package renvolix;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.helper.ImageLoader;

/**
 * DEBUG is copied from AppConfig once, when the class loads.
 */
public abstract class ImageLoadHelper {
    public static final boolean DEBUG = AppConfig.DEBUG;

    /**
     * Does nothing for a null context, a destroyed Activity or a null view. Otherwise ImageLoader
     * defers loading to a global layout listener.
     */
    public static final void loadImage(Context context, View view, ParamFunction function, String str) {
        if (DEBUG) {
            Log.d("on_line_img", "placeHolder:null");
        }
        if (context != null) {
            if (!(context instanceof Activity) || !((Activity) context).isDestroyed()) {
                if (view != null) {
                    ImageLoader.loadImage(context, str, view, null, function);
                    return;
                }
                return;
            }
            return;
        }
    }

    /**
     * Every step is skipped for a null view. When the composition is already loaded, operation runs
     * at once; it is also kept for later loads.
     */
    public static final void loadLottieFromUrl(LottieAnimationView lottieAnimationView, String str, ZeroArgFunction operation, ZeroArgFunction operation2) {
        if (lottieAnimationView != null) {
            lottieAnimationView.setFailureListener(new CallbackAdapter(operation2, 1));
        }
        if (operation != null && lottieAnimationView != null) {
            FunctionHolder functionHolder = new FunctionHolder(operation);
            lottieAnimationView.addLottieOnCompositionLoadedListener(functionHolder);
        }
        if (lottieAnimationView != null) {
            lottieAnimationView.setAnimationFromUrl(str);
        }
        if (lottieAnimationView != null) {
            // Runs only after the URL has been set.
            lottieAnimationView.playAnimation();
        }
    }

    public static void loadImage$default(Context context, String str, View view, ParamFunction function, int i) {
        // Bit 16 of the mask means the caller left function out, so it defaults to null.
        if ((i & 16) != 0) {
            function = null;
        }
        loadImage(context, view, function, str);
    }

    public static void loadLottieFromUrl$default(LottieAnimationView lottieAnimationView, String str, ZeroArgFunction operation, int i) {
        // Bit 4 of the mask drops operation. The failure callback is always null here.
        loadLottieFromUrl(lottieAnimationView, str, (i & 4) != 0 ? null : operation, null);
    }
}
