// MultiAnimatorListener's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's MultiAnimatorListener.java, with the lines that enclose them; the fields and constructors that
// they read are MultiAnimatorListener's, which keeps its other roles. Left out of the build.
package renvolix;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.garrilia.story.album.select.AlbumItemAnimator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

 * Animation-end handler shared by several owners; {@code type} selects which owner {@code target} is.
public final class MultiAnimatorListenerLeftOut extends AnimatorListenerAdapter {
    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (type) {
            case 0:
                super.onAnimationEnd(animator);
                ((AlbumItemAnimator) this.target).startTime = 0L;
                return;
            case 1:
                super.onAnimationEnd(animator);
                com.google.android.material.progressindicator.a.a((com.google.android.material.progressindicator.a) this.target);
                return;
            case 2:
                {
                    com.google.android.material.textfield.g endIcon = (com.google.android.material.textfield.g) this.target;
                    endIcon.c.setChecked(endIcon.j);
                    endIcon.p.start();
                    return;
                }
            case 3:
                ((HideBottomViewOnScrollBehavior) this.target).d = null;
                return;
                ((AnimatorHolder) this.target).animator = null;
                return;
            case 5:
                // A zero-duration animator means the animation was cancelled
                if (animator == null || animator.getDuration() != 0L) {
                    SmartRefreshLayout layout = (SmartRefreshLayout) this.target;
                    layout.J0 = null;
                    // When c is 0 and z0 is an active state that is neither opening nor finishing,
                    // it resets to None and returns, skipping the vice-state sync below.
                    if (layout.c == 0) {
                        RefreshPhase state = layout.z0;
                        RefreshPhase none = RefreshPhase.None;
                        if (state != none && !state.isOpening && !state.isFinishing) {
                            layout.s(none);
                            return;
                        }
                    }
                    RefreshPhase state = layout.z0;
                    // Otherwise the vice state is updated only when it differs from z0.
                    if (state != layout.A0) {
                        layout.setViceState(state);
                    }
                }
            case 6:
                {
                    FinishLoadTask task = (FinishLoadTask) ((CallbackWrapper) this.target).callback;
                    // Same zero-duration guard as case 5; a null animator counts as a normal end.
                    if (animator == null || animator.getDuration() != 0L) {
                        SmartRefreshLayout layout = task.layout;
                        layout.F0 = false;
                        if (task.noMoreData) {
                            // The no-more-data state is applied before the LoadFinished check
                            // below.
                            layout.w(true);
                        }
                        SmartRefreshLayout taskLayout = task.layout;
                        if (taskLayout.z0 == RefreshPhase.LoadFinished) {
                            taskLayout.s(RefreshPhase.None);
                        }
                    }
                    return;
                }
            case 7:
                {
                    SmartRefreshLayout layout = ((StateChangeTask) this.target).layout;
                    if (animator == null || animator.getDuration() != 0L) {
                        StateKernel kernel = layout.y0;
                        layout.J0 = null;
                        // With t0 set, the state moves to ReleaseToRefresh first, only if it is
                        // not already there, then refreshing starts. Without t0, the state falls
                        // back to None.
                        if (layout.t0 != null) {
                            RefreshPhase state = layout.z0;
                            RefreshPhase releaseToRefresh = RefreshPhase.ReleaseToRefresh;
                            if (state != releaseToRefresh) {
                                kernel.setState(releaseToRefresh);
                            }
                            layout.setStateRefreshing(true);
                        } else {
                            kernel.setState(RefreshPhase.None);
                        }
                    }
                    return;
                }
            default:
                {
                    SmartRefreshLayout layout = ((StateChangeTask) this.target).layout;
                    if (animator == null || animator.getDuration() != 0L) {
                        StateKernel kernel = layout.y0;
                        layout.J0 = null;
                        // Mirrors case 7 for loading: u0 replaces t0 and ReleaseToLoad replaces
                        // ReleaseToRefresh.
                        if (layout.u0 != null) {
                            RefreshPhase state = layout.z0;
                            RefreshPhase releaseToLoad = RefreshPhase.ReleaseToLoad;
                            if (state != releaseToLoad) {
                                kernel.setState(releaseToLoad);
                            }
                            layout.setStateLoading(true);
                        } else {
                            kernel.setState(RefreshPhase.None);
                        }
                    }
                    return;
                }
        }
    }
}
