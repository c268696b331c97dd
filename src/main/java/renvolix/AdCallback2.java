package renvolix;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilia.story.zennovik.MakeClipActivity;

/**
 * kind decides how target and extra are cast: 0 for the activity and splash paths, and any other
 * value for the MakeClipActivity path.
 */
public final class AdCallback2 implements AdEventListener2 {
    public final int kind;
    public final Object target;
    public final Object extra;

    public AdCallback2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * The interstitial's close (AdCallbackAdapter kind 2 calls onExit). For nonzero kinds extra must
     * be the String passed to openShareActivity.
     */
    @Override
    public final void onExit() {
        int kind = this.kind;
        Object extra = this.extra;
        switch (kind) {
            case 0:
                AppCompatActivity activity = (AppCompatActivity) extra;
                AdInterHelper.onAdClosed(activity, "ZennovikAn_Inter_VC67");
                return;
            default:
                MakeClipActivity activity2 = (MakeClipActivity) this.target;
                AdInterHelper.onAdClosed(activity2, "ZennovikAn_Inter_VC67");
                int id = MakeClipActivity.STABILITY;
                activity2.openShareActivity((String) extra);
                return;
        }
    }

    /**
     * For kind 0 the start-up ad task (AdShowTask, of which SplashAdAction is a copy) stops showing
     * and ends. Every other kind opens the share screen, as on close.
     */
    @Override
    public final void onAdDismissed() {
        int kind = this.kind;
        Object target = this.target;
        Object extra = this.extra;
        switch (kind) {
            case 0:
                AdShowTask splashCallback = (AdShowTask) target;
                splashCallback.setShowing(false);
                splashCallback.finish();
                return;
            default:
                MakeClipActivity clipActivity = (MakeClipActivity) target;
                int defaultValue = MakeClipActivity.STABILITY;
                clipActivity.openShareActivity((String) extra);
                return;
        }
    }
}
