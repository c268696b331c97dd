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
        if (StoryMakeClipTimeView.DEBUG) {
            StringBuilder builder = StringBuilderFactory.create(startMillis1, "startMillis1:", ",endMillis1:");
            builder.append(endMillis1);
            StringBuilderAppender.appendLong(builder, ",startMillis2:", startMillis2, ",endMillis2:");
            LogUtils.appendAndLog(endMillis2, "crop_time", builder);
        }

        ArrayList<Pair2> pairs = new ArrayList<>();
        pairs.add(new Pair2(startMillis1 * 1000, endMillis1 * 1000));
        pairs.add(new Pair2(startMillis2 * 1000, endMillis2 * 1000));
        ParamFunction<List<Pair2>, Unit> callback = clipTimeView.getOnChangeTimeRange();
        if (callback != null) {
            callback.invoke(pairs);
        }
    }
}
