package com.garrilia.story.fragment;

import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.garrilia.story.statistics.CommonStatistickKt;
import com.garrilia.story.bean.Story;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment;
import com.garrilia.story.share.resolveinfo.AppResolveInfo;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ShareTargetSelectedHandler extends Lambda implements Function1 {

    final Story story;

    ShareTargetSelectedHandler(Story story) {
        super(1);
        this.story = story;
    }

    public final void handle(AppResolveInfo info) {
        Intrinsics.checkNotNullParameter(info, StringDecoder.decode(""));
        ResolveInfo targetInfo = info.getResolveInfo();
        String packageName, className;
        ActivityInfo activityInfo = targetInfo == null ? null : targetInfo.activityInfo;
        if (activityInfo == null || (packageName = activityInfo.packageName) == null) {
            packageName = StringDecoder.decode("");
        }
        ResolveInfo resolveInfo = info.getResolveInfo();
        ActivityInfo activityInfo2 =
            resolveInfo == null ? null : resolveInfo.activityInfo;
        if (activityInfo2 == null) {
            className = null;
        } else {
            className = activityInfo2.name;
        }
        String storyId = String.valueOf(story.getId());
        CommonStatistickKt.logClick(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), null, storyId, null, StringDecoder.decode(""), null, null, null, null, null, null, packageName, className);
        if (BaseStoryDetailFragment.Companion.getDebug()) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    @Override
    public Object invoke(Object o) {
        handle((AppResolveInfo)o);
        return Unit.INSTANCE;
    }
}
