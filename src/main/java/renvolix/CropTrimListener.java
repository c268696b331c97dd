/*
 * Passes each play-state flag from the crop video trimmer directly to the story crop view's
 * setConfirmSelected.
 */
package renvolix;

import com.garrilia.story.zennovik.crop.view.CropVideoTrimmerView;
import com.garrilia.story.zennovik.widget.StoryCropVideoView;

public final class CropTrimListener implements CropVideoTrimmerView.OnTrimmerListener {

    public final StoryCropVideoView view;

    public CropTrimListener(StoryCropVideoView view) {
        this.view = view;
    }

    @Override
    public final void onPlayStateChanged(boolean z) {
        this.view.setConfirmSelected(z);
    }
}
