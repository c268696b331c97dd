package renvolix;

import android.view.View;

import com.garrilia.story.zennovik.widget.StoryVideoIntellectWindow;

/**
 * Clicks of the intellect video window, as StoryVideoClickListener serves StoryVideoWindow. Type
 * 0 (the play button) toggles playback. Any other type (the watermark) runs the window's
 * watermark delete callback and does nothing if none is set.
 */
public final class StoryVideoIntellectClickListener implements View.OnClickListener {

    public final int type;

    public final StoryVideoIntellectWindow window;

    public StoryVideoIntellectClickListener(StoryVideoIntellectWindow window, int type) {
        this.type = type;
        this.window = window;
    }

    @Override
    public final void onClick(View v) {
        StoryVideoIntellectWindow window = this.window;
        switch (this.type) {
            case 0:
                window.changePlayState();
                return;
            default: {
                ZeroArgFunction action = window.waterMarkDeleteListener;
                if (action != null) {
                    action.invoke();
                }
                return;
            }
        }
    }
}
