package com.garrilia.story.utils;

import android.content.Context;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import com.garrilia.story.android.StringDecoder;

public final class AppInstallAnalytics extends org.zenlatec.analytics.a.b {

    private final Context appContext;

    public AppInstallAnalytics(Context context) {
        Intrinsics.checkNotNullParameter(context, com.garrilia.story.android.StringDecoder.decode(""));
        this.appContext = context;
    }

    @Override
    public void a(Bundle bundle) {
        boolean isPackageInstalled =
                StoryUtils.isPackageInstalled(appContext,
                        com.garrilia.story.android.StringDecoder.decode("")) ||
                        StoryUtils.isPackageInstalled(appContext,
                                com.garrilia.story.android.StringDecoder.decode(""));
        boolean isPackageInstalled2 =
                StoryUtils.isPackageInstalled(appContext,
                        com.garrilia.story.android.StringDecoder.decode("")) ||
                        StoryUtils.isPackageInstalled(appContext,
                                com.garrilia.story.android.StringDecoder.decode(""));
        if (bundle != null) {
            bundle.putBoolean(com.garrilia.story.android.StringDecoder.decode(""), isPackageInstalled);
        }
        if (bundle != null) {
            bundle.putBoolean(com.garrilia.story.android.StringDecoder.decode(""), isPackageInstalled2);
        }
    }

}
