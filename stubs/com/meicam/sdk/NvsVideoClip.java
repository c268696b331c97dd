// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

/** A video or image clip with its effects in order, its raw effects and its property effect. */
public class NvsVideoClip extends NvsClip {
    public static final int VIDEO_CLIP_TYPE_AV = 0;
    public static final int VIDEO_CLIP_TYPE_IMAGE = 1;

    private final List<NvsVideoFx> fxList = new ArrayList<>();
    private final List<NvsVideoFx> rawFxList = new ArrayList<>();
    private final int videoType;
    private NvsVideoFx propertyFx;
    boolean ambiguousCropDisabled;
    int blendingMode;
    int clipWrapMode;
    boolean originalRender;
    boolean imageMotionAnimationEnabled;
    int imageMotionMode;
    float panValue;
    float scanValue;
    NvsColor sourceBackgroundColor;
    int sourceBackgroundMode;

    NvsVideoClip(NvsTrack track, String filePath, long trimIn, long trimOut) {
        super(track, filePath, trimIn, trimOut);
        videoType = filePath != null && NvsAVFileInfo.isImage(filePath) ? VIDEO_CLIP_TYPE_IMAGE : VIDEO_CLIP_TYPE_AV;
    }

    public int getVideoType() {
        return videoType;
    }

    public NvsVideoFx appendBuiltinFx(String fxName) {
        return add(new NvsVideoFx(NvsVideoFx.VIDEOFX_TYPE_BUILTIN, fxName, null), fxList.size());
    }

    public NvsVideoFx appendPackagedFx(String fxPackageId) {
        return add(new NvsVideoFx(NvsVideoFx.VIDEOFX_TYPE_PACKAGE, fxPackageId, null), fxList.size());
    }

    public NvsVideoFx appendCustomFx(NvsCustomVideoFx.Renderer customVideoFxRender) {
        return add(new NvsVideoFx(NvsVideoFx.VIDEOFX_TYPE_CUSTOM, "", customVideoFxRender), fxList.size());
    }

    public NvsVideoFx insertCustomFx(NvsCustomVideoFx.Renderer customVideoFxRender, int fxIndex) {
        return add(new NvsVideoFx(NvsVideoFx.VIDEOFX_TYPE_CUSTOM, "", customVideoFxRender), fxIndex);
    }

    public NvsVideoFx appendRawBuiltinFx(String fxName) {
        NvsVideoFx fx = new NvsVideoFx(NvsVideoFx.VIDEOFX_TYPE_BUILTIN, fxName, null);
        rawFxList.add(fx);
        return fx;
    }

    private NvsVideoFx add(NvsVideoFx fx, int fxIndex) {
        fxList.add(Math.max(0, Math.min(fxIndex, fxList.size())), fx);
        return fx;
    }

    public int getFxCount() {
        return fxList.size();
    }

    public NvsVideoFx getFxByIndex(int fxIndex) {
        return fxIndex >= 0 && fxIndex < fxList.size() ? fxList.get(fxIndex) : null;
    }

    public boolean removeFx(int fxIndex) {
        if (fxIndex < 0 || fxIndex >= fxList.size()) {
            return false;
        }
        fxList.remove(fxIndex);
        return true;
    }

    public boolean removeAllFx() {
        fxList.clear();
        return true;
    }

    /** Turns the property effect on (made once, then kept) or off; answers it while on. */
    public NvsVideoFx enablePropertyVideoFx(boolean enable) {
        if (!enable) {
            propertyFx = null;
        } else if (propertyFx == null) {
            propertyFx = new NvsVideoFx(NvsVideoFx.VIDEOFX_TYPE_BUILTIN, "Property", null);
        }
        return propertyFx;
    }

    public NvsVideoFx getPropertyVideoFx() {
        return propertyFx;
    }

    public void disableAmbiguousCrop(boolean disable) {
        ambiguousCropDisabled = disable;
    }

    public void setBlendingMode(int blendingMode) {
        this.blendingMode = blendingMode;
    }

    public void setClipWrapMode(int clipWrapMode) {
        this.clipWrapMode = clipWrapMode;
    }

    public void setEnableOriginalRender(boolean enable) {
        originalRender = enable;
    }

    public void setImageMotionAnimationEnabled(boolean enabled) {
        imageMotionAnimationEnabled = enabled;
    }

    public void setImageMotionMode(int mode) {
        imageMotionMode = mode;
    }

    public void setPanAndScan(float pan, float scan) {
        panValue = pan;
        scanValue = scan;
    }

    public void setSourceBackgroundColor(NvsColor color) {
        sourceBackgroundColor = color;
    }

    public void setSourceBackgroundMode(int mode) {
        sourceBackgroundMode = mode;
    }
}
