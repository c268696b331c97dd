/*
 * Touch listener that lets touches inside the dialog content pass and forwards touches outside it
 * to Dialog.onTouchEvent. The content rectangle is the content view's bounds shifted by the left
 * and top insets taken from the Rect. Outside touches are copied first. Below API level 28, the
 * copy is rewritten as a down event placed beyond the window touch slop on both axes.
 */
package renvolix;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int insetLeft;
    public final int insetTop;
    public final int touchSlop;

    public OutsideTouchListener(Dialog animDialog, Rect bounds) {
        this.dialog = animDialog;
        this.insetLeft = bounds.left;
        this.insetTop = bounds.top;
        this.touchSlop = ViewConfiguration.get(animDialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View content = view.findViewById(android.R.id.content);
        int left = this.insetLeft + content.getLeft();
        int right = content.getWidth() + left;
        int top = this.insetTop + content.getTop();
        // For example, insetLeft 16, content left 0 and width 300 give x from 16 to 316. A touch
        // in that range returns false, leaving the event unconsumed.
        if (new RectF(left, top, right, content.getHeight() + top).contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        MotionEvent event = MotionEvent.obtain(motionEvent);
        // ACTION_UP becomes ACTION_OUTSIDE.
        if (motionEvent.getAction() == 1) {
            event.setAction(4);
        }
        if (Build.VERSION.SDK_INT < 28) {
            event.setAction(0);
            event.setLocation(-(this.touchSlop + 1), -(this.touchSlop + 1));
        }
        view.performClick();
        return this.dialog.onTouchEvent(event);
    }
}
