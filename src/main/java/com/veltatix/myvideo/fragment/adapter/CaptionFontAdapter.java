/*
 * Shows each font option as one TextView whose text is the font's name, drawn in that font. The
 * row at selectedPosition gets a stroked background and the other rows get a solid one. textSize
 * and itemWidth are read only in onCreateViewHolder, so they must be set before rows are first
 * created. Later changes reach only holders created afterwards. Changing selectedPosition does not
 * redraw anything by itself, so the caller has to notify the affected rows.
 */
package com.veltatix.myvideo.fragment.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltatix.third.adpater.BaseQuickAdapter;
import com.veltatix.third.adpater.BaseViewHolder;
import com.garrilia.story.android.R;

import com.veltatix.engine.bean.BaseInfo;
import renvolix.CollectionUtils2;

public class CaptionFontAdapter extends BaseQuickAdapter {
    public int selectedPosition;
    public float textSize;
    public int itemWidth;

    public CaptionFontAdapter(int layoutResId, int count) {
        super(layoutResId, count);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        // Items must be BaseInfo, and the inflated row's root view must itself be a TextView.
        BaseInfo itemInfo = (BaseInfo) item;
        TextView textView = (TextView) baseViewHolder.itemView;

        textView.setText(itemInfo.getName());
        String path = itemInfo.getAssetPath();
        Typeface typeface;
        // A null or empty asset path falls back to the default typeface. Any other path is loaded
        // from the app's assets again on every bind.
        if (TextUtils.isEmpty(path)) {
            typeface = Typeface.DEFAULT;
        } else {
            typeface = Typeface.createFromAsset(mContext.getAssets(), path);
        }
        textView.setTypeface(typeface);
        Drawable drawable;
        // Both branches set a background, so a recycled row never keeps a stale highlight.
        if (selectedPosition == baseViewHolder.getAdapterPosition()) {
            drawable = CollectionUtils2.createStrokeBackground(3, mContext.getResources()
                    .getColor(R.color.color_fffc2b55), 12, mContext.getResources()
                    .getColor(R.color.color_ff101010));
        } else {
            drawable = CollectionUtils2.createSolidBackground(12, mContext.getResources()
                    .getColor(R.color.color_ff242424));
        }
        textView.setBackground(drawable);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        TextView tv = (TextView) holder.itemView;
        // COMPLEX_UNIT_PX means textSize is taken as raw pixels, not sp.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
        // This relies on inflation with the parent having already given the view layout params.
        layoutParams.width = itemWidth;
        tv.setLayoutParams(layoutParams);
        return holder;
    }

}
