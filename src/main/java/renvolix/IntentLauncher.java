package renvolix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garrilia.story.android.StringDecoder;

/**
 * Checks activity state and opens URIs through resolvable intents.
 */
public final class IntentLauncher {
    public static final IntentLauncher INSTANCE = new IntentLauncher();
    private IntentLauncher() {}

    public final boolean isActivityFinishing(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return context instanceof Activity && (((Activity) context).isFinishing()
                || (android.os.Build.VERSION.SDK_INT >= 17 && ((Activity) context).isDestroyed()));
    }

    public final boolean openUri(Context context, String uri) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, StringDecoder.decode(""));
        try {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setData(Uri.parse(uri));
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // Ignore malformed URIs and launch failures.
        }
        return false;
    }

    public final boolean openUriForResult(Context context, String uri, int errorMsg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, StringDecoder.decode(""));
        boolean opened = false;
        try {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setData(Uri.parse(uri));
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
                opened = true;
            } else {
                ToastUtils.showToast(context, errorMsg);
            }
        } catch (Exception e) {
            // Ignore malformed URIs and launch failures.
        }
        return opened;
    }
}
