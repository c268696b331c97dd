/*
 * Lottie animation view whose playback follows a LifecycleOwner once bindLifecycle is called;
 * until then it behaves as a plain LottieAnimationView.
 */
package com.garrilia.story.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;

public class LifecycleLottieView extends LottieAnimationView {

    public LifecycleOwner lifecycleOwner;

    public final void bindLifecycle(LifecycleOwner owner) {
        lifecycleOwner = owner;
        // Each call adds a new observer, so binding twice leaves two observers reacting to events.
        lifecycleOwner.getLifecycle().addObserver(new LifecycleLottieView$1(this));
    }

    /** Stops the animation where it stands (RateDialog's close and detach). */
    public final void stopAnimation() {
        cancelAnimation();
    }

    public LifecycleLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
