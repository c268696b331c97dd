/*
 * When a RecyclerView's item animations finish, this clears everything pending on the container's
 * g. It then sends one empty message, with what set to -1, after delayMillis, so several finishes
 * in a row leave just one queued message.
 */
package renvolix;

import androidx.recyclerview.widget.RecyclerView;

import im.ene.toro.widget.Container;

public final class ContainerAnimationListener implements RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
    public final Container container;
    public final long delayMillis;

    public ContainerAnimationListener(Container container, long delayMillis) {
        this.container = container;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void onAnimationsFinished() {
        Container container = this.container;
        container.g.removeCallbacksAndMessages(null);
        container.g.sendEmptyMessageDelayed(-1, delayMillis);
    }
}
