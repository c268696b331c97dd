/*
 * Shows the manual-check no-update message as a short toast (duration 0 is Toast.LENGTH_SHORT),
 * built on the application context of the handler's Context argument.
 */
package renvolix;

import android.content.Context;
import android.widget.Toast;

import com.garrilia.story.android.R;

public final class NoUpdateToastHandler extends ContextResultHandler {

    public NoUpdateToastHandler(Context context) {
        super(context);
    }

    @Override // renvolix.ContextResultHandler
    public final void handle(Context context, Object obj) {
        Context target = (Context) obj;
        Toast.makeText(context.getApplicationContext(), context.getString(R.string.app_update_manual_check_no_update_toast), 0).show();
    }
}
