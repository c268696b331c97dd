/*
 * Click handler for a StoryVideoWindow whose action depends on type: 0 toggles playback, and any
 * other value runs the window's watermark-delete action if one is set.
 */
package renvolix;

import android.view.View;

import com.garrilia.story.zennovik.widget.StoryVideoWindow;

public final class StoryVideoClickListener implements View.OnClickListener {

    public final int type;

    public final StoryVideoWindow window;

    public StoryVideoClickListener(StoryVideoWindow storyVideoWindow, int type) {
        this.type = type;
        this.window = storyVideoWindow;
    }

    @Override
    public final void onClick(View v) {
        StoryVideoWindow window = this.window;
        switch (this.type) {
            case 0: {
                boolean showing = StoryVideoWindow.DEBUG;
                window.togglePlay();
                return;
            }
            default: {
                // Reading the field into a local makes the null check and the call use the same
                // action.
                ZeroArgFunction action = window.waterMarkDeleteListener;
                if (action != null) {
                    action.invoke();
                }
                return;
            }
        }
    }

}
