package renvolix;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsDialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final JsResult result;

    public JsDialogClickListener(JsResult result, int which) {
        this.which = which;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int button) {
        switch (which) {
            case 0:
                result.confirm();
                return;
            case 1:
                result.confirm();
                return;
            default:
                result.cancel();
                return;
        }
    }
}
