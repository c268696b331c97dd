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
        fragment.letterSpacingAdapter.setSelectedPosition(index);
        OptionItem item = (OptionItem) fragment.letterSpacingAdapter.getItem(index);
        if (item != null) {
            CaptionStylePresenter presenter = (CaptionStylePresenter) fragment.presenter;
            float spacing = item.value;
            CaptionEditor editorController = presenter.editor;
            MeicamCaptionClip captionClip = presenter.captionClip;
            if (captionClip != null && captionClip.getObject() != null) {
                captionClip.setLetterSpacing(spacing);
                editorController.notifyChanged(2);
                DraftEditActivity activity = (DraftEditActivity) editorController.activity;
                if (activity != null) {
                    activity.notifyEditRefresh();
                }
            }
        }
        Refreshable adEventHandler = fragment.adEventHandler;
        if (adEventHandler != null) {
            adEventHandler.refresh();
        }
    }
}
