package renvolix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.DialogFragment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shows and dismisses dialogs without throwing when the dialog is missing, already in the wanted
 * state, or its activity is finishing.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    private static boolean canUse(Dialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // what unwraps to no context at all does not hold the dialog back
        return context == null || ContextUtils.isValid(context);
    }

    public static void show(Dialog dialog) {
        if (dialog == null || dialog.isShowing() || !canUse(dialog)) {
            return;
        }
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showSafely(Dialog dialog) {
        show(dialog);
    }

    public static void safeShow(Dialog dialog) {
        show(dialog);
    }

    public static void showDialog(Dialog dialog) {
        show(dialog);
    }

    public static void dismiss(Dialog dialog) {
        if (dialog == null || !dialog.isShowing() || !canUse(dialog)) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismiss(DialogFragment fragment) {
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        try {
            fragment.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissSafely(Dialog dialog) {
        dismiss(dialog);
    }

    public static void dismissSafely(DialogFragment fragment) {
        dismiss(fragment);
    }

    public static void dismissDialog(Dialog dialog) {
        dismiss(dialog);
    }

    public static void dismissDialog(DialogFragment fragment) {
        dismiss(fragment);
    }

    public static void dismissFragment(DialogFragment fragment) {
        dismiss(fragment);
    }

    public static void safeDismiss(Dialog dialog) {
        dismiss(dialog);
    }

    public static void dismissProgress(Dialog dialog) {
        dismiss(dialog);
    }

    public static void checkState(boolean state, String message) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    public static LinkedHashMap asLinkedHashMap(Map map) {
        return map instanceof LinkedHashMap ? (LinkedHashMap) map : new LinkedHashMap(map);
    }
}
