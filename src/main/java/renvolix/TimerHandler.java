package renvolix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.HashMap;

public final class TimerHandler extends Handler {

    public final CooldownChecker[] renderers;
    public final long deadline;
    public final long defaultInterval;
    public long interval;

    public TimerHandler(Looper looper, CooldownChecker[] renderers, long deadline, long defaultInterval) {
        super(looper);
        this.renderers = renderers;
        this.deadline = deadline;
        this.defaultInterval = defaultInterval;
        this.interval = defaultInterval;
        SystemClock.elapsedRealtime();
        sendMessageDelayed(obtainMessage(6, UpdateTrigger.MSG_TIMER), 1000L);
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 6) {
            CooldownChecker renderer;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long deadline = this.deadline;
            CooldownChecker[] list = this.renderers;
            UpdateTrigger trigger = null;
            if (elapsedRealtime > deadline) {
                removeMessages(6);
                int length = list.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        renderer = null;
                        break;
                    } else {
                        renderer = list[i];
                        if (renderer instanceof ConfigProvider2) {
                            break;
                        }
                        i++;
                    }
                }
                if (renderer != null && ExternalSourceHelper.getRegisterAttribution() == -2) {
                    Object obj = message.obj;
                    if (obj instanceof UpdateTrigger) trigger = (UpdateTrigger) obj;
                    if (trigger != null) {
                        renderer.disabled = true;
                        HashMap table = LookupTable.table;
                    }
                }
                getLooper().quit();
                return;
            }
            Object obj2 = message.obj;
            trigger = obj2 instanceof UpdateTrigger ? (UpdateTrigger) obj2 : null;
            if (trigger != null) {
                String eventName = AnalyticsEvents.TAG;
                CommonUtils8.createBundle("action_s", "").putString("flag_s", trigger.toString());
                MessageHub.INSTANCE.getClass();
                boolean coalescable = trigger.coalescable;
                if (coalescable) {
                    for (CooldownChecker guard2 : list) guard2.reset();
                }
                boolean handled = false;
                int length2 = list.length;
                int i2 = 0;
                while (i2 < length2) {
                    CooldownChecker checker = list[i2];
                    if (checker.isEnabled() && !checker.disabled) {
                        boolean immediate = trigger.immediate;
                        boolean due = immediate || checker.isExpired();
                        if (checker instanceof ConfigProvider2) {
                            ExternalSourceHelper.triggerFromExternal();
                        } else {
                            if (!due) {
                                i2++;
                                continue;
                            }
                            MultiCallbackHolder reader = new MultiCallbackHolder(trigger);
                            checker.disabled = true;
                            checker.handleResult(reader);
                        }
                        handled = true;
                    }
                    i2++;
                }
                if (handled) { interval += 200; }
                else { interval = defaultInterval; }
            }
            sendMessageDelayed(obtainMessage(6, UpdateTrigger.MSG_TIMER), interval);
        }
    }
}
