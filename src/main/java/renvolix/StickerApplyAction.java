package renvolix;

import android.view.View;

import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.bean.ImageSticker;
import com.garrilia.story.zennovik.widget.MakeStoryBottomArea;
import com.garrilia.story.zennovik.widget.StoryVideoWindow;

public final class StickerApplyAction implements ZeroArgFunction {
    public final MakeStoryBottomArea bottomArea;
    public final ImageSticker sticker;
    public final FloatHolder params;
    public final float scale;
    public final String label;

    public StickerApplyAction(MakeStoryBottomArea bottomArea, ImageSticker sticker, FloatHolder params, float scale, String label) {
        this.bottomArea = bottomArea;
        this.sticker = sticker;
        this.params = params;
        this.scale = scale;
        this.label = label;
    }

    @Override
    public final Object invoke() {
        MakeStoryBottomArea bottomArea = this.bottomArea;
        StickerEditController helper = bottomArea.helper;
        TimelineEditor timelineEditor = bottomArea.timelineEditor;
        NvsTimeline timeline = bottomArea.timeline;
        StoryVideoWindow videoWindow = bottomArea.videoWindow;
        float start = this.params.value;
        float f = 1000L;
        // Both times are scaled by 1000 and truncated toward zero. For example, start 1.5 gives
        // 1500 and scale 2.25 gives 2250. The end is taken from scale alone, not from start plus
        // scale.
        long end = (long) (this.scale * f);
        helper.addSticker(timelineEditor, timeline, videoWindow, this.sticker, (long) (start * f), end);
        StickerEditController helper2 = bottomArea.helper;
        View view = bottomArea.stickerView;
        // stickerView may be null. The label is still applied and the panel notified either way.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        helper2.applyLabel(this.label);
        bottomArea.showTimeOrVolume(false);
        return kotlin.Unit.INSTANCE;
    }
}
