package com.garrilia.story.fragment;

import com.garrilia.story.base.utils.PrefsUtils;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.widget.guideview.GuideBuilder;

public final class GuideCallback implements GuideBuilder.Listener {

    GuideCallback() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onShown() {
        PrefsUtils.instance.put(StringDecoder.decode(""), Boolean.valueOf(true));
    }

    @Override
    public void onSkip() {
    }
}
