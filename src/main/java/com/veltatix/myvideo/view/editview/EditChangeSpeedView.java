package com.veltatix.myvideo.view.editview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import renvolix.ProgressHandler;

/**
 * The bottom panel that changes a clip's speed (BottomViewHelper.showChangeSpeedMenu fills it from
 * view_edit_chang_speed): the speed scale, the keep-voice box and the confirm button; the speed
 * picked and the box's state go to listener.
 */
public class EditChangeSpeedView extends LinearLayout {
    public ImageView confirmView;
    public TextView contentView;
    public CheckBox changeVoiceBox;
    public EditChangeSpeedScrollView speedView;
    public float speed;
    public ProgressHandler listener;

    public EditChangeSpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(ProgressHandler listener) {
        this.listener = listener;
    }
}
