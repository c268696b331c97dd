/*
 * Applies a colour picked in a MYMultiColorView to the caption clip held by the fragment's
 * CaptionStylePresenter. It then tells the editor and its hosting DraftEditActivity to refresh.
 */
package renvolix;

import android.text.TextUtils;

import com.veltatix.base.model.IPresenter;
import com.veltatix.engine.bean.MeicamCaptionClip;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.veltatix.myvideo.bean.ColorInfo;
import com.veltatix.myvideo.fragment.CaptionTextFragment;
import com.veltatix.myvideo.fragment.presenter.CaptionStylePresenter;
import com.veltatix.myvideo.view.MYMultiColorView;

public final class CaptionColorListener implements MYMultiColorView.OnColorClickListener {
    public final CaptionTextFragment fragment;

    @Override // com.veltatix.myvideo.view.MYMultiColorView.OnColorClickListener
    public final void onColorSelected(ColorInfo info) {
        IPresenter presenter = this.fragment.presenter;
        if (presenter != null) {
            // The presenter is cast without a check, so any other presenter type throws
            // ClassCastException.
            CaptionStylePresenter captionStylePresenter = (CaptionStylePresenter) presenter;
            String commonInfo = info.getCommonInfo();
            CaptionEditor editor = captionStylePresenter.editor;
            MeicamCaptionClip meicamCaptionClip = captionStylePresenter.captionClip;
            // Throws NullPointerException when the presenter has no editor, before the clip or
            // colour is checked.
            editor.getClass();
            // A missing clip or an empty or null colour string leaves the caption untouched and
            // sends no notification.
            if (meicamCaptionClip != null && !TextUtils.isEmpty(commonInfo)) {
                meicamCaptionClip.setTextColor(MediaUtil.parseColorToFloats(commonInfo));
                editor.notifyChanged(2);
                // The editor's activity is cast to DraftEditActivity; the refresh is skipped only
                // when it is null.
                DraftEditActivity activity = (DraftEditActivity) editor.activity;
                if (activity != null) {
                    activity.notifyEditRefresh();
                }
            }
        }
    }

    public CaptionColorListener(CaptionTextFragment captionTextFragment) {
        this.fragment = captionTextFragment;
    }
}
