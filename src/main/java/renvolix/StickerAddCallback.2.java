/*
 * Reacts to results from the story bottom area, chosen by kind. Kind 0 receives an ImageSticker
 * and a flag. When the flag is true, it adds the sticker to the sticker list and selects it.
 * Either way it hides the sticker panel and opens the time-range editor for the sticker, with
 * three action callbacks. Any other kind passes two booleans to
 * MakeStoryBottomArea.onSubtitleResult.
 */
package renvolix;

import com.garrilia.story.android.databinding.LayoutStoryEditStickerBinding;
import com.garrilia.story.bean.ImageSticker;
import com.garrilia.story.bean.TimeRange;
import com.garrilia.story.zennovik.widget.MakeStoryBottomArea;
import com.garrilia.story.zennovik.widget.StoryEditStickerAdapter;
import com.garrilia.story.zennovik.widget.StoryEditStickerView;

public final class StickerAddCallback implements BinaryCallback {
    public final int kind;
    public final MakeStoryBottomArea area;

    public StickerAddCallback(MakeStoryBottomArea makeStoryBottomArea, int i) {
        this.kind = i;
        this.area = makeStoryBottomArea;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ImageSticker sticker = (ImageSticker) obj;
                boolean isHandle = ((Boolean) obj2).booleanValue();
                MakeStoryBottomArea area = this.area;
                if (isHandle) {
                    StoryEditStickerView storyEditStickerView = area.stickerView;
                    if (storyEditStickerView != null) {
                        LayoutStoryEditStickerBinding binding = storyEditStickerView.binding;
                        StoryEditStickerAdapter adapter = storyEditStickerView.adapter;
                        if (adapter != null) {
                            adapter.stickers.add(sticker);
                            // The new sticker is last in the list, so the selection is set to the
                            // final position before the list is refreshed and selectPosition is
                            // applied.
                            adapter.selectedPosition = adapter.getItemCount() - 1;
                            adapter.notifyDataSetChanged();
                            adapter.selectPosition(adapter.selectedPosition);
                        }
                        // 8 is GONE and 0 is VISIBLE: once a sticker exists, the empty placeholder
                        // gives way to the list.
                        binding.emptyView.setVisibility(8);
                        binding.stickerList.setVisibility(0);
                    }
                }
                StoryEditStickerView stickerView = area.stickerView;
                if (stickerView != null) {
                    stickerView.setVisibility(8);
                }
                TimeRange stickerTimeRange = sticker.getTimeRange();
                FloatHolder startTime = new FloatHolder();
                // Times are converted to seconds as value divided by time scale, and end is start
                // plus duration. Example: start 1500 at scale 1000 is 1.5 s, and duration 3000 at
                // scale 1000 ends at 4.5 s, passed on as 1500000 and 4500000 microseconds.
                startTime.value = ((float) stickerTimeRange.getStart().getValue()) / ((float) stickerTimeRange.getStart().getTimeScale());
                float endTime = startTime.value + (((float) stickerTimeRange.getDuration().getValue()) / ((float) stickerTimeRange.getDuration().getTimeScale()));
                String stickerId = sticker.getUuid();
                area.notifyShowTimeOrVolume(true);
                // Start time is held in a mutable FloatHolder and handed to StickerApplyAction
                // together with the end time and sticker id.
                area.showTextTimeRange((long) (startTime.value * 1000000.0f), (long) (endTime * 1000000.0f), new StickerApplyAction(area, sticker, startTime, endTime, stickerId), new StoryActionLambda(area, sticker, 1, stickerId), new MultiActionFunction(2, area, sticker));
                break;
            default:
                MakeStoryBottomArea area2 = this.area;
                MakeStoryBottomArea.onSubtitleResult(area2, ((Boolean) obj).booleanValue(), ((Boolean) obj2).booleanValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
