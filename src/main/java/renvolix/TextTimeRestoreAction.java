package renvolix;

import com.garrilia.story.zennovik.widget.MakeStoryBottomArea;

/**
 * Close action of the text time panel (MakeStoryBottomArea.showTextTimeRange): the panel moves the
 * text's times while it is dragged, so closing it puts back the times it opened with, as
 * StickerApplyAction does for an image sticker.
 */
public final class TextTimeRestoreAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final TextLayoutItem item;
    public final float start;
    public final float end;
    public final MakeStoryBottomArea bottomArea;

    public TextTimeRestoreAction(TextLayoutItem item, float start, float end, MakeStoryBottomArea bottomArea) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.bottomArea = bottomArea;
    }

    @Override
    public final kotlin.Unit invoke() {
        item.setOffsetX(start);
        item.setOffsetY(end);
        bottomArea.showTimeOrVolume(false);
        return kotlin.Unit.INSTANCE;
    }
}
