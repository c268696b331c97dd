package com.zennovik.toolset;

public class MediaInfo {
    public static final int kVideo = 0;
    public static final int kAudio = 1;
    public static final int kPicture = 2;
    public static final int kUnknown = -1;

    private int mType = -1;
    private int mWidth = -1;
    private int mHeight = -1;
    private int mDirect = -1;
    private int mFrames = -1;
    private int mFPS = -1;
    private int mBitRate = -1;
    private int mDuration = -1;
    private int mStreams = -1;
    private int mChannels = -1;
    private int mRotate = -1;
    private int mDar_num = -1;
    private int mDar_den = -1;
    private int mGopSize = -1;
    private int mIsH2645 = -1;
    private String mFilePath;
    private int mSucceed = 0;

    private long mNativeMediaInfo;

    public MediaInfo(String filePath) {
        ZennovikToolset.checkComponents();

        this.mFilePath = filePath;
        mNativeMediaInfo = nativeInit(filePath);


        mSucceed = nativeGetSucceed(mNativeMediaInfo);
        if (mSucceed == 0) getAllData();

        Uninit();
    }


    public void Uninit() {
        nativeDelete(mNativeMediaInfo);
    }

    private void getAllData() {
        getWidth();
        getHeight();
        getFrames();
        getFPS();
        getBit_rate();
        getDuration();
        getStreams();
        getChannels();
        getRotate();
        getDarDen();
        getDarNum();
        getGopSize();
        getFilePath();
        getType();
        isH2645();
    }

    public boolean hasAudioTrack() {
        if (getType() == kVideo || getType() == kAudio) {
            return getChannels() > 0;
        }
        return false;
    }

    public boolean hasVideoTrack() {
        if (getType() == kVideo) {
            return getStreams() > 0;
        }

        return false;
    }

    public int getWidth() {
        if (this.mWidth != -1) return this.mWidth;
        this.mWidth = nativeGetWidth(mNativeMediaInfo);
        return this.mWidth;
    }

    public int getHeight() {
        if (this.mHeight != -1) return this.mHeight;
        this.mHeight = nativeGetHeight(mNativeMediaInfo);
        return this.mHeight;
    }

    public int getDuration() {
        if (this.mDuration != -1) return this.mDuration;
        this.mDuration = nativeGetDuration(mNativeMediaInfo);
        if (this.mDuration == 0) {
            if (getType() == kPicture) {
                this.mDuration = 3600;
            }
        }
        return this.mDuration;
    }

    public int getBit_rate() {
        if (this.mBitRate != -1) return this.mBitRate;
        this.mBitRate = nativeGetBitRate(mNativeMediaInfo);
        return this.mBitRate;
    }

    public int getStreams() {
        if (this.mStreams != -1) return this.mStreams;
        this.mStreams = nativeGetStreams(mNativeMediaInfo);
        return this.mStreams;
    }

    public int getChannels() {
        if (this.mChannels != -1) return this.mChannels;
        this.mChannels = nativeGetChannels(mNativeMediaInfo);
        return this.mChannels;
    }

    public int getRotate() {
        if (this.mRotate != -1) return this.mRotate;
        this.mRotate = nativeGetRotate(mNativeMediaInfo);
        return this.mRotate;
    }

    public int getDarNum() {
        if (this.mDar_num != -1) return this.mDar_num;
        this.mDar_num = nativeGetDarNum(mNativeMediaInfo);
        return this.mDar_num;
    }

    public int getDarDen() {
        if (this.mDar_den != -1) return this.mDar_den;
        this.mDar_den = nativeGetDarDen(mNativeMediaInfo);
        return this.mDar_den;
    }

    public int getGopSize() {
        if (this.mGopSize != -1) return this.mGopSize;
        this.mGopSize = nativeGetGopSize(mNativeMediaInfo);
        return this.mGopSize;
    }

    public String getFilePath() {
        return this.mFilePath;
    }

    public int getType() {
        if (this.mType != -1) return this.mType;
        this.mType = nativeGetType(mNativeMediaInfo);
        return this.mType;
    }

    public int getFrames() {
        if (this.mFrames != -1) return this.mFrames;
        this.mFrames = nativeGetFrames(mNativeMediaInfo);
        return this.mFrames;

    }

    public float getFPS() {
        if (this.mFPS != -1) return this.mFPS;
        this.mFPS = nativeGetFPS(mNativeMediaInfo);
        return this.mFPS;

    }

    public boolean isH2645() {
        if (this.mIsH2645 != -1) return this.mIsH2645 == 1;
        this.mIsH2645 = nativeGetIsH2645(mNativeMediaInfo);
        return this.mIsH2645 == 1;
    }

    private static native long nativeInit(String filePath);

    private static native void nativeDelete(long mediaInfo);

    private static native int nativeGetWidth(long mediaInfo);

    private static native int nativeGetHeight(long mediaInfo);

    private static native int nativeGetDuration(long mediaInfo);

    private static native int nativeGetBitRate(long mediaInfo);

    private static native int nativeGetStreams(long mediaInfo);

    private static native int nativeGetChannels(long mediaInfo);

    private static native int nativeGetRotate(long mediaInfo);

    private static native int nativeGetDarNum(long mediaInfo);

    private static native int nativeGetDarDen(long mediaInfo);

    private static native int nativeGetType(long mediaInfo);

    private static native int nativeGetFrames(long mediaInfo);

    private static native int nativeGetFPS(long mediaInfo);

    private static native int nativeGetIsH2645(long mediaInfo);

    private static native int nativeGetGopSize(long mediaInfo);

    private static native int nativeGetSucceed(long mediaInfo);

}
