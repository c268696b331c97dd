package com.garrilia.story.fragment;

import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.garrilia.story.analytics.Analytics;
import com.garrilia.story.bean.Story;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.share.resolveinfo.ResolveInfoWrapper;

import g.aa;
import g.f.b.m_2;
import g.f.b.n_2;

final class ShareTargetSelectedHandler extends n_2 implements g.f.a.b_2 {

    final Story story;

    ShareTargetSelectedHandler(Story story) {
        super(1);
        this.story = story;
    }

    public final void handle(ResolveInfoWrapper info) {
        m_2.d(info, StringDecoder.decode(""));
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
        Analytics.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), null, storyId, null, StringDecoder.decode(""), null, null, null, null, null, null, packageName, className, 8104, null);
        if (BaseStoryDetailFragment.Companion.isDebug()) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    @Override
    public Object invoke(Object o) {
        handle((ResolveInfoWrapper)o);
        return aa.a;
    }
}
