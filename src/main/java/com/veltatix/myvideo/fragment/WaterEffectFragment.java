/*
 * Offers three effect choices, none, mosaic and blur, in a five-column grid. It mirrors the first
 * timeline video fx clip into the grid selection and three seek bars. initView must run before
 * initData, since initData fills effectAdapter without a null check and then calls updateFromClip.
 * The bars report through WaterSeekListener instances told apart by 0 for mosaic level, 1 for
 * mosaic number and 2 for blur level.
 */
package com.veltatix.myvideo.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.base.model.BaseFragment;
import com.veltatix.base.view.decoration.ItemDecoration;
import com.veltatix.engine.bean.BaseInfo;
import com.veltatix.engine.bean.MeicamFxParam;
import com.veltatix.engine.bean.MeicamTimelineVideoFxClip;
import com.veltatix.engine.bean.TimelineData;
import com.garrilia.story.android.R;

import renvolix.DensityUtils;
import renvolix.DraftEditActionListener;
import renvolix.EditOptionAdapter;
import renvolix.StoryAssetInfo;
import renvolix.MultiTypeCallback;
import renvolix.WaterSeekListener;

import java.util.ArrayList;
import java.util.List;

public class WaterEffectFragment extends BaseFragment {

    public EditOptionAdapter effectAdapter;
    public SeekBar blurLevelBar;
    public SeekBar mosaicLevelBar;
    public SeekBar mosaicNumberBar;
    public LinearLayout mosaicLayout;
    public LinearLayout blurLayout;
    public DraftEditActionListener effectListener;

    public WaterEffectFragment() {
    }

    public WaterEffectFragment(int type) {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_water_effect;
    }

    @Override
    public final void initData() {
        // List order fixes the positions updateFromClip selects: 0 is none (type 3), 1 is mosaic
        // (type 1) and 2 is blur (type 2).
        List<StoryAssetInfo> effectInfoList = new ArrayList<>();
        StoryAssetInfo effectInfo = new BaseInfo();
        effectInfo.setType(3);
        effectInfo.setName(getString(R.string.top_menu_no));
        effectInfo.setCoverId(R.mipmap.ic_water_mark_no);
        effectInfoList.add(effectInfo);

        effectInfo = new BaseInfo();
        effectInfo.setType(1);
        effectInfo.setName(getString(R.string.effect_mosaic));
        effectInfo.setCoverId(R.mipmap.ic_mosaic);
        effectInfoList.add(effectInfo);

        effectInfo = new BaseInfo();
        effectInfo.setType(2);
        effectInfo.setName(getString(R.string.effect_blur));
        effectInfo.setCoverId(R.mipmap.ic_blur);
        effectInfoList.add(effectInfo);
        effectAdapter.setNewData(effectInfoList);
        updateFromClip();
    }

    @Override
    public final void initView(View rootView) {

        RecyclerView effectList = rootView.findViewById(R.id.recyclerView);
        mosaicLevelBar = rootView.findViewById(R.id.sb_mosaic_level);
        mosaicNumberBar = rootView.findViewById(R.id.sb_mosaic_number);
        blurLevelBar = rootView.findViewById(R.id.sb_blur_level);
        blurLayout = rootView.findViewById(R.id.ll_blur);
        mosaicLayout = rootView.findViewById(R.id.ll_mosaic);
        effectList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        effectAdapter = new EditOptionAdapter(6);
        effectList.setAdapter(effectAdapter);
        effectList.addItemDecoration(new ItemDecoration(DensityUtils.dpToPx(3.0F), DensityUtils.dpToPx(12.0F), DensityUtils.dpToPx(3.0F), 0));
        effectAdapter.itemClickListener = new MultiTypeCallback(this, 11);

        mosaicLevelBar.setOnSeekBarChangeListener(new WaterSeekListener(this, 0));
        mosaicNumberBar.setOnSeekBarChangeListener(new WaterSeekListener(this, 1));
        blurLevelBar.setOnSeekBarChangeListener(new WaterSeekListener(this, 2));
    }

    @Override
    public final void onLazyLoad() {

    }


    /**
     * Returns early until initView has created the blur bar and the adapter. Otherwise it reads
     * the fx clips from the TimelineData singleton.
     */
    public final void updateFromClip() {
        if (blurLevelBar == null || effectAdapter == null) {
            return;
        }
        TimelineData timelineData = TimelineData.getInstance();
        List<MeicamTimelineVideoFxClip> fxClipList = timelineData.getMeicamTimelineVideoFxClipList();
        // Only the first fx clip counts. A clip with no parameters, or with a description other
        // than the two below, leaves every control unchanged.
        if (fxClipList.size() > 0) {
            MeicamTimelineVideoFxClip fxClip = fxClipList.get(0);
            List<MeicamFxParam> fxParamList = fxClip.getMeicamFxParamList();
            if (fxParamList != null && fxParamList.size() > 0) {
                // Descriptions are matched exactly and case-sensitively against these two
                // literals.
                if (fxClip.getDesc().equals("Gaussian Blur")) {
                    blurLayout.setVisibility(View.VISIBLE);
                    mosaicLayout.setVisibility(View.INVISIBLE);
                    // Blur strength is the second parameter. Progress is the value divided by 0.64
                    // and truncated, so 32 gives 50 and 64 gives 100.
                    MeicamFxParam fxParam = fxParamList.get(1);
                    if (fxParam.getValue() instanceof Float) {
                        blurLevelBar.setProgress((int) ((float) fxParam.getValue() / 0.64F));
                    } else {
                        blurLevelBar.setProgress((int) ((double) fxParam.getValue() / 0.64F));
                    }
                    // The hidden mosaic bars go back to 100, the same default used when no fx clip
                    // exists.
                    mosaicNumberBar.setProgress(100);
                    mosaicLevelBar.setProgress(100);

                    effectAdapter.setSelectedPosition(2);
                } else if (fxClip.getDesc().equals("Mosaic")) {
                    blurLayout.setVisibility(View.INVISIBLE);
                    mosaicLayout.setVisibility(View.VISIBLE);
                    MeicamFxParam fxParam = fxParamList.get(0);
                    blurLevelBar.setProgress(100);
                    // Intensity is scaled by 100, so 0.8 gives 80.
                    mosaicLevelBar.setProgress((int) (fxClip.getIntensity() * 100));
                    // The first parameter may arrive as a Double or a Float, and either is scaled
                    // by 1000, so 0.05 gives 50. Any other type leaves the bar as it was.
                    if (fxParam.getValue() instanceof Double) {
                        mosaicNumberBar.setProgress((int) ((double) fxParam.getValue() * 1000.0));
                    } else if (fxParam.getValue() instanceof Float) {
                        mosaicNumberBar.setProgress((int) ((float) fxParam.getValue() * 1000.0F));
                    }
                    effectAdapter.setSelectedPosition(1);
                }
            }
        } else {
            // With no fx clip, none is selected, every bar returns to 100 and both panels are
            // hidden.
            effectAdapter.setSelectedPosition(0);
            blurLevelBar.setProgress(100);
            mosaicNumberBar.setProgress(100);
            mosaicLevelBar.setProgress(100);
            blurLayout.setVisibility(View.INVISIBLE);
            mosaicLayout.setVisibility(View.INVISIBLE);
        }
    }

}
