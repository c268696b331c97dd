package com.veltatix.third.adpater;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renvolix.MediaSection;

/**
 * A BaseQuickAdapter over MediaSection rows: header rows inflate headerLayoutId and bind through
 * convertHead; the other rows use the adapter's item layout (view type 0) and convert.
 */
public abstract class BaseSectionQuickAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public static final int SECTION_HEADER_VIEW = 0x444;
    public int headerLayoutId;

    public BaseSectionQuickAdapter(int layoutResId, int expectedCount) {
        super(layoutResId, expectedCount);
    }

    protected abstract void convertHead(BaseViewHolder helper, MediaSection section);

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        return item instanceof MediaSection && ((MediaSection) item).isHeader ? SECTION_HEADER_VIEW : 0;
    }

    /** In a grid, a header row takes the whole width. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == SECTION_HEADER_VIEW ? manager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_HEADER_VIEW) {
            mContext = parent.getContext();
            return createBaseViewHolder(LayoutInflater.from(mContext).inflate(headerLayoutId, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            convertHead(holder, (MediaSection) getItem(position));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
