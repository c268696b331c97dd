/*
 * Handles clicks in the widget guide dialog: action 0 asks the launcher to pin the app widget when
 * the platform supports it, and every action then dismisses the dialog.
 */
package renvolix;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;

import com.garrilia.story.dialog.AppWidgetGuideDialog;
import com.garrilia.story.receiver.VKAppWidget;

public final class AppWidgetGuideClickListener implements View.OnClickListener {
    /**
     * Selects the click behaviour: 0 requests a widget pin, and any other value only dismisses.
     */
    public final int action;
    public final AppWidgetGuideDialog dialog;

    public AppWidgetGuideClickListener(AppWidgetGuideDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        AppWidgetGuideDialog dialog = this.dialog;
        switch (i) {
            case 0:
                FragmentField[] properties = AppWidgetGuideDialog.bindingProperties;
                Context context = dialog.getContext();
                // Without a context there is nothing to build the ComponentName from, so the pin
                // request is skipped but the dialog is still dismissed below.
                if (context != null) {
                    AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(dialog.getContext());
                    if (mAppWidgetManager != null) {
                        // Any exception from the support check or the pin request is swallowed, so
                        // the click still reaches the dismissal.
                        try {
                            if (mAppWidgetManager.isRequestPinAppWidgetSupported()) {
                                AppWidgetHelper.requestPinAppWidget(mAppWidgetManager, new ComponentName(context, VKAppWidget.class));
                            }
                        } catch (Exception ignored) {
                            // Ignore
                        }
                    }
                }
                DialogUtils.dismissSafely(dialog);
                return;
            default:
                FragmentField[] defaultProperties = AppWidgetGuideDialog.bindingProperties;
                DialogUtils.dismissSafely(dialog);
                return;
        }
    }
}
