/*
 * One guide page that plays a muted, looping video read from a raw resource. newGuideFragment
 * stores the GuideInfoBean in the arguments, and initData reads it and builds the media source
 * once. onResume resumes a ready player or takes one from PlayerPool, binds the source and the
 * PlayerView, and adds the listener. onPause pauses playback, and onDestroyView removes the
 * listener and detaches the view, so player and view are paired only between resume and destroy.
 */
package com.garrilia.story.guide;

import android.os.Bundle;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.FragmentGuideSubBinding;
import com.garrilia.story.base.fragment.BaseFragment;
import com.garrilia.story.bean.GuideInfoBean;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import renvolix.AppUtils6;
import renvolix.FragmentField;
import renvolix.GuideSubBinder;
import renvolix.GuideVideoListener;
import renvolix.MediaSourceFactory;
import renvolix.PlayerPool;
import renvolix.PropertyReference;
import renvolix.UtilityHub;
import renvolix.ViewBindingDelegate;

public final class GuideSubFragment extends BaseFragment {
    public static final FragmentField[] $$delegatedProperties = {new PropertyReference(GuideSubFragment.class, "binding", "getBinding()Lcom/garrilia/story/android/databinding/FragmentGuideSubBinding;")};
    public static final UtilityHub Companion = new UtilityHub(18);
    /**
     * Only non-null while the view exists; cleared in onDestroyView and taken again from the pool
     * in onResume.
     */
    public SimpleExoPlayer player;
    /**
     * Built once in initData and reused each time a new player is prepared.
     */
    public LoopingMediaSource mediaSource;
    public final ViewBindingDelegate bindingDelegate = new ViewBindingDelegate(this, GuideSubBinder.INSTANCE);
    public Integer videoRes;
    /**
     * The same instance is added in onResume and removed in onDestroyView, so the removal matches
     * the registration.
     */
    public final GuideVideoListener playerListener = new GuideVideoListener(this);

    /**
     * A page that plays guideInfoBean's video; the bean goes in the arguments under "data".
     */
    public static GuideSubFragment newGuideFragment(GuideInfoBean guideInfoBean) {
        GuideSubFragment guideSubFragment = new GuideSubFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", guideInfoBean);
        guideSubFragment.setArguments(bundle);
        return guideSubFragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_guide_sub;
    }

    @Override
    public final void initData() {
        GuideInfoBean guideInfo;
        Bundle arguments = getArguments();
        // Missing arguments or a missing bean leave videoRes null, so no media source is built and
        // the page shows no video.
        if (!(arguments == null || (guideInfo = (GuideInfoBean) arguments.getParcelable("data")) == null)) {
            getString(guideInfo.getTitleRes());
            getString(guideInfo.getSubtitleRes());
            this.videoRes = guideInfo.getVideoRes();
        }
        // The cover is hidden before any playback starts.
        getBinding().coverView.setVisibility(View.INVISIBLE);
        Integer num = this.videoRes;
        if (num != null) {
            this.mediaSource = MediaSourceFactory.createRawSource(getContext(), num.intValue(), Integer.MAX_VALUE);
        }
    }

    public final FragmentGuideSubBinding getBinding() {
        return (FragmentGuideSubBinding) bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public final void onDestroyView() {
        View view = getView();
        // The PlayerView is looked up before super.onDestroyView runs, while the fragment still
        // holds its view.
        PlayerView playerView = view != null ? (PlayerView) view.findViewById(R.id.mVideoView) : null;
        super.onDestroyView();
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.removeListener(playerListener);
        }
        if (playerView != null) {
            playerView.setPlayer(null);
        }
        this.player = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        SimpleExoPlayer currentPlayer = this.player;
        // 3: the player is ready, so just resume it
        if (currentPlayer != null && currentPlayer.getPlaybackState() == 3) {
            currentPlayer.setPlayWhenReady(true);
            return;
        }
        // Any earlier player reference is dropped before a new one is taken from the pool for this
        // fragment.
        this.player = null;
        SimpleExoPlayer acquired = PlayerPool.acquireAutoRelease(AppUtils6.getInstance(), this);
        this.player = acquired;
        if (acquired != null) {
            acquired.setPlayWhenReady(true);
        }
        if (this.player != null) {
            // Guide videos play with the volume at zero.
            this.player.setVolume(0.0F);
        }
        LoopingMediaSource source = this.mediaSource;
        if (source != null && this.player != null) {
            // Passing true resets the position, so each resume with a new player starts the video
            // from the beginning.
            this.player.setMediaSource(source, true);
            this.player.prepare();
        }
        getBinding().mVideoView.setResizeMode(3);
        getBinding().mVideoView.setPlayer(this.player);
        if (this.player != null) {
            // The listener is added only after the view has been bound to the player.
            this.player.addListener(playerListener);
        }
        getBinding().mVideoView.requestFocus();
    }
}
