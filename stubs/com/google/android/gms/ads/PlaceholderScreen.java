// Stand-in for the Google Mobile Ads SDK (not rebuilt): offline, it loads a plain placeholder ad on request.
package com.google.android.gms.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The full-screen placeholder that a loaded ad shows: a tap on it is a click, its button closes it. */
public final class PlaceholderScreen {
    private PlaceholderScreen() {}

    public static void show(Activity activity, String label, Runnable onClick, Runnable onClose) {
        show(activity, label, Color.rgb(40, 60, 120), onClick, onClose);
    }

    /** The same screen on the given background colour; it returns the screen, that a dismiss from outside can remove. */
    public static FrameLayout show(Activity activity, String label, int color, Runnable onClick, Runnable onClose) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final FrameLayout screen = new FrameLayout(activity);
        screen.setBackgroundColor(color);
        TextView text = new TextView(activity);
        text.setText(label);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        screen.addView(text, new FrameLayout.LayoutParams(-1, -1));
        Button close = new Button(activity);
        close.setText("Close");
        screen.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        screen.setOnClickListener(v -> onClick.run());
        close.setOnClickListener(v -> {
            content.removeView(screen);
            onClose.run();
        });
        content.addView(screen, new FrameLayout.LayoutParams(-1, -1));
        return screen;
    }
}
