/*
 * Countdown timer ticking once a second that calls the stored Completable's onDone when time runs
 * out; it registers an observer on the given lifecycle owner when constructed.
 */
package renvolix;

import android.os.CountDownTimer;

import androidx.lifecycle.LifecycleOwner;

import com.garrilia.story.helper.CountDownUtil$1;

public final class LifecycleCountDownTimer extends CountDownTimer {
    public Completable callback;

    @Override
    public final void onFinish() {
        this.callback.onDone();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // A tick with zero or less remaining cancels the timer; positive ticks do nothing.
        if (millisUntilFinished > 0L) return;
        this.cancel();
    }

    public LifecycleCountDownTimer(LifecycleOwner lifecycleOwner, long millisInFuture, Completable completable) {
        super(millisInFuture, 1000L);
        this.callback = completable;
        lifecycleOwner.getLifecycle().addObserver(new CountDownUtil$1(this));
    }
}
