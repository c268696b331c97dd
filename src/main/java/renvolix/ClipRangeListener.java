/*
 * Turns a trimmer's two start/end ranges into a list of two ValuePair objects, scales every bound
 * by 1000, and hands the list to the clip-time view's range callback.
 */
package renvolix;

import com.garrilia.story.zennovik.crop.view.CropVideoTrimmerPairView;
import com.garrilia.story.zennovik.widget.StoryMakeClipTimeView;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class ClipRangeListener implements CropVideoTrimmerPairView.OnTrimmerListener {
    public final StoryMakeClipTimeView clipTimeView;

    public ClipRangeListener(StoryMakeClipTimeView clipTimeView) {
        this.clipTimeView = clipTimeView;
    }

    @Override
    public void onRangeChanged(long startMillis1, long endMillis1, long startMillis2, long endMillis2) {
        // The four bounds are logged under the crop_time tag only when the view's DEBUG flag is
        // set.
        if (StoryMakeClipTimeView.DEBUG) {
            StringBuilder builder = CommonUtils.newBuilderWithLong(startMillis1, "startMillis1:", ",endMillis1:");
            builder.append(endMillis1);
            builder.append(",startMillis2:").append(startMillis2).append(",endMillis2:");
            LogUtils.appendAndLog(endMillis2, "crop_time", builder);
        }

        // Each bound is multiplied by 1000, so a start of 1500 becomes 1500000; the first range
        // stays at index 0 and the second at index 1.
        ArrayList<ValuePair> pairs = new ArrayList<>();
        pairs.add(new ValuePair(startMillis1 * 1000, endMillis1 * 1000));
        pairs.add(new ValuePair(startMillis2 * 1000, endMillis2 * 1000));
        ParamFunction<List<ValuePair>, Unit> callback = clipTimeView.getOnChangeTimeRange();
        // With no callback set on the view, the ranges are dropped.
        if (callback != null) {
            callback.invoke(pairs);
        }
    }
}
