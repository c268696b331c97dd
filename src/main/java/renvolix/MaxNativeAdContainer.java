/*
 * Builds and tears down a native ad view. createView maps the caller's view IDs onto a
 * MaxNativeAdViewBinder and detaches the template view from any parent. It then renders maxAd into
 * a new MaxNativeAdView through nativeAdLoader and returns that view, or null on failure.
 * nativeAdLoader and maxAd are never assigned here, so they must be set from outside before
 * createView. execute releases the loader and the view and clears the listener fields, so calling
 * createView after execute gets null.
 */
package renvolix;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

import java.lang.reflect.Field;

public final class MaxNativeAdContainer extends BaseAdClickTracker {
    /**
     * This field and adData are only ever cleared here, in execute.
     */
    public AdEventListener adState;
    public MaxNativeAdListener adData;
    public MaxNativeAdView nativeAdView;
    public MaxAd maxAd;
    public MaxNativeAdLoader nativeAdLoader;

    @Override
    public final void execute() {
        // The listeners are detached before destroy, and the reference is nulled so a second
        // execute skips this block.
        if (nativeAdLoader != null) {
            nativeAdLoader.setNativeAdListener(null);
            nativeAdLoader.setRevenueListener(null);
            nativeAdLoader.destroy();
            nativeAdLoader = null;
        }
        // The view is recycled and emptied, then dropped. Repeated execute calls are therefore
        // no-ops.
        if (nativeAdView != null) {
            nativeAdView.recycle();
            nativeAdView.removeAllViews();
            nativeAdView = null;
        }
        adState = null;
        adData = null;
    }

    @Override
    public final View createView(AdViewBinderParams nativeViewBinder) {
        Context context = SdkContext.getContext();
        // Without a context no view can be built, so this returns early and leaves every field
        // untouched.
        if (context == null) {
            Log.d("Nova-MaxNativeAd", "#getCustomAdContainer,context == null");
            return null;
        }
        MaxNativeAdViewBinder.Builder builder = new MaxNativeAdViewBinder.Builder(nativeViewBinder.actualView)
                .setTitleTextViewId(nativeViewBinder.titleViewId)
                .setBodyTextViewId(nativeViewBinder.bodyViewId)
                .setAdvertiserTextViewId(0)
                .setIconImageViewId(nativeViewBinder.iconViewId)
                .setMediaContentViewGroupId(nativeViewBinder.mediaViewId)
                .setOptionsContentViewGroupId(nativeViewBinder.adChoicesContainerId)
                .setCallToActionButtonId(nativeViewBinder.callToActionViewId);
        try {
            // This reflectively sets the builder's private int field g to 0 after the setters have
            // run. Any failure, such as the field not existing, is only logged, and building
            // continues.
            Field field = MaxNativeAdViewBinder.Builder.class.getDeclaredField("g");
            field.setAccessible(true);
            field.setInt(builder, 0);
        } catch (Exception e) {
            Log.e("Nova-MaxNativeAd", e.getMessage());
        }
        nativeViewBinder.actualView.setTag("actual_view");
        ViewParent actualViewParent = nativeViewBinder.actualView.getParent();
        // A view can have only one parent, so the template is removed from any current parent
        // before it is bound.
        if (actualViewParent != null) {
            Log.d("Nova-MaxNativeAd", "#getCustomAdContainer,nativeViewBinder.actualView.parentView != null");
            ViewGroup parentViewGroup = (ViewGroup) actualViewParent;
            parentViewGroup.removeView(nativeViewBinder.actualView);
        }
        MaxNativeAdViewBinder binder = builder.build();
        // A failure here clears nativeAdView so the caller receives null. nativeAdView may already
        // be assigned when render throws, and a null nativeAdLoader also ends up in this catch.
        try {
            // nativeAdView is assigned before render, so the catch has to clear it again for a
            // render failure to yield null.
            nativeAdView = new MaxNativeAdView(binder, context);
            Log.d("Nova-MaxNativeAd", "#getCustomAdContainer,maxNativeAdLoader.render(nativeAdView,mMaxAd)");
            nativeAdLoader.render(nativeAdView, maxAd);
            AppUtils3.scaleImageDrawable(nativeAdView.getMediaContentViewGroup());
        } catch (Exception e) {
            Log.e("Nova-MaxNativeAd", e.getMessage());
            nativeAdView = null;
        }
        if (nativeAdView != null) {
            nativeAdView.setTag("container_view");
            // This assumes render left actualView inside a ViewGroup; that parent gets the same
            // tag as the ad view.
            ViewGroup containerViewParent = (ViewGroup) nativeViewBinder.actualView.getParent();
            containerViewParent.setTag("container_view");
            ViewParent nativeViewParent = nativeAdView.getParent();
            // The rendered view is detached from any parent so the caller can attach it to its own
            // layout.
            if (nativeViewParent != null) {
                Log.d("Nova-MaxNativeAd", "#getCustomAdContainer,nativeAdView.parentView != null");
                ViewGroup nativeViewParentGroup = (ViewGroup) nativeViewParent;
                nativeViewParentGroup.removeView(nativeAdView);
            }
            Log.e("Nova-MaxNativeAd", "nativeAdView：" + nativeAdView);
        } else {
            Log.e("Nova-MaxNativeAd", "nativeAdView is null");
        }
        // The result is null when the context lookup fails or when creating or rendering the view
        // threw.
        return nativeAdView;
    }
}
