package renvolix;

import com.veltatix.engine.bean.MeicamCaptionClip;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.veltatix.myvideo.fragment.CaptionLetterSpacingFragment;
import com.veltatix.myvideo.fragment.presenter.CaptionStylePresenter;
import com.veltatix.third.adpater.BaseQuickAdapter;

public final class LetterSpacingClickListener implements BaseQuickAdapter.a {
    public final CaptionLetterSpacingFragment fragment;

    public LetterSpacingClickListener(CaptionLetterSpacingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void e(int index) {
        CaptionLetterSpacingFragment fragment = this.fragment;
        fragment.adapter.setSelectedPosition(index);
        LetterSpacingItem item = (LetterSpacingItem) fragment.adapter.getItem(index);
        if (item != null) {
            CaptionStylePresenter presenter = (CaptionStylePresenter) fragment.presenter;
            float spacing = item.spacing;
            EditorController editorController = presenter.editorController;
            MeicamCaptionClip captionClip = presenter.captionClip;
            if (captionClip != null && captionClip.getObject() != null) {
                captionClip.setLetterSpacing(spacing);
                editorController.notifyChange(2);
                DraftEditActivity activity = editorController.activity;
                if (activity != null) {
                    activity.updateDraft();
                }
            }
        }
        AdEventHandler adEventHandler = fragment.eventHandler;
        if (adEventHandler != null) {
            adEventHandler.notifyEvent();
        }
    }
}
