package renvolix;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltatix.myvideo.bean.ColorInfo;
import com.veltatix.third.adpater.BaseQuickAdapter;
import com.veltatix.third.adpater.BaseViewHolder;
import com.garrilia.story.android.R;

public final class EditOptionAdapter extends BaseQuickAdapter{

    public final int viewType;

    public EditOptionAdapter(int types) {
        super(types == 1
                ? R.layout.item_caption_style_space
                : types == 2 ? R.layout.item_caption_style_position : types == 3 ? R.layout.view_change_voice_item : types == 4 ? R.layout.item_canvas_blur : types == 5 ? R.layout.item_canvas_color : types == 6 ? R.layout.water_mark_effect_item : types == 7 ? R.layout.item_water_mark_ : R.layout.item_flower_bubble,
                0
        );
        viewType = types;
        selectedPosition = -1;
    }

    public int selectedPosition;

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        switch (viewType) {
            case 2: {
                Integer posi = (Integer) item;
                ImageView image = holder.getView(R.id.iv_caption_position);
                image.setImageResource(posi);
                image.setSelected(holder.getAdapterPosition() == selectedPosition);
                break;
            }
            case 3: {
                EffectInfo voice = (EffectInfo) item;
                int coverId = voice.getCoverId();
                ImageView cover =  holder.getView(R.id.iv_cover);
                cover.setImageResource(coverId);
                holder.setText(R.id.tv_name, voice.getName());
                holder.setVisible(R.id.v_mask, selectedPosition == holder.getAdapterPosition());
                break;
            }
            case 4: {
                StoryAssetInfo bean = (StoryAssetInfo) item;
                TextView tv_blue =  holder.getView(R.id.tv_content);
                if (TextUtils.isEmpty(bean.getName())) {
                    tv_blue.setText("");
                    tv_blue.setBackgroundResource(R.mipmap.ic_blur_no);
                } else {
                    tv_blue.setText(bean.getName());
                    tv_blue.setBackgroundResource(R.mipmap.ic_blur_strength_bg);
                }
                holder.itemView.setBackgroundResource(holder.getAdapterPosition() == selectedPosition ? R.drawable.edit_blur_background_mask : 0);
                break;
            }
            case 5: {
                ColorInfo colorInfo = (ColorInfo) item;
                int commonInfo = Color.parseColor(colorInfo.getCommonInfo());
                holder.getView(R.id.v_color).setBackgroundColor(commonInfo);
                holder.setVisible(R.id.v_selected_bg, getItemPosition(colorInfo) == selectedPosition);
                break;
            }
            case 6: {
                StoryAssetInfo bean = (StoryAssetInfo) item;
                int coverId = bean.getCoverId();
                ImageView cover = holder.getView(R.id.iv_cover);
                cover.setImageResource(coverId);
                holder.setText(R.id.tv_name, bean.getName());
                View mask = holder.getView(R.id.v_mask);
                if (holder.getAdapterPosition() == selectedPosition) {
                    mask.setVisibility(View.VISIBLE);
                } else {
                    if (mask.getVisibility() == View.VISIBLE) {
                        mask.setVisibility(View.GONE);
                    }
                }
                break;
            }
            default: {
                StoryAssetInfo waterEffect = (StoryAssetInfo) item;
                FrameLayout fl_ = holder.getView(R.id.fl_add);
                ImageView iv_cover = holder.getView(R.id.iv_cover);
                View mask =  holder.getView(R.id.v_mask);
                if (mContext.getResources().getString(R.string.add).equals(waterEffect.getName())) {
                    fl_.setVisibility(View.VISIBLE);
                    iv_cover.setVisibility(View.GONE);
                } else {
                    if (iv_cover.getVisibility() != View.VISIBLE) {
                        fl_.setVisibility(View.GONE);
                        iv_cover.setVisibility(View.VISIBLE);
                    }
                    com.garrilia.story.helper.ImageLoader.loadImage(mContext,waterEffect.getCoverPath(), iv_cover, null, null);
                }
                if (holder.getAdapterPosition() == selectedPosition) {
                    mask.setVisibility(View.VISIBLE);
                } else {
                    if (mask.getVisibility() == View.VISIBLE) {
                        mask.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 0: {
                EffectInfo4 bean = (EffectInfo4) item;
                ImageView iv_cover = holder.getView(R.id.iv_cover);
                ImageView image_none = holder.getView(R.id.image_none);
                if (holder.getAdapterPosition() == 0) {
                    image_none.setVisibility(View.VISIBLE);
                    iv_cover.setVisibility(View.GONE);
                } else {
                    image_none.setVisibility(View.GONE);
                    iv_cover.setVisibility(View.VISIBLE);
                    String coverPath = bean.getCoverPath();
                    com.garrilia.story.helper.ImageLoader.loadImage(mContext, coverPath, iv_cover, null, null);
                }
                if (holder.getAdapterPosition() == selectedPosition) {
                    holder.itemView.setBackground(CollectionUtils2.createStrokeBackground((int) 3, mContext.getResources().getColor(R.color.color_fffc2b55), 6, Color.WHITE));
                } else {
                    holder.itemView.setBackground(CollectionUtils2.createSolidBackground(6, mContext.getResources().getColor(R.color.color_ff242424)));
                }
                ProgressBar progress_bar = holder.getView(R.id.pb_download);
                ImageView downloadImage = holder.getView(R.id.iv_download);
                int order = bean.order;
                if (bean.builtIn) {
                    if (downloadImage.getVisibility() == View.VISIBLE) {
                        downloadImage.setVisibility(View.GONE);
                        progress_bar.setVisibility(View.GONE);
                    }
                } else {
                    if (order < 0 || order > 100) {
                        downloadImage.setVisibility(View.VISIBLE);
                        progress_bar.setVisibility(View.GONE);
                    } else {
                        if (progress_bar.getVisibility() != View.VISIBLE) {
                            progress_bar.setVisibility(View.VISIBLE);
                            downloadImage.setVisibility(View.GONE);
                        }
                        progress_bar.setProgress(order);
                    }
                }
                break;
            }
            case 1: {
                OptionItem timeCaption = (OptionItem) item;
                View leftview = holder.getView(R.id.v_line_left);
                View rightview = holder.getView(R.id.v_line_right);
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == 0) {
                    leftview.setVisibility(View.INVISIBLE);
                } else {
                    if (leftview.getVisibility() != View.VISIBLE) {
                        leftview.setVisibility(View.VISIBLE);
                    }
                }
                if (adapterPosition == mData.size() - 1) {
                    rightview.setVisibility(View.INVISIBLE);
                } else {
                    if (rightview.getVisibility() != View.VISIBLE) {
                        rightview.setVisibility(View.VISIBLE);
                    }
                }
                holder.setText(R.id.tv_name, timeCaption.name);
                View pointView =holder.getView(R.id.v_point);
                boolean select = adapterPosition == selectedPosition;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pointView.getLayoutParams();
                if (select) {
                    layoutParams.width = (int) mContext.getResources().getDimension(R.dimen.dp_px_45);
                    layoutParams.height = (int) mContext.getResources().getDimension(R.dimen.dp_px_45);
                    pointView.setBackgroundResource(R.mipmap.round_white);
                } else {
                    layoutParams.width = (int) mContext.getResources().getDimension(R.dimen.dp_px_15);
                    layoutParams.height = (int) mContext.getResources().getDimension(R.dimen.dp_px_15);
                    pointView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_solid_white));
                }
                break;
            }
        }
    }

    public void setSelectedPosition(int position) {
        switch (viewType) {
            case 1: {
                if (selectedPosition >= 0) {
                    notifyItemChanged(selectedPosition);
                }
                if (selectedPosition != position) {
                    selectedPosition = position;
                    if (selectedPosition >= 0 && selectedPosition < mData.size()) {
                        notifyItemChanged(selectedPosition);
                    }
                }
                break;
            }
            case 3: {
                if (selectedPosition >= 0) {
                    notifyItemChanged(selectedPosition);
                }
                selectedPosition = position;
                if (selectedPosition >= 0 && selectedPosition < mData.size()) {
                    notifyItemChanged(selectedPosition);
                }
                break;
            }
            case 5: {
                if (selectedPosition >= 0) {
                    notifyItemChanged(selectedPosition);
                }
                selectedPosition = position;
                if (selectedPosition >= 0 && selectedPosition < mData.size()) {
                    notifyItemChanged(selectedPosition);
                }
                break;
            }
            case 6: {
                if (selectedPosition >= 0) {
                    notifyItemChanged(selectedPosition);
                }
                selectedPosition = position;
                if (selectedPosition >= 0 && selectedPosition < mData.size()) {
                    notifyItemChanged(selectedPosition);
                }
                break;
            }
            default: {
                if (selectedPosition > 0) {
                    notifyItemChanged(selectedPosition);
                }
                selectedPosition = position;
                if (selectedPosition > 0 && selectedPosition < mData.size()) {
                    notifyItemChanged(selectedPosition);
                }
                break;
            }
        }
    }


    public void selectByValue(float value) {
        for (int i = 0; i < mData.size(); i++) {
            OptionItem timeCaption = (OptionItem) mData.get(i);
            if (value == timeCaption.value) {
                setSelectedPosition(i);
                break;
            }
        }
    }

}
