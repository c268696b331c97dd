/*
 * Back-gesture callback that forwards onBackInvoked to one of three static calls chosen by kind.
 * Kind 0 casts target to ControllerActivity, kind 1 casts it to ZeroArgFunction for
 * OnBackPressedDispatcher.Api33Impl.a, and any other kind casts it to
 * com.vungle.ads.internal.ui.l. The cast happens at call time, so the target passed in must match
 * its kind.
 */
package renvolix;

import android.window.OnBackInvokedCallback;

import androidx.activity.OnBackPressedDispatcher;

import com.ironsource.sdk.controller.ControllerActivity;

public final class BackInvokeCallback implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackInvokeCallback(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    public final void onBackInvoked() {
        switch(this.kind) {
            case 0:
                ControllerActivity.c((ControllerActivity) this.target);
                break;
            case 1:
                OnBackPressedDispatcher.Api33Impl.a((ZeroArgFunction) this.target);
                break;
            default:
                com.vungle.ads.internal.ui.l.b((com.vungle.ads.internal.ui.l) this.target);
        }

    }
}
