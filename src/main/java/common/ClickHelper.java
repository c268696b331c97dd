package common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** How an ad's click is taken: a deep link is used when an app on the device opens it. */
public final class ClickHelper {
    private ClickHelper() {
    }

    public static boolean shouldUseDeepLink(Context context, ClickInfo clickInfo) {
        if (clickInfo == null || TextUtils.isEmpty(clickInfo.deepLink)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickInfo.deepLink));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
