package com.zennovik.toolset.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import com.garrilia.story.c.b_2;

import java.io.IOException;

/**
 * This class wraps up the core components used for surface-input video encoding.
 * 视频编码核心操作类
 */
public class VideoEncoderCore extends MediaEncoderCore {
    protected final String TAG = this.getClass().getSimpleName();
    private Surface mInputSurface;

    public VideoEncoderCore(AndroidMuxer androidMuxer, EncoderConfig mEncodeConfig) {
        super(androidMuxer);
        mEncoderConfig = mEncodeConfig;
    }

    @Override
    public boolean prepareEncoder() {
        String mime = b_2.a("");
        MediaFormat format = MediaFormat.createVideoFormat(mime, mEncoderConfig.getVideoWidth(), mEncoderConfig.getVideoHeight());

        //此处颜色格式必须设置为COLOR_FormatSurface
        format.setInteger(b_2.a(""), 2130708361);
        format.setInteger(b_2.a(""), mEncoderConfig.getVideoBitrate());
        format.setInteger(b_2.a(""), mEncoderConfig.getVideoFrameRate());
        format.setInteger(b_2.a(""), mEncoderConfig.getVideoIFrame());
        format.setInteger(b_2.a(""), mEncoderConfig.getProfile());

        if (mEncoderConfig.getSupportCBR()) {
            format.setInteger(b_2.a(""), 2);
            format.setInteger(b_2.a(""), 2);
        }

        EncoderConfig.checkCodecFormatParams(format);

        try {
            mEncoder = MediaCodec.createEncoderByType(mime);
            mEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mInputSurface = mEncoder.createInputSurface();
            mEncoder.start();
        } catch (IOException ioe) {
            Log.e(TAG, b_2.a("") + ioe);
            return false;
        }
        return true;
    }

    @Override
    public void start() {
        mRecording = true;
    }

    /**
     * stop  音视频编码结束
     */
    @Override
    public void stop() {
        mRecording = false;
        mInterrupt = true;
    }

    /**
     * notifyEncode 音视频同时处于编码状态
     */
    public void notifyEncode() {
        mRecording = true;
    }

    @Override
    public boolean isVideoEncoder() {
        return true;
    }

    @Override
    public boolean isSurfaceInput() {
        return true;
    }

    /**
     * Returns the encoder's input surface.
     */
    public Surface getInputSurface() {
        return mInputSurface;
    }
}
