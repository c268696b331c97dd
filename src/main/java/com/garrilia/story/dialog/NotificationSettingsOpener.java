package com.garrilia.story.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingsOpener {
    private static boolean enabled = true;

    public static final void openNotificationSettings(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        Intent intent = new Intent();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), activity.getPackageName());
                intent.putExtra(StringDecoder.decode(""), activity.getApplicationInfo().uid);
                intent.putExtra(StringDecoder.decode(""), activity.getPackageName());
                intent.putExtra(StringDecoder.decode(""), activity.getApplicationInfo().uid);
                activity.startActivity(intent);
            } else {
                intent.setAction(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), activity.getPackageName());
                // 65536 is PackageManager.MATCH_DEFAULT_ONLY
                if (activity.getPackageManager().queryIntentActivities(intent, 65536).size() > 0 && intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                }
            }
        } catch (Exception exception) {
            try {
                intent.setAction(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), activity.getPackageName());
                if (activity.getPackageManager().queryIntentActivities(intent, 65536).size() <= 0 || intent.resolveActivity(activity.getPackageManager()) == null) {
                    return;
                }
                activity.startActivity(intent);
                return;
            } catch (Exception ignored) {
                return;
            }
        }
    }
}
