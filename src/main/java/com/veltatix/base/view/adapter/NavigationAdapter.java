package com.veltatix.base.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltatix.base.bean.menu.MenuItemBean;
import com.veltatix.third.adpater.BaseQuickAdapter;
import com.veltatix.third.adpater.BaseViewHolder;
import com.garrilia.story.cut_editor.R;

import java.util.List;

import renvolix.MultiTypeDelegate;

public class NavigationAdapter extends BaseQuickAdapter<MenuItemBean, BaseViewHolder> {
    private int selectedPosition = -1;
    private int totalWidth;
    private int itemWidth;
    private int spacing;
    private int columnCount;

    public NavigationAdapter(int totalWidth, int spacing, int columnCount) {
        super(0);
        // 0: 默认样式, 1: 比例样式
        multiTypeDelegate = new MultiTypeDelegate<MenuItemBean>() {
            @Override
            protected int getItemType(MenuItemBean item) {
                return item.getItemType();
            }
        }.addLayout(0, R.layout.item_navigation_default).addLayout(1, R.layout.item_navigation_ratio);
        this.totalWidth = totalWidth;
        this.spacing = spacing;
        this.columnCount = columnCount;
    }

    private void applyItemWidth(View itemView) {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = itemWidth;
        itemView.setLayoutParams(layoutParams);
    }

    /**
     * 设置选中item
     *
     * @return 返回当前选中的位置
     */
    public int selectPosition(int position) {
        if (selectedPosition == position) {
            return position;
        }
        if (position >= 0 && position < getData().size()) {
            notifyItemChanged(selectedPosition);
            selectedPosition = position;
            notifyItemChanged(position);
        }
        return selectedPosition;
    }

    public int selectItem(MenuItemBean item) {
        return selectPosition(getData().indexOf(item));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        if (holder.getItemViewType() == 0) {
            if (holder.itemView.getWidth() != itemWidth) {
                applyItemWidth(holder.itemView);
            } else {
                super.onBindViewHolder(holder, positions);
                return;
            }
        }
        super.onBindViewHolder(holder, positions);
    }


    protected void bindItem(BaseViewHolder helper, MenuItemBean item) {
        TextView textView = helper.getView(R.id.tv_title);
        if (item.getTitleRes() > 0) {
            textView.setText(item.getTitleRes());
        } else {
            textView.setText(item.getTitle());
        }
        if (item.getItemType() == 0) {
            ImageView ivIcon = helper.getView(R.id.iv_icon);
            ivIcon.setImageResource(item.getIconRes());
            if (item.isEnabled()) {
                textView.setAlpha(1f);
                ivIcon.setImageAlpha(255);
            } else {
                textView.setAlpha(0.5f);
                ivIcon.setImageAlpha(127);
            }
        } else if (item.getItemType() == 1) {
            if (textView.getWidth() != item.getWidth()) textView.setWidth(item.getWidth());
            if (textView.getHeight() != item.getHeight()) textView.setHeight(item.getHeight());

            if (helper.getAdapterPosition() == selectedPosition) {
                textView.setSelected(true);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                textView.setSelected(false);
                textView.setTextColor(mContext.getResources().getColor(R.color.white_4));
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuItemBean item) {
        bindItem(helper, item);
    }

    @Override
    public void setNewData(List<MenuItemBean> data) {
        if (data != null && !data.isEmpty()) {
            if (data.size() >= columnCount) {
                itemWidth = (totalWidth - spacing * columnCount) / columnCount;
            } else {
                itemWidth = (totalWidth - spacing * data.size()) / data.size();
            }
        }
        super.setNewData(data);
    }
}
