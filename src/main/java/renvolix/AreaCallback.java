package renvolix;

import com.garrilia.story.zennovik.widget.MakeStoryBottomArea;
import com.garrilia.story.zennovik.widget.StoryVideoWindow;

/**
 * Run when the story maker's material guide over the bottom area is dismissed (kind 18): the preview
 * plays on from where it stands.
 */
public final class AreaCallback implements ZeroArgFunction<Object> {
    public final MakeStoryBottomArea area;
    public final int kind;

    public AreaCallback(MakeStoryBottomArea area, int kind) {
        this.area = area;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        StoryVideoWindow window = area.videoWindow;
        if (window != null) {
            window.startVideo();
        }
        return kotlin.Unit.INSTANCE;
    }
}
