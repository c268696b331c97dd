/*
 * One-argument callback for the media selection grid; what it does depends on a type tag fixed at
 * construction. Type 0 receives a pinch scale factor, switches the grid between its default and
 * maximum column counts, saves the span count and animates the change. Type 1 receives the list
 * and, when the fragment has an adapter, hands a StoryDetailCallback holding the item count to
 * postWhenResumed with a 300 ms delay. Any other type receives the list and shows a guide anchored
 * on its first child. Each path returns Unit.
 */
package renvolix;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.album.select.MediaSelectionFragment;
import com.garrilia.story.base.adapter.BaseAdapter;
import com.tencent.mmkv.MMKV;
import kotlin.Unit;

public final class MediaSelectionCallback implements ParamFunction {

    public final int type;
    public final MediaSelectionFragment fragment;

    public MediaSelectionCallback(MediaSelectionFragment mediaSelectionFragment, int param) {
        this.type = param;
        this.fragment = mediaSelectionFragment;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.type) {
            case 0:
                // Pinch zoom switches the grid between its two column counts.
                int minColumns = this.fragment.defaultColumns;
                int maxColumns = this.fragment.maxColumns;

                float scale = (Float) p1;
                // A scale between 0.8 and 1.2 changes nothing. With default 3 and max 5 columns, a
                // zoom-in above 1.2 turns 5 into 3, and a zoom-out below 0.8 turns 3 into 5; other
                // span counts are left alone.
                if (scale > 1.2f) {
                    GridLayoutManager zoomInManager = this.fragment.gridLayoutManager;
                    if (zoomInManager != null && zoomInManager.getSpanCount() == maxColumns) {
                        zoomInManager = this.fragment.gridLayoutManager;
                        if (zoomInManager != null) {
                            zoomInManager.setSpanCount(minColumns);
                        }
                    }
                } else if (scale < 0.8f) {
                    GridLayoutManager zoomOutManager = this.fragment.gridLayoutManager;
                    if (zoomOutManager != null && zoomOutManager.getSpanCount() == minColumns) {
                        zoomOutManager = this.fragment.gridLayoutManager;
                        if (zoomOutManager != null) {
                            zoomOutManager.setSpanCount(maxColumns);
                        }
                    }
                }
                MMKV mmkv = MmkvStore.store;
                GridLayoutManager spanManager = this.fragment.gridLayoutManager;
                // The span count is saved even when nothing changed; a missing layout manager
                // stores null under the key.
                MmkvStore.putValue(spanManager != null ? Integer.valueOf(spanManager.getSpanCount()) : null, "album_column_i");

                RecyclerView.LayoutManager animatedManager = this.fragment.gridLayoutManager;
                if (animatedManager != null) {
                    // Requests simple animations on the next layout so that the column change
                    // animates.
                    animatedManager.requestSimpleAnimationsInNextLayout();
                }
                return Unit.INSTANCE;
            case 1:
                RecyclerView recyclerView = (RecyclerView) p1;
                BaseAdapter adapter = this.fragment.adapter;
                if (adapter != null) {
                    int itemCount = adapter.getItemCount();
                    StoryDetailCallback detailCallback = new StoryDetailCallback(this.fragment, itemCount, 1);
                    FragmentExtensionsKt.postWhenResumed(this.fragment, recyclerView, 300L, detailCallback);
                }
                return Unit.INSTANCE;
            default:
                ViewGroup group = (RecyclerView) p1;
                FragmentActivity activity = this.fragment.getActivity();
                boolean debug = GuideConfig.debug;
                if (group != null) {
                    // Shows the guide over the first item of the list.
                    View targetView = group.getChildAt(0);
                    if (targetView != null && activity != null) {
                        GuideBuilder builder = new GuideBuilder(4);
                        builder.setTargetView(targetView);
                        builder.setAlpha(0);
                        StyleState configuration = builder.config;
                        configuration.hasOverlay = true;
                        configuration.visibleFlag = false;
                        builder.setListener(new GuideListener(group, 0));
                        builder.addComponent(new GuideStep(0));
                        builder.build().show(activity);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
