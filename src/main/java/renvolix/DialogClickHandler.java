/*
 * Forwards a dialog button click to one of three static handlers, chosen by kind. Each handler
 * receives the stored target, the dialog and the clicked button's value. Kinds other than 0 and 1
 * all take the last case.
 */
package renvolix;

import android.content.DialogInterface;
import android.net.Uri;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                com.applovin.impl.t3.e((com.applovin.impl.t3) this.target, dialogInterface, i);
                return;
            case 1:
                com.applovin.impl.v0.d((Uri) this.target, dialogInterface, i);
                return;
            default:
                com.vungle.ads.internal.presenter.w.a((com.vungle.ads.internal.presenter.w) this.target, dialogInterface, i);
                return;
        }
    }
}
