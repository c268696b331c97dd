package com.garrilia.story.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.StoryCategory;
import renvolix.UrlImageLoader;
import com.garrilia.story.widget.R;
import com.garrilia.story.widget.flowlayout.TagAdapter;

import com.bumptech.glide.request.BaseRequestOptions;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import renvolix.FlowLayout;

/**
 * 模板分类标签适配器
 */
public final class CategoryTagAdapter extends TagAdapter<StoryCategory> {
    public int selectedPosition;
    private Context context;
    private final RequestOptions placeholderOptions;

    public CategoryTagAdapter(Context context, List<StoryCategory> categories) {
        super(categories);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.context = context;
        //默认选中项
        selectedPosition = 1;
        BaseRequestOptions options = new RequestOptions().placeholder(R.drawable.common_shape_common_placeholder);
        Intrinsics.checkNotNullExpressionValue(options, StringDecoder.decode(""));
        placeholderOptions = (RequestOptions) options;
    }

    @Override
    public View getView(FlowLayout parent, int position, StoryCategory category) {
        Integer changes;
        View view = LayoutInflater.from(context).inflate(com.garrilia.story.android.R.layout.item_template_category, (ViewGroup) parent, false);
        View background = view.findViewById(2131362065);
        TextView nameView = view.findViewById(com.garrilia.story.android.R.id.tv_name);
        ImageView iconView = view.findViewById(com.garrilia.story.permission.R.id.img_icon);
        TextView newNumView = view.findViewById(com.garrilia.story.android.R.id.tv_new_num);
        nameView.setText(category == null ? null : category.getClassifyName());
        String icon = category == null ? null : category.getIcon();
        if (iconView != null) {
            CharSequence charSequence = icon;
            boolean iconEmpty = charSequence == null || charSequence.length() == 0 ? true : false;
            if (iconEmpty || category.getShowIcon() != 1) {
                iconView.setVisibility(View.GONE);
            } else {
                iconView.setVisibility(View.VISIBLE);
                UrlImageLoader.load(icon, iconView, this.placeholderOptions, null, null, 0.0d, 56, null);
            }
        }
        if (category == null) {
            changes = null;
        } else {
            changes = category.getNumberOfChanges();
        }

        if (newNumView != null) {
            if ((changes != null && changes == 0) || selectedPosition == position) {
                if (category != null) {
                    category.setNumberOfChanges(0);
                }
                newNumView.setVisibility(View.GONE);
            } else {
                newNumView.setVisibility(View.VISIBLE);
                if (changes != null) {
                    newNumView.setText(changes <= 99 ? changes.toString() : StringDecoder.decode(""));
                }
            }
        }
        if (selectedPosition == position) {
            nameView.setTextColor(context.getResources().getColor(com.mbridge.msdk.R.color.white));
            background.setBackgroundResource(com.garrilia.story.android.R.drawable.bg_category_selected);
        } else {
            nameView.setTextColor(context.getResources().getColor(com.garrilia.story.android.R.color.color_B2AEB6));
            background.setBackgroundResource(com.garrilia.story.android.R.drawable.bg_round17_solid_d8d8d8);
        }
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        return view;
    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataChanged();
    }
}
