/*
 * Touch handler for FreeTrialDialog whose type picks one of two behaviours, both reading the
 * dialog's state directly. Every event returns false, so it is not consumed and still reaches the
 * view's own handling.
 */
package renvolix;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.garrilia.story.dialog.FreeTrialDialog;

public final class FreeTrialTouchListener implements View.OnTouchListener {

    public final FreeTrialDialog dialog;

    public final int type;

    public FreeTrialTouchListener(FreeTrialDialog freeTrialDialog, int i) {
        this.type = i;
        this.dialog = freeTrialDialog;
    }

    // Type 0 dismisses the dialog on touch down; otherwise the handler is paused while pressed.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch(this.type) {
            case 0:
                // Action 0 is MotionEvent.ACTION_DOWN. The callback, when set, gets the product id
                // before the dialog goes away, and dismissAllowingStateLoss avoids an exception if
                // state was already saved.
                if (motionEvent.getAction() == 0) {
                    FreeTrialDialog freeTrialDialog = this.dialog;
                    ParamFunction dispatchCallback = freeTrialDialog.getHbHelper();
                    if (dispatchCallback != null) {
                        dispatchCallback.invoke(freeTrialDialog.getProductId());
                    }
                    freeTrialDialog.dismissAllowingStateLoss();
                }
                return false;
            default:
                FreeTrialDialog vipLimitFreeDialog = this.dialog;
                if (motionEvent.getAction() == 0) {
                    Handler handler2 = vipLimitFreeDialog.handler;
                    if (handler2 != null) {
                        // Passing null removes every pending callback and message on the handler.
                        handler2.removeCallbacksAndMessages(null);
                    }
                } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                    // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL, so a cancelled gesture also
                    // queues message 0 again.
                    Handler handler3 = vipLimitFreeDialog.handler;
                    if (handler3 != null) {
                        handler3.sendEmptyMessage(0);
                    }
                }
                return false;
        }
    }

}
