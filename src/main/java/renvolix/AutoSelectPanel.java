package renvolix;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilia.story.album.adapter.AutoSelectAdapter;
import com.garrilia.story.album.loader.Item;
import com.garrilia.story.album.loader.SelectionManager;
import com.garrilia.story.album.select.MediaSelectionFragment;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import java.io.File;
import java.util.Iterator;
import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AutoSelectPanel extends SelectionStrategy {

    public static final Companion Companion = new Companion(null);
    private static final boolean DEBUG = BuildConfig.DEBUG;

    private final Context context;
    private final SelectionManager mediaLoader;
    private final FragmentManager fragmentManager;
    private final int minCount = 1;
    private int maxCount = 1;
    private BaseQuickAdapter<Item, BaseViewHolder> adapter;

    public static final String TAG = StringDecoder.decode("");

    public AutoSelectPanel(Context context, SelectionManager mediaLoader, FragmentManager fragmentManager) {
        this.context = context;
        this.mediaLoader = mediaLoader;
        this.fragmentManager = fragmentManager;
        adapter = new AutoSelectAdapter();
        if (DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + adapter.getData().size() + "]");
        }
        adapter.addChildClickViewIds(new int[]{R.id.iv_delete});
        adapter.a((ItemChildClickCallback) (baseQuickAdapter, view, position) -> {
            Object item = baseQuickAdapter.getData().get(position);
            if (BuildConfig.DEBUG) Log.d(TAG, StringDecoder.decode("") + position + "]");
            if (item instanceof Item) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        removeAt(position);
                        break;
                    default:
                        break;
                }
            }
        });
        maxCount = this.mediaLoader.getMaxCount();
    }

    private final void removeAt(int index) {
        if (DEBUG)
            Log.d(TAG, StringDecoder.decode("") + index + "]");
        Item imageItem = adapter.getData().get(index);
        Fragment fragment = fragmentManager.findFragmentByTag(MediaSelectionFragment.class.getSimpleName());
        int count = 0;
        for (Item item2 : adapter.getData()) {
            Uri uri = item2.getContentUri();
            Uri uri2 = imageItem.getContentUri();
            if (Objects.equals(uri, uri2)) {
                count++;
            }
        }
        adapter.removeAt(index);
        mediaLoader.getAllItems().remove(imageItem);
        if (fragment != null) {
            if (fragment instanceof MediaSelectionFragment) {
                ((MediaSelectionFragment) fragment).onItemRemoved(imageItem, count == 1);
            }
        }
        SelectionListener listener = getListener();
        if (listener != null) {
            listener.onSelectionChanged(index, adapter.getData().size());
        }
    }

    @Override
    public boolean selectItem(Item item) {
        String localPath = FileHelper.getFilePath(context, item.getContentUri());
        if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
            adapter.addData(item);
            mediaLoader.getAllItems().add(item);
            SelectionListener listener = getListener();
            if (listener != null) {
                listener.onItemSelected(adapter.getData().size() - 1);
            }
            return true;
        } else {
            ToastUtils.showToastForDuration(context, R.string.tips_file_not_exist, Toast.LENGTH_SHORT);
            return false;
        }
    }

    @Override
    public boolean isAvailable(boolean flag) {
        return adapter.getData().size() >= minCount;
    }

    @Override
    public boolean isSingleChoice() {
        return false;
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean isFull() {
        return maxCount == adapter.getData().size();
    }

    @Override
    public String getTipText() {
        String s = context.getString(R.string.album_editor_media_pick_notice);
        return s;
    }

    @Override
    public int getMinCount() {
        return minCount;
    }

    @Override
    public int getMaxCount() {
        return maxCount;
    }

    public final void removeItem(Item item) {
        int index = -1;
        Iterator<Item> iterator = adapter.getData().iterator();
        int count = 0;
        while (iterator.hasNext()) {
            Item item1 = iterator.next();
            if (Objects.equals(item1, item)) {
                index = count;
                break;
            }
            count++;
        }
        if (index >= 0) {
            removeAt(index);
        }
    }

    @Override
    public BaseQuickAdapter<?, BaseViewHolder> getAdapter() {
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
