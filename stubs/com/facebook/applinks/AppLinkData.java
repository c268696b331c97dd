package com.facebook.applinks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Facebook SDK's App Link data. Offline there is no deferred link, so the fetch
 * answers null on the main looper; a link that an intent carries (the "al_applink_data" bundle
 * with its "target_url") is read as the SDK reads it.
 */
public final class AppLinkData {
    private final Uri targetUri;

    private AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    public Uri getTargetUri() {
        return targetUri;
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        new Handler(Looper.getMainLooper()).post(() -> completionHandler.onDeferredAppLinkDataFetched(null));
    }

    public static AppLinkData createFromActivity(Activity activity) {
        Intent intent = activity.getIntent();
        Bundle data = intent == null ? null : intent.getBundleExtra("al_applink_data");
        String target = data == null ? null : data.getString("target_url");
        return target == null ? null : new AppLinkData(Uri.parse(target));
    }
}
