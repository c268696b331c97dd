package com.veltatix.myvideo.activity.presenter;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import renvolix.TransitionSelectionHandler;
import renvolix.AppContextHolder;
import com.veltatix.base.utils.ResourceUtils;
import com.veltatix.engine.bean.MeicamCaptionClip;
import com.veltatix.engine.bean.MeicamTimelineVideoFxClip;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.myvideo.fragment.BeautyFragment;
import com.veltatix.myvideo.fragment.BeautyShapeFragment;
import com.veltatix.myvideo.fragment.BubbleFlowerFragment;
import com.veltatix.myvideo.fragment.CaptionStyleFragment;
import com.veltatix.myvideo.fragment.FilterParentFragment;
import com.veltatix.myvideo.fragment.StickerAllFragment;
import com.veltatix.myvideo.fragment.StickerCustomFragment;
import com.veltatix.myvideo.fragment.TransitionFragment;
import com.veltatix.myvideo.fragment.WaterEffectFragment;
import com.veltatix.myvideo.fragment.WaterFragment;
import com.veltatix.myvideo.view.MYMultiBottomView;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import renvolix.BuildConfig;
import renvolix.DraftEditActionListener;
import renvolix.ShapeListener;
import renvolix.FilterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部Fragment操作
 */
public class MultiBottomPresenter {

    private MYMultiBottomView bottomView;

    public MultiBottomPresenter(MYMultiBottomView bottomView) {
        this.bottomView = bottomView;
    }

    public void refreshStickerFragment() {
        if (bottomView.getSelectedFragment() instanceof StickerAllFragment) {
            StickerAllFragment stickerAllFragment = (StickerAllFragment) bottomView.getSelectedFragment();
            stickerAllFragment.initData();
        }
    }

    public void refreshTransitionFragment(int index) {
        Fragment fragment = bottomView.getFragment(index);
        if (fragment instanceof TransitionFragment) {
            ((TransitionFragment) fragment).initData();
        }
    }

    public void selectTab(int currentState, int index) {
        bottomView.showStickerFragment(currentState, index);
    }

    public void selectTabWithListener(int currentState, int index, TransitionSelectionHandler transitionSelectionListener) {
        bottomView.showTransitionFragment(currentState, index, transitionSelectionListener);
    }

    public void showWaterMenu(int currentState, DraftEditActionListener listener) {
        List<Fragment> frgLst = new ArrayList<>();
        WaterFragment waterFragment = new WaterFragment(0);
        waterFragment.dataList = new ArrayList();
        waterFragment.actionListener = listener;
        frgLst.add(waterFragment);
        WaterEffectFragment waterEffectFragment = new WaterEffectFragment(0);
        waterEffectFragment.effectListener = listener;
        frgLst.add(waterEffectFragment);
        String[] tabs = new String[]{ResourceUtils.getString(R.string.fragment_menu_water),
                ResourceUtils.getString(R.string.sub_menu_comb_name_effect)};
        bottomView.show(tabs, frgLst, currentState, 1);
    }


    public void updateCaptionClip(MeicamCaptionClip meicamCaptionClip) {
        Fragment fragment = bottomView.getSelectedFragment();
        if (fragment instanceof CaptionStyleFragment) {
            CaptionStyleFragment captionStyleFragment = (CaptionStyleFragment) fragment;
            captionStyleFragment.updateCaption(meicamCaptionClip);
        } else if (fragment instanceof BubbleFlowerFragment) {
            BubbleFlowerFragment bubbleFlowerFragment = (BubbleFlowerFragment) fragment;
            bubbleFlowerFragment.setCaptionClip(meicamCaptionClip);
        }
    }

    public void showCaptionMenu(MeicamCaptionClip meicamCaptionClip, int timelinePosition, String text, CaptionStyleFragment.CaptionListener captionListener) {
        List<Fragment> frgLst = new ArrayList<>();
        frgLst.add(new CaptionStyleFragment(meicamCaptionClip, captionListener));
        bottomView.showWithKeyboard(AppContextHolder.getContext().getResources().getStringArray(R.array.menu_tab_caption), frgLst, 0, 3, text, timelinePosition);
    }


    /**
     * 显示效果菜单
     *
     * @param meicamTimelineVideoFxClip Effect clip
     */

    public void showFxMenu(MeicamTimelineVideoFxClip meicamTimelineVideoFxClip) {
        bottomView.showEffectFragment(meicamTimelineVideoFxClip);
    }


    public void showBeautyMenu(MeicamVideoClip meicamVideoClip) {
        List<Fragment> frgLst = new ArrayList<>();
        BeautyFragment beautyFragment = new BeautyFragment(new BeautyFragment.ApplyListener() {
            @Override
            public void onApply() {
                bottomView.hide();
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable(StringDecoder.decode(""), meicamVideoClip);
        beautyFragment.setArguments(bundle);
        frgLst.add(beautyFragment);

        BeautyShapeFragment beautyShapeFragment = new BeautyShapeFragment(new ShapeListener() {
            @Override
            public void onToggled(boolean toggle) {
                bottomView.hide();

            }
        });
        beautyShapeFragment.setArguments(bundle);
        frgLst.add(beautyShapeFragment);
        String[] tabs = new String[]{ResourceUtils.getString(R.string.fragment_menu_beauty),
                ResourceUtils.getString(R.string.fragment_menu_beauty_type)};
        bottomView.showWithoutBackButton(tabs, frgLst, 0, 4);
    }

    public void refreshCustomSticker() {
        if (bottomView.getSelectedFragment() instanceof StickerCustomFragment) {
            StickerCustomFragment stickerCustomFragment = (StickerCustomFragment) bottomView.getSelectedFragment();
            stickerCustomFragment.initData();
        }
    }


    /**
     * 显示滤镜菜单
     */
    /**
     * 显示贴纸菜单
     *
     * @param width  the preview's width, where the sticker is placed
     * @param height the preview's height
     */
    public void showSticker(int width, int height) {
        bottomView.showStickerFragment(width, height);
    }

    public void showVideoMenu(MeicamVideoClip meicamVideoClip) {
        bottomView.showFilterFragment(meicamVideoClip);
    }


    public void updateFilterFragment(MeicamVideoClip meicamVideoClip) {
        float intensity = FilterHelper.getFilterIntensity(meicamVideoClip);
        String filerDesc = FilterHelper.getFilterDesc(meicamVideoClip);
        if (BuildConfig.DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + intensity + StringDecoder.decode("") + filerDesc);
        }
        Fragment fragment = bottomView.getFragment(0);
        if (fragment instanceof FilterParentFragment) {
            ((FilterParentFragment) fragment).selectFilter(intensity, filerDesc);
        }
    }

    /** Whether the watermark panel's watermark tab is open. */
    public boolean isWatermarkShowing() {
        return bottomView.isShowing() && bottomView.getSelectedFragment() instanceof WaterFragment;
    }

    /** Whether the watermark panel's effect tab is open. */
    public boolean isEffectShowing() {
        return bottomView.isShowing() && bottomView.getSelectedFragment() instanceof WaterEffectFragment;
    }

    public void refreshWaterFragment() {
        Fragment fragment = bottomView.getSelectedFragment();
        if (fragment instanceof WaterFragment) {
            WaterFragment waterFragment = (WaterFragment) fragment;
            waterFragment.refreshData();
        } else if (fragment instanceof WaterEffectFragment) {
            WaterEffectFragment waterFragment = (WaterEffectFragment) fragment;
            waterFragment.updateFromClip();

        }
    }

    /**
     * The image picked from the watermark panel's add tile (request 104): listed in the panel after the add
     * tile and made the video's watermark, as a tap on a listed image makes it.
     */
    public void applyPath(String path) {
        Fragment fragment = bottomView.getSelectedFragment();
        if (!(fragment instanceof WaterFragment)) {
            return;
        }
        WaterFragment waterFragment = (WaterFragment) fragment;
        renvolix.AssetInfo item = new renvolix.AssetInfo(0);
        item.setAssetPath(path);
        waterFragment.dataList.add(item);
        com.veltatix.engine.bean.TimelineData.getInstance().getMeicamWaterMark().setWatermarkPath(path);
        waterFragment.refreshData();
        if (waterFragment.actionListener != null) {
            waterFragment.actionListener.onMetadataLoaded(item, false);
        }
    }

    /** The custom sticker tab after a sticker was added to it (event 1061): its list read again with the new one. */
    public void showAdd() {
        refreshCustomSticker();
    }
}
