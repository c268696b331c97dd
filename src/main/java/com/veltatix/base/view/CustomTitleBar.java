package com.veltatix.base.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * An editor screen's title bar: its title, centred.
 */
public class CustomTitleBar extends FrameLayout {
    private final TextView centerText;

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerText = new TextView(context);
        centerText.setTextColor(Color.WHITE);
        centerText.setTextSize(17);
        addView(centerText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTextCenter(String text) {
        centerText.setText(text);
    }

    public void setTextCenter(int resId) {
        centerText.setText(resId);
    }
}
