package renvolix;

import android.util.Log;

import com.garrilia.story.zennovik.widget.StoryVideoWindow;
import kotlin.Unit;

public final class WatermarkAction implements ZeroArgFunction {
    public final int kind;
    public final StoryVideoWindow window;

    public WatermarkAction(StoryVideoWindow watermarkFrame, int i) {
        this.kind = i;
        this.window = watermarkFrame;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                if (StoryVideoWindow.DEBUG) {
                    Log.d("video_w", "");
                }
                this.window.togglePlay();
                break;
            case 1: {
                StoryVideoWindow storyVideoWindow = this.window;
                storyVideoWindow.binding.waterMarkRect.setBackground(storyVideoWindow.getContext()
                        .getDrawable(com.garrilia.story.android.R.drawable.bg_remove_watermark));
                break;
            }
            default: {
                StoryVideoWindow storyVideoWindow2 = this.window;
                storyVideoWindow2.binding.waterMarkRect.setBackground(storyVideoWindow2.getContext()
                        .getDrawable(com.garrilia.story.android.R.drawable.ic_water_mark_delete));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
