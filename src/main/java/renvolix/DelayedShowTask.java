package renvolix;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.fb.ads.AudienceNetworkNativesActivity;

/**
 * The web ad page's close button on its first build (WebAdActivityDelegate, kind 0; the native ad
 * page's, NativeAdPresenter, kind 1): posted five seconds late, it adds the button as the later builds
 * do at once (the delegate's addCloseButton).
 */
public final class DelayedShowTask implements Runnable {
    public final ActivityLifecycleListener delegate;
    public final ConstraintLayout layout;
    public final ImageView close;
    public final ConstraintSet set;
    public final int closeId;
    public final AudienceNetworkNativesActivity activity;
    public final int kind;

    public DelayedShowTask(ActivityLifecycleListener delegate, ConstraintLayout layout, ImageView close, ConstraintSet set,
                           int closeId, AudienceNetworkNativesActivity activity, int kind) {
        this.delegate = delegate;
        this.layout = layout;
        this.close = close;
        this.set = set;
        this.closeId = closeId;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((WebAdActivityDelegate) delegate).addCloseButton(layout, close, set, closeId, activity);
        } else {
            ((NativeAdPresenter) delegate).addCloseButton(layout, close, set, closeId, activity);
        }
    }
}
