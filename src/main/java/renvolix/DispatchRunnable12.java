/*
 * Runnable that picks its action by kind: for kind 2 it treats payload as a BillingReceiver and
 * calls runStartup on its host cast to ModuleHost. Any other kind returns without effect.
 */
package renvolix;

import android.app.Activity;
import android.os.IInterface;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.garrilia.story.android.R;

import java.util.Iterator;

public final class DispatchRunnable12 implements Runnable {
    public final int kind;
    public Object payload;
    public DispatchRunnable12(int i) {
        this.kind = i;
    }

    /**
     * Always sets kind 2; the boolean argument is not stored.
     */
    public DispatchRunnable12(BillingReceiver notificationState, boolean value) {
        this.kind = 2;
        this.payload = notificationState;
    }

    public DispatchRunnable12(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public void run() {
        switch (this.kind) {
            case 2:
                ((ModuleHost) ((BillingReceiver) this.payload).host).runStartup();
                return;
        }
    }
}
