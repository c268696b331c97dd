package renvolix;

import android.view.View;

import com.garrilia.story.zennovik.widget.MakeStoryBottomArea;
import com.garrilia.story.zennovik.widget.StoryVideoWindow;

/**
 * Run when the story maker's replace-music guide over the bottom area is dismissed (kind 19): the preview
 * plays on from where it stands.
 */
public final class DismissCallback implements ZeroArgFunction<Object> {
    public final View area;
    public final int kind;

    public DismissCallback(View area, int kind) {
        this.area = area;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        StoryVideoWindow window = ((MakeStoryBottomArea) area).videoWindow;
        if (window != null) {
            window.startVideo();
        }
        return kotlin.Unit.INSTANCE;
    }
}
