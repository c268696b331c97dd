package com.veltatix.myvideo.view.editview;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The effect edit panel of the editor's bottom container: it hears the timeline scrolled under it
 * through its listener, as the editor tells it.
 */
public class FxEditView extends LinearLayout {

    /** Hears the timeline scrolled while the panel is on show (isUp: the finger is lifted). */
    public interface FxEditListener {
        void onTimelineScrolled(boolean isUp);
    }

    private FxEditListener listener;

    public FxEditView(Context context) {
        super(context);
    }

    public FxEditListener getListener() {
        return listener;
    }

    public void setListener(FxEditListener listener) {
        this.listener = listener;
    }
}
