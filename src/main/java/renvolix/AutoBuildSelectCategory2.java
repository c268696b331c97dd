package renvolix;

import android.net.Uri;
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

public final class AutoBuildSelectCategory2 extends SelectCategory {

    public static final boolean DEBUG = AppConfig.DEBUG;

    public final AlbumSelectActivity activity;

    public final SelectionChecker selection;

    public final FragmentManager fragmentManager;

    public final AutoSelectAdapter adapter;

    public final int maxCount;

    public int selectedCount;

    public AutoBuildSelectCategory2(AlbumSelectActivity albumSelectActivity, SelectionChecker selectionChecker, FragmentManager fragmentManager) {
        this.activity = albumSelectActivity;
        this.selection = selectionChecker;
        this.fragmentManager = fragmentManager;
        this.adapter = new AutoSelectAdapter();
        this.maxCount = 1;
        this.selectedCount = 1;
        if (DEBUG) {
            DebugLog.logIndexed(adapter.getData().size(), "init with adapterDataSize = [", "]", "AutoBuildSelectCategory");
        }
        adapter.addChildClickViewIds(R.id.iv_delete);
        adapter.setOnItemChildClickListener(new MultiTypeCallbackAdapter(this, 2));
        selectedCount = selectionChecker.maxSelectable;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public final boolean countEnabledNext(boolean z) {
        return adapter.getData().size() >= maxCount;
    }

    @Override
    public final String getTitle() {
        return activity.getString(R.string.album_editor_media_pick_notice);
    }

    @Override
    public final boolean isPortraitsMode() {
        return false;
    }

    @Override
    public final int getSelectedMax() {
        return selectedCount;
    }

    @Override
    public final boolean disableWithDuration() {
        int size = adapter.getData().size();
        return selectedCount == size;
    }

    @Override
    public final int getSelectedMin() {
        return maxCount;
    }

    @Override
    public final boolean add(MediaItem mediaItem) {
        Uri uri = mediaItem.uri;
        AlbumSelectActivity albumSelectActivity = activity;
        String p = FileHelper.getFilePath(albumSelectActivity, uri);
        if (TextUtils.isEmpty(p) || !CommonUtils6.fileExists(p)) {
            ToastUtils.show(albumSelectActivity, R.string.tips_file_not_exist, 0);
            return false;
        }
        BaseQuickAdapter autoSelectAdapter = adapter;
        autoSelectAdapter.addData(mediaItem);
        ((ArrayList) selection.selectedData).add(mediaItem);
        AlbumSelectActivity host = (AlbumSelectActivity) this.listener;
        if (host != null) {
            host.scrollToSelected(autoSelectAdapter.getData().size() - 1);
        }
        return true;
    }

    public final void removeItemAt(int i) {
        if (DEBUG) {
            DebugLog.logIndexed(i, "handleSelectedItemDelete with position = [", "]", "AutoBuildSelectCategory");
        }
        BaseQuickAdapter autoSelectAdapter = adapter;
        MediaItem mediaItem = (MediaItem) autoSelectAdapter.getData().get(i);
        Fragment findFragmentByTag = fragmentManager.findFragmentByTag("MediaSelectionFragment");
        boolean z = false;
        int i2 = 0;
        for (MediaItem mediaItem2 : (List<MediaItem>) autoSelectAdapter.getData()) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(mediaItem2.uri, mediaItem.uri)) {
                i2++;
            }
        }
        autoSelectAdapter.removeAt(i);
        ((ArrayList) selection.selectedData).remove(mediaItem);
        if (findFragmentByTag != null && (findFragmentByTag instanceof MediaSelectionFragment)) {
            MediaSelectionFragment mediaSelectionFragment = (MediaSelectionFragment) findFragmentByTag;
            mediaSelectionFragment.updateMediaState(mediaItem, i2 == 1 ? true : z);
        }
        AlbumSelectActivity host = (AlbumSelectActivity) this.listener;
        if (host != null) {
            host.updateSelectedCount(i, autoSelectAdapter.getData().size());
        }
    }
}
