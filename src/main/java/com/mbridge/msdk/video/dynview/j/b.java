package com.mbridge.msdk.video.dynview.j;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mbridge.msdk.foundation.tools.o;
import com.mbridge.msdk.foundation.tools.y;
import com.mbridge.msdk.video.dynview.c_2;
import com.mbridge.msdk.video.dynview.widget.MBridgeFramLayout;
import com.mbridge.msdk.video.dynview.widget.MBridgeLevelLayoutView;
import com.mbridge.msdk.video.dynview.widget.MBridgeRelativeLayout;
import com.mbridge.msdk.video.dynview.widget.MBridgeTextView;
import com.mbridge.msdk.video.module.MBridgeClickCTAView;
import com.garrilia.story.android.StringDecoder;

public final class b {
    private String a_4 = StringDecoder.decode("");
    private String b = StringDecoder.decode("");
    private String c = StringDecoder.decode("");
    private String d = StringDecoder.decode("");
    private String e = StringDecoder.decode("");
    private String f = StringDecoder.decode("");
    private String g = StringDecoder.decode("");
    private String h = StringDecoder.decode("");
    private String i = StringDecoder.decode("");
    private String j = StringDecoder.decode("");
    private String k = StringDecoder.decode("");
    private String l = StringDecoder.decode("");
    private String m = StringDecoder.decode("");
    private String n = StringDecoder.decode("");
    private String o_2 = StringDecoder.decode("");
    private String p = StringDecoder.decode("");
    private String q = StringDecoder.decode("");
    private String r = StringDecoder.decode("");
    private String s = StringDecoder.decode("");
    private String t = StringDecoder.decode("");
    private String u = StringDecoder.decode("");
    private String v = StringDecoder.decode("");

    private int a(String str) {
        return o.a(com.mbridge.msdk.foundation.controller.a.e().g(), str, StringDecoder.decode(""));
    }

    public final void a(View view) {
        if (view == null || !(view instanceof MBridgeFramLayout)) return;
        MBridgeFramLayout mBridgeFramLayout = (MBridgeFramLayout) view;
        AnimatorSet animatorSet = new AnimatorSet();
        Context context = view.getContext();
        if (context == null) return;

        ImageView imageView = (ImageView) view.findViewById(a(a_4));
        ImageView imageView2 = (ImageView) view.findViewById(a(b));
        ImageView imageView3 = (ImageView) view.findViewById(a(c));
        ImageView imageView4 = (ImageView) view.findViewById(a(d));

        ObjectAnimator animator = null;
        ObjectAnimator animator2 = null;
        ObjectAnimator animator3 = null;
        ObjectAnimator animator4 = null;

        if (imageView != null) {
            animator = new com.mbridge.msdk.video.dynview.h.b().a(imageView);
        }
        if (imageView2 != null) {
            animator2 = new com.mbridge.msdk.video.dynview.h.b().b(imageView2);
        }
        if (imageView3 != null) {
            animator3 = new com.mbridge.msdk.video.dynview.h.b().a(imageView3);
        }
        if (imageView4 != null) {
            animator4 = new com.mbridge.msdk.video.dynview.h.b().b(imageView4);
        }
        if (animator != null && animator3 != null && animator2 != null && animator4 != null) {
            animatorSet.playTogether(animator, animator3, animator2, animator4);
            mBridgeFramLayout.setAnimatorSet(animatorSet);
        }
    }

    public final void a(View view, c_2 dynViewConfig) {
        Context context = view != null ? view.getContext() : null;
        if (context == null || dynViewConfig == null) return;

        TextView textView = (TextView) view.findViewById(a(e));
        if (textView != null) {
            textView.setBackgroundResource(o.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            textView.setTextColor(Color.parseColor(o_2));
            textView.setTextSize(11.0f);
        }

        TextView textView2 = (TextView) view.findViewById(a(StringDecoder.decode("")));
        if (textView2 != null) {
            textView2.setTextSize(20.0f);
            if (textView2 instanceof MBridgeTextView) {
                ObjectAnimator textAnimator = new com.mbridge.msdk.video.dynview.h.b().c(textView2);
                ((MBridgeTextView) textView2).setObjectAnimator(textAnimator);
            }
        }

        if (dynViewConfig == null) return;

        String targetTextColor = p;
        String targetGradientStart = r;

        String gradientColor1;
        String gradientColor2;
        float cornerRadius;
        float gradientAngle;

        switch (dynViewConfig.i()) {
            case 302:
                gradientColor1 = s;
                gradientColor2 = v;
                targetTextColor = o_2;
                targetGradientStart = t;
                gradientAngle = 1.0f;
                cornerRadius = 10.0f;
                break;
            case 802:
                gradientColor1 = o_2;
                targetTextColor = p;
                targetGradientStart = q;
                gradientColor2 = gradientColor1;
                gradientAngle = 0.5f;
                cornerRadius = 25.0f;
                break;
            default:
                gradientColor1 = u;
                gradientColor2 = r;
                gradientAngle = 1.0f;
                cornerRadius = 5.0f;
                break;
        }

        if (textView2 != null) {
            textView2.setTextColor(Color.parseColor(targetTextColor));
            com.mbridge.msdk.video.dynview.i.b.a.a(textView2, gradientAngle, cornerRadius, targetGradientStart,
                    new String[]{gradientColor1, gradientColor2}, GradientDrawable.Orientation.LEFT_RIGHT);
        }

        if (dynViewConfig.f() != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dynViewConfig.f().getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            dynViewConfig.f().setLayoutParams(params);
        }

        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(a(g));
        if (relativeLayout != null && (
                com.mbridge.msdk.video.dynview.a.a.a != 0 || com.mbridge.msdk.video.dynview.a.a.b != 0
                        || com.mbridge.msdk.video.dynview.a.a.c != 0 || com.mbridge.msdk.video.dynview.a.a.d != 0
        )) {
            relativeLayout.setVisibility(4);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
            params.setMargins(
                    params.leftMargin + com.mbridge.msdk.video.dynview.a.a.a,
                    params.topMargin + com.mbridge.msdk.video.dynview.a.a.c,
                    params.rightMargin + com.mbridge.msdk.video.dynview.a.a.b,
                    params.bottomMargin + com.mbridge.msdk.video.dynview.a.a.d
            );
            relativeLayout.setLayoutParams(params);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 100.0f);
            alphaAnimation.setDuration(200L);
            relativeLayout.startAnimation(alphaAnimation);
            relativeLayout.setVisibility(0);
        }
    }

    public final void b(View view, c_2 dynViewConfig) {
        if (view == null || dynViewConfig == null) return;
        Context context = view.getContext();
        if (context == null) return;

        int horizontalMargin;
        if (dynViewConfig.e() == 1) {
            int drawableId = o.a(context, n, StringDecoder.decode(""));
            view.setBackground(context.getResources().getDrawable(drawableId));
            TextView textView = (TextView) view.findViewById(a(h));
            if (textView != null) {
                textView.setTextColor(Color.parseColor(p));
            }
            TextView textView2 = (TextView) view.findViewById(a(i));
            if (textView2 != null) {
                textView2.setTextColor(Color.parseColor(p));
            }
            horizontalMargin = y.b(context, 2.0f);
        } else {
            horizontalMargin = y.b(context, 10.0f);
            view.getBackground().setAlpha(100);
        }

        int bottomMargin = y.b(context, 8.0f);
        View ctaView = view.findViewById(a(j));
        if (ctaView != null) {
            if (dynViewConfig.f() != null && dynViewConfig.f() instanceof MBridgeClickCTAView) {
                ObjectAnimator animator = new com.mbridge.msdk.video.dynview.h.b().c(ctaView);
                ((MBridgeClickCTAView) dynViewConfig.f()).setObjectAnimator(animator);
            }
            if (ctaView instanceof TextView) {
                TextView textView3 = (TextView) ctaView;
                textView3.setTextColor(Color.parseColor(o_2));
                textView3.setTextSize(15.0f);
                String[] gradientColors = {u, r};
                com.mbridge.msdk.video.dynview.i.b.a.a(textView3, 1.0f, 5.0f, r, gradientColors, GradientDrawable.Orientation.LEFT_RIGHT);
            }
        }

        if (view.getLayoutParams() == null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
            params.setMargins(horizontalMargin, horizontalMargin, horizontalMargin, bottomMargin);
            params.height = y.b(context, 60.0f);
            view.setLayoutParams(params);
        }
    }

    public final void c(View view, c_2 dynViewConfig) {
        if (view == null || dynViewConfig == null) return;

        if (view.getContext() != null) {
            MBridgeLevelLayoutView levelLayout = (MBridgeLevelLayoutView) view.findViewById(a(k));
            if (levelLayout != null) {
                if (dynViewConfig.e() == 1) {
                    levelLayout.setOrientation(1);
                } else {
                    levelLayout.setOrientation(0);
                }
            }

            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(a(m));
            if (relativeLayout != null) {
                if (dynViewConfig.e() == 1) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
                    params.setMargins(
                            params.leftMargin + com.mbridge.msdk.video.dynview.a.a.a,
                            params.topMargin + com.mbridge.msdk.video.dynview.a.a.c,
                            params.rightMargin + com.mbridge.msdk.video.dynview.a.a.b,
                            params.bottomMargin + com.mbridge.msdk.video.dynview.a.a.d
                    );
                    relativeLayout.setLayoutParams(params);
                } else {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
                    params.setMargins(
                            params.leftMargin + com.mbridge.msdk.video.dynview.a.a.a,
                            params.topMargin + com.mbridge.msdk.video.dynview.a.a.c,
                            params.rightMargin + com.mbridge.msdk.video.dynview.a.a.b,
                            params.bottomMargin + com.mbridge.msdk.video.dynview.a.a.d
                    );
                    relativeLayout.setLayoutParams(params);
                }
            }

            View levelText = view.findViewById(a(l));
            if (levelText instanceof TextView) {
                TextView textView = (TextView) levelText;
                textView.setTextColor(Color.parseColor(o_2));
                textView.setTextSize(25.0f);
                String[] gradientColors = {u, r};
                com.mbridge.msdk.video.dynview.i.b.a.a(levelText, 1.0f, 5.0f, r, gradientColors, GradientDrawable.Orientation.LEFT_RIGHT);
            }

            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator textAnimator = new com.mbridge.msdk.video.dynview.h.b().c(levelText);
            animatorSet.playTogether(textAnimator);

            if (view instanceof MBridgeFramLayout) {
                ((MBridgeFramLayout) view).setAnimatorSet(animatorSet);
            }
            if (view instanceof MBridgeRelativeLayout) {
                ((MBridgeRelativeLayout) view).setAnimatorSet(animatorSet);
            }
        }

        new com.mbridge.msdk.video.dynview.h.b().c(view, 500L);
    }
}
