/*
 * Non-cancellable dialog that shows the dialog_rate_success layout over a dimmed background. Each
 * call to show() also launches a coroutine in a new default scope, running StoryLambda kind 10
 * with this dialog.
 */
package renvolix;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;

public final class RateSuccessDialog extends Dialog {
    static {
        AppConfig config = AppConfig.INSTANCE;
    }

    public RateSuccessDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_rate_success);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.7f;
            window.setAttributes(attributes);
            // Flag 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND, which makes the 0.7 dimAmount
            // set above take effect.
            window.addFlags(2);
        }
        // Neither back nor a touch outside the dialog closes it, so it has to be dismissed from
        // code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public final void show() {
        super.show();
        // The coroutine is launched after super.show() returns, once the dialog has been shown.
        CoroutineLauncher.launch(
                CoroutineScopes.createDefaultScope(),
                null,
                new StoryLambda(this, null, 10),
                3);
    }
}
