package renvolix;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilia.story.ads_bus.AdCallback;
import com.garrilia.story.ads_bus.factory.AdFactory;
import com.garrilia.story.ads_bus.factory.AdManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.garrilia.story.android.StringDecoder;
import kotlin.coroutines.Continuation;

public final class SubscriptionRewardPresenter<V extends RewardView> extends BasePresenter3<V> implements PresenterContract<V> {

    public static final SubscriptionRewardPresenter.Companion companion;
    private static final String TAG;
    private static final boolean DEBUG;
    private boolean isLoading;
    private String adUnitId;

    public static final kotlinx.coroutines.Job launchInScope(SubscriptionRewardPresenter presenter, Function2 block) {
        return presenter.runOnUI(block);
    }

    public void queryRewardVideo(Context context, String adUnitId) {
        Intrinsics.checkNotNullParameter(context, com.garrilia.story.android.StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(adUnitId, com.garrilia.story.android.StringDecoder.decode(""));
        this.adUnitId = adUnitId;
        if (this.isLoading) {
            return;
        }

        this.isLoading = true;
        RewardView view = (RewardView) getView();
        if (view != null) {
            view.showLoading();
        }

        AdManager adManager = AdFactory.Companion.getAdManager(2);
        AppCompatActivity activity = (AppCompatActivity) context;
        // 36 is the default-argument mask for the parameters left out here
        AdManager.Companion.loadAd(adManager, activity, adUnitId, null, (AdCallback) (new AdCallback() {
            @Override
            public void onAdLoaded() {
                registry.register((AdCallback) this);
            }

            @Override
            public void onAdFailed(AdError2 error) {
                SubscriptionRewardPresenter.this.setLoading(false);
                SubscriptionRewardPresenter.launchInScope((SubscriptionRewardPresenter) SubscriptionRewardPresenter.this, (Function2) (new AdFailJob((SubscriptionRewardPresenter) SubscriptionRewardPresenter.this, context, (Continuation) null)));
            }

            @Override
            public void onRewarded(boolean provided) {
                SubscriptionRewardPresenter.launchInScope((SubscriptionRewardPresenter) SubscriptionRewardPresenter.this, (Function2) (new RewardedJob(provided, context, (SubscriptionRewardPresenter) SubscriptionRewardPresenter.this, (Continuation) null)));
            }

            @Override
            public void onAdDismissed() {
                registry.unregister((AdCallback) this);
            }

            @Override
            public void onAdClosed(boolean provided) {
                SubscriptionRewardPresenter.this.setLoading(false);
                SubscriptionRewardPresenter.launchInScope((SubscriptionRewardPresenter) SubscriptionRewardPresenter.this, (Function2) (new AdClosedJob((SubscriptionRewardPresenter) SubscriptionRewardPresenter.this, provided, (Continuation) null)));
            }

            @Override
            public void onAdShown() {
                SubscriptionRewardPresenter.launchInScope((SubscriptionRewardPresenter) SubscriptionRewardPresenter.this, (Function2) (new AdShownJob((SubscriptionRewardPresenter) SubscriptionRewardPresenter.this, (Continuation) null)));
            }
        }), activity, false, 36, null);
    }

    public final void setLoading(boolean loading) {
        this.isLoading = loading;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    @Override
    public void destroy() {
    }

    public void release() {
        if (DEBUG) {
            Log.d(TAG, com.garrilia.story.android.StringDecoder.decode(""));
        }
        this.isLoading = false;
        if (this.adUnitId != null) {
            AdFactory.Companion.getAdManager(2).cancelLoad(this.adUnitId);
        }
        if (this.adUnitId != null) {
            AdFactory.Companion.getAdManager(2).destroy(this.adUnitId);
        }
    }

    public SubscriptionRewardPresenter() {
    }

    static {
        companion = new SubscriptionRewardPresenter.Companion(null);
        TAG = com.garrilia.story.android.StringDecoder.decode("");
        DEBUG = BuildConfig.DEBUG;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
