/*
 * Binds Story items into template-picker rows of a BaseQuickAdapter with load-more support. Each
 * bind finds the item's list index, marks the row selected when it equals selectedIndex, picks a
 * paid badge from pay state, subscription and a stored follow flag, then shows the fixed None
 * entry at index 0 or loads a rounded static cover. Since selectedIndex is only read during
 * binding, a new selection shows only after rows are rebound.
 */
package com.garrilia.story.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilia.story.android.R;
import com.garrilia.story.bean.Story;
import com.garrilia.story.widget.CircleProgressBar;

import renvolix.CenterCropTransformation;
import renvolix.CommonUtils;
import renvolix.CommonUtils8;
import renvolix.EqualityBase;
import renvolix.UrlImageLoader;
import android.graphics.Bitmap;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import renvolix.MmkvStore;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import renvolix.StoryListener2;
import renvolix.StoryUtils;
import renvolix.SubHelper;

public final class TemplateEditAdapter extends BaseQuickAdapter<Story, BaseViewHolder> implements StoryListener2, LoadMoreModule {

    /**
     * Built once and shared by all cover loads; the same drawable id is given both as the base and
     * as the fallback.
     */
    public final EqualityBase placeholderOptions = (EqualityBase) ((EqualityBase) CommonUtils.buildFromId(R.drawable.bg_round6_solid_242427)).fallback(R.drawable.bg_round6_solid_242427);
    /**
     * Glide applies these in order: center-crop fills the target first, then 6 dp corners are
     * rounded on the cropped bitmap; the dp value becomes pixels once, at construction.
     */
    public final MultiTransformation<Bitmap> imageTransform = new MultiTransformation<>(new CenterCropTransformation(), new RoundedCorners(CommonUtils8.dpToPx(6f)));

    /**
     * Index into getData() of the highlighted row; it starts at 0, so the None row is selected
     * until this changes.
     */
    public int selectedIndex;

    public TemplateEditAdapter() {
        super(R.layout.item_template_edit);
    }

    @Override
    public final void convert(BaseViewHolder helper, Story item) {
        Story data = item;
        int dataIndex;
        // indexOf goes by equals and returns the first match, so equal stories at 2 and 5 both
        // bind as index 2; an empty list gives -1, which no non-negative selectedIndex matches.
        if (data != null && !getData().isEmpty()) {
            dataIndex = getData().indexOf(data);
        } else {
            dataIndex = -1;
        }

        ImageView ivCover = helper.getView(R.id.iv_template);
        FrameLayout fl = helper.getView(R.id.fl_bg);
        ImageView ivVip = helper.getView(R.id.iv_vip);
        CircleProgressBar circleLoading = helper.getView(R.id.circle_loading);
        TextView tvNone = helper.getView(R.id.tv_none);
        TextView tvName = helper.getView(R.id.tv_name);
        View view_mask = helper.getView(R.id.view_mask);

        tvName.setText(data.getName());
        tvName.setSelected(selectedIndex == dataIndex);
        fl.setSelected(selectedIndex == dataIndex);
        tvNone.setSelected(selectedIndex == dataIndex);

        if (data.isPayed() != 0) {
            if (data.getPayType() == 2) {
                boolean DEBUG = StoryUtils.DEBUG;
                // The stored has_follow_ins flag, false by default, hides the badge for payType 2
                // before subscription status is checked.
                if (MmkvStore.getBoolean("has_follow_ins", false)) {
                    ivVip.setVisibility(View.GONE);
                } else {
                    ivVip.setVisibility(View.VISIBLE);
                    int payType = data.getPayType();
                    // Types -2021 and 1 always show the VIP icon; 4 and 2 show their label unless
                    // the user is VIP or owns the yearly template subscription; any other type
                    // sets no image, so the view keeps whatever image it last held.
                    if(payType==-2021){
                        ivVip.setImageResource(R.drawable.ic_filter_vip);
                    }else if( payType==1){
                        ivVip.setImageResource(R.drawable.ic_filter_vip);
                    }else if( payType==4){
                        if (SubHelper.instance.isVip() || SubHelper.hasProSku("subs_yearly_template")) {
                            ivVip.setVisibility(View.GONE);
                        } else {
                            ivVip.setImageResource(R.drawable.ic_template_label_video);
                        }
                    }else if( payType==2){
                        if (SubHelper.instance.isVip() || SubHelper.hasProSku("subs_yearly_template")) {
                            ivVip.setVisibility(View.GONE);
                        } else {
                            ivVip.setImageResource(R.drawable.ic_template_label_ins);
                        }
                    }
                }
            }else{
                // Paid items of any type but 2 skip the follow check and go straight to the same
                // mapping.
                ivVip.setVisibility(View.VISIBLE);
                int payType = data.getPayType();
                if(payType==-2021){
                    ivVip.setImageResource(R.drawable.ic_filter_vip);
                }else if( payType==1){
                    ivVip.setImageResource(R.drawable.ic_filter_vip);
                }else if( payType==4){
                    if (SubHelper.instance.isVip() || SubHelper.hasProSku("subs_yearly_template")) {
                        ivVip.setVisibility(View.GONE);
                    } else {
                        ivVip.setImageResource(R.drawable.ic_template_label_video);
                    }
                }else if( payType==2){
                    if (SubHelper.instance.isVip() || SubHelper.hasProSku("subs_yearly_template")) {
                        ivVip.setVisibility(View.GONE);
                    } else {
                        ivVip.setImageResource(R.drawable.ic_template_label_ins);
                    }
                }
            }
        } else {
            ivVip.setVisibility(View.GONE);
        }

        // The first entry is the empty "None" choice without a cover.
        if (dataIndex == 0) {
            tvNone.setText("None");
            tvNone.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
            view_mask.setVisibility(View.GONE);
            // Clearing cancels any Glide load still pending for this recycled view, so a cover
            // requested for another row cannot land later in the None slot.
            Glide.with(ivCover).clear(ivCover);
            ivCover.setImageResource(0);
        } else {
            tvNone.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
            view_mask.setVisibility(View.VISIBLE);
            // Name and mask are shown again because a recycled view may last have been the None
            // row.
            UrlImageLoader.load(data.getStaticUrl(), ivCover, placeholderOptions, imageTransform, null, 0.0, 48);
        }
    }

}
