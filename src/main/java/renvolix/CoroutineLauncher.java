package renvolix;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * View, keyboard and deep-link helpers of the account and home screens.
 */
public final class CoroutineLauncher {
    /** The last keyboard height measured, in pixels; 0 until one is. */
    public static int keyboardHeight;

    private CoroutineLauncher() {
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** The keyboard height last measured, from memory or else from the "account_keyboard" preferences; 0 if never. */
    public static int getKeyboardHeight(Context context) {
        if (keyboardHeight <= 0) {
            keyboardHeight = context.getSharedPreferences("account_keyboard", 0).getInt("keyboardHeight", 0);
        }
        return keyboardHeight;
    }

    /** The activity's content view, or null without an activity. */
    public static View getRootView(Activity activity) {
        if (activity == null) {
            return null;
        }
        return activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public static View findRootView(Activity activity) {
        return getRootView(activity);
    }

    public static String joinWithSemicolon(List<?> items) {
        StringBuilder builder = new StringBuilder();
        for (Object item : items) {
            if (builder.length() > 0) {
                builder.append(';');
            }
            builder.append(item);
        }
        return builder.toString();
    }

    public static String joinItems(List<?> items) {
        return joinWithSemicolon(items);
    }

    /** Appends key=value to the URL being built, after "&" unless it ends with "?" or "&". */
    public static void appendQueryParam(String key, String value, StringBuilder url) {
        int length = url.length();
        if (length > 0 && url.charAt(length - 1) != '?' && url.charAt(length - 1) != '&') {
            url.append('&');
        }
        url.append(key).append('=').append(value);
    }

    public static void appendParam(String key, String value, StringBuilder url) {
        appendQueryParam(key, value, url);
    }

    /**
     * Starts the block in a new coroutine of the scope (kotlinx's launch); bit 1 of mask leaves the
     * context out, and the start is always the default one.
     */
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block, int mask) {
        return kotlinx.coroutines.BuildersKt.launch(scope, (mask & 1) != 0 ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    /** Runs the block in the given context and resumes the caller with its result (kotlinx's withContext). */
    public static Object withContext(kotlin.jvm.functions.Function2 block, kotlin.coroutines.CoroutineContext context, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
    }

    /**
     * Whether an event parameter's name is one the analytics log takes: a letter, then up to 39
     * letters, digits or underscores.
     */
    public static boolean isParamAllowed(String eventId, String key, String kind) {
        return key != null && key.matches("[A-Za-z][A-Za-z0-9_]{0,39}");
    }
}
