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
     * The boolean is ignored. For nonzero kinds extra must be the String passed to
     * openShareActivity.
     */
    @Override
    public final void onAdLoaded(boolean z) {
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
     * For kind 0 the splash action is disabled before it runs. Every other kind opens the share
     * screen, as on load.
     */
    @Override
    public final void onAdDismissed() {
        int kind = this.kind;
        Object target = this.target;
        Object extra = this.extra;
        switch (kind) {
            case 0:
                SplashAdCallback splashCallback = (SplashAdAction) target;
                splashCallback.enabled = false;
                splashCallback.execute();
                return;
            default:
                MakeClipActivity clipActivity = (MakeClipActivity) target;
                int defaultValue = MakeClipActivity.STABILITY;
                clipActivity.openShareActivity((String) extra);
                return;
        }
    }
}
