/*
 * Reacts to a chosen position in the caption style fragment's font adapter. An item with an empty
 * name clears the font with applyFont(0, "", ""). An item with no local path is marked as
 * downloading and handed to the fragment's FontDownloader. Any other item is selected and applied
 * with its payed flag, preview URL and name. The clear and apply branches then refresh the
 * fragment's adEventHandler, while the download branch returns without selecting or refreshing.
 */
package renvolix;

import kotlinx.coroutines.Job;
import android.text.TextUtils;

import com.veltatix.base.model.IPresenter;
import com.veltatix.myvideo.fragment.CaptionStyleFragment;
import com.veltatix.myvideo.fragment.presenter.CaptionStylePresenter;
import com.veltatix.third.adpater.BaseQuickAdapter;
import com.garrilia.story.bean.Resource;

import java.util.HashMap;

public final class CaptionStyleItemClickListener implements BaseQuickAdapter.a {
    public CaptionStyleItemClickListener(CaptionStyleFragment captionStyleFragment) {
        this.fragment = captionStyleFragment;
    }

    @Override
    public final void e(int position) {
        CaptionStyleFragment captionStyleFragment = this.fragment;
        Refreshable captionState = captionStyleFragment.adEventHandler;
        Resource item = (Resource) captionStyleFragment.fontAdapter.getItem(position);
        // Nothing happens, not even the tabIndex update, when the position has no item or the
        // fragment has no presenter.
        if (!(item == null || captionStyleFragment.presenter == null)) {
            // tabIndex is updated before the branches, so it changes even when the click only
            // starts a download.
            captionStyleFragment.tabIndex = position;
            if (item.getName().isEmpty()) {
                IPresenter iPresenter = captionStyleFragment.presenter;
                if (iPresenter != null) {
                    ((CaptionStylePresenter) iPresenter).applyFont(0, "", "");
                }
                captionStyleFragment.fontAdapter.setSelectedPosition(position);
                captionState.refresh();
            } else {
                // This value goes only into the ActionHandler of a newly built FontDownloader, so
                // it counts just on the first download.
                int actionType = 2;
                if (TextUtils.isEmpty(item.getPath())) {
                    String zipUrl = item.getZipUrl();
                    ((Resource) captionStyleFragment.fontAdapter.getItem(position)).setDownloading(true);
                    // Redraws only this row, so the downloading mark shows before the download is
                    // requested.
                    captionStyleFragment.fontAdapter.notifyItemChanged(position);
                    // The downloader is created once per fragment and reused for every later
                    // download request.
                    if (captionStyleFragment.loadJob == null) {
                        captionStyleFragment.loadJob = new FontDownloader((kotlin.jvm.functions.Function3) new ActionHandler(captionStyleFragment, actionType));
                    }
                    // Jobs are kept by position: a second click on the same item is ignored while
                    // its download is active, and a finished job is replaced.
                    captionStyleFragment.loadJob.downloadFont(zipUrl, position);
                    return;
                }
                // Selection moves only for items that already have a local path, and it is set
                // before the font is applied.
                captionStyleFragment.fontAdapter.setSelectedPosition(position);
                IPresenter iPresenter2 = captionStyleFragment.presenter;
                if (iPresenter2 != null) {
                    ((CaptionStylePresenter) iPresenter2).applyFont(item.isPayed(), item.getPreviewUrl(), item.getName());
                }
                captionState.refresh();
            }
        }
    }

    public final CaptionStyleFragment fragment;
}
