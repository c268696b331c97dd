package renvolix;

import android.text.TextUtils;

import com.veltatix.engine.bean.MeicamCaptionClip;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.veltatix.myvideo.bean.ColorInfo;
import com.veltatix.myvideo.fragment.CaptionBackgroundFragment;
import com.veltatix.myvideo.fragment.presenter.CaptionStylePresenter;
import com.veltatix.myvideo.view.MYMultiColorView;

public final class CaptionColorListener2 implements MYMultiColorView.OnColorClickListener {
    public final CaptionBackgroundFragment fragment;
    public CaptionColorListener2(CaptionBackgroundFragment fragment){
    this.fragment= fragment;
    }
    @Override
    public void onColorSelected(ColorInfo info) {
        fragment.cornerSeekBar.setEnabled(true);
        if (fragment.presenter != null) {
            CaptionStylePresenter p = (CaptionStylePresenter) fragment.presenter;
            String commonInfo = info.getCommonInfo();
            CaptionEditor editor = p.editor;
            MeicamCaptionClip captionClip = p.captionClip;
            if (captionClip != null && !TextUtils.isEmpty(commonInfo)) {
                captionClip.setBackgroundColor(MediaUtil.parseColorToFloats(commonInfo));
                editor.notifyChanged(2);
                if (editor.activity != null) {
                    ((DraftEditActivity) editor.activity).notifyEditRefresh();
                }
            }

        }
        fragment.opacitySeekBar.setProgress(100);
    }
}
