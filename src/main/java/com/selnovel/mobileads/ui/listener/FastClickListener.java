package com.selnovel.mobileads.ui.listener;

import android.view.View;

import renvolix.ClickThrottle;

/** Hands a click on to its listener unless it follows the last one too fast. */
public final class FastClickListener implements View.OnClickListener {
    private final View.OnClickListener listener;

    public FastClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.canTrigger()) {
            listener.onClick(view);
        }
    }
}
