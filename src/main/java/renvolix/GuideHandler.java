package renvolix;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

/**
 * The guide's long press: GuideController posts message 1 with the down event 400 ms after a touch
 * down and takes it back on touch up; a press that lasts hands the event to the listener.
 * Message 0 (arg1 the target's left edge on screen, obj the activity) shows the guide once its target
 * view has settled there, checking again every 10 ms; a target that moved as far away as that edge
 * is lost and the listener is told.
 */
public final class GuideHandler extends Handler {
    public final GuideController controller;

    public GuideHandler(GuideController controller) {
        super(Looper.getMainLooper());
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            Activity activity = (Activity) msg.obj;
            int targetLeft = msg.arg1;
            View target = controller.config != null ? controller.config.anchorView : null;
            if (target != null && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                int offset = Math.abs(CommonUtils8.getViewRectOffset(target, 0, 0).left - targetLeft);
                if (offset > 1 && offset >= targetLeft) {
                    if (controller.listener != null) {
                        controller.listener.onError();
                    }
                } else if (offset <= 1) {
                    controller.show(activity);
                } else {
                    sendMessageDelayed(obtainMessage(0, targetLeft, 0, activity), 10L);
                }
            }
        } else if (msg.what == 1 && controller.listener != null) {
            controller.listener.onTouchDown((MotionEvent) msg.obj);
        }
    }
}
