// DismissDispatcher's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's DismissDispatcher.java, with the lines that enclose them; the fields and constructors that
// they read are DismissDispatcher's, which keeps its other roles. Left out of the build.
package renvolix;

import android.content.DialogInterface;

public final class DismissDispatcherLeftOut implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface di) {
        switch(kind) {
            case 3:
                // Kinds 3 to 5 pass both the target and the dialog to static handlers.
                com.applovin.impl.adview.a.r((com.applovin.impl.adview.a) this.target, di);
                break;
            case 4:
                com.applovin.impl.l.c((com.applovin.impl.l) this.target, di);
                break;
            default:
                com.vungle.ads.internal.presenter.w.a((com.vungle.ads.internal.presenter.w) this.target, di);
                break;
        }
    }
}
