/*
 * Passes seek bar callbacks from a filter child fragment on to the parent's FilterSelectListener.
 * The listener is read from fragment.parentListener on every call, so one set or cleared later
 * still takes effect. Both callbacks do nothing while it is null, and a() ignores its arguments
 * and only calls onLoadStart.
 */
package com.veltatix.myvideo.fragment;

import android.widget.SeekBar;

import com.veltatix.myvideo.view.MYSeekBarView;

public final class FilterChildSeekListener implements MYSeekBarView.a {
    public final FilterChildFragment fragment;

    public FilterChildSeekListener(FilterChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(int progress, String text) {
        FilterParentFragment.FilterSelectListener listener = fragment.parentListener;
        if (listener != null) {
            listener.onLoadStart();
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        FilterParentFragment.FilterSelectListener listener = fragment.parentListener;
        if (listener != null) {
            listener.onTabChanged(progress, fromUser);
        }
    }
}
