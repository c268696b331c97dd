package com.garrilia.story.zennovik.helper;

import android.content.Context;

import com.garrilia.story.statistics.CommonStatistickKt;

import renvolix.AppUtils7;

/**
 * The make-same screen's page and click reports over its StatsInfo, as the make-story editor reports
 * them: AppUtils7's show and click events; logPageByName is the show event under a page name of its own,
 * as AppUtils7.logWatermarkRemoveExporting sends it for that page.
 */
public final class StatsHelper {
    private StatsHelper() {
    }

    public static void logPage(Context context, int template, StatsInfo info, String target) {
        AppUtils7.logShowEvent(context, template, info, target, null, null);
    }

    public static void logPage$default(Context context, int template, StatsInfo info, String target, int mask,
                                       Object marker) {
        logPage(context, template, info, (mask & 8) != 0 ? null : target);
    }

    public static void logPageByName(String name, StatsInfo info, String target) {
        CommonStatistickKt.logShow(name, info.getLabel(), target, info.getPath(), String.valueOf(info.getHeight()),
                AppUtils7.INSTANCE.getFbAppLink(), null, null, info.getUrl(), null);
    }

    public static void logClick$default(Context context, int template, StatsInfo info, String target,
                                        String targetName, int mask, Object marker) {
        AppUtils7.INSTANCE.logClickEvent(context, template, info, (mask & 8) != 0 ? null : target,
                (mask & 16) != 0 ? null : targetName, null);
    }
}
