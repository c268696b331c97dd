package com.garrilia.story.fragment;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.garrilia.story.analytics.Analytics;
import com.garrilia.story.bean.Story;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.dialog.DialogListener;
import com.garrilia.story.share.ShareAppMoreDialog;
import com.garrilia.story.share.model.ShareInfo;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ShareClickHandler extends Lambda implements kotlin.jvm.functions.Function1 {

    final Story story;
    final BaseStoryDetailFragment fragment;
    final String shareText;

    ShareClickHandler(Story story, BaseStoryDetailFragment fragment, String shareText) {
        super(1);
        this.story = story;
        this.fragment = fragment;
        this.shareText = shareText;
    }

    public final void handle(ShareInfo info) {
        String storyId;
        String packageName = info == null ? null : info.getPackageName();
        if (packageName == null) {
            packageName = StringDecoder.decode("");
        }
        storyId = String.valueOf(story.getId());
        Analytics.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), null, storyId, null, StringDecoder.decode(""), null, null, null, null, null, null, packageName, info == null ? null : info.getActivityName(), 8104, null);
        if (info == null) {
            ShareAppMoreDialog dialog = new ShareAppMoreDialog((DialogListener) new ShareDialogCallback(fragment));
            String text = shareText;
            Story shareStory = story;
            dialog.setShareType(ShareAppMoreDialog.ShareType.STORY);
            dialog.setShareText(text);
            dialog.setOnAppSelectedListener((kotlin.jvm.functions.Function1) new ShareTargetSelectedHandler(shareStory));
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, StringDecoder.decode(""));
            dialog.show(childFragmentManager);
        } else if (BaseStoryDetailFragment.Companion.isDebug()) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    @Override
    public Object invoke(Object o) {
        handle((ShareInfo)o);
        return Unit.INSTANCE;
    }
}
