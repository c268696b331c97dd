/*
 * A two-phase Runnable that ends a load-more operation on a SmartRefreshLayout. Phase 0 settles
 * state: it clears a pending Loading in A0, cancels the running animator J0, or, when the layout
 * is Loading with u0 and v0 set, moves to phase 1 and reposts itself after delayMillis. Phase 1
 * asks u0.d for a delay. It replays synthetic touch events to reset an in-progress gesture, then
 * posts a HolderWrapper with the computed offset to the layout's handler x0. phase is kept between
 * runs.
 */
package renvolix;

import android.os.Handler;
import android.view.MotionEvent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshLoadTask implements Runnable {
    public final int delayMillis;
    public final SmartRefreshLayout refreshLayout;
    public final boolean notifyLoad;
    /**
     * 0 on the first run and 1 after the task reposts itself.
     */
    public int phase;

    public RefreshLoadTask(int i, SmartRefreshLayout smartRefreshLayout, boolean z) {
        this.refreshLayout = smartRefreshLayout;
        this.delayMillis = i;
        this.notifyLoad = z;
        this.phase = 0;
    }

    @Override
    public void run() {
        boolean autoLoadMore = false;
        if (this.phase == 0) {
            // When z0 is None and only A0 is Loading, just A0 is cleared.
            if (this.refreshLayout.z0 == RefreshState.None && this.refreshLayout.A0 == RefreshState.Loading) {
                this.refreshLayout.A0 = RefreshState.None;
            } else {
                // J0 gets duration 0 before cancel so the animation stops at once. The state
                // becomes PullUpCanceled when y0.i(0) returns a value, otherwise None.
                if (this.refreshLayout.J0 != null && (this.refreshLayout.z0.e || this.refreshLayout.z0 == RefreshState.LoadReleased) && this.refreshLayout.z0.c) {
                    this.refreshLayout.J0.setDuration(0);
                    this.refreshLayout.J0.cancel();
                    this.refreshLayout.J0 = null;
                    if (this.refreshLayout.y0.i(0) != null) {
                        this.refreshLayout.s(RefreshState.PullUpCanceled);
                    } else {
                        this.refreshLayout.s(RefreshState.None);
                    }
                } else if (this.refreshLayout.z0 == RefreshState.Loading && this.refreshLayout.u0 != null && this.refreshLayout.v0 != null) {
                    // phase is raised before reposting, so the delayed run takes the phase-1 path.
                    this.phase++;
                    this.refreshLayout.x0.postDelayed(this, (long) this.delayMillis);
                    this.refreshLayout.s(RefreshState.x);
                    return;
                }
            }
            // Unless the task reposted itself, notifyLoad makes phase 0 end with w(true).
            if (this.notifyLoad) {
                this.refreshLayout.w(true);
                return;
            }
            return;
        }
        // A result of Integer.MAX_VALUE or more posts nothing further.
        int delayed = this.refreshLayout.u0.d(this.refreshLayout, true);
        Handler handler;
        boolean z;
        if (delayed < Integer.MAX_VALUE) {
            if (this.notifyLoad && this.refreshLayout.I && this.refreshLayout.c < 0 && this.refreshLayout.v0.b()) {
                autoLoadMore = true;
            }
            // Without auto load-more, offset equals c. With it, c = -300 and k0 = 200 give
            // max(-300, -200) = -200, so offset = -300 - (-200) = -100.
            int offset = this.refreshLayout.c - (autoLoadMore ? Math.max(this.refreshLayout.c, -this.refreshLayout.k0) : 0);
            if (this.refreshLayout.o || this.refreshLayout.e0) {
                long now = System.currentTimeMillis();
                if (this.refreshLayout.o) {
                    // MotionEvent action 0 is ACTION_DOWN and 2 is ACTION_MOVE. The down is placed
                    // 2*b past l plus f, then moved back to l plus f, which restarts the tracked
                    // gesture from the current offset.
                    this.refreshLayout.j = this.refreshLayout.l;
                    this.refreshLayout.e = this.refreshLayout.c - offset;
                    this.refreshLayout.o = false;
                    float f = 0.0f;
                    if (this.refreshLayout.H) {
                        f = (float) offset;
                    }
                    SmartRefreshLayout.d(this.refreshLayout, MotionEvent.obtain(now, now, 0, this.refreshLayout.k, (f + this.refreshLayout.l) + ((float) (this.refreshLayout.b * 2)), 0));
                    SmartRefreshLayout.e(this.refreshLayout, MotionEvent.obtain(now, now, 2, this.refreshLayout.k, this.refreshLayout.l + f, 0));
                }
                if (this.refreshLayout.e0) {
                    this.refreshLayout.d0 = 0;
                    // Action 1 is ACTION_UP; it ends the gesture, and the related fields are
                    // cleared.
                    SmartRefreshLayout.f(this.refreshLayout, MotionEvent.obtain(now, now, 1, this.refreshLayout.k, this.refreshLayout.l, 0));
                    this.refreshLayout.e0 = false;
                    this.refreshLayout.e = 0;
                }
            }
            handler = this.refreshLayout.x0;
            HolderWrapper runnable = new HolderWrapper(this, offset, 5);
            // The delay from u0.d is applied only while c is negative; otherwise the wrapper is
            // posted with no delay.
            if (this.refreshLayout.c < 0) {
                z = true;
            } else {
                z = false;
            }
            handler.postDelayed(runnable, (long) (z ? delayed : 0));
        }
    }
}
