/*
 * Lists saved template drafts as rows with a thumbnail, name and duration. bindItem sizes the
 * thumbnail by the draft's ratio and loads it with shared placeholder options. It installs two
 * DraftRowClickListener instances that send the bound position to listener for row clicks and to
 * listener2 for more-button clicks. createItem gives every row the adapter's single outline
 * provider and clips the row to it.
 */
package com.garrilia.story.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.garrilia.story.base.adapter.BaseAdapter;
import com.garrilia.story.bean.MyStoryData;

import renvolix.CommonUtils;
import renvolix.DensityUtils;
import renvolix.UiUtils;
import renvolix.DraftOptionClickListener;
import renvolix.EqualityBase;
import renvolix.UrlImageLoader;
import renvolix.RoundOutlineProvider;

final public class TemplateDraftAdapter extends BaseAdapter<MyStoryData, TemplateDraftAdapter.TemplateDraftVieHolder> {

    /**
     * Receives more-button clicks; it is used where a BaseAdapter.OnItemClickListener is expected,
     * and while it is null those clicks do nothing.
     */
    public DraftOptionClickListener listener2;
    /**
     * Built once per adapter and reused for every thumbnail load; the same feed-content shape is
     * passed to both buildFromId and error.
     */
    public final EqualityBase placeholderOptions = (EqualityBase) ((EqualityBase) CommonUtils.buildFromId(R.drawable.shape_template_feed_content)).error(R.drawable.shape_template_feed_content);
    public final float cornerRadius = DensityUtils.dpToPx(5.0F);
    /**
     * One provider instance is shared by every row this adapter creates.
     */
    public final RoundOutlineProvider outlineProvider = new RoundOutlineProvider(this, 4);

    public TemplateDraftAdapter(Context context) {
        super(context);
    }

    public static final class TemplateDraftVieHolder extends RecyclerView.ViewHolder {
        public final ImageView moreView;
        public final TextView timeView;
        public final TextView titleView;
        public final ImageView coverView;

        public TemplateDraftVieHolder(View itemView) {
            super(itemView);
            this.coverView = (ImageView) itemView.findViewById(R.id.iv_img);
            this.titleView = (TextView) itemView.findViewById(R.id.tv_title);
            this.timeView = (TextView) itemView.findViewById(R.id.tv_time);
            this.moreView = (ImageView) itemView.findViewById(R.id.iv_more);
        }
    }

    @Override 
    public void bindItem(RecyclerView.ViewHolder holder, int pos) {
        TemplateDraftVieHolder holder2 = (TemplateDraftVieHolder) holder;
        MyStoryData item = (MyStoryData) this.getItem(pos);
        ImageView ivb = holder2.coverView;
        ViewGroup.LayoutParams lpb = ivb.getLayoutParams();
        ConstraintLayout.LayoutParams clp = lpb instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) lpb : null;
        if (clp != null) {
            // ConstraintLayout reads the ratio as width:height, so a ratio of 0.75 gives "0.75:1",
            // a thumbnail 0.75 times as wide as it is tall; requestLayout makes the changed params
            // take effect.
            clp.dimensionRatio = String.valueOf(item != null ? Float.valueOf(item.getRatio()) : null) + ":1";
            ivb.requestLayout();
        }
        // Clears the previous draft's image on a recycled holder before the new load starts.
        ivb.setImageDrawable(null);
        UrlImageLoader.load(item != null ? item.getThumb() : null, holder2.coverView, this.placeholderOptions, null, null, 0.0, 56);
        holder2.titleView.setText(item != null ? item.getName() : null);
        TextView textView = holder2.timeView;
        // The duration is multiplied by 1000 before formatting, so 65 becomes 65000; a missing
        // item uses 1, which becomes 1000.
        textView.setText(UiUtils.formatDuration((item != null ? item.getDuration() : 1) * 1000));
        // The position is captured at bind time, and that is the value the listeners report when
        // clicked.
        holder2.itemView.setOnClickListener(new DraftRowClickListener(this, holder2, pos, 0));
        holder2.moreView.setOnClickListener(new DraftRowClickListener(this, holder2, pos, 1));
    }

    /**
     * A draft row's clicks: kind 0 the row itself (listener), kind 1 its more button (listener2),
     * each told the position the row was bound at.
     */
    public static final class DraftRowClickListener implements View.OnClickListener {
        public final TemplateDraftAdapter adapter;
        public final TemplateDraftVieHolder holder;
        public final int position;
        public final int kind;

        public DraftRowClickListener(TemplateDraftAdapter adapter, TemplateDraftVieHolder holder, int position, int kind) {
            this.adapter = adapter;
            this.holder = holder;
            this.position = position;
            this.kind = kind;
        }

        @Override
        public void onClick(View v) {
            // Any kind other than 0 goes to listener2, and a null target ignores the click.
            BaseAdapter.OnItemClickListener target = kind == 0 ? adapter.listener : adapter.listener2;
            if (target != null) {
                target.onItemClick(position);
            }
        }
    }

    @Override 
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int i) {
        RecyclerView.ViewHolder holder = new TemplateDraftVieHolder(this.inflater.inflate(R.layout.item_editor_draft, parent, false));
        RecyclerView.ViewHolder holder2 = holder;
        View v = holder2.itemView;
        // Together with setClipToOutline, the shared provider's outline clips the row's drawing,
        // not only its shadow.
        v.setOutlineProvider(this.outlineProvider);
        View v2 = holder2.itemView;
        v2.setClipToOutline(true);
        return holder2;
    }
}
