/*
 * Builds the home-screen widget's views and gives its logo a click that opens DeepLinkActivity
 * with an app link chosen from a remote config string. onUpdate repeats the same build for each
 * widget id, so every instance gets the same target. onEnabled only reports the placement to the
 * click log and, while ClickTracker is enabled, to its shared instance.
 */
package com.garrilia.story.receiver

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.widget.RemoteViews
import com.garrilia.story.android.R
import com.garrilia.story.deeplink.DeepLinkActivity
import com.garrilia.story.statistics.logClick
import renvolix.ClickTracker
import renvolix.CoroutineLauncher
import cloud.RemoteConfig
import renvolix.StringUtils2

class VKAppWidget : AppWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // i is a widget id, not an index, and each id gets its own RemoteViews and its own update
        // call.
        for (i in appWidgetIds) {
            val remoteViews = RemoteViews(
                context.packageName, R.layout.v_k_app_widget
            )
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // An empty, missing or non-numeric remote value opens the home page; any other value
            // is read as a topic id.
            val quickWidgetTemplateId = RemoteConfig.getString("yGXVKgo", "")
            val paramsString = quickWidgetTemplateId ?: ""
            // isEmpty is true for anything that fails to parse as a Long once every double quote
            // is removed, such as "", "abc" or "12a", so the else branch's toLong never sees such
            // a value.
            val isEmpty = StringUtils2.replaceAll(paramsString, "\"", "").toLongOrNull() == null
            val intent: Intent
            if (isEmpty) {
                intent = Intent(context, DeepLinkActivity::class.java)
                val data = StringBuilder()
                data.append("xapplink://com.garrilia.story.android/")
                data.append("home")
                data.append("?")
                // The link is built as scheme and host, a path of "home", a "?" and then query
                // pairs added by appendQueryParam; how pairs are joined or encoded is left to that
                // helper.
                CoroutineLauncher.appendQueryParam("from", "widget_main", data)
                intent.setData(Uri.parse(data.toString()))
            } else {
                intent = Intent(context, DeepLinkActivity::class.java)
                // Surrounding quotes are stripped first, so "\"123\"" becomes 123L; values that are
                // not whole numbers open the home page above instead.
                val topicId = StringUtils2.replaceAll(paramsString, "\"", "")
                // The value is parsed and turned back into a string, so a remote value of "007" is
                // sent as topicId 7.
                val intentFilter = topicId.toLong()
                val data = StringBuilder()
                data.append("xapplink://com.garrilia.story.android/")
                data.append("anchor")
                data.append("?")
                CoroutineLauncher.appendQueryParam("action", "topic", data)
                CoroutineLauncher.appendQueryParam("topicId", intentFilter.toString(), data)
                CoroutineLauncher.appendQueryParam("from", "quick_widget", data)
                intent.setData(Uri.parse(data.toString()))
            }
            // Request code 0 is used for every widget id; FLAG_CANCEL_CURRENT cancels a matching
            // pending intent from an earlier update before the new one is created.
            remoteViews.setOnClickPendingIntent(
                R.id.iv_logo,
                PendingIntent.getActivities(
                    context, 0, arrayOf(intent),
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            // Without this call the built views and click target never reach that widget.
            appWidgetManager.updateAppWidget(i, remoteViews)
        }
    }

    /**
     * Runs when the first widget of this provider is placed; logClick is sent either way, while
     * the tracker instance is created on first use and nothing is tracked while
     * ClickTracker.enabled is false.
     */
    override fun onEnabled(context: Context) {
        logClick("cl_add_widget")
        val tracker: ClickTracker?
        if (!ClickTracker.enabled) {
            tracker = null
        } else {
            if (ClickTracker.instance == null) {
                ClickTracker.instance = ClickTracker()
            }
            tracker = ClickTracker.instance
        }
        tracker?.track("add_widget")
    }

    override fun onDisabled(context: Context) {}
}
