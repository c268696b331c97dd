package com.applovin.impl.adview.activity.a;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.applovin.adview.AppLovinAdView;
import com.applovin.impl.adview.s;
import com.applovin.impl.adview.t;
import com.applovin.impl.sdk.ad.e;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.utils.g;
import com.applovin.impl.sdk.utils.q;
import com.applovin.sdk.AppLovinSdkUtils;

/**
 * Manages and lays out AppLovin ad views.
 *
 */
public class c extends a {

    public c(e ad, Activity activity, m sdk) {
        super(ad, activity, sdk);
    }

    public void a(final ImageView closeButton,
                  final com.applovin.impl.adview.m controlsView,
                  final t contentView,
                  final com.applovin.impl.adview.a overlayView,
                  final ProgressBar progressBar,
                  final View mediaView,
                  final AppLovinAdView appLovinAdView,
                  final ViewGroup parent) {

        FrameLayout.LayoutParams mediaViewParams;
        if (c.aL() == e.d.b) {
            mediaViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        } else if (c.aL() == e.d.c) {
            mediaViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        } else if (c.aL() == e.d.d) {
            mediaViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT);
        } else if (c.aL() == e.d.e) {
            mediaViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT);
        } else {
            mediaViewParams = e_3;
        }

        if (c.aI()) {
            appLovinAdView.setLayoutParams(e_3);
            d_3.addView(appLovinAdView);

            // We add in a transparent background view for the purpose of intercepting touch events.
            View transparentBgView = new View(b_3);
            transparentBgView.setLayoutParams(e_3);
            transparentBgView.setBackgroundColor(Color.argb(254, 0, 0, 0));
            transparentBgView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });

            d_3.addView(transparentBgView);

            mediaView.setLayoutParams(mediaViewParams);
            d_3.addView(mediaView);
        } else {
            // Add media view, then the ad view.
            mediaView.setLayoutParams(mediaViewParams);
            d_3.addView(mediaView);

            appLovinAdView.setLayoutParams(e_3);
            d_3.addView(appLovinAdView);

            appLovinAdView.setVisibility(View.INVISIBLE);
        }

        if (contentView != null) {
            final s setting = c.C();
            final double widthPct = setting.a() / 100.0;
            final double heightPct = setting.b() / 100.0;

            int parentWidth;
            int parentHeight;
            if (parent != null) {
                parentWidth = parent.getWidth();
                parentHeight = parent.getHeight();
            } else {
                Point displaySize = g.a(b_3);
                parentWidth = displaySize.x;
                parentHeight = displaySize.y;
            }
            final FrameLayout.LayoutParams contentViewParams =
                    new FrameLayout.LayoutParams((int) (parentWidth * widthPct), (int) (parentHeight * heightPct), setting.d());

            final int margin = AppLovinSdkUtils.dpToPx(b_3, setting.c());
            contentViewParams.setMargins(margin, margin, margin, margin);

            d_3.addView(contentView, contentViewParams);

            if (setting.i() > 0.0f) {
                contentView.setVisibility(View.INVISIBLE);

                long delayMillis = Utils.secondsToMillisLong(setting.i());
                final long fadeInAnimationDuration = setting.g();

                AppLovinSdkUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        q.a(contentView, fadeInAnimationDuration, null);
                    }
                }, delayMillis);
            }

            if (setting.j() > 0.0f) {
                long delayMillis = Utils.secondsToMillisLong(setting.j());
                final long fadeOutAnimationDuration = setting.h();

                AppLovinSdkUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        q.b(contentView, fadeOutAnimationDuration, null);
                    }
                }, delayMillis);
            }
        }

        // Place the controls
        if (controlsView != null) {
            int gravity = Gravity.TOP;
            if (c.ac()) {
                gravity |= Gravity.LEFT;
            } else {
                gravity |= Gravity.RIGHT;
            }

            a(c.X(), gravity, controlsView);
        }

        // Add close button
        if (closeButton != null) {
            int buttonWidthHeight = AppLovinSdkUtils.dpToPx(b_3, this.a.a(com.applovin.impl.sdk.c.b.cv).intValue());
            FrameLayout.LayoutParams controlsLayoutParams =
                    new FrameLayout.LayoutParams(buttonWidthHeight, buttonWidthHeight,
                            this.a.a(com.applovin.impl.sdk.c.b.cx).intValue());

            int buttonMargin = AppLovinSdkUtils.dpToPx(b_3, this.a.a(com.applovin.impl.sdk.c.b.cw).intValue());
            controlsLayoutParams.setMargins(buttonMargin, buttonMargin, buttonMargin, buttonMargin);

            d_3.addView(closeButton, controlsLayoutParams);
        }

        if (overlayView != null) {
            d_3.addView(overlayView, e_3);
        }

        // Progress bar
        if (progressBar != null) {
            final FrameLayout.LayoutParams progressBarLayoutParams =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20, Gravity.BOTTOM);
            progressBarLayoutParams.setMargins(0, 0, 0, this.a.a(com.applovin.impl.sdk.c.b.cA).intValue());
            d_3.addView(progressBar, progressBarLayoutParams);
        }


        if (parent != null) {
            parent.addView(d_3);
        } else {
            // Show the final ad view.
            b_3.setContentView(d_3);
        }
    }

    public void a(final com.applovin.impl.adview.m controlsView, final View controlsContainer) {
        if (controlsContainer != null) {
            controlsContainer.setVisibility(View.VISIBLE);
        }
        com.applovin.impl.sdk.utils.b.a(d_3, controlsContainer);

        // Place the controls
        if (controlsView != null) {
            int gravity = Gravity.TOP;
            if (c.ab()) {
                gravity |= Gravity.LEFT;
            } else {
                gravity |= Gravity.RIGHT;
            }

            a(c.X(), gravity, controlsView);
        }
    }
}
