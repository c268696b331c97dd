package renvolix;

import android.text.TextUtils;

import com.veltatix.engine.bean.MeicamCaptionClip;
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
        fragment.g.setEnabled(true);
        if (fragment.c != null) {
            CaptionStylePresenter p = (CaptionStylePresenter) fragment.c;
            String commonInfo = info.getCommonInfo();
            CaptionEditor editor = p.e;
            MeicamCaptionClip captionClip = p.d;
            if (captionClip != null && !TextUtils.isEmpty(commonInfo)) {
                captionClip.setBackgroundColor(MediaUtil.parseColorToFloats(commonInfo));
                editor.setStyleType(2);
                if (editor.activity != null) {
                    editor.activity.notifyEditRefresh();
                }
            }

        }
        fragment.e.setProgress(100);
    }
}
