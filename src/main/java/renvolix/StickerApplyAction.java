/*
 * A no-argument action that applies new timing to an image sticker in the story editor's bottom
 * area, then selects it. The start value is read from a shared float reference when invoke runs,
 * not at construction, so changes made to it before then are used. Start and end are each
 * multiplied by 1000 and truncated to long, then passed to the helper together with the area's
 * timeline controller, timeline and video window.
 */
package renvolix;

import android.view.View;

import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.bean.ImageSticker;
import com.garrilia.story.zennovik.widget.MakeStoryBottomArea;
import com.garrilia.story.zennovik.widget.StoryVideoWindow;
import kotlin.jvm.internal.Ref;

public final class StickerApplyAction implements ZeroArgFunction, kotlin.jvm.functions.Function0 {
    public final MakeStoryBottomArea bottomArea;
    public final ImageSticker sticker;
    public final Ref.FloatRef params;
    public final float scale;
    public final String label;

    public StickerApplyAction(MakeStoryBottomArea bottomArea, ImageSticker sticker, Ref.FloatRef params, float scale, String label) {
        this.bottomArea = bottomArea;
        this.sticker = sticker;
        this.params = params;
        this.scale = scale;
        this.label = label;
    }

    @Override
    public final Object invoke() {
        MakeStoryBottomArea bottomArea = this.bottomArea;
        StickerEditController helper = bottomArea.getHelper();
        StoryTimelineBuilder timelineController = bottomArea.getTimelineController();
        NvsTimeline timeline = bottomArea.getTimeline();
        StoryVideoWindow videoWindow = bottomArea.videoWindow;
        // Read at invoke time from the shared reference, not copied when the action was built.
        float start = this.params.element;
        float f = 1000L;
        // Example: scale 2.5 gives end 2500, and a start of 1.2345 gives 1234, because the long
        // cast truncates any fraction.
        long end = (long) (this.scale * f);
        // Timing is applied before the sticker view is shown and selected, so selection sees the
        // updated sticker.
        helper.updateStickerTiming(timelineController, timeline, videoWindow, this.sticker, (long) (start * f), end);
        StickerEditController helper2 = bottomArea.getHelper();
        View view = bottomArea.getStickerView();
        // stickerView may be null. The sticker is still selected and the panel notified either way.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        // The sticker is selected by label whether or not a sticker view exists.
        helper2.selectSticker(this.label);
        // Runs after selection, passing false.
        bottomArea.showTimeOrVolume(false);
        // Returns Unit, as Function0 requires.
        return kotlin.Unit.INSTANCE;
    }
}
