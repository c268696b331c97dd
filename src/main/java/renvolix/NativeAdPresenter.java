/*
 * Shows a full-screen native ad inside AudienceNetworkNativesActivity, acting as that activity's
 * lifecycle listener. onRestoreState reads the cache_id extra and takes the matching
 * AdEventListener out of CacheManager, finishing the activity when the extra is missing. onDestroy
 * builds a constraint layout of placeholder views and hands their ids to the cached
 * BaseAdClickTracker through AdViewBinderParams. It then shows the view that call returns and
 * reports the impression or the failure to the listener and to AdEventRecord. onCreate records a
 * close and drops the cache entry. Both of these read cacheId, which only onRestoreState sets, and
 * the remaining callbacks do nothing.
 */
package renvolix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.fb.ads.AudienceNetworkNativesActivity;
import com.garrilia.story.android.R;

public final class NativeAdPresenter implements ActivityLifecycleListener {
    /**
     * Key of the ad in CacheManager, taken from the cache_id extra; it stays null until
     * onRestoreState runs.
     */
    public String cacheId;
    /**
     * Listener taken out of CacheManager under cacheId; it may be null, so every use is
     * null-checked.
     */
    public AdEventListener cacheListener;
    /**
     * False until the first onDestroy call schedules the delayed close button; from then on, each
     * build adds the button at once.
     */
    public boolean delayScheduled;

    /**
     * Converts dp to whole pixels by taking density times dp plus 0.5 and truncating, which rounds
     * to nearest for non-negative input. Example: density 2.75 and 2 dp give 5.5 + 0.5 = 6.
     */
    public static int dpToPx(AudienceNetworkNativesActivity audienceNetworkNativesActivity, int i) {
        return (int) ((audienceNetworkNativesActivity.getResources().getDisplayMetrics().density * ((float) i)) + 0.5f);
    }

    @Override
    public final void onActivityResultState(Bundle bundle, AudienceNetworkNativesActivity audienceNetworkNativesActivity) {
    }

    @Override
    public final void onBackPressed(AudienceNetworkNativesActivity audienceNetworkNativesActivity) {
    }

    @Override
    public final void onCreate(AudienceNetworkNativesActivity audienceNetworkNativesActivity) {
        // Records a close for whatever ad is still cached under cacheId. The holder must be a
        // BaseAdClickTracker or the cast throws.
        AdCacheEntry adSlot = CacheManager.getInstance().getCachedAd(this.cacheId);
        if (!(adSlot == null || adSlot.action == null)) {
            new AdEventRecord().recordClose(((BaseAdClickTracker) adSlot.action).eventInfo);
        }
        String str = this.cacheId;
        // A null id skips the removal call entirely.
        if (str != null) {
            CacheManager.getInstance().removeCachedEntry(str);
        }
    }

    @Override
    public final void onDestroy(final AudienceNetworkNativesActivity audienceNetworkNativesActivity) {
        // Root view that fills the screen and becomes the content view; when the ad view is
        // created, the root's children are replaced by it.
        FrameLayout frameLayout = new FrameLayout(audienceNetworkNativesActivity);
        frameLayout.setId(View.generateViewId());
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        // The six colour stops are spread evenly from top to bottom. The first five match, so the
        // colour is flat over the top four fifths and fades to -16777216, opaque black in ARGB,
        // over the last fifth.
        frameLayout.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{-7631730, -7631730, -7631730, -7631730, -7631730, -16777216}));
        // frameLayout2 wraps the constraint layout and is passed to the binder as actualView.
        FrameLayout frameLayout2 = new FrameLayout(audienceNetworkNativesActivity);
        frameLayout2.setId(View.generateViewId());
        frameLayout2.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        ConstraintLayout constraintLayout = new ConstraintLayout(audienceNetworkNativesActivity);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, -1);
        constraintLayout.setLayoutParams(layoutParams);
        constraintLayout.setId(View.generateViewId());
        audienceNetworkNativesActivity.setContentView(frameLayout);
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning the still-empty layout starts the set with no child constraints. Each constraint
        // below is added by view id and takes effect only when applyTo runs.
        constraintSet.clone(constraintLayout);
        ImageView imageView = new ImageView(audienceNetworkNativesActivity);
        int generateViewId = View.generateViewId();
        imageView.setId(generateViewId);
        imageView.setImageDrawable(ContextCompat.getDrawable(audienceNetworkNativesActivity, R.drawable.ads_icon_close));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new ClickListener(8, this, audienceNetworkNativesActivity));
        boolean z = false;
        if (!this.delayScheduled) {
            // The close button is only shown after a delay the first time
            this.delayScheduled = true;
            // The task receives the same layout, set and id, so after 5000 ms it can add the
            // button and reapply the whole set.
            frameLayout.postDelayed(new DelayedShowTask(this, constraintLayout, imageView, constraintSet, generateViewId, audienceNetworkNativesActivity, 1), 5000);
        } else {
            z = true;
        }
        // On later builds the button is added and constrained right away: 16dp from the start, 8dp
        // from the top, 32dp square.
        if (z) {
            constraintLayout.addView(imageView);
            // ConstraintSet side codes used throughout are 3 top, 4 bottom, 6 start and 7 end, and
            // a target of 0 is the parent.
            constraintSet.connect(generateViewId, 6, 0, 6, dpToPx(audienceNetworkNativesActivity, 16));
            constraintSet.connect(generateViewId, 3, 0, 3, dpToPx(audienceNetworkNativesActivity, 8));
            constraintSet.constrainWidth(generateViewId, dpToPx(audienceNetworkNativesActivity, 32));
            constraintSet.constrainHeight(generateViewId, dpToPx(audienceNetworkNativesActivity, 32));
        }
        // frameLayout3 becomes the ad-choices container passed to the binder, pinned to the
        // parent's top right.
        FrameLayout frameLayout3 = new FrameLayout(audienceNetworkNativesActivity);
        int generateViewId2 = View.generateViewId();
        frameLayout3.setId(generateViewId2);
        // In these LayoutParams, -2 is WRAP_CONTENT and -1 is MATCH_PARENT.
        ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(-2, -2);
        layoutParams2.rightToRight = 0;
        layoutParams2.topToTop = 0;
        frameLayout3.setLayoutParams(layoutParams2);
        constraintLayout.addView(frameLayout3);
        // The media view starts full width with a wrapped height; the set later places it between
        // the AD label and the icon.
        AdMediaFrameLayout adMediaFrameLayout = new AdMediaFrameLayout(audienceNetworkNativesActivity, null);
        int generateViewId3 = View.generateViewId();
        adMediaFrameLayout.setId(generateViewId3);
        ConstraintLayout.LayoutParams layoutParams3 = new ConstraintLayout.LayoutParams(-1, -2);
        layoutParams3.rightToRight = 0;
        layoutParams3.leftToLeft = 0;
        adMediaFrameLayout.setLayoutParams(layoutParams3);
        constraintLayout.addView(adMediaFrameLayout);
        // imageView2 gets no click listener, unlike the close button; it is bound as iconViewId.
        ImageView imageView2 = new ImageView(audienceNetworkNativesActivity);
        int generateViewId4 = View.generateViewId();
        imageView2.setId(generateViewId4);
        imageView2.setImageDrawable(ContextCompat.getDrawable(audienceNetworkNativesActivity, R.drawable.ads_icon_close));
        imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        constraintLayout.addView(imageView2);
        TextView textView = new TextView(audienceNetworkNativesActivity);
        int generateViewId5 = View.generateViewId();
        textView.setId(generateViewId5);
        // Unit 1 is TypedValue.COMPLEX_UNIT_SP, so every text size here scales with the user's
        // font setting.
        textView.setTextSize(1, 22.0f);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.getPaint().setFakeBoldText(true);
        // -1 is opaque white in ARGB.
        textView.setTextColor(-1);
        constraintLayout.addView(textView);
        TextView textView2 = new TextView(audienceNetworkNativesActivity);
        int generateViewId6 = View.generateViewId();
        textView2.setId(generateViewId6);
        textView2.setTextSize(1, 16.0f);
        textView2.setSingleLine(true);
        textView2.setEllipsize(TextUtils.TruncateAt.END);
        textView2.getPaint().setFakeBoldText(true);
        textView2.setTextColor(-1);
        // textView2 is a fixed AD label on a rounded black background, and it is not passed to the
        // binder.
        textView2.setText("AD");
        textView2.setPadding(dpToPx(audienceNetworkNativesActivity, 4), dpToPx(audienceNetworkNativesActivity, 2), dpToPx(audienceNetworkNativesActivity, 4), dpToPx(audienceNetworkNativesActivity, 2));
        int parseColor = Color.parseColor("#000000");
        float dpToPx = (float) dpToPx(audienceNetworkNativesActivity, 4);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(parseColor);
        // A stroke width of 0 leaves only the fill and the rounded corners.
        gradientDrawable.setStroke(0, 0);
        gradientDrawable.setCornerRadius(dpToPx);
        textView2.setBackground(gradientDrawable);
        constraintLayout.addView(textView2);
        TextView textView3 = new TextView(audienceNetworkNativesActivity);
        int generateViewId7 = View.generateViewId();
        textView3.setId(generateViewId7);
        // The body is the only text allowed two lines; the title and the label are single-line
        // with an end ellipsis.
        textView3.setMaxLines(2);
        textView3.setEllipsize(TextUtils.TruncateAt.END);
        textView3.setTextSize(1, 14.0f);
        textView3.setTextColor(-1);
        constraintLayout.addView(textView3);
        // The call-to-action button is bound as callToActionViewId, and its text is not set here.
        Button button = new Button(audienceNetworkNativesActivity);
        button.setTextSize(1, 20.0f);
        button.setTextColor(-1);
        int parseColor2 = Color.parseColor("#3178FF");
        float dpToPx2 = (float) dpToPx(audienceNetworkNativesActivity, 4);
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setColor(parseColor2);
        gradientDrawable2.setStroke(0, 0);
        gradientDrawable2.setCornerRadius(dpToPx2);
        button.setBackground(gradientDrawable2);
        int generateViewId8 = View.generateViewId();
        button.setId(generateViewId8);
        constraintLayout.addView(button);
        // Ad-choices container: 16dp from the end, 8dp from the top, wrap width with a 32dp
        // minimum, 32dp tall.
        constraintSet.connect(generateViewId2, 7, 0, 7, dpToPx(audienceNetworkNativesActivity, 16));
        constraintSet.connect(generateViewId2, 3, 0, 3, dpToPx(audienceNetworkNativesActivity, 8));
        constraintSet.constrainWidth(generateViewId2, -2);
        constraintSet.constrainMinWidth(generateViewId2, dpToPx(audienceNetworkNativesActivity, 32));
        constraintSet.constrainHeight(generateViewId2, dpToPx(audienceNetworkNativesActivity, 32));
        // The AD label sits 10dp below the top, and its end is 12dp before the start of the
        // ad-choices container.
        constraintSet.connect(generateViewId6, 3, 0, 3, dpToPx(audienceNetworkNativesActivity, 10));
        constraintSet.connect(generateViewId6, 7, generateViewId2, 6, dpToPx(audienceNetworkNativesActivity, 12));
        constraintSet.constrainWidth(generateViewId6, -2);
        constraintSet.constrainHeight(generateViewId6, -2);
        // Media fills the vertical gap between the label's bottom and the icon's top, with 16dp on
        // each side. Width 0 is MATCH_CONSTRAINT, so it spans the parent from start to end.
        constraintSet.connect(generateViewId3, 3, generateViewId6, 4, dpToPx(audienceNetworkNativesActivity, 16));
        constraintSet.connect(generateViewId3, 4, generateViewId4, 3, dpToPx(audienceNetworkNativesActivity, 16));
        constraintSet.connect(generateViewId3, 6, 0, 6);
        constraintSet.connect(generateViewId3, 7, 0, 7);
        constraintSet.constrainWidth(generateViewId3, 0);
        constraintSet.constrainHeight(generateViewId3, -2);
        // Icon: 64dp square, 20dp from the start, with its bottom 16dp above the button's top. The
        // title and body are attached to its top and end.
        constraintSet.connect(generateViewId4, 6, 0, 6, dpToPx(audienceNetworkNativesActivity, 20));
        constraintSet.connect(generateViewId4, 4, generateViewId8, 3, dpToPx(audienceNetworkNativesActivity, 16));
        constraintSet.constrainWidth(generateViewId4, dpToPx(audienceNetworkNativesActivity, 64));
        constraintSet.constrainHeight(generateViewId4, dpToPx(audienceNetworkNativesActivity, 64));
        // The title's top lines up with the icon's top. The title and body start 8dp after the
        // icon and end 16dp before the parent's end, and width 0 fills that span.
        constraintSet.connect(generateViewId5, 3, generateViewId4, 3);
        constraintSet.connect(generateViewId5, 6, generateViewId4, 7, dpToPx(audienceNetworkNativesActivity, 8));
        constraintSet.connect(generateViewId5, 7, 0, 7, dpToPx(audienceNetworkNativesActivity, 16));
        constraintSet.constrainWidth(generateViewId5, 0);
        constraintSet.constrainHeight(generateViewId5, -2);
        constraintSet.connect(generateViewId7, 3, generateViewId5, 4, dpToPx(audienceNetworkNativesActivity, 4));
        constraintSet.connect(generateViewId7, 6, generateViewId4, 7, dpToPx(audienceNetworkNativesActivity, 8));
        constraintSet.connect(generateViewId7, 7, 0, 7, dpToPx(audienceNetworkNativesActivity, 16));
        constraintSet.constrainWidth(generateViewId7, 0);
        constraintSet.constrainHeight(generateViewId7, -2);
        // Button: pinned 16dp from the bottom, start and end, and 52dp tall.
        constraintSet.connect(generateViewId8, 4, 0, 4, dpToPx(audienceNetworkNativesActivity, 16));
        constraintSet.connect(generateViewId8, 6, 0, 6, dpToPx(audienceNetworkNativesActivity, 16));
        constraintSet.connect(generateViewId8, 7, 0, 7, dpToPx(audienceNetworkNativesActivity, 16));
        constraintSet.constrainWidth(generateViewId8, 0);
        constraintSet.constrainHeight(generateViewId8, dpToPx(audienceNetworkNativesActivity, 52));
        // This applies every constraint above. On the first build the close button is absent and
        // gets its constraints only when addCloseButton reapplies the set.
        constraintSet.applyTo(constraintLayout);
        frameLayout2.addView(constraintLayout);
        frameLayout.addView(frameLayout2);
        // Same lookup as in onCreate; with no cache entry, the placeholder layout stays on screen
        // and nothing is reported.
        AdCacheEntry adSlot = CacheManager.getInstance().getCachedAd(this.cacheId);
        // An action that is not a BaseAdClickTracker throws ClassCastException here as well.
        BaseAdClickTracker nativeAdHolder = adSlot != null ? (BaseAdClickTracker) adSlot.action : null;
        // The binder receives the ids of the views built above, so the ad code can find them
        // inside frameLayout2.
        AdViewBinderParams adViewBinderParams = new AdViewBinderParams();
        adViewBinderParams.actualView = frameLayout2;
        adViewBinderParams.titleViewId = generateViewId5;
        adViewBinderParams.bodyViewId = generateViewId7;
        adViewBinderParams.mediaViewId = generateViewId3;
        adViewBinderParams.callToActionViewId = generateViewId8;
        adViewBinderParams.adChoicesContainerId = generateViewId2;
        adViewBinderParams.iconViewId = generateViewId4;
        if (nativeAdHolder != null) {
            View adView = nativeAdHolder.createView(adViewBinderParams);
            if (adView != null) {
                // On success the root's whole placeholder tree is replaced by the returned view.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
                AdEventListener adEventListener = this.cacheListener;
                if (adEventListener != null) {
                    // The listener hears of the impression before AdEventRecord logs it, and the
                    // early return skips the failure report below.
                    adEventListener.onAdImpression();
                }
                new AdEventRecord().recordImpression(nativeAdHolder.eventInfo);
                return;
            }
            AdEventListener adEventListener2 = this.cacheListener;
            if (adEventListener2 != null) {
                // A null view reports codes -9999 and 4005 to the listener and logs status 4005
                // with the same message; Integer.valueOf parses the string to 4005.
                adEventListener2.onAdFailed(NetworkAdHelper.createError("-9999", "4005", "Native View Container is null"));
            }
            new AdEventRecord().recordImpressionWithStatus(nativeAdHolder.eventInfo, Integer.valueOf("4005"), "Native View Container is null");
        }
    }

    @Override
    public final void onNewIntent(Intent intent, AudienceNetworkNativesActivity audienceNetworkNativesActivity) {
    }

    @Override
    public final void onPause(AudienceNetworkNativesActivity audienceNetworkNativesActivity) {
    }

    @Override
    public final void onResume(AudienceNetworkNativesActivity audienceNetworkNativesActivity) {
    }

    @Override
    public final void onRestoreState(Bundle bundle, AudienceNetworkNativesActivity audienceNetworkNativesActivity) {
        // The id is read from the activity's current intent each time this runs.
        this.cacheId = audienceNetworkNativesActivity.getIntent().getStringExtra("cache_id");
        // The listener is taken out of CacheManager under the same id and may be null.
        this.cacheListener = CacheManager.getInstance().removeEventListener(this.cacheId);
        // Without an id there is no ad to look up, so the listener gets error 4005 and the
        // activity finishes.
        if (this.cacheId == null) {
            AdEventListener adEventListener = this.cacheListener;
            if (adEventListener != null) {
                adEventListener.onAdFailed(NetworkAdHelper.createError("4005", null, null));
            }
            audienceNetworkNativesActivity.finish();
        }
    }

    @Override
    public final void onSaveState(Bundle bundle, AudienceNetworkNativesActivity audienceNetworkNativesActivity) {
    }

    @Override
    public final void onStop(AudienceNetworkNativesActivity audienceNetworkNativesActivity) {
    }

    /** The close button that the first build adds five seconds late (DelayedShowTask kind 1), placed as later builds place it. */
    final void addCloseButton(ConstraintLayout layout, ImageView close, ConstraintSet set, int closeId, AudienceNetworkNativesActivity activity) {
        layout.addView(close);
        set.connect(closeId, 6, 0, 6, dpToPx(activity, 16));
        set.connect(closeId, 3, 0, 3, dpToPx(activity, 8));
        set.constrainWidth(closeId, dpToPx(activity, 32));
        set.constrainHeight(closeId, dpToPx(activity, 32));
        // The set is shared with the first build, so reapplying it re-sets every other view's
        // constraints along with the new button's.
        set.applyTo(layout);
    }
}
