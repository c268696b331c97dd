/*
 * Keeps the crop activity passed in, for use as the crop video view's listener; the class
 * overrides no callback itself.
 */
package renvolix;

import com.garrilia.story.zennovik.StoryCropActivity;
import com.garrilia.story.zennovik.widget.StoryCropVideoView;

public final class CropActivityListener implements StoryCropVideoView.CropVideoListener {

    public final StoryCropActivity activity;

    public CropActivityListener(final StoryCropActivity lastInputDate) {
        super();
        this.activity = lastInputDate;
    }
}
