package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.garrilia.story.widget.TextIconView;

/**
 * Holds the share screen's video card (player, resume and watermark icons), its bottom area with
 * the share buttons, and the remove-watermark text. VideoShareView looks the views up and builds it.
 */
public final class LayoutVideoShareViewBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final CardView cardViewVideo;
    public final FrameLayout flShareVideoBottom;
    public final LinearLayout llShareBottomBtn;
    public final ImageView mIvResume;
    public final ImageView mRemoveWaterMark;
    public final PlayerView mVideoView;
    public final RelativeLayout rlCardRoot;
    public final TextIconView tvBigShare;
    public final TextView tvFirstExportBtn;
    public final TextView tvRemoveMark;

    public LayoutVideoShareViewBinding(RelativeLayout rootView, CardView cardViewVideo, FrameLayout flShareVideoBottom,
            LinearLayout llShareBottomBtn, ImageView mIvResume, ImageView mRemoveWaterMark, PlayerView mVideoView,
            RelativeLayout rlCardRoot, TextIconView tvBigShare, TextView tvFirstExportBtn, TextView tvRemoveMark) {
        this.rootView = rootView;
        this.cardViewVideo = cardViewVideo;
        this.flShareVideoBottom = flShareVideoBottom;
        this.llShareBottomBtn = llShareBottomBtn;
        this.mIvResume = mIvResume;
        this.mRemoveWaterMark = mRemoveWaterMark;
        this.mVideoView = mVideoView;
        this.rlCardRoot = rlCardRoot;
        this.tvBigShare = tvBigShare;
        this.tvFirstExportBtn = tvFirstExportBtn;
        this.tvRemoveMark = tvRemoveMark;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
