package com.garrilia.story.fragment;

import android.view.MotionEvent;

import renvolix.GuideController;
import renvolix.MmkvStore;
import renvolix.TouchEventListener;
import com.garrilia.story.android.StringDecoder;

public final class GuideCallback implements TouchEventListener {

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

    @Override
    public void onTouchDown(MotionEvent event) {
    }

    @Override
    public void onTargetViewClick(GuideController controller) {
    }

    @Override
    public void onMaskViewClick(MotionEvent event) {
    }

    @Override
    public void onError() {
    }
}
