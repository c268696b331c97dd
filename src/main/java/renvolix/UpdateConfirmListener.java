package renvolix;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The update prompt's install button in the DialogProvider dialogs, as AbstractUpdateDialog's
 * createClickListener is for its twins: the provider's confirm callback runs on the application
 * context. Kind 2 is the one kind the providers create.
 */
public final class UpdateConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DialogProvider provider;
    public final Context context;

    public UpdateConfirmListener(int kind, DialogProvider provider, Context context) {
        this.kind = kind;
        this.provider = provider;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        provider.confirmCallback.test(context);
    }
}
