/*
 * Manages the tray of media picked on an album selection screen. Each accepted item is appended to
 * an adapter and to the shared selection list. Removing an item updates both and tells the media
 * grid whether any other entry still refers to that media. The minimum is fixed at 1 and the
 * maximum comes from the selection checker; these bounds drive the title text, the next-button
 * state and the full-tray check. The listener on the base class, when set, is treated as the album
 * activity and is told to scroll or recount after each change.
 */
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

public final class AutoBuildSelectCategory extends SelectCategory {

    public static final boolean DEBUG = AppConfig.DEBUG;

    public final AlbumSelectActivity activity;
    public final SelectionChecker selection;
    public final FragmentManager fragmentManager;
    public final AutoSelectAdapter adapter;

    public final int minCount;
    public int maxCount;

    public AutoBuildSelectCategory(AlbumSelectActivity activity, SelectionChecker selection, FragmentManager fragmentManager) {
        this.activity = activity;
        this.selection = selection;
        this.fragmentManager = fragmentManager;
        this.adapter = new AutoSelectAdapter();
        this.minCount = 1;
        this.maxCount = 1;

        if (DEBUG) {
            // Logs the adapter size only when debugging is enabled.
            LogHelper.logWithValue(this.adapter.getData().size(), "init with adapterDataSize = [", "]", "AutoBuildSelectCategory");
        }

        // Registering iv_delete lets clicks on that child view reach the child click listener,
        // which is a TaggedDispatcher tagged 14 for this category.
        this.adapter.addChildClickViewIds(R.id.iv_delete);
        this.adapter.setOnItemChildClickListener(new TaggedDispatcher(this, 14));

        // The default of 1 is replaced by the selection's limit, so getTitle shows a range
        // whenever that limit is not 1.
        this.maxCount = this.selection.maxSelectable;
        new ArrayList<>();
    }

    @Override
    public void reset() {

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public boolean countEnabledNext(boolean hasSelection) {
        // hasSelection is ignored. Next is enabled once the tray holds at least minCount items,
        // which is 1.
        return this.adapter.getData().size() >= this.minCount;
    }

    @Override
    public String getTitle() {
        // Example: with maxSelectable 1 the title uses the single-count text with 1; with 5 it
        // uses the range text with 1 and 5.
        if (this.minCount == this.maxCount) {
            return this.activity.getString(R.string.tip_could_selecte_photos_no_range, this.minCount);
        }
        return this.activity.getString(R.string.tip_could_selecte_photos_range, this.minCount, this.maxCount);
    }

    @Override
    public boolean isPortraitsMode() {
        return false;
    }


    @Override
    public int getSelectedMax() {
        return this.maxCount;
    }

    @Override
    public boolean disableWithDuration() {
        // True only when the tray size equals maxCount exactly.
        return this.maxCount == this.adapter.getData().size();
    }


    @Override
    public int getSelectedMin() {
        return this.minCount;
    }

    @Override
    public boolean add(MediaItem item) {
        String path = FileHelper.getFilePath(activity, item.uri);
        // Rejects an item whose URI resolves to no path, or to a path with no file behind it. It
        // shows a toast and leaves the tray and the selection unchanged.
        if (TextUtils.isEmpty(path) || !CommonUtils6.fileExists(path)) {
            ToastUtils.show(activity, R.string.tips_file_not_exist, 0);
            return false;
        }

        // The adapter and selection.selectedData are updated together so both hold the same items;
        // selectedData is cast to ArrayList here.
        this.adapter.addData(item);
        ((ArrayList) selection.selectedData).add(item);

        // Scrolls to the newly appended last entry; skipped when there is no listener.
        AlbumSelectActivity activity = (AlbumSelectActivity) this.listener;
        if (activity != null) {
            activity.scrollToSelected(this.adapter.getData().size() - 1);
        }
        return true;
    }

    public void removeAt(int position) {
        if (DEBUG) {
            LogHelper.logWithValue(position, "handleSelectedItemDelete with position = [", "]", "AutoBuildSelectCategory");
        }
        // position must be a valid adapter index. The item is read before removal so it can be
        // matched and reported afterwards.
        MediaItem item = (MediaItem) adapter.getData().get(position);

        Fragment fragment = this.fragmentManager.findFragmentByTag("MediaSelectionFragment");
        // Counts how many selected entries point at the same media, the deleted one included.
        int duplicated = 0;
        // Counting happens before removal and includes the removed entry. So the grid receives
        // true only when no other tray entry with that URI remains.
        for (MediaItem another : (List<MediaItem>) adapter.getData()) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(another.uri, item.uri)) duplicated += 1;
        }
        this.adapter.removeAt(position);
        ((ArrayList) selection.selectedData).remove(item);

        if (fragment != null && fragment instanceof MediaSelectionFragment) {
            ((MediaSelectionFragment) fragment).updateMediaState(item, duplicated == 1);
        }

        AlbumSelectActivity activity = (AlbumSelectActivity) this.listener;
        if (activity != null) {
            // The activity receives the removed position and the new tray size.
            activity.updateSelectedCount(position, this.adapter.getData().size());
        }
    }
}
