/*
 * Pauses a running progress animation whenever the watched boolean changes. If the boolean has
 * turned true, it starts a second, one-second animation that carries the host controller's
 * progress to 100.
 */
package com.garrilia.story.utils;

import android.animation.ValueAnimator;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import renvolix.ViewAnimatorUpdateListener;
import renvolix.FakeProgressController;

public final class FakeProgressUtil$fakeProgressForExport$1 extends Observable.OnPropertyChangedCallback {
    public final ValueAnimator $animator;
    public final FakeProgressController $progressHost;

    public FakeProgressUtil$fakeProgressForExport$1(ValueAnimator valueAnimator, FakeProgressController fakeProgressController) {
        super();
        this.$animator = valueAnimator;
        this.$progressHost = fakeProgressController;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        observable.getClass();
        this.$animator.pause();
        // The observable is cast to ObservableBoolean, so this callback must only be registered on
        // one. The pause above runs for both true and false.
        if (((ObservableBoolean) observable).get()) {
            FakeProgressController controller = this.$progressHost;
            // The animation starts from the controller's current progress, so a progress of 40
            // animates 40 to 100 over 1000 ms.
            ValueAnimator v = ValueAnimator.ofInt(new int[]{controller.progress, 100});
            v.addUpdateListener(new ViewAnimatorUpdateListener(controller, 4));
            v.setDuration(1000L);
            v.start();
        }
    }
}
