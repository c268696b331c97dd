package renvolix;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garrilia.story.album.adapter.CutoutSelectAdapter;
import com.garrilia.story.album.loader.Item;
import com.garrilia.story.album.loader.SelectionManager;
import com.garrilia.story.album.select.MediaSelectionFragment;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.AlbumEditBean;
import com.garrilia.story.bean.MediaResource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CutoutSelectPanel extends SelectionStrategy {

    public static final Companion Companion = new Companion(null);
    private static final boolean DEBUG = BuildConfig.DEBUG;

    private final Context context;
    private final SelectionManager mediaLoader;
    private final FragmentManager fragmentManager;
    private CutoutSelectAdapter adapter;

    public static final String TAG = StringDecoder.decode("");

    public CutoutSelectPanel(Context context, SelectionManager mediaLoader, FragmentManager fragmentManager) {
        this.context = context;
        this.mediaLoader = mediaLoader;
        this.fragmentManager = fragmentManager;
        adapter = new CutoutSelectAdapter();
        if (DEBUG)
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + adapter.getData().size() + "]");
        adapter.addChildClickViewIds(new int[]{R.id.iv_delete});
        adapter.setOnItemChildClickListener((OnItemChildClickListener) (baseQuickAdapter, view, position) -> {
            Object item = baseQuickAdapter.getData().get(position);
            if (BuildConfig.DEBUG) Log.d(TAG, StringDecoder.decode("") + position + "]");
            if (item instanceof AlbumEditBean) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        removeItem(position);
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.setOnItemClickListener((OnItemClickListener) (baseQuickAdapter, view, position) -> {
            Object item = baseQuickAdapter.getData().get(position);
            if (BuildConfig.DEBUG) Log.d(TAG, StringDecoder.decode("") + position + "]");
            if (item instanceof AlbumEditBean) {
                AlbumEditBean bean = (AlbumEditBean) item;
                if (bean.getMediaResource() == null) {
                    int index = 0;
                    int lastIndex = -1;
                    for (Object it : adapter.getData()) {
                        AlbumEditBean beanItem = (AlbumEditBean) it;
                        if (position == index) {
                            beanItem.setCheckMode(true);
                        } else if (beanItem.isCheckMode()) {
                            beanItem.setCheckMode(false);
                            lastIndex = index;
                        }
                        index++;
                    }
                    adapter.notifyItemChanged(position);
                    adapter.notifyItemChanged(lastIndex);
                    SelectionListener listener = getListener();
                    if (listener != null) {
                        SelectionListener.DefaultImpls.onClipChanged$default(listener, bean.getClipType(), true, position, false, 8, null);
                    }
                }
            }
        });
    }

    private final void removeItem(int position) {
        if (BuildConfig.DEBUG)
            Log.d(TAG, StringDecoder.decode("") + position + "]");
        Item item = null;
        MediaResource resource = adapter.getData().get(position).getMediaResource();
        if (resource != null) {
            item = resource.getItem();
        }
        Fragment page = fragmentManager.findFragmentByTag(MediaSelectionFragment.class.getSimpleName());
        int count = 0;
        for (AlbumEditBean albumEditBean : adapter.getData()) {
            MediaResource r = albumEditBean.getMediaResource();
            Uri uri = r == null ? null : r.getMediaUri();
            Uri uri2 = item == null ? null : item.getContentUri();
            if (Objects.equals(uri, uri2)) {
                count++;
            }
        }
        int lastIndex = -1;
        int index = 0;
        int checkedCount = 0;
        for (Object data : adapter.getData()) {
            AlbumEditBean beanItem = (AlbumEditBean) data;
            if (index == position) {
                beanItem.setCheckMode(true);
            } else if (beanItem.isCheckMode()) {
                beanItem.setCheckMode(false);
                lastIndex = index;
            }
            if (index == position) {
                beanItem.setMediaResource(null);
            }
            if (beanItem.getMediaResource() != null) {
                checkedCount++;
            }
            index++;
        }
        adapter.notifyItemChanged(position);
        adapter.notifyItemChanged(lastIndex);
        mediaLoader.getAllItems().remove(item);
        SelectionListener listener = getListener();
        if (listener != null) {
            listener.onSelectionChanged(position, checkedCount);
        }
        if (item != null) {
            if (page != null) {
                if (page instanceof MediaSelectionFragment) {
                    ((MediaSelectionFragment) page).onItemRemoved(item, count == 1);
                }
            }
        }
    }

    public final void setItems(ArrayList<AlbumEditBean> dataList) {
        if (DEBUG)
            Log.d(TAG, StringDecoder.decode("") + dataList.size() + "]");
        adapter.setList((List) dataList);
    }

    /**
     * Puts the item into the slot in check mode, then moves check mode to the next empty slot.
     */
    @Override
    public boolean selectItem(Item item) {
        String localeUriPath = FileHelper.getFilePath(context, item.getContentUri());
        if (localeUriPath == null) {
            return false;
        }
        if (TextUtils.isEmpty(localeUriPath) || !new File(localeUriPath).exists()) {
            ToastUtils.showToastForDuration(context, R.string.tips_file_not_exist, Toast.LENGTH_SHORT);
            return false;
        }

        int selectedIndex = -1;
        int currentIndex = 0;
        boolean nextEnable = false;
        int lastIndex = -1;
        for (Object o1 : adapter.getData()) {
            AlbumEditBean albumEditBean = (AlbumEditBean) o1;
            if (albumEditBean.isCheckMode()) {
                String maskImagePath = localeUriPath;
                MediaResource mediaResource = new MediaResource(item.getContentUri(), localeUriPath, item, maskImagePath);
                albumEditBean.setMediaResource(mediaResource);
                albumEditBean.setCheckMode(false);
                nextEnable = true;
                lastIndex = currentIndex;
            } else {
                if (nextEnable) {
                    if (albumEditBean.getMediaResource() == null) {
                        albumEditBean.setCheckMode(true);
                        selectedIndex = currentIndex;
                        break;
                    }
                }
            }
            currentIndex++;
        }

        if (BuildConfig.DEBUG)
            Log.d(TAG, StringDecoder.decode("") + selectedIndex + StringDecoder.decode("") + adapter.getData().size());
        if (selectedIndex == -1) {
            int index = 0;
            for (Object o1 : adapter.getData()) {
                AlbumEditBean albu = (AlbumEditBean) o1;
                if (albu.getMediaResource() == null) {
                    selectedIndex = index;
                    break;
                }
                index++;
            }
            if (BuildConfig.DEBUG)
                Log.d(TAG, StringDecoder.decode("") + selectedIndex);

        }

        if (selectedIndex >= 0 && selectedIndex < adapter.getData().size()) {
            adapter.getData().get(selectedIndex).setCheckMode(adapter.getData().get(selectedIndex).getMediaResource() == null);
        } else {
            SelectionListener listener = getListener();
            if (listener != null) {
                listener.onStateChanged(false);
            }
        }
        SelectionListener listener = getListener();
        if (listener != null) {
            listener.onItemSelected(lastIndex);
        }
        adapter.notifyItemChanged(lastIndex);
        adapter.notifyItemChanged(selectedIndex);

        if (selectedIndex >= 0) {
            int type = adapter.getData().get(selectedIndex).getClipType();
            SelectionListener listener2 = getListener();
            if (listener2 != null) {
                SelectionListener.DefaultImpls.onClipChanged$default(listener2, type, false, selectedIndex, false, 8, null);
            }
        }
        mediaLoader.getAllItems().add(item);
        return true;

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return getSelectAdapter();
    }

    @Override
    public boolean isSingleChoice() {
        return true;
    }

    @Override
    public boolean isFull() {
        return mediaLoader.isFull();
    }

    /**
     * When an editable slot is still empty, fills every editable slot in turn
     * with the resources already chosen for editable slots.
     */
    @Override
    public void reset() {
        boolean nextEnable = false;
        int index = 0;
        for (AlbumEditBean item : adapter.getData()) {
            if (item.isEditable() && item.getMediaResource() == null) {
                nextEnable = true;
                break;
            }
        }
        if (DEBUG)
            Log.d(TAG, StringDecoder.decode("") + nextEnable + "]");
        if (nextEnable) {
            ArrayList<MediaResource> list = new ArrayList<>();
            for (AlbumEditBean item : adapter.getData()) {
                MediaResource resource = item.getMediaResource();
                if (item.isEditable() && resource != null) {
                    list.add(resource);
                }
            }

            if (list.isEmpty()) {
                return;
            }

            int counter = 0;
            for (AlbumEditBean item : adapter.getData()) {
                int resourceIndex = counter++ % list.size();
                if (DEBUG)
                    Log.d(TAG, StringDecoder.decode("") + item.isEditable() + StringDecoder.decode("") + index + StringDecoder.decode("") + resourceIndex + "]");
                if (item.isEditable()) {
                    item.setMediaResource(list.get(resourceIndex));
                }
                index++;
            }
        }
    }

    @Override
    public String getTipText() {
        String s = context.getString(R.string.tip_could_selecte_photos_no_range, mediaLoader.getMaxCount());
        return s;
    }

    @Override
    public int getMinCount() {
        return mediaLoader.getMaxCount();
    }

    public final List<AlbumEditBean> getDataList() {
        return adapter.getData();
    }

    public CutoutSelectAdapter getSelectAdapter() {
        return adapter;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
