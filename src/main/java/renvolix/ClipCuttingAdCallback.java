package renvolix;

import com.garrilia.story.android.R;
import com.veltatix.myvideo.activity.ClipCuttingActivity;

/**
 * The clip cutting screen's listener for the photo-select interstitial, as ActivityAdListener is
 * for the other screens that show it: a toast when the ad shows, the close count when it closes.
 * Kind 0 is the only kind that the screen hands in.
 */
public final class ClipCuttingAdCallback implements AdEventListener2 {
    public final ClipCuttingActivity activity;
    public final int kind;

    public ClipCuttingAdCallback(ClipCuttingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdImpression() {
        ToastUtils.show(activity, R.string.export_video_product_makeing, 0);
    }

    @Override
    public void onAdDismissed(boolean data) {
        AdInterHelper.onAdClosed(activity, "ZennovikAn_PhotoSelect_Inter_VC67");
    }
}
