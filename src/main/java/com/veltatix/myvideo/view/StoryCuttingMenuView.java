/*
 * Horizontal menu of crop ratios for the story cutting screen, with close, reset and confirm
 * controls. The inner RationAdapter draws one label per entry in ratioLabels, each on a box whose
 * shape comes from itemSize, and highlights selectedPosition. ratioValues runs parallel to
 * ratioLabels, so setSelectRatio turns a ratio value into a list position. The clicks reach the
 * StoryCuttingActivity through the listener, which must be a CuttingMenuListener2. The first ratio
 * is selected when the view is built.
 */
package com.veltatix.myvideo.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.base.model.BaseMvpActivity;
import com.veltatix.myvideo.activity.presenter.StoryCuttingPresenter;
import com.garrilia.story.activity.StoryCuttingActivity;
import com.garrilia.story.android.R;

import renvolix.CommonUtils8;
import renvolix.CuttingMenuListener2;
import renvolix.LogUtils;
import renvolix.StoryContainer;
import renvolix.StoryItemClickListener;

public final class StoryCuttingMenuView extends RelativeLayout implements View.OnClickListener {
    public final TextView resetView;
    public final RationAdapter adapter;
    /**
     * Label resources in display order; the adapter's item count and the size switch both rely on
     * this order.
     */
    public final int[] ratioLabels = new int[]{
            R.string.free,
            R.string.nineTSixteen,
            R.string.threeTFour,
            R.string.oneTone,
            R.string.fourTThree,
            R.string.sixteenTNine,
            R.string.fourFive};
    /**
     * Values matched by index to ratioLabels and used only to find a position in setSelectRatio.
     */
    public final int[] ratioValues = new int[]{0, 4, 16, 2, 8, 1, 32};
    /**
     * Base edge length in pixels for every ratio box.
     */
    public final int itemSize;
    public OnRatioSelectListener listener;

    public StoryCuttingMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_story_cutting_menu, this);
        RecyclerView listView = (RecyclerView) findViewById(R.id.rv_list);
        ImageView closeView = view.findViewById(R.id.iv_close);
        resetView = view.findViewById(R.id.tv_reset);
        ImageView confirmView = view.findViewById(R.id.iv_confirm);
        closeView.setOnClickListener(this);
        if (resetView != null) {
            resetView.setOnClickListener(this);
        }
        confirmView.setOnClickListener(this);
        adapter = new RationAdapter();
        // Lays the list out horizontally and reverses it for right-to-left layouts.
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, CommonUtils8.isRtl()));
        listView.setAdapter(adapter);
        // Starts with the first ratio highlighted.
        adapter.selectedPosition = 0;
        adapter.notifyDataSetChanged();
        // itemSize is assigned last; the adapter reads it only when it binds items, which happens
        // when the list lays out after construction.
        itemSize = CommonUtils8.dpToPx(52.0F);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_confirm) {
            if (null != listener) {
                // The listener is cast to CuttingMenuListener2 to reach its activity.
                StoryCuttingActivity activity =  ((CuttingMenuListener2) listener).activity;
                int imageWidth = StoryCuttingActivity.defaultValue;
                StoryCuttingPresenter presenter = (StoryCuttingPresenter) activity.presenter;
                if (presenter != null) {
                    boolean debugLog = StoryContainer.DEBUG_LOG;
                    ((kotlin.Lazy) StoryContainer.lock).getValue();
                }
            }
        } else if (id == R.id.iv_close) {
            // Close puts the highlight back on the first ratio and then asks the activity to
            // reset.
            adapter.selectedPosition = 0;
            adapter.notifyDataSetChanged();
            if (null != listener) {
                StoryCuttingActivity activity =  ((CuttingMenuListener2) listener).activity;
                activity.reset();
            }
        } else if (id == R.id.tv_reset) {
            // Reset here only moves the highlight back to the first ratio.
            adapter.selectedPosition = 0;
            adapter.notifyDataSetChanged();
            if (null != listener) {
                int imageWidth = StoryCuttingActivity.defaultValue;
            }
        }
    }

    public final void setOnRatioSelectListener(OnRatioSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Enables or disables the reset text; it has no effect if the layout has no reset view.
     */
    public final void setResetStatus(boolean reset) {
        if (resetView != null) {
            resetView.setEnabled(reset);
        }
    }

    /**
     * set select ratio
     */
    public final void setSelectRatio(int ratio) {
        // Finds the value's position in ratioValues and highlights that label, so ratio 16 selects
        // position 2; values not in the array leave the selection as it was.
        int len = ratioValues.length;
        for (int i = 0; i < len; i++) {
            if (ratio == ratioValues[i]) {
                adapter.selectedPosition = i;
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Declares no methods; the view reaches the activity only by casting the listener to
     * CuttingMenuListener2.
     */
    public interface OnRatioSelectListener {}

    /**
     * Inner adapter that reads the outer view's labels and itemSize, so it has to live inside an
     * instance of the outer view.
     */
    public final class RationAdapter extends RecyclerView.Adapter {
        /**
         * -1 highlights nothing; the outer constructor sets it to 0.
         */
        public int selectedPosition = -1;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LogUtils.inflate(parent, R.layout.item_story_cutting, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Holder vh = (Holder) holder;
            TextView titleView = vh.titleView;
            View view = vh.bgView;
            titleView.setText(ratioLabels[position]);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) layoutParams;
            // Each position gets a box shaped from itemSize: with itemSize 100, position 1 is 100
            // by 180, position 2 is 75 by 100 and position 6 is 100 by 125.
            switch (position) {
                case 6:
                    rlp.width = itemSize;
                    rlp.height = (int) (itemSize * 1.25);
                    break;
                case 5:
                    rlp.width = (int) (itemSize * 1.8);
                    rlp.height = itemSize;
                    break;
                case 4:
                    rlp.width = itemSize;
                    rlp.height = (int) (itemSize * 0.75);
                    break;
                case 3:
                    rlp.width = itemSize;
                    rlp.height = itemSize;
                    break;
                case 2:
                    rlp.width = (int) (itemSize * 0.75);
                    rlp.height = itemSize;
                    break;
                case 1:
                    rlp.width = itemSize;
                    rlp.height = (int) (itemSize * 1.8);
                    break;
                case 0:
                    rlp.width = itemSize;
                    rlp.height = itemSize;
                    break;
                // Positions past 6 keep the params they already had.
                default:
                    break;
            }

            view.setLayoutParams(rlp);
            // The selected label is white and the others are grey, so one choice stands out.
            if (selectedPosition == position) {
                titleView.setSelected(true);
                titleView.setTextColor(Color.WHITE);
            } else {
                titleView.setSelected(false);
                titleView.setTextColor(Color.parseColor("#B2B2B2"));
            }
            // Each bind installs a fresh click listener for the current position, holding both the
            // outer view and this adapter.
            holder.itemView.setOnClickListener(new StoryItemClickListener(StoryCuttingMenuView.this, position, this, 6));
        }

        @Override
        public int getItemCount() {
            return ratioLabels.length;
        }

        /**
         * Holder that finds the label and background views by id once for each created item.
         */
        public final class Holder extends RecyclerView.ViewHolder {
            public final TextView titleView;
            public final View bgView;

            public Holder(@NonNull View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.text_view);
                bgView = itemView.findViewById(R.id.view_bg);
            }
        }
    }
}
