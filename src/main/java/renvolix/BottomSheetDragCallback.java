/*
 * Drives a BottomSheetBehavior's drag through ViewDragHelper. Capture is allowed only for the view
 * held in O, and only when G, U and a scrolling child in P do not block it. While dragging, the
 * horizontal position is held fixed and the vertical one is clamped between g() and a lower bound,
 * N when D is set and B otherwise. Each new top is passed to d. On release, a target top and a
 * numeric code are chosen and passed to n. The behavior's fields are read live on every call, and
 * the callback keeps no state of its own.
 */
package renvolix;

import android.view.View;

import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;

public final class BottomSheetDragCallback extends ViewDragHelper.Callback {
    public final BottomSheetBehavior sheet;

    public BottomSheetDragCallback(BottomSheetBehavior bottomSheetBehavior) {
        this.sheet = bottomSheetBehavior;
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int clampViewPositionHorizontal(View view, int i, int i2) {
        // Returning the current left keeps the sheet from moving sideways, whatever offset is
        // proposed.
        return view.getLeft();
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int clampViewPositionVertical(View view, int i, int i2) {
        int g;
        int g2;
        BottomSheetBehavior bottomSheetBehavior = this.sheet;
        g = bottomSheetBehavior.g();
        if (bottomSheetBehavior.D) {
            g2 = bottomSheetBehavior.N;
        } else {
            g2 = bottomSheetBehavior.B;
        }
        // Example: with g() at 100 and a lower bound of 1800, a proposed top of 50 becomes 100 and
        // a proposed top of 2000 becomes 1800.
        return MathUtils.clamp(i, g, g2);
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int getViewVerticalDragRange(View view) {
        BottomSheetBehavior bottomSheetBehavior = this.sheet;
        if (bottomSheetBehavior.D) {
            return bottomSheetBehavior.N;
        }
        return bottomSheetBehavior.B;
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewDragStateChanged(int i) {
        // 1 is ViewDragHelper.STATE_DRAGGING, so k(1) runs only when a real drag begins and F is
        // set.
        if (i == 1) {
            BottomSheetBehavior bottomSheetBehavior = this.sheet;
            if (bottomSheetBehavior.F) {
                bottomSheetBehavior.k(1);
            }
        }
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewPositionChanged(View view, int i, int i2, int i3, int i4) {
        // Only the new top i2 is passed on; the left position and both deltas are ignored.
        this.sheet.d(i2);
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewReleased(View view, float f, float f2) {
        int i;
        // i2 starts at 6, so the branches below that set only i keep code 6.
        int i2 = 6;
        BottomSheetBehavior bottomSheetBehavior = this.sheet;
        // A negative f2 is an upward fling, because screen y grows downward. The later branches
        // handle, in order, a release that m accepts while D is set, a mostly vertical downward
        // fling, and a still or mostly sideways release.
        if (f2 < 0.0f) {
            if (bottomSheetBehavior.c) {
                i = bottomSheetBehavior.y;
                i2 = 3;
            } else {
                int top = view.getTop();
                if (top <= bottomSheetBehavior.z) {
                    i = bottomSheetBehavior.g();
                    i2 = 3;
                } else {
                    i = bottomSheetBehavior.z;
                    i2 = 6;
                }
            }
        } else if (bottomSheetBehavior.D && bottomSheetBehavior.m(view, f2)) {
            // 500 is in the pixels-per-second units ViewDragHelper reports; above it, a mostly
            // vertical downward fling goes straight to N.
            if (Math.abs(f) < Math.abs(f2) && f2 > 500.0f) {
                i = bottomSheetBehavior.N;
                i2 = 5;
            } else {
                int top2 = view.getTop();
                // Example: g() at 100 and N at 2000 give a midpoint of 1050. A release at top 1000
                // takes the upper target, and one at 1100 goes to N.
                int g3 = (bottomSheetBehavior.g() + bottomSheetBehavior.N) / 2;
                if (top2 <= g3) {
                    if (bottomSheetBehavior.c) {
                        i = bottomSheetBehavior.y;
                        i2 = 3;
                    } else if (Math.abs(view.getTop() - bottomSheetBehavior.g()) < Math.abs(view.getTop() - bottomSheetBehavior.z)) {
                        i = bottomSheetBehavior.g();
                        i2 = 3;
                    } else {
                        i = bottomSheetBehavior.z;
                    }
                } else {
                    i = bottomSheetBehavior.N;
                    i2 = 5;
                }
            }
        } else if (f2 != 0.0f && !(Math.abs(f) > Math.abs(f2))) {
            int top3 = view.getTop();
            if (bottomSheetBehavior.c) {
                i = bottomSheetBehavior.B;
                i2 = 4;
            } else if (Math.abs(top3 - bottomSheetBehavior.z) < Math.abs(top3 - bottomSheetBehavior.B)) {
                i = bottomSheetBehavior.z;
            } else {
                i = bottomSheetBehavior.B;
                i2 = 4;
            }
        } else {
            // Reached when f2 is 0 or the release is mostly sideways; the target then depends only
            // on the current top.
            int top4 = view.getTop();
            if (bottomSheetBehavior.c) {
                if (Math.abs(top4 - bottomSheetBehavior.y) < Math.abs(top4 - bottomSheetBehavior.B)) {
                    i = bottomSheetBehavior.y;
                    i2 = 3;
                } else {
                    i = bottomSheetBehavior.B;
                    i2 = 4;
                }
            } else {
                int i4 = bottomSheetBehavior.z;
                if (top4 < i4) {
                    // Here the upward distance is top4 itself, measured from 0 rather than from
                    // g(). Example: top4 300 and B 1500 give 300 < 1200, so the target is g().
                    if (top4 < Math.abs(top4 - bottomSheetBehavior.B)) {
                        i = bottomSheetBehavior.g();
                        i2 = 3;
                    } else {
                        i = bottomSheetBehavior.z;
                    }
                } else if (Math.abs(top4 - i4) < Math.abs(top4 - bottomSheetBehavior.B)) {
                    i = bottomSheetBehavior.z;
                } else {
                    i = bottomSheetBehavior.B;
                    i2 = 4;
                }
            }
        }
        // Exactly one branch above sets both i and i2 before this call, which always passes true
        // as its last argument.
        bottomSheetBehavior.n(view, i2, i, true);
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final boolean tryCaptureView(View view, int i) {
        BottomSheetBehavior bottomSheetBehavior = this.sheet;
        int i2 = bottomSheetBehavior.G;
        // Capture is refused outright while G is 1 or U is set.
        if (i2 != 1 && !bottomSheetBehavior.U) {
            // When G is 3 and the pointer is S, a view in P that can still scroll up keeps the
            // gesture, so the sheet does not take it.
            if (i2 == 3 && bottomSheetBehavior.S == i) {
                Reference reference = bottomSheetBehavior.P;
                View view2 = reference != null ? (View) reference.get() : null;
                if (view2 != null && view2.canScrollVertically(-1)) {
                    return false;
                }
            }
            Reference reference2 = bottomSheetBehavior.O;
            // Otherwise only the exact view held in O is captured; a null or cleared reference
            // refuses the capture.
            return reference2 != null && reference2.get() == view;
        }
        return false;
    }
}
