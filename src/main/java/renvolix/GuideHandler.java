package renvolix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

/**
 * The guide's long press: GuideController posts message 1 with the down event 400 ms after a touch
 * down and takes it back on touch up; a press that lasts hands the event to the listener.
 */
public final class GuideHandler extends Handler {
    public final GuideController controller;

    public GuideHandler(GuideController controller) {
        super(Looper.getMainLooper());
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && controller.listener != null) {
            controller.listener.onTouchDown((MotionEvent) msg.obj);
        }
    }
}
