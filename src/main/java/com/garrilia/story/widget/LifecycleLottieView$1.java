/*
 * Observer created by bindLifecycle for one LifecycleLottieView. It keeps a reference to that view
 * and, on destroy, reaches the owner through the view's lifecycleOwner field to unregister itself.
 */
package com.garrilia.story.widget;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

class LifecycleLottieView$1 implements LifecycleEventObserver {

    public final LifecycleLottieView lottieView;

    public LifecycleLottieView$1(LifecycleLottieView lottieView) {
        this.lottieView = lottieView;
    }

    // Follows the owner's lifecycle: plays on resume, halts on pause/stop and unbinds on destroy.
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        LifecycleLottieView view = this.lottieView;
        switch (event) {
            case ON_RESUME:
                view.resumeAnimation();
                break;
            case ON_PAUSE:
            case ON_STOP:
                view.pauseAnimation();
                break;
            case ON_DESTROY:
                // Unregisters through the view's current lifecycleOwner, so it detaches only while
                // that field still holds the owner this observer was added to.
                view.lifecycleOwner.getLifecycle().removeObserver(this);
                view.pauseAnimation();
                view.clearAnimation();
                break;
        }
    }
}
