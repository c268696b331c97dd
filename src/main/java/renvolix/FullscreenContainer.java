package renvolix;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The full-screen layer that SolrirelChromeClient lays over the window's decor view to show a
 * page's custom (video) view; SolrirelWebView.hideCustomView takes it away.
 */
public final class FullscreenContainer extends FrameLayout {
    public FullscreenContainer(Context context) {
        super(context);
    }
}
