package renvolix;

import com.veltatix.base.model.BaseView;
import com.veltatix.myvideo.player.view.CutVideoFragment;

/**
 * Cut-video view contract that adds reset and fragment access to BaseView.
 */
public interface CutVideoView extends BaseView {

    void reset();

    CutVideoFragment getCutVideoFragment();
}
