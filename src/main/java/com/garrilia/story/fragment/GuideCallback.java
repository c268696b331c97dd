package com.garrilia.story.fragment;

import renvolix.GuideCallbackAdapter;
import renvolix.MmkvStore;
import com.garrilia.story.android.StringDecoder;

public final class GuideCallback extends GuideCallbackAdapter {

    GuideCallback() {
    }

    @Override
    public void onDismiss(int reason) {
    }

    @Override
    public void onShown() {
        MmkvStore.putValue(Boolean.valueOf(true), StringDecoder.decode(""));
    }

    public void onSkip() {
    }
}
