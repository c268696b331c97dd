/*
 * Function object run without arguments that acts on one StoryVideoIntellectWindow by mode: 0
 * calls changePlayState, 1 sets the watermark rectangle's background to bg_remove_watermark, and
 * any other value sets it to ic_water_mark_delete. It always returns Unit.INSTANCE, so callers get
 * no result.
 */
package renvolix;

import com.garrilia.story.zennovik.widget.StoryVideoIntellectWindow;
import kotlin.Unit;

public final class WatermarkUpdater implements ZeroArgFunction {
    public final int mode;
    public final StoryVideoIntellectWindow window;

    public WatermarkUpdater(StoryVideoIntellectWindow storyVideoIntellectWindow, int mode) {
        this.mode = mode;
        this.window = storyVideoIntellectWindow;
    }

    @Override
    public final Object invoke() {
        StoryVideoIntellectWindow storyVideoIntellectWindow = this.window;
        switch (this.mode) {
            case 0:
                boolean isWatermarkVisiable = StoryVideoIntellectWindow.debugEnabled;
                storyVideoIntellectWindow.changePlayState();
                break;
            case 1:
                storyVideoIntellectWindow.binding.waterMarkRect.setBackground(storyVideoIntellectWindow.getContext().getDrawable(com.garrilia.story.android.R.drawable.bg_remove_watermark));
                break;
            default:
                storyVideoIntellectWindow.binding.waterMarkRect.setBackground(storyVideoIntellectWindow.getContext().getDrawable(com.garrilia.story.android.R.drawable.ic_water_mark_delete));
                break;
        }
        return Unit.INSTANCE;
    }
}
