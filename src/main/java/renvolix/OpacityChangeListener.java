package renvolix;

import com.meicam.sdk.NvsCaption;
import com.meicam.sdk.NvsColor;
import com.meicam.sdk.NvsTimelineCaption;
import com.veltatix.base.model.IPresenter;
import com.veltatix.engine.bean.MeicamCaptionClip;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.veltatix.myvideo.fragment.CaptionTextFragment;
import com.veltatix.myvideo.fragment.presenter.CaptionStylePresenter;
import com.veltatix.myvideo.view.SeekBarTextView;

/**
 * The text tab's opacity bar: sets the text opacity (0 to 100) of the caption in the presenter's
 * current clip, as CaptionBackgroundListener sets the background's.
 */
public final class OpacityChangeListener implements SeekBarTextView.ProgressChangeListener {
    public final CaptionTextFragment fragment;

    public OpacityChangeListener(CaptionTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(int progress, boolean fromUser) {
        IPresenter presenter = fragment.presenter;
        if (presenter == null) {
            return;
        }
        CaptionStylePresenter captionStylePresenter = (CaptionStylePresenter) presenter;
        CaptionEditor editor = captionStylePresenter.editor;
        MeicamCaptionClip clip = captionStylePresenter.captionClip;
        if (clip == null) {
            return;
        }
        NvsCaption caption = (NvsTimelineCaption) clip.getObject();
        if (caption == null) {
            return;
        }
        NvsColor textColor = caption.getTextColor();
        if (textColor == null) {
            return;
        }
        textColor.a = progress / 100.0f;
        caption.setTextColor(textColor);
        // The clip keeps its own RGBA copy with the same alpha.
        clip.setTextColor(new float[]{textColor.r, textColor.g, textColor.b, textColor.a});
        editor.notifyChanged(2);
        DraftEditActivity activity = (DraftEditActivity) editor.activity;
        if (activity != null) {
            activity.notifyEditRefresh();
        }
    }
}
