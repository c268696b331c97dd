/*
 * Shows a fixed set of eight purchase selling points, each an icon paired with a text, in a
 * RecyclerView. The icon order in iconResIds must match the position switch in onBindViewHolder,
 * which picks the text for the same index. In loop mode the adapter reports a near-unbounded count
 * and wraps positions, so the list keeps scrolling. Otherwise it shows the eight items once with
 * uniform margins. Items are sized square to itemSize, and the large flag only chooses which
 * layout is inflated.
 */
package com.garrilia.story.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.album.widget.RoundedRectangleImageView;
import com.garrilia.story.android.R;

import renvolix.CollectionUtils;
import renvolix.CommonUtils8;
import renvolix.LogUtils;

import java.util.ArrayList;

public final class IAPSellPointAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList iconResIds;
    public final boolean large;
    /**
     * When true, getItemCount returns Integer.MAX_VALUE and positions are reduced modulo the eight
     * icons.
     */
    public final boolean loop;
    public final int itemSize;

    public IAPSellPointAdapter(Context context, boolean loop, boolean large, int itemSize) {
        this.context = context;
        this.loop = loop;
        this.itemSize = itemSize;
        this.large = large;
        this.iconResIds = CollectionUtils.arrayListOf(new Integer[]{Integer.valueOf(R.drawable.ic_iap_much_templates), Integer.valueOf(R.drawable.ic_iap_unlock), Integer.valueOf(R.drawable.ic_iap_update_daily), Integer.valueOf(R.drawable.ic_iap_watermark), Integer.valueOf(R.drawable.ic_iap_no_ad), Integer.valueOf(R.drawable.ic_iap_hd), Integer.valueOf(R.drawable.ic_iap_download), Integer.valueOf(R.drawable.ic_iap_unlock_filter)});
    }

    public final int getItemCount() {
        if (this.loop) {
            return Integer.MAX_VALUE;
        }
        return this.iconResIds.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (this.loop) {
            // Wrapping keeps lookups in range: position 19 becomes 19 % 8 = 3, the watermark icon
            // and its text.
            i %= this.iconResIds.size();
        }
        IAPHolder iAPHolder = (IAPHolder) viewHolder;
        int intValue = ((Number) this.iconResIds.get(i)).intValue();
        String str;
        switch (i) {
            case 0:
                str = this.context.getString(R.string.guide_page_title_3);
                break;
            case 1:
                str = this.context.getString(R.string.iap_sell_point_unlock);
                break;
            case 2:
                str = this.context.getString(R.string.iap_sell_point_update);
                break;
            case 3:
                str = this.context.getString(R.string.iap_sell_point_watermark);
                break;
            case 4:
                str = this.context.getString(R.string.iap_sell_point_no_ad);
                break;
            case 5:
                str = this.context.getString(R.string.iap_sell_point_hd);
                break;
            case 6:
                str = this.context.getString(R.string.iap_sell_point_download);
                break;
            // Index 7, the filter item, lands here. Since positions are always 0 to 7 in both
            // modes, no other index reaches this branch.
            default:
                str = this.context.getString(R.string.iap_sell_point_filter);
                break;
        }
        iAPHolder.imageView.setImageResource(intValue);
        iAPHolder.descView.setText(str);
        ViewGroup.LayoutParams layoutParams = iAPHolder.rootView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        marginLayoutParams.width = this.itemSize;
        marginLayoutParams.height = this.itemSize;
        // Margins and the setLayoutParams call apply only outside loop mode. Looping items keep
        // the margins from their layout, while their width and height are still set in place.
        if (!this.loop) {
            marginLayoutParams.setMargins(iAPHolder.padding, iAPHolder.padding, iAPHolder.padding, iAPHolder.padding);
            iAPHolder.rootView.setLayoutParams(marginLayoutParams);
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (this.large) {
            return new IAPHolder(LogUtils.inflate(viewGroup, R.layout.layout_iap_sell_point_large, viewGroup, false));
        }
        return new IAPHolder(LogUtils.inflate(viewGroup, R.layout.layout_iap_sell_point, viewGroup, false));
    }

    public final class IAPHolder extends RecyclerView.ViewHolder {
        public final RoundedRectangleImageView imageView;
        public final TextView descView;
        public final View rootView;
        /**
         * Five dp is converted to pixels once per holder and used for all four margins in non-loop
         * mode.
         */
        public final int padding;


        public IAPHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.iv_iap_img);
            this.descView = view.findViewById(R.id.tv_iap_desc);
            this.rootView = view.findViewById(R.id.root_view);
            this.padding = CommonUtils8.dpToPx(5.0f);
        }
    }

    // Bit 4 of defaultsMask selects the default item size of 90dp.
    public IAPSellPointAdapter(Context context, int itemSize, int defaultsMask, boolean loop) {
        // For example, masks 4 or 5 use 90dp and ignore itemSize, while a mask of 2 keeps
        // itemSize. This constructor always passes large as false.
        this(context, loop, false, (defaultsMask & 4) != 0 ? CommonUtils8.dpToPx(90.0f) : itemSize);
    }
}
