// Stand-in for the AppLovin MAX SDK (not rebuilt): offline, it loads a plain placeholder ad on request.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** Wraps the app layout named by the binder and finds its asset views. */
public class MaxNativeAdView extends FrameLayout {
    private final View mainView;
    private final TextView titleTextView;
    private final TextView bodyTextView;
    private final TextView advertiserTextView;
    private final ImageView iconImageView;
    private final ViewGroup mediaContentViewGroup;
    private final ViewGroup optionsContentViewGroup;
    private final Button callToActionButton;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        mainView = binder.mainView;
        if (mainView != null) addView(mainView);
        titleTextView = find(binder.titleTextViewId, TextView.class);
        bodyTextView = find(binder.bodyTextViewId, TextView.class);
        advertiserTextView = find(binder.advertiserTextViewId, TextView.class);
        iconImageView = find(binder.iconImageViewId, ImageView.class);
        mediaContentViewGroup = find(binder.mediaContentViewGroupId, ViewGroup.class);
        optionsContentViewGroup = find(binder.optionsContentViewGroupId, ViewGroup.class);
        callToActionButton = find(binder.callToActionButtonId, Button.class);
    }

    private <T extends View> T find(int id, Class<T> type) {
        View view = id == 0 || mainView == null ? null : mainView.findViewById(id);
        return type.isInstance(view) ? type.cast(view) : null;
    }

    public View getMainView() { return mainView; }

    public TextView getTitleTextView() { return titleTextView; }

    public TextView getBodyTextView() { return bodyTextView; }

    public TextView getAdvertiserTextView() { return advertiserTextView; }

    public ImageView getIconImageView() { return iconImageView; }

    public ViewGroup getMediaContentViewGroup() { return mediaContentViewGroup; }

    public ViewGroup getOptionsContentViewGroup() { return optionsContentViewGroup; }

    public Button getCallToActionButton() { return callToActionButton; }

    public void recycle() {
        if (mainView != null) mainView.setOnClickListener(null);
    }
}
