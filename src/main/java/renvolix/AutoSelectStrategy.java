package renvolix;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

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
import com.garrilia.story.bean.AlbumEditBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AutoSelectStrategy extends SelectionStrategy {
    public static final String TAG = StringDecoder.decode("");

    public final static class Companion {

        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion companion = new Companion(null);

    private static final boolean DEBUG_LOG = BuildConfig.DEBUG;

    private BaseQuickAdapter<Item, BaseViewHolder> adapter;

    private final Context context;

    private final SelectionManager albumConfig;

    private final ArrayList<AlbumEditBean> selectedItems;

    private final FragmentManager fragmentManager;

    private final int minCount = 1;

    private int maxCount = 1;

    @Override
    public int getMinCount() {
        return minCount;
    }

    @Override
    public int getMaxCount() {
        return maxCount;
    }

    public AutoSelectStrategy(Context context, SelectionManager selectionManager, FragmentManager fManager) {
        super();
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(selectionManager, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(fManager, StringDecoder.decode(""));
        this.context = context;
        this.albumConfig = selectionManager;
        this.fragmentManager = fManager;
        this.adapter = new AutoSelectAdapter();
        if (DEBUG_LOG) {
            String tag = StringDecoder.decode("");
            StringBuilder sb = new StringBuilder();

            Log.d(tag, sb.append(StringDecoder.decode("")).append(this.adapter.getData().size()).append("]").toString());
        }
        AutoSelectStrategy self = this;
        this.adapter.addChildClickViewIds(new int[]{R.id.iv_delete});
        this.adapter.setOnItemChildClickListener((com.chad.library.adapter.base.listener.OnItemChildClickListener) (baseQuickAdapter, view, position) -> {
            onItemChildClick(self, baseQuickAdapter, view, position);
        });
        this.maxCount = selectionManager.getMaxCount();
        this.selectedItems = new ArrayList<>();
    }

    @Override
    public boolean isSingleChoice() {
        return false;
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean selectItem(Item item) {
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
        String filePath = FileHelper.getFilePath(this.context, item.getPath());
        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            this.adapter.addData(item);
            this.albumConfig.getAllItems().add(item);
            SelectionListener listener2 = getListener();
            if (listener2 != null) {
                listener2.onItemSelected(this.adapter.getData().size() - 1);
            }
            return true;
        }
        ToastUtils.showToastForDuration(this.context, R.string.tips_file_not_exist, 0);

        return false;
    }

    @Override
    public boolean isAvailable(boolean param) {
        return this.adapter.getData().size() >= this.minCount;
    }

    @Override
    public boolean isFull() {
        return this.maxCount == this.adapter.getData().size();
    }

    @Override
    public String getTipText() {
        String string;
        if (this.minCount == this.maxCount) {
            string = this.context.getString(R.string.tip_could_selecte_photos_no_range, Integer.valueOf(this.minCount));
            Intrinsics.checkNotNull(string, StringDecoder.decode(""));
        } else {
            string = this.context.getString(R.string.tip_could_selecte_photos_range, Integer.valueOf(this.minCount), Integer.valueOf(this.maxCount));
            Intrinsics.checkNotNull(string, StringDecoder.decode(""));
        }
        return string;
    }

    @Override
    public BaseQuickAdapter<?, BaseViewHolder> getAdapter() {
        return this.adapter;
    }

    private static void onItemChildClick(AutoSelectStrategy strategy, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(strategy, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(baseQuickAdapter, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        Object clicked = baseQuickAdapter.getData().get(position);
        if (BuildConfig.DEBUG) {
            String tag = TAG;
            StringBuilder sb = new StringBuilder();

            Log.d(tag, sb.append(StringDecoder.decode("")).append(position).append("]").toString());
        }
        if ((clicked instanceof Item) && view.getId() == R.id.iv_delete) {
            strategy.removeAt(position);
        }
    }

    public final void removeItem(Item item) {
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
        Iterator<Item> it = this.adapter.getData().iterator();
        int position = 0;
        while (true) {
            if (!it.hasNext()) {
                position = -1;
                break;
            } else if (Intrinsics.areEqual((Object) it.next(), (Object) item)) {
                break;
            } else {
                position++;
            }
        }
        if (position >= 0) {
            removeAt(position);
        }
    }

    private void removeAt(int position) {
        if (DEBUG_LOG) {
            String tag = TAG;
            StringBuilder sb = new StringBuilder();

            Log.d(tag, sb.append(StringDecoder.decode("")).append(position).append("]").toString());
        }
        Item item = this.adapter.getData().get(position);
        Fragment findFragmentByTag = this.fragmentManager.findFragmentByTag(MediaSelectionFragment.class.getSimpleName());
        int matchedCountG = 0;
        // Count entries sharing this path before removal
        Iterator iterator = this.adapter.getData().iterator();
        while (iterator.hasNext()) {
            if (Intrinsics.areEqual(((Item) iterator.next()).getPath(), item.getPath())) {
                matchedCountG++;
            }
        }
        this.adapter.removeAt(position);
        this.albumConfig.getAllItems().remove(item);
        if (findFragmentByTag != null && (findFragmentByTag instanceof MediaSelectionFragment)) {
            ((MediaSelectionFragment) findFragmentByTag).onItemDeselected(item, Boolean.valueOf(matchedCountG == 1));
        }
        SelectionListener listener = getListener();
        if (listener != null) {
            listener.onSelectionChanged(position, this.adapter.getData().size());
        }
    }

}
