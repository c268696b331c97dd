package renvolix;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrilia.story.album.adapter.AutoSelectAdapter;
import com.garrilia.story.album.select.AlbumSelectActivity;
import com.garrilia.story.album.select.MediaSelectionFragment;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Album selection category that accepts between minCount and maxCount items and keeps the adapter
 * and the shared selection list in step.
 */
public final class AutoBuildSelectCategory extends AlbumAdapter {

    public static final boolean DEBUG = AppConfig.DEBUG;

    public final AlbumSelectActivity activity;
    public final SelectionChecker selection;
    public final FragmentManager fragmentManager;
    public final AutoSelectAdapter adapter;

    public final int minCount;
    public int maxCount;

    public AutoBuildSelectCategory(AlbumSelectActivity activity, SelectionChecker selection, FragmentManager fragmentManager) {
        super(3, false);
        this.activity = activity;
        this.selection = selection;
        this.fragmentManager = fragmentManager;
        this.adapter = new AutoSelectAdapter();
        this.minCount = 1;
        this.maxCount = 1;

        if (DEBUG) {
            LogHelper.logWithValue(this.adapter.i.size(), "init with adapterDataSize = [", "]", "AutoBuildSelectCategory");
        }

        this.adapter.a(R.id.iv_delete);
        this.adapter.m = new ItemClickDispatcher(this, 14);

        // The default of 1 is replaced by the selection's limit, so getTipText shows a range
        // whenever that limit is not 1.
        this.maxCount = this.selection.limit;
        new ArrayList<>();
    }

    @Override
    public void onSelectionReset() {

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public boolean hasMinSelection(boolean attemptItemSelection) {
        // The argument is ignored; this is true once the adapter holds at least minCount (1)
        // entries.
        return this.adapter.i.size() >= this.minCount;
    }

    @Override
    public String getTipText() {
        // With equal bounds the tip shows a single count instead of a range.
        if (this.minCount == this.maxCount) {
            return this.activity.getString(R.string.tip_could_selecte_photos_no_range, this.minCount);
        }
        return this.activity.getString(R.string.tip_could_selecte_photos_range, this.minCount, this.maxCount);
    }

    @Override
    public boolean isSingleSelection() {
        return false;
    }


    @Override
    public int getMaxCount() {
        return this.maxCount;
    }

    @Override
    public boolean isFull() {
        // Full only when the adapter size equals maxCount exactly.
        return this.maxCount == this.adapter.i.size();
    }


    @Override
    public int getMinCount() {
        return this.minCount;
    }

    @Override
    public boolean addItem(MediaItem item) {
        String path = GlUtil.resolveFilePath(activity, item.uri);
        // An item whose path can't be resolved or whose file is gone is rejected with a toast, and
        // neither list changes.
        if (TextUtils.isEmpty(path) || !CommonUtils6.fileExists(path)) {
            ToastUtils.show(activity, R.string.tips_file_not_exist, 0);
            return false;
        }

        // Both lists get the item, so a later delete can remove it from both.
        this.adapter.b(item);
        ((ArrayList) selection.selectedItems).add(item);

        // Scrolls to the newly appended last entry; skipped when there is no owner.
        AlbumSelectActivity activity = (AlbumSelectActivity) this.owner;
        if (activity != null) {
            activity.scrollToPosition(this.adapter.i.size() - 1);
        }
        return true;
    }

    /**
     * Removes the entry at position from the adapter and the selection, then tells the grid
     * whether that media is still selected elsewhere.
     */
    public void handleSelectedItemDelete(int position) {
        if (DEBUG) {
            LogHelper.logWithValue(position, "handleSelectedItemDelete with position = [", "]", "AutoBuildSelectCategory");
        }
        // Read before removal, since position no longer refers to this item afterwards.
        MediaItem item = (MediaItem) adapter.i.get(position);

        Fragment fragment = this.fragmentManager.findFragmentByTag("MediaSelectionFragment");
        // Counts how many selected entries point at the same media, the deleted one included.
        int duplicated = 0;
        for (MediaItem another : (List<MediaItem>) adapter.i) {
            if (UriUtils.isSameUri(another.uri, item.uri)) duplicated += 1;
        }
        this.adapter.m(position);
        ((ArrayList) selection.selectedItems).remove(item);

        // The flag is true only when no other entry pointed at the same media.
        if (fragment != null && fragment instanceof MediaSelectionFragment) {
            ((MediaSelectionFragment) fragment).updateMediaState(item, duplicated == 1);
        }

        AlbumSelectActivity activity = (AlbumSelectActivity) this.owner;
        if (activity != null) {
            activity.updateSelectedCount(position, this.adapter.i.size());
        }
    }
}
