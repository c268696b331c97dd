/*
 * Reacts to a seek bar by setting a caption's background opacity. The progress value is divided by
 * 100 and written as alpha into the engine caption and into the clip model. The editor is then
 * notified and the draft editing screen is asked to refresh. If the presenter, clip, caption or
 * background color is null, the whole update is skipped and nothing is reported.
 */
package renvolix;

import com.meicam.sdk.NvsCaption;
import com.meicam.sdk.NvsColor;
import com.meicam.sdk.NvsTimelineCaption;
import com.veltatix.base.model.IPresenter;
import com.veltatix.engine.bean.MeicamCaptionClip;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.veltatix.myvideo.fragment.CaptionBackgroundFragment;
import com.veltatix.myvideo.fragment.presenter.CaptionStylePresenter;
import com.veltatix.myvideo.view.SeekBarTextView;

public final class CaptionBackgroundListener implements SeekBarTextView.ProgressChangeListener {
    /**
     * The presenter is read from the fragment on each change, so a presenter attached after this
     * listener was created is still picked up.
     */
    public final CaptionBackgroundFragment fragment;

    public CaptionBackgroundListener(CaptionBackgroundFragment captionBackgroundFragment) {
        this.fragment = captionBackgroundFragment;
    }

    @Override
    public final void onProgressChanged(int i, boolean z) {
        IPresenter iPresenter = this.fragment.presenter;
        if (iPresenter != null) {
            // Assumes the fragment's presenter is a CaptionStylePresenter; any other type throws
            // ClassCastException here.
            CaptionStylePresenter captionStylePresenter = (CaptionStylePresenter) iPresenter;
            CaptionEditor captionViewManager = captionStylePresenter.editor;
            MeicamCaptionClip clip = captionStylePresenter.captionClip;
            if (clip != null) {
                NvsCaption caption = ((NvsTimelineCaption) clip.getObject());
                if (caption != null) {
                    NvsColor backgroundColor = caption.getBackgroundColor();
                    if (backgroundColor != null) {
                        // A progress of 45 gives alpha 0.45; the seek bar range therefore decides
                        // the alpha range, and 0 to 100 maps onto 0.0 to 1.0.
                        float f = i / 100.0f;
                        // Only alpha changes; the existing red, green and blue are kept.
                        backgroundColor.a = f;
                        caption.setBackgroundColor(backgroundColor);
                        // The clip model gets the same color as an r, g, b, a array, so the model
                        // and the engine caption stay in step.
                        clip.setBackgroundColor(new float[]{backgroundColor.r, backgroundColor.g, backgroundColor.b, backgroundColor.a});
                        captionViewManager.notifyChanged(2);
                        // Assumes the editor's activity is a DraftEditActivity; a null activity
                        // skips the refresh.
                        DraftEditActivity draftEditActivity = (DraftEditActivity) captionViewManager.activity;
                        if (draftEditActivity != null) {
                            draftEditActivity.notifyEditRefresh();
                        }
                    }
                }
            }
        }
    }
}
