package com.veltatix.myvideo.activity.presenter;

import android.util.Log;

import com.meicam.sdk.NvsMediaFileConvertor;
import com.veltatix.base.utils.MediaScanHelper;

import com.garrilia.story.android.StringDecoder;

import renvolix.BasePresenter3;
import renvolix.BuildConfig;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import renvolix.MusicView;

import java.util.Hashtable;
import java.util.Map;

import kotlinx.coroutines.Job;

public final class ClipMusicPresenter extends BasePresenter3<MusicView> {
    private final String tag = StringDecoder.decode("");
    private NvsMediaFileConvertor convertor;
    private final float progressScale = 0.1f;

    public static final String getTag(ClipMusicPresenter presenter) {
        return presenter.tag;
    }

    public static final Job launchFor(ClipMusicPresenter presenter, Function2 block) {
        return presenter.runOnUI(block);
    }

    public static final NvsMediaFileConvertor getConvertor(ClipMusicPresenter presenter) {
        return presenter.convertor;
    }

    // Gets the progress scale
    public final float getProgressScale () {
        return this.progressScale;
    }

    /**
     * 转换
     */
    public final void convertMedia(String srcPath, final String dstPath, boolean isTrim, long trimIn, long trimOut) {
        this.convertor = new NvsMediaFileConvertor();
        NvsMediaFileConvertor mediaConvertor = this.convertor;
        if (mediaConvertor != null) {
            mediaConvertor.setMeidaFileConvertorCallback(new NvsMediaFileConvertor.MeidaFileConvertorCallback() {
                @Override
                public void onProgress(long rawPtrConvertor, float progress) {
                    float scaledProgress = progress / ClipMusicPresenter.this.getProgressScale();
                    int progress2 = (int) scaledProgress;
                    if (BuildConfig.DEBUG) {
                        Log.d(ClipMusicPresenter.this.tag, Intrinsics.stringPlus(StringDecoder.decode(""), progress2));
                    }

                    ClipMusicPresenter.launchFor(ClipMusicPresenter.this, new SuspendProgressCoroutine(ClipMusicPresenter.this, progress2, null));
                }

                @Override
                public void onFinish(long rawPtrConvertor, String srcFile, String dstFile, int retCode) {
                    if (BuildConfig.DEBUG) {
                        Log.d(ClipMusicPresenter.this.tag, StringDecoder.decode(""));
                        Log.d(ClipMusicPresenter.this.tag, StringDecoder.decode("") + dstFile + StringDecoder.decode("") + retCode);
                    }

                    if (retCode > 0) {
                        ClipMusicPresenter.launchFor(ClipMusicPresenter.this, new SuspendStopCoroutine(ClipMusicPresenter.this, null));
                    } else {
                        MediaScanHelper.scanPath(dstPath);
                        ClipMusicPresenter.launchFor(ClipMusicPresenter.this, new SuspendSuccessCoroutine(ClipMusicPresenter.this, dstPath, null));
                    }

                    kotlinx.coroutines.BuildersKt.launch(ClipMusicPresenter.this.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendReleaseCoroutine(ClipMusicPresenter.this, null));
                }

                @Override
                public void notifyAudioMuteRage(long rawPtrConvertor, long muteBegin, long muteEnd) {
                    if (BuildConfig.DEBUG) {
                        Log.d(ClipMusicPresenter.this.tag, StringDecoder.decode(""));
                    }

                }
            }, false);
        }

        if (BuildConfig.DEBUG) {
            Log.d(this.tag, StringDecoder.decode(""));
        }

        Hashtable convertOption = new Hashtable();
        ((Map) convertOption).put(StringDecoder.decode(""), true);
        mediaConvertor = this.convertor;
        if (mediaConvertor != null) {
            mediaConvertor.convertMeidaFile(srcPath, dstPath, false, trimIn * 1000, trimOut * 1000, (Hashtable) convertOption);
        }
    }
}
