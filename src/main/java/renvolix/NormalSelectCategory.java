package renvolix;

import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrilia.story.album.adapter.NormalSelectAdapter;
import com.garrilia.story.album.select.AlbumSelectActivity;
import com.garrilia.story.album.select.MediaSelectionFragment;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.AlbumEditBean;
import com.garrilia.story.bean.MediaResource;

import java.util.ArrayList;
import java.util.List;

/**
 * The album screen's normal way of picking (AlbumSelectActivity builds it for a template): the
 * picked media fill the template's editable slots in turn. The screen sets editBeans, editableCount
 * (the most media) and columnCount (the fewest before next is on). AlbumSelectionController is its
 * older copy on SelectionStrategy.
 */
public final class NormalSelectCategory extends SelectCategory {

    public static final boolean DEBUG = AppConfig.DEBUG;

    public final AlbumSelectActivity activity;

    public final SelectionChecker selection;

    public final FragmentManager fragmentManager;

    public final NormalSelectAdapter adapter;

    public final ArrayList<AlbumEditBean> editBeans = new ArrayList<>();

    public int editableCount = Integer.MAX_VALUE;

    public int columnCount;

    public NormalSelectCategory(AlbumSelectActivity albumSelectActivity, SelectionChecker selectionChecker, FragmentManager fragmentManager) {
        this.activity = albumSelectActivity;
        this.selection = selectionChecker;
        this.fragmentManager = fragmentManager;
        this.adapter = new NormalSelectAdapter();
        if (DEBUG) {
            DebugLog.logIndexed(adapter.getData().size(), "init with adapterDataSize = [", "]", "NormalSelectCategory");
        }
        adapter.addChildClickViewIds(R.id.iv_delete);
        // Any kind but 2 reaches MultiTypeCallbackAdapter's NormalSelectCategory branch.
        adapter.setOnItemChildClickListener(new MultiTypeCallbackAdapter(this, 3));
    }

    /**
     * Fills every editable slot with the picked media in turn, starting again from the first when
     * they run out; nothing happens while none is picked.
     */
    @Override
    public final void reset() {
        List<MediaItem> picked = adapter.getData();
        if (picked.isEmpty()) {
            return;
        }
        int next = 0;
        for (AlbumEditBean bean : editBeans) {
            int index = next++ % picked.size();
            if (bean.isEditable()) {
                MediaItem item = picked.get(index);
                String filePath = FileHelper.getFilePath(activity, item.uri);
                String path = filePath == null ? "" : filePath;
                bean.setMediaResource(new MediaResource(item.uri, path, item, path));
            }
        }
    }

    @Override
    public final BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public final boolean countEnabledNext(boolean z) {
        return adapter.getData().size() >= columnCount;
    }

    @Override
    public final String getTitle() {
        if (columnCount == editableCount) {
            return activity.getString(R.string.tip_could_selecte_photos_no_range, columnCount);
        }
        return activity.getString(R.string.tip_could_selecte_photos_range, columnCount, editableCount);
    }

    @Override
    public final boolean isPortraitsMode() {
        return false;
    }

    @Override
    public final int getSelectedMax() {
        return editableCount;
    }

    @Override
    public final boolean disableWithDuration() {
        return selection.maxSelectable == adapter.getData().size();
    }

    @Override
    public final int getSelectedMin() {
        return columnCount;
    }

    @Override
    public final boolean add(MediaItem mediaItem) {
        Uri uri = mediaItem.uri;
        String path = FileHelper.getFilePath(activity, uri);
        if (TextUtils.isEmpty(path) || !CommonUtils6.fileExists(path)) {
            ToastUtils.show(activity, R.string.tips_file_not_exist, 0);
            return false;
        }
        adapter.addData(mediaItem);
        ((ArrayList) selection.selectedData).add(mediaItem);
        AlbumSelectActivity host = (AlbumSelectActivity) this.listener;
        if (host != null) {
            host.scrollToSelected(adapter.getData().size() - 1);
        }
        return true;
    }

    /**
     * Removes the picked media at position; the grid is told whether that media is still picked
     * in another slot.
     */
    public final void removeAt(int position) {
        if (DEBUG) {
            DebugLog.logIndexed(position, "handleSelectedItemDelete with position = [", "]", "NormalSelectCategory");
        }
        MediaItem item = adapter.getData().get(position);
        Fragment fragment = fragmentManager.findFragmentByTag("MediaSelectionFragment");
        int count = 0;
        for (MediaItem other : adapter.getData()) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(other.uri, item.uri)) {
                count++;
            }
        }
        adapter.removeAt(position);
        ((ArrayList) selection.selectedData).remove(item);
        if (fragment instanceof MediaSelectionFragment) {
            ((MediaSelectionFragment) fragment).updateMediaState(item, count == 1);
        }
        AlbumSelectActivity host = (AlbumSelectActivity) this.listener;
        if (host != null) {
            host.updateSelectedCount(position, adapter.getData().size());
        }
    }
}
