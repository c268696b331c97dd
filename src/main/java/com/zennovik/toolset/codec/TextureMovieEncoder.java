package com.zennovik.toolset.codec;

import android.util.Log;
import android.view.Surface;

import com.garrilia.story.c.b_2;

import java.io.File;

public class TextureMovieEncoder implements MediaEncoderCore.EncoderCallback, Runnable {
    protected final String TAG = this.getClass().getSimpleName();

    private final int STATE_IDLE = 0;
    private final int STATE_READY = 1;
    private final int STATE_RECORDER = 2;

    private int mCurrState = STATE_IDLE;
    private volatile boolean mRunning = false;
    private boolean mInterrupt = false;
    private String mErrorMsg = "";

    private VideoEncoderCore mVideoEncoder;
    private AudioEncoderCore mAudioEncoder;
    private EncoderCallback mEncoderCallback;
    private EncoderConfig mConfig;
    private boolean mEncodeVideo;
    private boolean mEncodeAudio;


    public TextureMovieEncoder(EncoderConfig config) {
        this.mVideoEncoder = null;
        this.mAudioEncoder = null;
        this.mConfig = config;
        this.mEncodeAudio = config.getHaveA();
        this.mEncodeVideo = config.getHaveV();
    }

    private void quitEncoder() {
        Log.d(TAG, b_2.a(""));
        if (mEncodeAudio && mAudioEncoder != null) {
            mAudioEncoder.stop();
            while (mAudioEncoder.threadAlive()) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    Log.e(TAG, b_2.a("") + e);
                    break;
                }
            }
            //上面的线程停止之后，缓冲区还有没处理的数据，需要处理完，否则进行了close操作，就出现异常了
            if (mAudioEncoder != null) {
                mAudioEncoder.drainAudioEncoder(true);
            }
        }

        Log.d(TAG, b_2.a(""));
        if (mEncodeVideo && mVideoEncoder != null) {
            try {
                //Video在停止编码时，可能还有些数据还没编码完，进行剩下的编码
                mVideoEncoder.finalDrainVideoEncoder();

            } catch (Exception e) {
                if (mEncoderCallback != null) {
                    mEncoderCallback.onEncoderError(StringUtils.exception2String((e)));
                }
                e.printStackTrace();

            }
            mVideoEncoder.stop();
        }

        /**
         * 走到这里 音视频编码有了最终文件
          */
        if (mEncoderCallback != null && !mInterrupt) {
            mEncoderCallback.onEncoderProcess(100);
        }

        Log.d(TAG, b_2.a(""));
        releaseEncoder();

        Log.d(TAG, b_2.a(""));
    }

    private void releaseEncoder() {
        boolean ret = true;
        try {
            if (mEncodeVideo && mVideoEncoder != null) {
                mVideoEncoder.release();
            }

            if (mEncodeAudio && mAudioEncoder != null) {
                mAudioEncoder.release();
            }
        } catch (Exception e) {
            Log.e(TAG, b_2.a("") + e);
            mErrorMsg = StringUtils.exception2String(e);
            ret = false;
        }
        mAudioEncoder = null;
        mVideoEncoder = null;

        if (mInterrupt || !ret) {
            File file = new File(mConfig.getOutputFile());
            if (file.exists()) {
                file.delete();
            }
        }

        if (mEncoderCallback != null) {
            if (ret) {
                mEncoderCallback.onEncoderFinished(mConfig.getOutputFile());
            } else {
                mEncoderCallback.onEncoderError(mErrorMsg);
            }
        }
    }

    public boolean isInterrupted() {
        return mInterrupt;
    }

    public boolean prepareEncoder() {
        String errorMsg = b_2.a("");
        boolean ret = true;
        AndroidMuxer muxer = new AndroidMuxer(mConfig.getOutputFile());
        try {
            mVideoEncoder = new VideoEncoderCore(muxer, mConfig);
            if (mVideoEncoder != null) {
                mVideoEncoder.setEncoderCallback(this);
                ret = mVideoEncoder.prepareEncoder();
            }

            if (ret && mEncodeAudio) {
                mAudioEncoder = new AudioEncoderCore(muxer, mConfig);
                if (mAudioEncoder != null) {
                    mAudioEncoder.setEncoderCallback(this);
                    ret = mAudioEncoder.prepareEncoder();
                }
            }

            if (mEncodeVideo && mEncodeAudio) {
                muxer.setExpectedNumTracks(2);
            } else {
                muxer.setExpectedNumTracks(1);
            }
        } catch (Exception e) {
            ret = false;
            errorMsg = StringUtils.exception2String(e);
            Log.e(TAG, b_2.a("") + errorMsg);
        }

        if (mEncoderCallback != null) {
            if (!ret) {
                mEncoderCallback.onEncoderError(errorMsg);
                return false;
            } else {
                mEncoderCallback.onEncoderSurfaceCreated(mVideoEncoder.getInputSurface());
            }
        }
        return ret;
    }


    @Override
    public void run() {
        while (mRunning) {
            try {
                switch (mCurrState) {
                    case STATE_IDLE:
                        if (mEncodeAudio && mAudioEncoder != null) {
                            mAudioEncoder.prepareTrack();
                        }

                        if (mEncodeVideo && mVideoEncoder != null) {
                            mVideoEncoder.prepareTrack();
                        }

                        if (mEncodeAudio && mAudioEncoder != null) {
                            mAudioEncoder.start();
                        }

                        mCurrState = STATE_READY;
                        break;
                    case STATE_READY:
                        if (mAudioEncoder != null) {
                            mAudioEncoder.notifyEncode();
                        }
                        if (mVideoEncoder != null) {
                            mVideoEncoder.notifyEncode();
                        }
                        mCurrState = STATE_RECORDER;
                        if (mEncoderCallback != null) {
                            mEncoderCallback.onEncoderPrepared();
                        }
                        break;
                    case STATE_RECORDER:
                        if (mEncodeVideo && mVideoEncoder != null) {
                            mVideoEncoder.drainVideoEncoder();
                        }
                        break;
                }
            } catch (Exception e) {
                Log.e(TAG, b_2.a("") + e);
            }

        }

        Log.d(TAG, b_2.a(""));
        quitEncoder();
    }

    public void startEncoder() {
        if (!mRunning) {
            mRunning = true;
            new Thread(this).start();
        }
    }

    public void stopEncoder(boolean interrupt) {
        if (mEncodeAudio && mAudioEncoder != null) {
            mAudioEncoder.Interrupt();
        }

        if (mEncodeVideo && mVideoEncoder != null) {
            mVideoEncoder.Interrupt();
        }
        mRunning = false;
        mInterrupt = interrupt;
    }

    /**
     * 设置成回调的形式，由主控制类进行进度更新
     */
    public void setEncoderCallback(EncoderCallback callback) {
        mEncoderCallback = callback;
    }

    @Override
    public void onEncoderPrepared(boolean isVideo) {

    }

    @Override
    public void onEncoderStarted(boolean isVideo) {

    }

    @Override
    public void onEncoderStopped(boolean isVideo) {

    }

    @Override
    public void onEncoderProcess(boolean isVideo, int progress) {
        if (mEncoderCallback != null && isVideo) {
            mEncoderCallback.onEncoderProcess(progress);
        }
    }

    public interface EncoderCallback {

        void onEncoderPrepared();

        void onEncoderProcess(int progress);

        void onEncoderFinished(String result);

        void onEncoderError(String error);

        void onEncoderSurfaceCreated(Surface surface);


    }

}
