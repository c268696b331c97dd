/*
 * Fragment showing a four-column grid of media sections, made of header rows and item rows,
 * through MaterialSelectAdapter. initData reads the media type and selection mode from the
 * arguments and runs a MediaQueryTask on a ThreadUtils pool, with a callback bound to the
 * presenter. selectItem and findMaterial handle taps and lookups. In mode 1 the fragment keeps a
 * single selection itself, and in any other mode toggling is left to the presenter.
 */
package com.veltatix.myvideo.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.base.model.BaseMvpFragment;
import com.veltatix.myvideo.fragment.adapter.MaterialSelectAdapter;
import com.veltatix.myvideo.fragment.presenter.MediaPresenter;
import com.veltatix.third.adpater.decoration.GridSectionAverageGapItemDecoration;
import com.garrilia.story.android.R;

import renvolix.ConfigurableSource;
import renvolix.DensityUtils;
import renvolix.GridSectionDataObserver;
import renvolix.MaterialResult;
import renvolix.MediaSection;
import renvolix.MaterialSelectAdapterListener;
import renvolix.MediaLoadCallback;
import renvolix.MediaQueryTask;
import renvolix.ParcelableItem;
import renvolix.ScreenUtils;
import com.veltatix.base.utils.ThreadUtils;

import java.util.ArrayList;

public class MaterialSelectFragment extends BaseMvpFragment<MediaPresenter> implements ConfigurableSource {

    public RecyclerView recyclerView;
    /**
     * 1 means single selection handled here; any other value leaves toggling to the presenter.
     * Read from the selected.type argument.
     */
    public int selectedType;
    public MaterialSelectAdapter adapter;
    public OnMaterialSelectListener selectListener;

    public interface OnMaterialSelectListener {
        void onMaterialSelected(ParcelableItem item);
    }

    /**
     * The two type values travel in the arguments bundle, while the listener is set directly on
     * the new instance.
     */
    public static MaterialSelectFragment newInstance(int supportType, int selectedType, OnMaterialSelectListener listener) {
        MaterialSelectFragment fragment = new MaterialSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("media.type", supportType);
        bundle.putInt("selected.type", selectedType);
        fragment.setArguments(bundle);
        fragment.selectListener = listener;
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_media;
    }

    @Override
    public final void onLazyLoad() {
    }

    @Override
    public final void initData() {
        if (!isInitView()) {
            return;
        }
        int type;
        if (getArguments() != null) {
            type = getArguments().getInt("media.type");
            selectedType = getArguments().getInt("selected.type");
        } else {
            // Without arguments, the media type is 1 and selectedType keeps its default of 0.
            type = 1;
        }
        MediaPresenter mediaPresenter = (MediaPresenter) this.presenter;
        MediaLoadCallback callback = new MediaLoadCallback(mediaPresenter, type, 8);
        // The query runs on a pool thread rather than the calling thread, and results come back
        // through the callback.
        ThreadUtils.getPool(-2).execute(new MediaQueryTask(type, callback));
    }

    @Override
    public final void initView(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_media_list);
        int spacing = DensityUtils.dpToPx(6.0F);
        // Existing layout params are reused; MATCH_PARENT params are created only if there are
        // none.
        FrameLayout.LayoutParams params = recyclerView.getLayoutParams() != null ? (FrameLayout.LayoutParams) recyclerView.getLayoutParams() : (FrameLayout.LayoutParams) null;
        if (params == null) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
        // The grid is the screen width minus four gaps, with two gaps of margin on each side. At
        // density 3 a gap is 18px, so a 1080px screen gives a width of 1008 and margins of 36.
        params.width = ScreenUtils.getScreenWidth() - spacing * 4;
        params.leftMargin = spacing * 2;
        params.rightMargin = spacing * 2;

        // Column count, passed to GridLayoutManager and used to size cells.
        int itemWidth = 4;
        // Cell height equals one column's width: (1008 - 3*18) / 4 gives 238. The integer division
        // runs before the float multiply, so fractions are dropped.
        int itemHeight = (int) ((params.width - spacing * (itemWidth - 1)) / itemWidth * 1.0f);
        recyclerView.setLayoutParams(params);
        GridSectionAverageGapItemDecoration itemDecoration = new GridSectionAverageGapItemDecoration();
        itemDecoration.sectionList = new ArrayList<>();
        itemDecoration.dataObserver = new GridSectionDataObserver(itemDecoration);
        // All gaps are 6dp converted to pixels.
        itemDecoration.gapHorizontalPx = (int) (Resources.getSystem().getDisplayMetrics().density * 6.0F + 0.5F);
        // Adding 0.5 before the int cast rounds to the nearest pixel, so density 2.75 gives 16.5 +
        // 0.5 = 17.
        itemDecoration.gapVerticalPx = (int) (Resources.getSystem().getDisplayMetrics().density * 6.0F + 0.5F);
        itemDecoration.edgePaddingPx = (int) (6.0F * Resources.getSystem().getDisplayMetrics().density + 0.5F);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), itemWidth));

        MaterialSelectAdapter selectAdapter = new MaterialSelectAdapter(R.layout.item_material_select, 0);
        selectAdapter.headerLayoutId = R.layout.item_header_material_select;
        selectAdapter.itemHeight = itemHeight;
        adapter = selectAdapter;
        recyclerView.setAdapter(selectAdapter);
        adapter.itemClickListener = new MaterialSelectAdapterListener(this);
    }

    /**
     * Null and header rows are ignored; notifySelectListener only decides whether selectListener
     * is called.
     */
    public final void selectItem(int position, boolean notifySelectListener) {
        MediaSection section = (MediaSection) adapter.getItem(position);
        if (section != null) {
            ParcelableItem data = section.media;
            if (!section.isHeader) {
                if (this.selectedType == 1) {
                    MaterialSelectAdapter selectAdapter = this.adapter;
                    if (position >= 0 && position < selectAdapter.getData().size()) {
                        // In mode 1, tapping the selected item again turns it off and sets
                        // selectedPosition to -1, and tapping another item turns the old one off
                        // first. Example: with 3 selected, tapping 5 flips item 3 off and redraws
                        // it, flips item 5 on, and sets selectedPosition to 5.
                        int previous = selectAdapter.selectedPosition;
                        // Single selection: unselect the previously selected item first.
                        if (previous >= 0 && position != previous) {
                            MediaSection previousSection = (MediaSection) selectAdapter.getItem(previous);
                            if (previousSection != null && !previousSection.isHeader) {
                                previousSection.media.selected ^= true;
                            }
                            // Notified before selectedPosition is overwritten below, so the old
                            // row is the one redrawn.
                            selectAdapter.notifyItemChanged(selectAdapter.selectedPosition);
                        }
                        data.selected = !data.selected;
                        if (selectAdapter.selectedPosition == position) {
                            selectAdapter.selectedPosition = -1;
                        } else {
                            selectAdapter.selectedPosition = position;
                        }
                        selectAdapter.notifyItemChanged(position);
                    }
                } else if (presenter != null) {
                    ((MediaPresenter) presenter).toggleSelection(data, position);
                }
                // The listener is called after either mode's toggle, including when the tap turned
                // the item off.
                if (notifySelectListener && selectListener != null) {
                    selectListener.onMaterialSelected(data);
                }
            }
        }
    }

    /**
     * In mode 1, or for a null or empty name, an empty MaterialResult is returned. Otherwise the
     * first non-header item whose display text equals name is selected through the presenter if it
     * is not already selected, never deselected, and its payload is returned. No match gives an
     * empty result.
     */
    public final MaterialResult findMaterial(String name) {
        MaterialResult materialResult;
        if (selectedType == 1 || TextUtils.isEmpty(name)) {
            materialResult = new MaterialResult();
        } else {
            for (int i = 0; i < adapter.getData().size(); i++) {
                MediaSection item = (MediaSection) adapter.getItem(i);
                if (item != null) {
                    ParcelableItem media = item.media;
                    if (!item.isHeader && name.equals(media.getDisplayText())) {
                        if (!media.selected) {
                            ((MediaPresenter) presenter).toggleSelection(media, i);
                        }
                        return (MaterialResult) media.payload;
                    }
                }
            }
            materialResult = new MaterialResult();
        }
        return materialResult;
    }
}
