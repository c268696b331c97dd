/*
 * Lists caption fonts in two row types. The type is chosen per item by whether it has a zip url:
 * the blank default entry uses type 10 and downloadable fonts use type 11. Every created row is
 * forced to itemWidth. Both row types pick one of two backgrounds, built once in the constructor,
 * according to selectedPosition. selectedPosition starts at 0, so the first row begins
 * highlighted. Font rows also show download state: a local path hides both the spinner and the
 * download icon. With no path, the spinner shows while isDownloading() is true and the download
 * icon shows otherwise. The VIP badge shows only when isPayed() equals 1. setSelectedPosition
 * redraws the old row and the new one, so the highlight moves.
 */
package com.veltatix.myvideo.fragment.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltatix.third.adpater.BaseQuickAdapter;
import com.veltatix.third.adpater.BaseViewHolder;
import com.garrilia.story.android.R;
import com.garrilia.story.bean.Resource;
import com.garrilia.story.widget.CircleProgressBar;

import renvolix.ScreenUtils;
import renvolix.CollectionUtils2;
import renvolix.MultiTypeDelegate;
import renvolix.UrlImageLoader;

public class NormalCaptionFontAdapter extends BaseQuickAdapter {
    /**
     * Both drawables are created once and the same instances are set on every row of that state.
     */
    public final GradientDrawable selectedBackground;
    public final GradientDrawable normalBackground;
    public int selectedPosition = 0;
    /**
     * itemWidth is converted from dp to pixels once per adapter and applied to each row in
     * onCreateViewHolder.
     */
    public final int itemWidth = ScreenUtils.dpToPx(92.0f);

    public NormalCaptionFontAdapter(Context context) {
        // The layout id 0 is not used for rows, because their layouts come from the multi-type
        // delegate registered below.
        super(0, 0);
        selectedBackground = CollectionUtils2.createStrokeBackground(ScreenUtils.dpToPx(1.0f),
                context.getResources().getColor(R.color.white), ScreenUtils.dpToPx(5.0f), context.getResources().getColor(R.color.color_2D2D32));
        normalBackground = CollectionUtils2.createSolidBackground(ScreenUtils.dpToPx(5.0f),
                context.getResources().getColor(R.color.color_2D2D32));
        // register the layouts of the default item (10) and the font item (11)
        // The blank "no font" entry has nothing to download (no zip url); every font has one.
        MultiTypeDelegate<Resource> delegate = new MultiTypeDelegate<Resource>() {
            @Override
            protected int getItemType(Resource item) {
                return TextUtils.isEmpty(item.getZipUrl()) ? 10 : 11;
            }
        };
        // The delegate is stored on the adapter before its layouts are added. It is the same
        // object, so the later addLayout calls still take effect.
        this.multiTypeDelegate = delegate;
        delegate.addLayout(10, R.layout.item_default_caption_font);
        delegate.addLayout(11, R.layout.item_normal_caption_font);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder of either type gets the fixed width, whatever the inflated layout asked
        // for.
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        holder.itemView.setLayoutParams(layoutParams);
        return holder;
    }

    /**
     * For example, moving from 2 to 5 redraws row 2 and then row 5. Passing -1 redraws only the
     * old row, which clears the highlight. A position at or past mData.size() is stored but no row
     * is redrawn for it.
     */
    public final void setSelectedPosition(int position) {
        if (selectedPosition >= 0) {
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        if (selectedPosition >= 0 && selectedPosition < mData.size()) {
            notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        Resource itemInfo = (Resource) item;
        GradientDrawable backgroundDrawable;
        // A view type other than 10 or 11 returns without binding anything.
        switch (helper.getItemViewType()) {
            default: {
                return;
            }
            case 10: {
                TextView textView = (TextView) helper.getView(R.id.tv_default);
                // A null typeface gives the default typeface, so the default entry never shows a
                // font left over from another row.
                textView.setTypeface(null);
                if (selectedPosition == helper.getAdapterPosition()) {
                    backgroundDrawable = selectedBackground;
                } else {
                    backgroundDrawable = normalBackground;
                }
                textView.setBackground(backgroundDrawable);
                return;
            }
            case 11: {
                ImageView imgView = (ImageView) helper.getView(R.id.img_cover);
                CircleProgressBar loadingView = (CircleProgressBar) helper.getView(R.id.cp_loading);
                ImageView ivDownload = (ImageView) helper.getView(R.id.img_resource_download);
                ImageView ivVip = (ImageView) helper.getView(R.id.iv_vip);
                // A non-empty path means the font is already on the device, so no download
                // controls are shown.
                if (!TextUtils.isEmpty(itemInfo.getPath())) {
                    loadingView.setVisibility(View.GONE);
                    ivDownload.setVisibility(View.GONE);
                } else {
                    loadingView.setVisibility(itemInfo.isDownloading() ? View.VISIBLE : View.GONE);
                    ivDownload.setVisibility(itemInfo.isDownloading() ? View.GONE : View.VISIBLE);
                }
                // Clearing first stops a recycled view from showing the previous row's preview
                // while the new one loads.
                UrlImageLoader.clear(imgView);
                UrlImageLoader.load(itemInfo.getPreviewUrl(), imgView,
                        null, null, null, 0.0, 60);

                if (selectedPosition == helper.getAdapterPosition()) {
                    backgroundDrawable = selectedBackground;
                } else {
                    backgroundDrawable = normalBackground;
                }
                imgView.setBackground(backgroundDrawable);
                if (itemInfo.isPayed() == 1) {
                    ivVip.setVisibility(View.VISIBLE);
                } else {
                    ivVip.setVisibility(View.GONE);
                }
                return;

            }
        }
    }
}
