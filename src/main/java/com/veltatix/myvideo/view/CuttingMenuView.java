package com.veltatix.myvideo.view;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;

import renvolix.CommonUtils8;
import renvolix.EntryPoint;

/**
 * The clip cutting page's menu: a rotation bar from -45 to 45 degrees with a tip that follows its
 * thumb, a row of crop ratio tiles, and close and confirm buttons.
 */
public final class CuttingMenuView extends RelativeLayout implements View.OnClickListener {
    /**
     * Parallel to ratioValues and to adapter positions: index i in each is the same entry.
     */
    public final int[] ratioLabels = new int[]{
            R.string.free,
            R.string.nineTSixteen,
            R.string.threeTFour,
            R.string.oneTone,
            R.string.fourTThree,
            R.string.sixteenTNine,
            R.string.fourFive};
    public final int[] ratioValues = new int[]{0, 4, 16, 2, 8, 1, 32};
    /** The bar runs 0..90 and shows progress - 45 as the angle, so 45 is no rotation. */
    public static final int ANGLE_ZERO = 45;
    public final int itemSize;
    public final MYSeekBarView seekBarView;
    public final TextView tipView;
    public final Vibrator vibrator;
    public final CuttingRationAdapter adapter;
    public final View bottomView;
    public MYSeekBarView.a seekListener;
    public b ratioListener;
    public MenuListener confirmListener;

    public CuttingMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_cutting_menu, this);
        tipView = (TextView) view.findViewById(R.id.tv_tip);
        seekBarView = (MYSeekBarView) view.findViewById(R.id.view_seek_bar);
        bottomView = view.findViewById(R.id.rl_bottom);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.iv_confirm).setOnClickListener(this);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Base tile size of 52dp; CuttingRationAdapter scales each tile's shape from it.
        itemSize = CommonUtils8.dpToPx(52.0F);
        seekBarView.setStartTextVisible(false);
        seekBarView.setEndTextVisible(false);
        seekBarView.seekBar.setMax(ANGLE_ZERO * 2);
        seekBarView.setSeekProgress(ANGLE_ZERO);
        seekBarView.setListener(new CuttingSeekListener(this));
        RecyclerView listView = (RecyclerView) view.findViewById(R.id.rv_list);
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, CommonUtils8.isRtl()));
        adapter = new CuttingRationAdapter(this);
        adapter.selectedIndex = 0;
        listView.setAdapter(adapter);
    }

    /** Picks the ratio tile at position. */
    public final void selectRatio(int position) {
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
    }

    /** Puts the bar's thumb at a saved angle: the bar shows progress - 45, so angle 0 is 45. */
    public final void setProgress(Float angle) {
        seekBarView.setSeekProgress(Math.round(angle) + ANGLE_ZERO);
    }

    /** Picks the tile of a saved ratio value; a value not in ratioValues leaves the selection. */
    public final void setSelectRatio(int ratio) {
        for (int i = 0; i < ratioValues.length; i++) {
            if (ratioValues[i] == ratio) {
                selectRatio(i);
                return;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            // Closing returns the ratio to free and the angle to 0.
            selectRatio(0);
            seekBarView.setSeekProgress(ANGLE_ZERO);
        } else if (v.getId() == R.id.iv_confirm && confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    /**
     * The ratio crop entry has its own top bar with back and export, so the menu's bottom row is
     * shown only for the other entries.
     */
    public final void setBottomView(EntryPoint fromType) {
        bottomView.setVisibility(fromType == EntryPoint.RATIO_CROP ? GONE : VISIBLE);
    }

    public final void setOnSeekBarListener(MYSeekBarView.a listener) {
        this.seekListener = listener;
    }

    public final void setOnRatioSelectListener(b listener) {
        this.ratioListener = listener;
    }

    public final void setOnConfrimListener(MenuListener listener) {
        this.confirmListener = listener;
    }

    public interface b {
    }

    /** Hears the bottom row's confirm. */
    public interface MenuListener {
        void onConfirm();
    }
}
