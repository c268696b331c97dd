/*
 * Drives a list of cutout template slots in an album picker. The adapter holds AlbumEditBean
 * slots. add puts a picked media item into the slot that is in check mode and moves check mode on
 * to the next empty slot. reset spreads media that were already chosen over editable slots that
 * are still empty. The host activity, reached through the inherited listener, is told to scroll,
 * show a guide or leave cutout mode, and each accepted item is appended to the shared selection.
 */
package renvolix;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrilia.story.album.adapter.CutoutSelectAdapter;
import com.garrilia.story.album.select.AlbumSelectActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.AlbumEditBean;
import com.garrilia.story.bean.MediaResource;

import java.util.ArrayList;
import java.util.List;

public final class CutoutSelectCategory extends SelectCategory {

    private static final String TAG = "CutoutSelectCategory";

    public static final boolean DEBUG = AppConfig.DEBUG;

    public final AlbumSelectActivity activity;
    public final FragmentManager fragmentManager;
    public final CutoutSelectAdapter adapter;
    public final SelectionChecker selection;

    public CutoutSelectCategory(AlbumSelectActivity activity, SelectionChecker selection, FragmentManager fragmentManager) {
        this.activity = activity;
        this.selection = selection;
        this.fragmentManager = fragmentManager;
        adapter = new CutoutSelectAdapter();
        if (DEBUG) Log.d(TAG, "init with adapterDataSize = [" + adapter.getData().size() + "]");
        // Only taps on the delete icon reach the child-click listener; item clicks and child
        // clicks each get their own CutoutSelectClickListener bound to this category.
        adapter.addChildClickViewIds(R.id.iv_delete);
        adapter.setOnItemClickListener(new CutoutSelectClickListener(this));
        adapter.setOnItemChildClickListener(new CutoutSelectClickListener(this));
    }

    /**
     * 如果有可编辑的素材没被填满，则循环复制已选中的照片素材进行自动填充
     */
    @Override
    public final void reset() {
        // The first pass only decides whether any editable slot is empty; nothing is changed
        // unless one is.
        boolean needCopy = false;
        for (AlbumEditBean bean : adapter.getData()) {
            if (bean.isEditable() && bean.getMediaResource() == null) {
                needCopy = true;
                break;
            }
        }
        if (DEBUG) Log.d(TAG, "auto fill material if needed: needCopy = [" + needCopy + "]");
        if (needCopy) {
            List<MediaResource> availableMediaList = new ArrayList<>();
            for (AlbumEditBean bean : adapter.getData()) {
                MediaResource resource = bean.getMediaResource();
                if (bean.isEditable() && resource != null) {
                    availableMediaList.add(resource);
                }
            }
            if (!availableMediaList.isEmpty()) {
                // Every editable slot is reassigned round-robin, including slots that already had
                // media, and copyIndex also advances on non-editable slots. Example: editable
                // flags T,T,T with media A,null,B build the list A,B and end as A,B,A.
                for (int loopIndex = 0, copyIndex = 0; loopIndex < adapter.getData().size(); loopIndex++) {
                    AlbumEditBean bean = adapter.getData().get(loopIndex);
                    copyIndex = copyIndex % availableMediaList.size();
                    if (DEBUG) {
                        Log.d(TAG, "loop copy: isEditable = [" + bean.isEditable() + "], loopIndex = [" + loopIndex + "], copyIndex = [" + copyIndex + "]");
                    }
                    if (bean.isEditable()) {
                        bean.setMediaResource(availableMediaList.get(copyIndex));
                    }
                    copyIndex++;
                }
            }
        }
    }

    @Override
    public final BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public final String getTitle() {
        // The title is formatted with the maximum number of selectable items.
        return activity.getString(R.string.tip_could_selecte_photos_no_range, selection.maxSelectable);
    }

    @Override
    public final boolean isPortraitsMode() {
        return true;
    }

    @Override
    public final boolean disableWithDuration() {
        // Duration-based disabling applies once the selection is full.
        return selection.isFull();
    }

    @Override
    public final int getSelectedMin() {
        // The minimum equals the maximum, so the selection counts as complete only when every slot
        // is filled.
        return selection.maxSelectable;
    }

    @Override
    public final boolean add(MediaItem item) {
        Uri uri = item.uri;
        String filePath = FileHelper.getFilePath(activity, uri);
        // A null path is rejected without a message, while an empty path or a missing file falls
        // through to the toast below.
        if (filePath == null) {
            return false;
        }
        if (!TextUtils.isEmpty(filePath) && BundleFactory.fileExists(filePath)) {
            // 找准第一个选中的item，填入素材，并将其后第一个没有素材的item设为选中
            int nextCheckIndex = -1;
            int checkedItemIndex = -1;
            boolean checkedFound = false;
            // Every slot in check mode before the break receives the new resource and leaves check
            // mode. The loop stops at the first empty slot that follows such a slot and puts that
            // slot into check mode.
            for (int index = 0; index < adapter.getData().size(); index++) {
                AlbumEditBean bean = adapter.getData().get(index);
                if (bean.isCheckMode()) {
                    bean.setMediaResource(new MediaResource(item.uri, filePath, item, filePath));
                    bean.setCheckMode(false);
                    checkedItemIndex = index;
                    checkedFound = true;
                } else if (checkedFound && bean.getMediaResource() == null) {
                    bean.setCheckMode(true);
                    nextCheckIndex = index;
                    break;
                }
            }
            if (DEBUG) {
                Log.d(TAG, "handleCollectionUpdate with nextCheckIndex = " + nextCheckIndex + ", size = " + adapter.getData().size());
            }
            // If no empty slot follows the filled one, the search restarts from the first slot;
            // nextCheckIndex stays -1 when every slot has media.
            if (nextCheckIndex == -1) {
                for (int k = 0; k < adapter.getData().size(); k++) {
                    AlbumEditBean editBean = adapter.getData().get(k);
                    if (editBean.getMediaResource() == null) {
                        nextCheckIndex = k;
                        break;
                    }
                }
                if (DEBUG) {
                    Log.d(TAG, "recalculate nextCheckIndex = " + nextCheckIndex);
                }
            }
            if (nextCheckIndex >= 0 && nextCheckIndex < adapter.getData().size()) {
                AlbumEditBean nextEditBean = adapter.getData().get(nextCheckIndex);
                // Check mode is set only while the chosen slot is still empty.
                nextEditBean.setCheckMode(nextEditBean.getMediaResource() == null);
            } else {
                // No empty slot remains, so the host is taken out of cutout mode.
                AlbumSelectActivity hostActivity = (AlbumSelectActivity) listener;
                if (hostActivity != null) {
                    hostActivity.setCutoutMode(false);
                }
            }
            AlbumSelectActivity hostActivity = (AlbumSelectActivity) listener;
            if (hostActivity != null) {
                hostActivity.scrollToSelected(checkedItemIndex);
            }

            adapter.notifyItemChanged(checkedItemIndex);
            adapter.notifyItemChanged(nextCheckIndex);
            if (nextCheckIndex >= 0) {
                AlbumEditBean nextEditBean = adapter.getData().get(nextCheckIndex);
                int clipType = nextEditBean.getClipType();
                AlbumSelectActivity guideActivity = (AlbumSelectActivity) listener;
                if (guideActivity != null) {
                    guideActivity.showCutoutGuide(clipType, nextCheckIndex, false, false);
                }
            }
            ((ArrayList) selection.selectedData).add(item);
            return true;
        } else {
            ToastUtils.show(activity, R.string.tips_file_not_exist, 0);
        }
        return false;
    }

}
