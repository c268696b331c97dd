/*
 * Shows a row of thumbnail frames in a RecyclerView. setItems copies the given frames into the
 * adapter's own list and requests a full rebind. Each bind sets the row to the frame's width,
 * shows its bitmap and rounds only the outer corners of the first and last frames, mirrored for
 * RTL. Each holder looks up its image and root views once and computes a 6 dp corner radius when
 * it is created.
 */
package com.garrilia.story.zennovik.crop.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.garrilia.story.roundwidget.RoundAngleImageView;

import renvolix.CommonUtils8;
import renvolix.LogUtils;
import renvolix.ThumbnailFrame;

import java.util.ArrayList;

public final class TrimmerAdapter extends RecyclerView.Adapter<TrimmerAdapter.TrimmerHolder> {
    /**
     * The adapter owns this list; setItems replaces its contents, so later changes to the caller's
     * list do not reach the adapter.
     */
    public final ArrayList<ThumbnailFrame> items = new ArrayList();

    public int frameWidth;

    public int frameHeight;

    /**
     * Clearing, then copying, then notifyDataSetChanged makes every visible row rebind from the
     * new contents.
     */
    public final void setItems(ArrayList<ThumbnailFrame> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final TrimmerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LogUtils.inflate(parent, R.layout.layout_trimmer_item, parent, false);
        return new TrimmerHolder(v);
    }

    @Override
    public final void onBindViewHolder(TrimmerHolder holder, int p) {

        ThumbnailFrame item = items.get(p);

        float cornerRadius = holder.cornerRadius;
        RoundAngleImageView iv = holder.imageView;

        // Round only the outer corners of the first and last frames, mirrored for RTL
        if (p == 0) {

            Context context = holder.itemView.getContext();
            Resources res = null;

            if (context != null) {
                res = context.getResources();
            }

            Configuration cfg = res != null ? res.getConfiguration() : null;
            // If the context, resources or configuration are null, the direction stays -1 and the
            // LTR radii are used. With a single item, only this first-item branch runs, so just
            // one end of the row is rounded.
            int layoutDirection = cfg != null ? cfg.getLayoutDirection() : -1;
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                iv.setCornerRadii(0.0f, cornerRadius, cornerRadius, 0.0F);
            } else {
                iv.setCornerRadii(cornerRadius, 0.0f, 0.0F, cornerRadius);
            }
        } else if (p == items.size() - 1) {
            Context context = holder.itemView.getContext();
            Resources res = null;

            if (context != null) {
                res = context.getResources();
            }

            Configuration cfg = res != null ? res.getConfiguration() : null;
            int layoutDirection = cfg != null ? cfg.getLayoutDirection() : -1;
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                iv.setCornerRadii(cornerRadius, 0.0f, 0.0F, cornerRadius);
            } else {
                iv.setCornerRadii(0.0f, cornerRadius, cornerRadius, 0.0F);
            }
        } else {
            iv.setCornerRadii(0.0F, 0.0F, 0.0F, 0.0F);
        }
        // The width is written into the existing LayoutParams object, so each row takes the pixel
        // width stored on its frame.
        ViewGroup.LayoutParams lp = holder.rootLayout.getLayoutParams();
        lp.width = item.width;
        iv.setImageBitmap(item.bitmap);
    }

    public final class TrimmerHolder extends RecyclerView.ViewHolder {
        public final RoundAngleImageView imageView;
        public final LinearLayout rootLayout;
        public final float cornerRadius;

        public TrimmerHolder(View view) {
            super(view);
            // CommonUtils8.dpToPx converts 6 dp to pixels once per holder, and every bind of that
            // holder reuses the result.
            cornerRadius = CommonUtils8.dpToPx(6.0f);
            imageView = view.findViewById(R.id.iv_bitmap);
            rootLayout = view.findViewById(R.id.ll_root);
        }
    }
}
