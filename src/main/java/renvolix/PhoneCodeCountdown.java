package renvolix;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import org.n.account.ui.view.PhoneRegisterActivity;

/**
 * The phone screen's resend countdown, the body of its timer handler that the screen's code does not hold: the
 * screen sends message 0 a second after a code is sent, with "60s" shown; each message counts one second down and
 * shows what is left, and at 0 hides the count and restores 60, which lets requestCode ask for a new code again.
 */
public final class PhoneCodeCountdown implements Handler.Callback {
    public final PhoneRegisterActivity activity;

    public PhoneCodeCountdown(PhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        activity.countdown--;
        if (activity.countdown > 0) {
            activity.resendLeftView.setText(activity.countdown + "s");
            activity.timerHandler.sendEmptyMessageDelayed(0, 1000L);
        } else {
            activity.resendLeftView.setVisibility(View.GONE);
            activity.countdown = 60;
        }
        return true;
    }
}
