/*
 * Forwards timeline events to a DraftEditListener3 delegate and adds side effects when a
 * SpeedCurveTab is present. A state change also refreshes the bottom view container with that tab.
 * A title change first writes the title into the asset currently selected in the tab's adapter.
 */
package renvolix;

import com.veltatix.myvideo.activity.presenter.BottomViewHelper;
import com.veltatix.myvideo.adapter.BaseSelectAdapter;

public final class SelectionCallback extends TimelineListener {
    public final BottomViewHelper bottomViewHelper;
    public final SpeedCurveTab listener;
    public final DraftEditListener3 delegate;

    public SelectionCallback(BottomViewHelper bottomViewHelper, SpeedCurveTab listener, DraftEditListener3 delegate) {
        this.bottomViewHelper = bottomViewHelper;
        this.listener = listener;
        this.delegate = delegate;
    }

    @Override
    public final void onStateChanged(boolean isPlaying) {
        // The delegate is notified before the container refresh. With no tab, only the delegate
        // sees the change.
        this.delegate.onStateChanged(isPlaying);
        SpeedCurveTab tab = this.listener;
        if (tab != null) {
            this.bottomViewHelper.container.refresh(tab);
        }
    }

    @Override
    public final void onTimeChanged(long time) {
        this.delegate.onTimeChanged(time);
    }

    @Override
    public final void onTitleChanged(String title) {
        SpeedCurveDialog speedCurveDialog = this.listener;
        if (speedCurveDialog != null) {
            BaseSelectAdapter baseSelectAdapter = speedCurveDialog.adapter;
            // Reads the adapter item at selectedPosition. A null item skips the rename, and the
            // cast needs the item to be a MediaInfo, or it throws ClassCastException.
            StoryAssetInfo storyAssetInfo = (StoryAssetInfo) baseSelectAdapter.getItem(baseSelectAdapter.selectedPosition);
            if (storyAssetInfo != null) {
                ((MediaInfo) storyAssetInfo).fileName = title;
            }
        }
        // The delegate hears of every title change, after the asset is renamed, whether or not a
        // tab is present.
        this.delegate.onTitleChanged(title);
    }
}
