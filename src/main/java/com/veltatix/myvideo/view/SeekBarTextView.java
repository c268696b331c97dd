/*
 * Compound view that inflates a seek bar with a text area. Changes to the seek bar are routed
 * through a SeekBarTextChangeListener that is given this view. The reported range runs from 0 to
 * the seek bar's max.
 */
package com.veltatix.myvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garrilia.story.android.R;

public class SeekBarTextView extends RelativeLayout {
    public final SeekBar seekBar;
    public final TextView progressText;
    public final View textLayout;
    /**
     * Optional receiver of progress changes; setListener replaces it.
     */
    public ProgressChangeListener listener;

    public SeekBarTextView(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_seekbar_textview, this);
        seekBar = (SeekBar) view.findViewById(R.id.seek_bar);
        progressText = (TextView) view.findViewById(R.id.tv_progress_text);
        textLayout = view.findViewById(R.id.seek_text_layout);
        seekBar.setOnSeekBarChangeListener(new SeekBarTextChangeListener(this));
    }

    public void setProgress(int progress) {
        // The seek bar is looked up in the constructor, so this check guards only against the
        // layout lacking that id.
        if (seekBar != null) {
            seekBar.setProgress(progress);
        }
    }

    /**
     * The lower bound is fixed at 0, whatever the seek bar is set to.
     */
    public float getMinProgress() {
        return 0;
    }

    public float getMaxProgress() {
        return seekBar.getMax();
    }

    public void setListener(ProgressChangeListener listener) {
        this.listener = listener;
    }

    public interface ProgressChangeListener {
        void onProgressChanged(int progress, boolean fromUser);
    }
}
