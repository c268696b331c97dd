/*
 * Binds a horizontal list of story templates as fixed-width cards, each with a cover image, a name
 * and an optional pay flag. The selected card gets a border and an edit layer; the first card can
 * show a retry action instead of edit. The cover height comes from the story's ratio, and those
 * pixel sizes are also added to the image URL as query parameters. Clicks on the cover are handled
 * by a TemplateClickListener built for each bind.
 */
package com.garrilia.story.zennovik.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.garrilia.story.bean.Story;

import renvolix.CommonUtils8;
import renvolix.Flags;
import renvolix.UrlImageLoader;
import renvolix.LogUtils;
import renvolix.MultiRoleAdapter;
import renvolix.SubHelper;
import renvolix.MmkvStore;
import renvolix.StringUtils;
import renvolix.TemplateClickListener;

import java.util.ArrayList;

public final class IntellectTemplateAdapter extends RecyclerView.Adapter {

    public MultiRoleAdapter callback;
    public int selectedPosition;
    /**
     * Neither this nor callback is read by the code here.
     */
    public int editingPosition;
    /**
     * Used only when the selected card is position 0, where it swaps the edit icon and label for
     * retry.
     */
    public boolean showRetry;
    public final Context context;
    public final int itemWidth;
    public final ArrayList stories;

    public IntellectTemplateAdapter(Context context) {
        this.context = context;
        // Every card is 80dp wide in pixels; the height is derived from it for each story.
        itemWidth = CommonUtils8.dpToPx(80.0F);
        stories = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return stories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TemplateHolder templateHolder = (TemplateHolder) holder;
        Context context = this.context;
        Activity activity;
        if (context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        } else {
            activity = null;
        }
        // Binding stops when the context is an AppCompatActivity that has already been destroyed,
        // leaving the holder as it was.
        if (activity != null && activity.isDestroyed()) {
            return;
        }
        Story story = (Story) stories.get(position);
        TextView nameView = templateHolder.nameView;
        ImageView flagView = templateHolder.flagView;
        View coverView = templateHolder.coverView;
        TextView editStateView = templateHolder.editStateView;
        ImageView videoIcon = templateHolder.videoIcon;
        View editLayer = templateHolder.editLayer;
        nameView.setText(story.getName());
        ImageView borderView = templateHolder.borderView;
        if (selectedPosition == position) {
            borderView.setSelected(true);
            nameView.setSelected(true);
            editLayer.setVisibility(View.VISIBLE);
            if (selectedPosition == 0 && showRetry) {
                videoIcon.setImageResource(R.drawable.ic_video_retry);
                editStateView.setText(R.string.retry);
            } else {
                videoIcon.setImageResource(R.drawable.ic_media_edit);
                editStateView.setText(R.string.txt_edit);
            }
        } else {
            borderView.setSelected(false);
            nameView.setSelected(false);
            editLayer.setVisibility(View.GONE);
        }

        // Ratios below 1 fall back to 0.7777778. With a 160 px width this gives height (int)(160 /
        // 0.7777778) = 205, while a ratio of 1.5 gives 106.
        float ratio = story.getRatio() >= 1.0F ? story.getRatio() : 0.7777778F;
        int width = itemWidth;
        int height = (int) (width / ratio);
        ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        coverView.setLayoutParams(layoutParams);

        String url = null;
        String staticUrl = story.getStaticUrl();
        // Adds the resize parameters with '&' when the static URL already has a query and with '?'
        // otherwise. A null static URL leaves url null.
        if (staticUrl != null && StringUtils.contains(staticUrl, "?", false)) {
            String currentUrl = story.getStaticUrl();
            if (currentUrl != null) {
                url = currentUrl + "&mode=0&w=" + width + "&h=" + height + "&format=webp";
            }
        } else {
            String currentUrl = story.getStaticUrl();
            if (currentUrl != null) {
                url = currentUrl + "?mode=0&w=" + width + "&h=" + height + "&format=webp";
            }
        }

        templateHolder.holderView.setVisibility(View.VISIBLE);
        UrlImageLoader.load(url,
                templateHolder.coverView,
                null,
                null,
                new TemplateLoadListener(templateHolder), 0.0d, 44);

        // A non-zero isPayed shows a flag chosen by payType. Type 2 is hidden when the stored
        // "has_follow_ins" flag is true, and types 2 and 4 are also hidden for VIP users or
        // holders of the yearly template SKU. Types 1 and -2021 share the pro icon.
        if (story.isPayed() != 0) {
            flag:
            {
                if (story.getPayType() == 2) {
                    boolean debug = com.garrilia.story.base.common.AppConfig.DEBUG;
                    if (MmkvStore.getBoolean("has_follow_ins", false)) {
                        flagView.setVisibility(View.GONE);
                        // The labelled break skips the icon switch, so the flag stays hidden.
                        break flag;
                    }
                }

                flagView.setVisibility(View.VISIBLE);
                switch (story.getPayType()) {
                    case -2021:
                        flagView.setImageResource(R.drawable.ic_intellect_pro);
                        break;
                    case 1:
                        flagView.setImageResource(R.drawable.ic_intellect_pro);
                        break;
                    case 2:
                        if (!SubHelper.INSTANCE.isVip() && !SubHelper.hasProSku("subs_yearly_template")) {
                            flagView.setImageResource(R.drawable.ic_intellect_ins);
                        } else {
                            flagView.setVisibility(View.GONE);
                        }
                        break;
                    case 4:
                        if (!SubHelper.INSTANCE.isVip() && !SubHelper.hasProSku("subs_yearly_template")) {
                            flagView.setImageResource(R.drawable.ic_intellect_ad);
                        } else {
                            flagView.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            flagView.setVisibility(View.GONE);
        }

        templateHolder.coverContainer.setOnClickListener(new TemplateClickListener(templateHolder, this, story, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TemplateHolder(LogUtils.inflate(parent, R.layout.layout_intellect_template_item, parent, false));
    }

    public final class TemplateHolder extends RecyclerView.ViewHolder {
        public final View coverContainer;
        public final View editLayer;
        public final ImageView borderView;
        public final ImageView coverView;
        public final ImageView videoIcon;
        public final ImageView flagView;
        public final TextView nameView;
        public final TextView holderView;
        public final TextView editStateView;

        public TemplateHolder(View view) {
            super(view);
            coverContainer = view.findViewById(R.id.cl_container_cover);
            editLayer = view.findViewById(R.id.fl_edit);
            borderView = (ImageView) view.findViewById(R.id.iv_template_border);
            coverView = (ImageView) view.findViewById(R.id.iv_template_cover);
            videoIcon = (ImageView) view.findViewById(R.id.iv_video_icon);
            flagView = (ImageView) view.findViewById(R.id.iv_flag);
            nameView = (TextView) view.findViewById(R.id.tv_template_name);
            holderView = (TextView) view.findViewById(R.id.tv_holder);
            editStateView = (TextView) view.findViewById(R.id.tv_edit_state);
        }
    }
}
