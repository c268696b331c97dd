/*
 * Wraps one Google Mobile Ads native ad for the mediation layer. onNativeAdLoaded stores the ad,
 * copies its text, icon, image and media type into fields, hands this object once to the adapter
 * kept in loadListener, then drops that listener. createView later reads those fields and builds a
 * NativeAdView around the caller's layout, so the ad must have loaded, and context must be set,
 * before it is called. execute destroys the built view and the ad and clears context and the
 * listener, after which createView would find nativeAd null.
 */
package renvolix;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

import org.brilaria.saturn.stark.mediation.admob.AdmobMediaView;
import org.brilaria.saturn.stark.mediation.admob.AdmobNativeAdapter;

public final class AdmobNativeAd extends BaseAdClickTracker implements NativeAd.OnNativeAdLoadedListener {

    private static final String TAG = "Nova-AdmobNativeAdapter";
    /**
     * Filled lazily by getNetworkName and getAdapterClassName and then reused; volatile, so a
     * value written on one thread is visible to others, though two threads may each compute it.
     */
    public volatile String networkName;
    public volatile String adapterClassName;
    public boolean loaded;
    public NativeAd nativeAd;
    /**
     * Its value holds the AdmobNativeAdapter to notify; it is read once in onNativeAdLoaded and
     * then set to null.
     */
    public TypedHolder loadListener;
    /**
     * Passed to LogTag when getNetworkName derives its value.
     */
    public String placementId3;
    /**
     * The view last returned by createView; execute destroys it.
     */
    public NativeAdView adView;
    public Context context;
    public int requestCount;
    /** Set by the adapter before the load: whether video starts muted, and the media aspect ratio asked for. */
    public boolean isMute;
    public int adChoiceExpectedSize;
    /** The loaded ad's assets, which createView puts into the holder's views; mediaType "1" is video, "2" an image. */
    public String headline;
    public String body;
    public String iconUrl;
    public String imageUrl;
    public String callToAction;
    public String advertiser;
    public String mediaType;



    /**
     * Detaches the paid-event listener before destroying the ad, so the ReaderWrapper built around
     * this object in onNativeAdLoaded is no longer held by the ad.
     */
    @Override
    public final void execute() {
        Log.d(TAG, "#destroy");
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        loadListener = null;
        context = null;
        if (nativeAd != null) {
            nativeAd.setOnPaidEventListener(null);
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    public final View createView(final AdViewBinderParams viewHolder) {

        // A new container is built on every call, and it replaces the adView field at the end.
        NativeAdView adView1 = new NativeAdView(context);

        MediaContent mediaContent = nativeAd.getMediaContent();
        // Throws before any view is touched if the ad carries no media content.
        Objects.requireNonNull(mediaContent);
        final VideoController videoController = mediaContent.getVideoController();
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new NativeVideoCallback(this));
        }
        viewHolder.actualView.setTag("actual_view");

        // A view can have only one parent, so a main view still attached elsewhere, for example
        // from an earlier call, is detached before being added to the new container.
        NativeViewHolder adHolder = NativeViewHolder.bind(viewHolder.actualView, viewHolder);
        ViewGroup parent = (ViewGroup) adHolder.mainView.getParent();
        if (null != parent) {
            Log.d(TAG, "#getCustomAdContainer,nativeViewBinder.mainView.parentView != null");
            parent.removeView(adHolder.mainView);
        }
        adView1.addView(adHolder.mainView);

        // The media container must be an AdMediaFrameLayout; when the holder has none, all media
        // handling is skipped.
        final AdMediaFrameLayout mediaContainer = (AdMediaFrameLayout) adHolder.mediaContainer;
        if (mediaContainer != null) {
            mediaContainer.removeAllViews();
            final AdmobMediaView mediaView = new AdmobMediaView(context);
            // The ratio falls back to 0f when no media content is available.
            mediaView.setMediaRatio(nativeAd != null && nativeAd.getMediaContent() != null ? nativeAd.getMediaContent().getAspectRatio() : 0f);

            // Video gets no image URL, so only the media view is placed; anything else, including
            // a mediaType left null because asset extraction threw, takes the image path with
            // imageUrl and FIT_CENTER, and the container's main image view is registered as the
            // ad's image view.
            if ("1" == mediaType) {
                ((AdMediaFrameLayout) adHolder.mediaContainer).placeInto(mediaView, adHolder, null);
            } else {
                mediaView.setImageScaleType(ImageView.ScaleType.FIT_CENTER);
                ((AdMediaFrameLayout) adHolder.mediaContainer).placeInto(mediaView, adHolder, imageUrl);
                adView1.setImageView(((AdMediaFrameLayout) adHolder.mediaContainer).getMainImageView());
            }
            adView1.setMediaView(mediaView);
            adView1.getMediaView().setMediaContent(nativeAd.getMediaContent());

        }

        if ((ImageView) adHolder.iconView != null) {
            // The ad's own drawable is used only when iconUrl is empty; otherwise Glide loads
            // iconUrl. Example: iconUrl null and a drawable present gives setImageDrawable, while
            // iconUrl null and no drawable still goes to Glide.
            if (TextUtils.isEmpty(iconUrl) && nativeAd.getIcon() != null && nativeAd.getIcon().getDrawable() != null) {
                ((ImageView) adHolder.iconView).setImageDrawable(nativeAd.getIcon().getDrawable());
            } else {
                com.bumptech.glide.Glide.with(SdkContext.getContext()).load(iconUrl).into((ImageView) adHolder.iconView);
            }
        }
        // A text view is written only when both it and its text are non-empty, so a reused view
        // keeps its old text when the asset is missing.
        if ((TextView) adHolder.headlineView != null && !TextUtils.isEmpty(headline)) {
            ((TextView) adHolder.headlineView).setText(headline);
        }
        if ((TextView) adHolder.bodyView != null && !TextUtils.isEmpty(body)) {
            ((TextView) adHolder.bodyView).setText(body);
        }
        if ((TextView) adHolder.callToActionView != null && !TextUtils.isEmpty(callToAction)) {
            ((TextView) adHolder.callToActionView).setText(callToAction);
        }
        if ((TextView) adHolder.advertiserView != null && !TextUtils.isEmpty(advertiser)) {
            ((TextView) adHolder.advertiserView).setText(advertiser);
        }
        if ((ViewGroup) adHolder.adChoicesContainer != null && (adView != null ? adView.getAdChoicesView() : null) != null) {
            ((ViewGroup) adHolder.adChoicesContainer).addView(adView != null ? adView.getAdChoicesView() : null);
        }

        // The asset views are registered before setNativeAd, which the SDK expects so it can track
        // clicks on them.
        adView1.setHeadlineView((TextView) adHolder.headlineView);
        adView1.setBodyView((TextView) adHolder.bodyView);
        adView1.setCallToActionView((TextView) adHolder.callToActionView);
        adView1.setAdvertiserView((TextView) adHolder.advertiserView);
        adView1.setIconView((ImageView) adHolder.iconView);

        adView1.setNativeAd(nativeAd);

        ((ViewGroup) adHolder.mainView.getParent()).setTag("container_view");
        // mainView's parent is adView1 by now, so the tag set just above lands on the same view as
        // this one.
        this.adView = adView1;
        this.adView.setTag("container_view");
        return this.adView;
    }

    /**
     * Returns null until an ad has loaded; otherwise it derives the value once from the response
     * info and caches it, and recomputes it on a later call only if the result was empty.
     */
    public final String getAdapterClassName() {
        if (this.nativeAd == null) {
            return null;
        }
        if (TextUtils.isEmpty(this.adapterClassName)) {
            this.adapterClassName = LogTag.getInstance().getNetworkName(this.nativeAd.getResponseInfo());
        }
        return this.adapterClassName;
    }

    /**
     * Works like getAdapterClassName, but also passes placementId3 along with the response info.
     */
    public final String getNetworkName() {
        if (this.nativeAd == null) {
            return null;
        }
        if (TextUtils.isEmpty(this.networkName)) {
            this.networkName = LogTag.getInstance().getPlacementId(this.placementId3, this.nativeAd.getResponseInfo());
        }
        return this.networkName;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        Log.d(TAG, "#onAdLoaded");
        // The getters can throw, so logging failures are caught and do not stop the load.
        try {
            Log.d(TAG, String.format("#onNativeAdLoaded,networkName:%1$s,placementId:%2$s", this.getAdapterClassName(), this.getNetworkName()));
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }
        Log.d(TAG, String.format("onNativeAdLoaded: nativeAd = getHeadline:%1$s ; getCallToAction:%2$s ; " +
                        "getStore:%3$s ; getExtras:%4$s ; MediaContent.getAspectRatio:%5$s" +
                        " ;",
                nativeAd.getHeadline()
                , nativeAd.getCallToAction()
                , nativeAd.getStore()
                , nativeAd.getExtras()
                , nativeAd.getMediaContent() != null ? nativeAd.getMediaContent().getAspectRatio() : null));
        this.nativeAd.setOnPaidEventListener(new ReaderWrapper(this));

        // Assets are read inside one try, so a throw leaves the remaining fields unset while
        // keeping those already assigned.
        try {
            headline = this.nativeAd.getHeadline();
            body = this.nativeAd.getBody();
            // iconUrl is assigned only when the icon has a URI; otherwise it keeps its earlier
            // value, null at first, which makes createView use the icon's drawable.
            if (this.nativeAd.getIcon() != null
                    && this.nativeAd.getIcon().getUri() != null) {
                iconUrl = this.nativeAd.getIcon().getUri().toString();
            }
            // Only the first image is used.
            if (this.nativeAd.getImages().size() > 0
                    && this.nativeAd.getImages().get(0).getUri() != null) {
                imageUrl = Objects.requireNonNull(this.nativeAd.getImages().get(0).getUri()).toString();
            }
            callToAction = this.nativeAd.getCallToAction();
            if (this.nativeAd.getStarRating() != null) {
                this.nativeAd.getStarRating().doubleValue();
            }
            advertiser = this.nativeAd.getAdvertiser();
            MediaContent mediaContent = this.nativeAd.getMediaContent();
            // A missing media content throws here and is caught, which leaves mediaType unset.
            Objects.requireNonNull(mediaContent);
            VideoController videoController = mediaContent.getVideoController();
            if (videoController.hasVideoContent()) {
                mediaType = "1";
            } else {
                mediaType = "2";
            }
        } catch (Throwable e) {
            Log.d(TAG, e.getMessage());
        }
        // The holder's value must be an AdmobNativeAdapter; a fill response with code 200 is
        // logged, then this ad is passed to the adapter's load listener, which must be a
        // TaskDispatcher.
        if (this.loadListener != null) {
            AdmobNativeAdapter adapter = (AdmobNativeAdapter) this.loadListener.value;
            try {
                adapter.logRealResponse(200, "fill", adapter.getNetworkName(), adapter.getNetworkPlacementId());
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
            }
            if (adapter.mLoadListener != null) {
                ((TaskDispatcher) adapter.mLoadListener)
                        .handleLoadAd(this);

            }
        }
        // Cleared on every call, so a given listener is notified at most once.
        this.loadListener = null;
    }

}
