package renvolix;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilia.story.album.loader.Item;
import com.garrilia.story.album.loader.SelectionManager;
import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SelectionStrategy {
    private SelectionListener listener;


    //可选size
    public int getMaxCount() {
        return 0;
    }

    public final SelectionListener getListener() {

        return this.listener;
    }

    public final void setListener(SelectionListener selectionListener) {
        this.listener = selectionListener;
    }

    public boolean isAvailable(boolean param) {
        return param;
    }

    public boolean isEdgeItem(int index) {
        return index == 0 || index == getAdapter().getItemCount() - 1;
    }

    public static final class Companion {

        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }


        public final CutoutSelectPanel createImageStrategy(Context context, SelectionManager selectionManager, FragmentManager fManager) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(selectionManager, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(fManager, StringDecoder.decode(""));
            return new CutoutSelectPanel(context, selectionManager, fManager);
        }


        public final AlbumSelectionController createVideoStrategy(Context context, SelectionManager selectionManager, FragmentManager fManager) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(selectionManager, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(fManager, StringDecoder.decode(""));
            return new AlbumSelectionController(context, selectionManager, fManager);
        }


        public final SelectionStrategy createAutoStrategy(Context context, SelectionManager selectionManager, FragmentManager fManager) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(selectionManager, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(fManager, StringDecoder.decode(""));
            return new AutoSelectStrategy(context, selectionManager, fManager);
        }


        public final SelectionStrategy createMixedStrategy(Context context, SelectionManager selectionManager, FragmentManager fManager) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(selectionManager, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(fManager, StringDecoder.decode(""));
            return new AutoSelectPanel(context, selectionManager, fManager);
        }

    }

    public static final Companion companion = new Companion(null);

    //适配对象
    public abstract BaseQuickAdapter<?, BaseViewHolder> getAdapter();

    //单选控制
    public abstract boolean isSingleChoice();

    //选择
    public abstract boolean selectItem(Item item);

    //重置
    public abstract void reset();

    //不可选择
    public abstract boolean isFull();

    //提示文字
    public abstract String getTipText();

    public abstract int getMinCount();
}
