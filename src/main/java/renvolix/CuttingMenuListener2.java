/*
 * Ratio-selection listener for the story cutting menu, holding the activity it was built with.
 */
package renvolix;

import com.veltatix.myvideo.view.StoryCuttingMenuView;
import com.garrilia.story.activity.StoryCuttingActivity;

public final class CuttingMenuListener2 implements StoryCuttingMenuView.OnRatioSelectListener {
    public final StoryCuttingActivity activity;

    public CuttingMenuListener2(StoryCuttingActivity activity) {
        this.activity = activity;
    }
}
