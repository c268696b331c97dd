package com.garrilia.story.receiver;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.utils.LogFormatter;

import kotlin.jvm.internal.Intrinsics;
import renvolix.PendingFlags;
import renvolix.SettingsStore;
import kotlin.text.StringsKt;

import com.garrilia.story.deeplink.DeepLinkActivity;

/**
 * desc: 小组件更新器
 */
public final class AppWidgetUpdater {

    public static final void updateWidget(final Context context, final AppWidgetManager appWidgetManager, final int widgetId) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(appWidgetManager, StringDecoder.decode(""));
        // 设置需要更新的界面，该界面来自res.layout
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.v_k_app_widget);
        final String preferredQuality = SettingsStore.INSTANCE.getPreferredQuality();
        CharSequence quality = preferredQuality;
        boolean isNoActive = quality == null || quality.length() == 0;
        Intent intent;
        if (isNoActive) {
            intent = new Intent(context, DeepLinkActivity.class);
            intent.setData(Uri.parse(LogFormatter.INSTANCE.buildInfo(StringDecoder.decode(""))));
        } else {
            intent = new Intent(context, DeepLinkActivity.class);
            intent.setData(Uri.parse(LogFormatter.INSTANCE.buildTimedInfo(Long.parseLong(StringsKt.replace(preferredQuality, StringDecoder.decode(""), "", false)), StringDecoder.decode(""))));
        }
        // 设置需要跳转的pendingIntent
        PendingIntent pendingIntent = PendingIntent.getActivities(context, 0, new Intent[]{intent}, PendingFlags.INSTANCE.getFlags());
        views.setOnClickPendingIntent(R.id.iv_logo, pendingIntent);
        appWidgetManager.updateAppWidget(widgetId, views);
    }
}
