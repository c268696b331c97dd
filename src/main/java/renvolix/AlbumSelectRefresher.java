/*
 * Listener that, on both retry and refresh, re-queues the album screen's guide callbacks on its
 * media selection fragment. Each handler schedules up to two MediaSelectionCallback2 instances
 * through runWhenPreDraw. The first uses the fragment's orientationGuide (third argument 0), and
 * the second uses the activity's album guide (third argument 1). A null fragment or a null guide
 * skips only that one callback, and the two handlers do exactly the same work.
 */
package renvolix;

import com.garrilia.story.album.select.AlbumSelectActivity;
import com.garrilia.story.album.select.MediaSelectionFragment;

public final class AlbumSelectRefresher implements AdEventListener2 {
    public final AlbumSelectActivity activity;

    @Override
    public void onRetry() {
        MediaSelectionFragment mediaSelectionFragment = activity.mediaFragment;
        if (mediaSelectionFragment != null) {
            GuideController guideListener = mediaSelectionFragment.orientationGuide;
            if (guideListener!= null) {
                mediaSelectionFragment.runWhenPreDraw(new MediaSelectionCallback2(guideListener, mediaSelectionFragment, 0));
            }
        }
        MediaSelectionFragment mediaSelectionFragment1 = activity.mediaFragment;
        if (mediaSelectionFragment1 != null) {
            // Unlike the first callback, this guide comes from the activity rather than from the
            // fragment.
            GuideController guideListener1 = activity.getAlbumGuide();
            if (guideListener1 != null) {
                mediaSelectionFragment1.runWhenPreDraw(new MediaSelectionCallback2( guideListener1, mediaSelectionFragment1, 1));
            }
        }


    }

    @Override
    public void onRefresh() {

        MediaSelectionFragment mediaSelectionFragment = activity.mediaFragment;
        if (mediaSelectionFragment != null) {
            GuideController guideListener = mediaSelectionFragment.orientationGuide;
            if (guideListener!= null) {
                mediaSelectionFragment.runWhenPreDraw(new MediaSelectionCallback2(guideListener, mediaSelectionFragment, 0));
            }
        }
        MediaSelectionFragment mediaSelectionFragment1 = activity.mediaFragment;
        if (mediaSelectionFragment1 != null) {
            GuideController guideListener1 = activity.getAlbumGuide();
            if (guideListener1 != null) {
                mediaSelectionFragment1.runWhenPreDraw(new MediaSelectionCallback2( guideListener1, mediaSelectionFragment1, 1));
            }
        }


    }

    /**
     * The activity is held for the listener's lifetime and read on every callback.
     */
    public AlbumSelectRefresher(AlbumSelectActivity activity) {
        this.activity = activity;
    }
}
