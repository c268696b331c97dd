package renvolix;

import com.veltatix.myvideo.player.view.CutVideoFragment;

/**
 * Cut-video view contract that adds reset and fragment access to ProgressHolder.
 */
public interface CutVideoView extends ProgressHolder {

    void reset();

    CutVideoFragment getCutVideoFragment();
}
