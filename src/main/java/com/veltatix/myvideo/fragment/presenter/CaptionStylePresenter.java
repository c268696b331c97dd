/*
 * Applies a chosen font to the caption clip given at construction and announces the change through
 * the shared CaptionEditor.instance.
 */
package com.veltatix.myvideo.fragment.presenter;

import com.meicam.sdk.NvsCaption;
import com.meicam.sdk.NvsTimelineCaption;
import com.veltatix.base.model.Presenter;
import com.veltatix.engine.bean.MeicamCaptionClip;
import com.veltatix.myvideo.activity.DraftEditActivity;

import renvolix.CaptionEditor;

public class CaptionStylePresenter extends Presenter<Object> {
    public MeicamCaptionClip captionClip;

    public final CaptionEditor editor;

    public CaptionStylePresenter(MeicamCaptionClip meicamCaptionClip){
        captionClip = meicamCaptionClip;
        editor = CaptionEditor.instance;
    }

    /**
     * Does nothing without a clip or an engine caption. Otherwise it sets the font on the engine
     * caption, records path, family and isPayed on the clip, notifies the editor with 2, and asks
     * the editor's activity to refresh if there is one.
     */
    public final void applyFont(int isPayed,String fontPath,String fontFamily) {
        CaptionStylePresenter captionStylePresenter = this;
        MeicamCaptionClip clip = this.captionClip;
        CaptionEditor editor = captionStylePresenter.editor;
        if (clip == null) {
            return;
        }
        NvsCaption nvsCaption = (NvsTimelineCaption) clip.getObject();
        if (nvsCaption == null) {
            return;
        }
        nvsCaption.setFontByFilePath(fontPath);
        clip.setFontPath(fontPath);
        clip.setFontFamily(fontFamily);
        clip.setFxIsPayed(isPayed);
        editor.notifyChanged(2);
        DraftEditActivity draftEditActivity = (DraftEditActivity) editor.activity;
        if (draftEditActivity != null) {
            draftEditActivity.notifyEditRefresh();
        }
    }
}
