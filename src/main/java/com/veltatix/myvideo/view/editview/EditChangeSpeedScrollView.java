package com.veltatix.myvideo.view.editview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import renvolix.SpeedItem;

/**
 * The speed scale of the change-speed panel (EditChangeSpeedView): one cell a preset speed, the
 * current one selected; a tap on a cell makes its speed current and tells the listener.
 */
public class EditChangeSpeedScrollView extends LinearLayout {

    /** Told the speed that a tap made current. */
    public interface OnSpeedChangedListener {
        void onSpeedChanged(float speed);
    }

    public final List<SpeedItem> items = new ArrayList<>();
    public float currentSpeed = 1.0f;
    public OnSpeedChangedListener listener;

    public EditChangeSpeedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnSpeedChangedListener(OnSpeedChangedListener listener) {
        this.listener = listener;
    }

    /** The presets, in the order shown. */
    public void setSelectedData(List<SpeedItem> speedItems) {
        items.clear();
        items.addAll(speedItems);
        removeAllViews();
        for (SpeedItem item : items) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            int padding = (int) (getResources().getDisplayMetrics().density * 12);
            cell.setPadding(padding, padding / 2, padding, padding / 2);
            cell.setText(item.speed + "x");
            cell.setOnClickListener(v -> {
                setCurrentSpeed(item.speed);
                if (listener != null) {
                    listener.onSpeedChanged(item.speed);
                }
            });
            addView(cell, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        setCurrentSpeed(currentSpeed);
    }

    /** Marks the cell of speed as selected (none when no preset has it). */
    public void setCurrentSpeed(float speed) {
        currentSpeed = speed;
        for (int i = 0; i < getChildCount() && i < items.size(); i++) {
            getChildAt(i).setSelected(items.get(i).speed == speed);
        }
    }
}
