/*
 * Runs one of two UI actions, chosen by opcode, with target, extra and arg as operands whose types
 * depend on that opcode. Opcode 0 shows a highlight guide over the child at index arg of the
 * activity's selected-items list, then stores in MMKV that this guide has been shown. Opcode 1
 * widens a view's touch area by arg pixels through its parent. Any other opcode does nothing. The
 * two constructors differ only in parameter order.
 */
package renvolix;

import android.graphics.Rect;
import android.util.Log;
import android.view.TouchDelegate;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.album.select.AlbumSelectActivity;
import com.garrilia.story.base.common.AppConfig;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

public final class ActionRunnable7 implements Runnable {
    public final int opcode;
    public final Object target;
    public final Object extra;
    public final int arg;

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0: {
                AlbumSelectActivity activity = (AlbumSelectActivity)this.target;
                SelectCategory delegateAdapter = (SelectCategory)this.extra;
                HashMap map = AlbumSelectActivity.indexMap;
                RecyclerView.LayoutManager layoutManager = activity.getBinding().mRvSelected.getLayoutManager();
                if (layoutManager != null) {
                    View childAt = layoutManager.getChildAt(this.arg);
                    if (childAt != null) {
                        if (AppConfig.DEBUG) {
                            Log.d("album_select_activity", "\u5f00\u59cb\u663e\u793a\u62a0\u56fe\u9ad8\u4eae\u5f15\u5bfc");
                        }
                        // the guide differs for the first and the last item
                        boolean isEdgeItem = true;
                        // arg counts as an edge item when it is 0 or the adapter's last index. For
                        // example, with 5 items, arg 0 or 4 keeps true and arg 2 gives false.
                        // GuideStep receives the result.
                        if (this.arg != 0 && this.arg != delegateAdapter.getAdapter().getItemCount() - 1) {
                            isEdgeItem = false;
                        }
                        GuideBuilder builder = new GuideBuilder(4);
                        builder.setTargetView(childAt);
                        builder.setAlpha(178);
                        builder.setCornerRadius(16);
                        builder.setPadding(0);
                        builder.config.hasOverlay = false;
                        builder.addComponent(new GuideStep(isEdgeItem, 4));
                        builder.build().show(activity);
                    }
                }
                MMKV mmkv = MmkvStore.store;
                // This line is reached even when the layout manager or the child was null and no
                // guide appeared, so the flag is stored either way.
                MmkvStore.putValue(Boolean.TRUE, "key_portrait_photo_guide_showed");
                return;
            }
            case 1: {
                View view = (View)this.target;
                View parent = (View)this.extra;
                // enlarge the touch area of the view on every side
                Rect rect = new Rect();
                view.getHitRect(rect);
                // Each side moves out by arg. For example, a hit rect of (10, 20, 50, 60) with arg
                // 8 becomes (2, 12, 58, 68).
                rect.top -= this.arg;
                rect.bottom += this.arg;
                rect.left -= this.arg;
                rect.right += this.arg;
                // A view holds a single TouchDelegate, so this replaces any delegate already set
                // on parent. The rect is in parent coordinates, as getHitRect returns it.
                parent.setTouchDelegate(new TouchDelegate(rect, view));
                return;
            }
        }
    }

    public ActionRunnable7(Object target, int arg, Object extra, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    public ActionRunnable7(Object target, Object extra, int arg, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.extra = extra;
        this.arg = arg;
    }
}
