// Stand-in for the maker's ad click library (athene, not served): opens the link of one click on the app's own ads.
package com.tools.athene;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * A click opens the ad's deep link when an installed app handles it, else its click url; there is
 * no redirect following offline.
 */
public final class ClickDispatcher {

    private ClickDispatcher() {
    }

    public static boolean supportsDeepLink(Context context, ClickParams params) {
        if (context == null || params == null || TextUtils.isEmpty(params.deepLinkUrl)) return false;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(params.deepLinkUrl));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static void performClick(Context context, ClickParams params) {
        if (context == null || params == null) return;
        String url = supportsDeepLink(context, params) ? params.deepLinkUrl : params.clickUrl;
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
