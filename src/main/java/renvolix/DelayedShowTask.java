package renvolix;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.fb.ads.AudienceNetworkNativesActivity;

/**
 * The web ad page's close button on its first build (WebAdActivityDelegate, kind 0): posted five
 * seconds late, it adds the button as the later builds do at once, 16 dp from the start, 8 dp from
 * the top, 32 dp square.
 */
public final class DelayedShowTask implements Runnable {
    public final WebAdActivityDelegate delegate;
    public final ConstraintLayout layout;
    public final ImageView close;
    public final ConstraintSet set;
    public final int closeId;
    public final AudienceNetworkNativesActivity activity;
    public final int kind;

    public DelayedShowTask(WebAdActivityDelegate delegate, ConstraintLayout layout, ImageView close, ConstraintSet set,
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
        layout.addView(close);
        set.connect(closeId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, WebAdActivityDelegate.dpToPx(activity, 16));
        set.connect(closeId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, WebAdActivityDelegate.dpToPx(activity, 8));
        set.constrainWidth(closeId, WebAdActivityDelegate.dpToPx(activity, 32));
        set.constrainHeight(closeId, WebAdActivityDelegate.dpToPx(activity, 32));
        set.applyTo(layout);
    }
}
