package renvolix;

import com.meicam.sdk.NvsCaption;
import com.meicam.sdk.NvsTimelineCaption;
import com.veltatix.base.model.IPresenter;
import com.veltatix.engine.bean.MeicamCaptionClip;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.veltatix.myvideo.fragment.CaptionOutlineFragment;
import com.veltatix.myvideo.fragment.presenter.CaptionStylePresenter;
import com.veltatix.myvideo.view.SeekBarTextView;

/** The outline tab's width bar: draws the outline at a tenth of the bar's value (25 gives 2.5). */
public final class CaptionOutlineListener implements SeekBarTextView.ProgressChangeListener {
    public final CaptionOutlineFragment fragment;

    public CaptionOutlineListener(CaptionOutlineFragment captionOutlineFragment) {
        this.fragment = captionOutlineFragment;
    }

    @Override
    public final void onProgressChanged(int i, boolean z) {
        if (z) {
            IPresenter iPresenter = this.fragment.presenter;
            if (iPresenter != null) {
                CaptionStylePresenter presenter = (CaptionStylePresenter) iPresenter;
                CaptionEditor controller = presenter.editor;
                MeicamCaptionClip clip = presenter.captionClip;
                if (clip != null) {
                    NvsCaption caption = (NvsTimelineCaption) clip.getObject();
                    if (caption != null) {
                        caption.setDrawOutline(true);
                        float width = i / 10.0f;
                        caption.setOutlineWidth(width);
                        clip.setOutlineWidth(width);
                        controller.notifyChanged(2);
                        DraftEditActivity activity = (DraftEditActivity) controller.activity;
                        if (activity != null) {
                            activity.notifyEditRefresh();
                        }
                    }
                }
            }
        }
    }
}
