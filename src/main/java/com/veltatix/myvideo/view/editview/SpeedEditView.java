package com.veltatix.myvideo.view.editview;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * The speed-curve edit panel of the editor's bottom container: the clip's curve as its points'
 * text, which is applied as it is edited, a bar over the clip's length that seeks the preview, and
 * a confirm button that closes it.
 */
public class SpeedEditView extends LinearLayout {

    /** Hears the panel: a seek in the clip (microseconds), the curve's text edited, the panel closed. */
    public interface ClipEditListener {
        void onSeek(long seekPosition);

        void onTextEdited(String text);

        void onFinished(boolean complete);
    }

    public final EditText curveText;
    public final SeekBar positionBar;
    public final ImageView confirmView;
    public ClipEditListener listener;
    /** The clip's length (microseconds) that the bar spans. */
    public long duration;

    public SpeedEditView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        curveText = new EditText(context);
        positionBar = new SeekBar(context);
        positionBar.setMax(1000);
        confirmView = new ImageView(context);
        confirmView.setImageResource(android.R.drawable.ic_menu_save);
        addView(curveText);
        addView(positionBar);
        addView(confirmView);
        positionBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && listener != null) {
                    listener.onSeek(duration * progress / positionBar.getMax());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        confirmView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTextEdited(curveText.getText().toString());
                listener.onFinished(true);
            }
        });
    }

    /** The curve (its points' text) over the clip's length (microseconds). */
    public void setData(String curve, long duration) {
        this.duration = duration;
        curveText.setText(curve == null ? "" : curve);
    }

    public void setListener(ClipEditListener listener) {
        this.listener = listener;
    }

    /** The bar follows the preview's position in the clip (microseconds). */
    public void updatePlayPosition(long position) {
        if (duration > 0) {
            positionBar.setProgress((int) (position * positionBar.getMax() / duration));
        }
    }
}
