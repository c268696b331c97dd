package com.veltatix.myvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrilia.story.android.R;

/**
 * The voice recording panel of the editor's bottom container: holding the record button records,
 * releasing it stops, the confirm button closes the panel.
 */
public class RecordView extends LinearLayout {
    public ImageView recordButton;
    public TextView hintView;
    public ImageView confirmButton;
    public RecordListener listener;
    private CharSequence idleHint;

    public interface RecordListener {
        void onStartRecord();

        void onStopRecord();

        void onDismiss(boolean show);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.record_view, this);
        recordButton = view.findViewById(R.id.iv_record);
        hintView = view.findViewById(R.id.tv_start_record);
        confirmButton = view.findViewById(R.id.iv_record_confirm);
        idleHint = hintView.getText();
        recordButton.setOnLongClickListener(v -> {
            recordButton.setSelected(true);
            hintView.setText(getResources().getString(R.string.voice_recording));
            if (listener != null) {
                listener.onStartRecord();
            }
            return true;
        });
        recordButton.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                stopRecording();
            }
            return false;
        });
        confirmButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDismiss(true);
            }
        });
    }

    /** Ends a recording that runs while the button is held, as letting go of it does. */
    public void stopRecording() {
        if (recordButton.isSelected()) {
            recordButton.setSelected(false);
            hintView.setText(idleHint);
            if (listener != null) {
                listener.onStopRecord();
            }
        }
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }
}
