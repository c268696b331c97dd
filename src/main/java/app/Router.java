package app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garrilia.story.activity.SubscriptionActivity;

/**
 * Opens the subscription page for a source (the page it is named after) and the entry it came from, as
 * the make-story editor opens it for a locked template or a watermark: openForResult answers request 105
 * unless the caller names another.
 */
public final class Router {
    public static final Companion Companion = new Companion();

    private Router() {
    }

    public static final class Companion {
        private Companion() {
        }

        public final void open(Context context, String path, String from, Bundle extras) {
            Intent intent = new Intent(context, SubscriptionActivity.class);
            intent.putExtra("from", path);
            intent.putExtra("", from);
            if (extras != null) {
                intent.putExtras(extras);
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        /** Bit 8 of mask drops extras. */
        public static void open$default(Companion companion, Context context, String path, String from, Bundle extras,
                                        int mask, Object marker) {
            companion.open(context, path, from, (mask & 8) != 0 ? null : extras);
        }

        public final void openForResult(Activity activity, String path, String from, int requestCode) {
            SubscriptionActivity.COMPANION.start(activity, path, from, requestCode);
        }

        /** Bit 8 of mask sets requestCode to 105. */
        public static void openForResult$default(Companion companion, Activity activity, String path, String from,
                                                 int requestCode, int mask, Object marker) {
            companion.openForResult(activity, path, from, (mask & 8) != 0 ? 105 : requestCode);
        }
    }
}
