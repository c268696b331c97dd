package renvolix;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilia.story.base.common.AppConfig;

public class RewardedAdPresenter extends BasePresenter {
    public static final boolean DEBUG_LOG = AppConfig.DEBUG;

    public boolean isLoading;

    public String placementId;

    @Override
    public final void release() {
    }

    public final void loadAd(Context context) {
        this.placementId = "ZennovikAn_UnMark_Rewarded_VC67";
        if (!this.isLoading) {
            this.isLoading = true;
            PlayerControls playerControls = (PlayerControls) getView();
            if (playerControls != null) {
                playerControls.play();
            }
            AbsADManager adLoader = CardUtils.getAdManager(2);
            AppCompatActivity activity = (AppCompatActivity) context;
            AdDisplayHelper.loadAndShowAd(adLoader, activity, "ZennovikAn_UnMark_Rewarded_VC67", null, new UnlockCallback(1, this, context), activity, 36);
        }
    }

    public final void cancelLoading() {
        if (DEBUG_LOG) {
            Log.d("Subs_VideoPresenter", "backPressCancelWhenLoading");
        }
        this.isLoading = false;
        // Only resolves the lazily created ad loader; nothing else is done with it.
        if (this.placementId != null) {
            CardUtils.getAdManager(2).getClass();
        }
        if (this.placementId != null) {
            CardUtils.getAdManager(2).getClass();
        }
    }
}
