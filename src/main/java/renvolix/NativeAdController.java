package renvolix;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.garrilia.story.ads_bus.weight.AdContainer;
import com.garrilia.story.android.R;

/**
 * The native ads' manager (CardUtils.getAdManager(1)), as InterstitialAdController is the
 * interstitials': loads go to the Nova native manager (AdManager.loadWithCallBack with the native
 * default load options, NativeAdInitializer's real load; the callback hears onRelease once the
 * placement's ad is cached, else onPrepare), and a render puts an
 * AdBannerView for the placement into the caller's container, with the views that it binds the ad
 * into (title, call to action, icon, media, choices; the banner frame for a banner placement), loading
 * the ad first when none is cached. Status 1: a remove-ads VIP (billing answers unpaid) sees none.
 */
public final class NativeAdController extends AbsADManager {
    public static final kotlin.Lazy instance = kotlin.LazyKt.lazy(NativeAdController::new);

    @Override
    public int getStatus() {
        return 1;
    }

    @Override
    public void loadAd(String placementId, AppUtils callback) {
        AdManager.loadWithCallBack(placementId, new NativeAdInitializer().init(), callback);
    }

    @Override
    public void doPreload(String placementId) {
        loadAd(placementId, new AppUtils() {
            @Override
            public void onRelease() {
            }
        });
    }

    @Override
    public void doRender(final String placementId, final FrameLayout container, final AdEventListener2 listener, final LifecycleOwner lifecycleOwner, boolean isDefaultStyle) {
        if (container == null) {
            return;
        }
        if (AdCacheManager.getInstance().isAdReady(placementId)) {
            render(placementId, container, listener, lifecycleOwner);
            return;
        }
        loadAd(placementId, new AppUtils() {
            @Override
            public void onRelease() {
                render(placementId, container, listener, lifecycleOwner);
            }

            @Override
            public void onPrepare() {
                if (listener != null) {
                    listener.onAdFailed();
                }
            }
        });
    }

    /** Native ads are shown in a layout (doRender); a show without one renders nothing. */
    @Override
    public void doShowAd(Context context, String placementId, AdEventListener2 listener, LifecycleOwner lifecycleOwner) {
        if (listener != null) {
            listener.onComplete();
        }
    }

    private void render(String placementId, FrameLayout container, AdEventListener2 listener, LifecycleOwner lifecycleOwner) {
        Context context = container.getContext();
        AdBannerView adView = new AdBannerView(context, null, 0);
        AdContainer card = new AdContainer(context, null);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        ImageView icon = new ImageView(context);
        icon.setId(R.id.ads_icon);
        TextView title = new TextView(context);
        title.setId(R.id.ads_title);
        AdMediaFrameLayout media = new AdMediaFrameLayout(context, null);
        media.setId(R.id.ads_image);
        Button callToAction = new Button(context);
        callToAction.setId(R.id.call_to_action);
        FrameLayout choices = new FrameLayout(context);
        choices.setId(R.id.ads_ad_choices);
        column.addView(icon);
        column.addView(title);
        column.addView(media);
        column.addView(callToAction);
        column.addView(choices);
        card.addView(column);
        FrameLayout bannerFrame = new FrameLayout(context);
        bannerFrame.setId(R.id.banner_ad_container);
        adView.addView(card);
        adView.addView(bannerFrame);
        adView.adContainer = card;
        adView.titleView = title;
        adView.ctaButton = callToAction;
        adView.bannerContainer = bannerFrame;
        adView.setUnitId(placementId);
        adView.setCallback(listener);
        adView.setLifecycleOwner(lifecycleOwner);
        container.removeAllViews();
        container.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adView.loadAd();
    }
}
