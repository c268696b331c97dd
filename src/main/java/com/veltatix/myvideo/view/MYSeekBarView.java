package com.veltatix.myvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garrilia.story.android.R;

/**
 * The editor's strength bar: a seek bar with the name of what it sets, and its range's start and
 * end values at either side. Its listener hears each change and the value that a drag ends on.
 */
public class MYSeekBarView extends RelativeLayout implements SeekBar.OnSeekBarChangeListener {
    public final SeekBar seekBar;
    public final TextView nameView;
    public final TextView startView;
    public final TextView endView;
    public a listener;

    public MYSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_my_seek_bar, this);
        seekBar = (SeekBar) view.findViewById(R.id.seek_bar);
        nameView = (TextView) view.findViewById(R.id.tv_name);
        startView = (TextView) view.findViewById(R.id.tv_start);
        endView = (TextView) view.findViewById(R.id.tv_end);
        seekBar.setOnSeekBarChangeListener(this);
        startView.setText(String.valueOf((int) getMinProgress()));
        endView.setText(String.valueOf((int) getMaxProgress()));
    }

    public void setListener(a listener) {
        this.listener = listener;
    }

    public void setSeekProgress(int progress) {
        seekBar.setProgress(progress);
    }

    /**
     * The lower bound is fixed at 0; only the upper bound comes from the seek bar's max.
     */
    public float getMinProgress() {
        return 0;
    }

    public float getMaxProgress() {
        return seekBar.getMax();
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setStartTextVisible(boolean visible) {
        startView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setEndTextVisible(boolean visible) {
        endView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (listener != null) {
            listener.onProgressChanged(bar, progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        if (listener != null) {
            int progress = bar.getProgress();
            listener.a(progress, String.valueOf(progress));
        }
    }

    public interface a {
        /** The drag ended on this progress; text is the progress as the bar shows it. */
        void a(int progress, String text);

        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);
    }
}
