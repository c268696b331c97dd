/*
 * Shows saved editor drafts as a list; each row has a cover image, a title, a time and a more
 * button. createItem inflates a row, and the row's holder caches the four views. bindItem fills
 * them from the DraftItem at the given index and attaches two EditorDraftClickListener instances
 * that refer back to this adapter: code 0 for the whole row and code 1 for the more button. The
 * public callback field is left for callers to set.
 */
package com.garrilia.story.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.garrilia.story.base.adapter.BaseAdapter;

import renvolix.CommonUtils;
import renvolix.EditorDraftCallback;
import renvolix.EditorDraftClickListener;
import renvolix.DraftItem;
import renvolix.EqualityBase;
import renvolix.UrlImageLoader;

public final class EditorDraftAdapter extends BaseAdapter<DraftItem, EditorDraftAdapter.EditorDraftVieHolder> {
    public final EqualityBase placeholder;

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int index) {
        EditorDraftVieHolder vieHolder = (EditorDraftVieHolder) holder;
        DraftItem helper = (DraftItem) getItem(index);
        ImageView ivImg = vieHolder.coverView;
        TextView tvTitle = vieHolder.titleView;
        // Clearing the old cover first stops a recycled row from showing the previous draft's
        // image while the new one loads.
        ivImg.setImageDrawable(null);
        UrlImageLoader.load(helper != null ? helper.coverPath : null, vieHolder.coverView, placeholder, null, null, 0d, 56);
        // A draft without a project name shows its creation time as the title.
        if (TextUtils.isEmpty(helper != null ? helper.projectName : null)) {
            tvTitle.setText(helper != null ? helper.createTime : null);
        } else {
            tvTitle.setText(helper != null ? helper.projectName : null);
        }
        // Gravity is set on every bind, so the title aligns right in RTL layouts and left
        // otherwise, whichever layout the recycled view last had.
        if (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL){
            tvTitle.setGravity(Gravity.RIGHT);
        }else {
            tvTitle.setGravity(Gravity.LEFT);
        }
        vieHolder.timeView.setText(helper != null ? helper.lastModified : null);
        // Both listeners are rebuilt on every bind with the current index, so they report the
        // position the row had when it was bound.
        vieHolder.itemView.setOnClickListener(new EditorDraftClickListener(this, vieHolder, index, 0));
        vieHolder.moreView.setOnClickListener(new EditorDraftClickListener(this, vieHolder, index, 1));
    }

    public EditorDraftCallback callback;

    public EditorDraftAdapter(Context context) {
        super(context);
        // The same drawable is used as both the placeholder and the error image.
        placeholder = (EqualityBase) ((EqualityBase) CommonUtils.buildFromId(R.drawable.shape_template_feed_content)).error(R.drawable.shape_template_feed_content);

    }

    public static final class EditorDraftVieHolder extends RecyclerView.ViewHolder {

        public final ImageView coverView;
        public final TextView titleView;
        public final TextView timeView;
        public final ImageView moreView;

        public EditorDraftVieHolder(@NonNull View view) {
            super(view);
            this.coverView = view.findViewById(R.id.iv_img);
            this.titleView = view.findViewById(R.id.tv_title);
            this.timeView = view.findViewById(R.id.tv_time);
            this.moreView = view.findViewById(R.id.iv_more);
        }
    }

    @Override
    public final RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return new EditorDraftVieHolder(inflater.inflate(R.layout.item_editor_draft, parent, false));
    }
}
