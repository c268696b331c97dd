/*
 * Handles taps on the cutout selection slots, which are backed by AlbumEditBean items in the
 * category's adapter. Tapping an empty slot makes it the single checked slot and asks the
 * AlbumSelectActivity to show the cutout guide for that slot's clip type. Tapping a slot's delete
 * icon clears its media, moves the check mark to it and removes the media item from the category's
 * selection. It then reports the number of still-filled slots to the activity and tells the
 * MediaSelectionFragment whether that media was used in no other slot. Both handlers read the item
 * from the adapter they receive but change category.adapter, so the two must hold the same data.
 */
package renvolix;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garrilia.story.album.adapter.CutoutSelectAdapter;
import com.garrilia.story.album.select.AlbumSelectActivity;
import com.garrilia.story.album.select.MediaSelectionFragment;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.AlbumEditBean;
import com.garrilia.story.bean.MediaResource;

import java.util.ArrayList;

public final class CutoutSelectClickListener implements OnItemClickListener, OnItemChildClickListener {

    public final CutoutSelectCategory category;

    public CutoutSelectClickListener(CutoutSelectCategory category) {
        this.category = category;
    }

    /*
     * 处理抠图选中某一个item
     * */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Object o = adapter.getData().get(position);
        if (AppConfig.DEBUG) {
            StringHelper.logValue(position, "setOnItemClickListener with position = [", "]", "CutoutSelectCategory");
        }
        if (o instanceof AlbumEditBean) {
            AlbumEditBean bean = (AlbumEditBean) o;
            // Only empty slots react. A tap on a slot that already holds media does nothing.
            if (bean.getMediaResource() == null) {
                final CutoutSelectAdapter cutoutSelectAdapter = category.adapter;
                int pos = 0;
                int index = -1;
                // Every element is cast to AlbumEditBean. If several slots were checked, index
                // keeps the last one that was unchecked. It stays -1 when no other slot was
                // checked, for example when the tapped slot was already the checked one.
                for (Object object : cutoutSelectAdapter.getData()) {
                    if (pos == position) {
                        ((AlbumEditBean) object).setCheckMode(true);
                    } else if (((AlbumEditBean) object).isCheckMode()) {
                        ((AlbumEditBean) object).setCheckMode(false);
                        index = pos;
                    }
                    pos++;
                }
                // Both the new and the previous checked row are refreshed, so only those two rows
                // redraw.
                cutoutSelectAdapter.notifyItemChanged(position);
                cutoutSelectAdapter.notifyItemChanged(index);
                final AlbumSelectActivity activity = (AlbumSelectActivity) category.listener;
                if (activity != null) {
                    activity.showCutoutGuide(bean.getClipType(), position, true, false);
                }
            }
        }

    }

    /*
     * 处理图片选中的删除
     * */
    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Object o = adapter.getData().get(position);
        boolean debug = AppConfig.DEBUG;
        if (debug) {
            StringHelper.logValue(position, "setOnItemChildClickListener with position = [", "]", "CutoutSelectCategory");
        }
        if (o instanceof AlbumEditBean) {
            // Only the delete icon inside a slot is handled. Other child views are ignored.
            if (view.getId() == R.id.iv_delete) {
                CutoutSelectAdapter mSelectAdapter = category.adapter;
                if (debug) {
                    StringHelper.logValue(position, "handleSelectedItemDelete with position = [", "]", "CutoutSelectCategory");
                }
                MediaResource mediaResource = mSelectAdapter.getData().get(position).getMediaResource();
                MediaItem item = mediaResource != null ? mediaResource.getItem() : null;
                int selectedPos = -1;
                int selectedCount = 0;

                // The fragment is looked up by tag before the loops. It may be null or of another
                // type, and that is checked before it is used.
                Fragment fragment = category.fragmentManager.findFragmentByTag("MediaSelectionFragment");
                //统计与被删除项相同的条目数
                int selectedCount1 = 0;
                // This counting must run before the next loop clears the deleted slot's resource,
                // so that slot is included. Example: the same photo sits in slots 0 and 2 and slot
                // 2 is deleted, giving selectedCount1 = 2. When item is null, the count covers
                // slots whose resource or URI is null, because areEqual treats two nulls as equal.
                for (AlbumEditBean data : mSelectAdapter.getData()) {
                    MediaResource mMediaResource = data.getMediaResource();
                    android.net.Uri mediaUri = mMediaResource != null ? mMediaResource.getMediaUri() : null;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(mediaUri, item != null ? item.uri : null)) {
                        selectedCount1++;
                    }
                }

                //删除选中
                int pos = 0;
                // In one pass this loop moves the check mark to the deleted slot, clears that
                // slot's resource and counts the slots that still hold media, so the deleted slot
                // is never counted.
                for (AlbumEditBean albumEditBean : mSelectAdapter.getData()) {
                    if (pos == position) {
                        albumEditBean.setCheckMode(true);
                    } else if (albumEditBean.isCheckMode()) {
                        albumEditBean.setCheckMode(false);
                        selectedPos = pos;
                    }
                    if (pos == position) {
                        albumEditBean.setMediaResource(null);
                    }
                    //记录选中的数量
                    if (albumEditBean.getMediaResource() != null) {
                        selectedCount++;
                    }
                    pos++;

                }
                mSelectAdapter.notifyItemChanged(position);
                mSelectAdapter.notifyItemChanged(selectedPos);
                ((ArrayList) category.selection.selectedData).remove(item);
                AlbumSelectActivity activity = (AlbumSelectActivity) category.listener;
                if (activity != null) {
                    activity.updateSelectedCount(position, selectedCount);
                }
                // The flag is true only when the deleted slot was the sole slot showing that media
                // URI. In the two-slot example above it is false.
                if (item != null && fragment != null && (fragment instanceof MediaSelectionFragment)) {
                    ((MediaSelectionFragment) fragment).updateMediaState(item, selectedCount1 == 1);
                }

            }
        }

    }
}
