package com.zennovik.toolset;

import java.util.HashMap;

public class ZennovikMediaInfo {
    static HashMap<String, MediaInfo> mMapMeida = new HashMap<String, MediaInfo>();

    private MediaInfo mInfo;

    public ZennovikMediaInfo(String filePath) {
        if (mMapMeida.containsKey(filePath)) {
            mInfo = mMapMeida.get(filePath);
        } else {
            mInfo = new MediaInfo(filePath);
            mMapMeida.put(filePath, mInfo);
        }
    }

    public int getWidth() {
        return mInfo.getWidth();
    }

    public int getHeight() {
        return mInfo.getHeight();
    }

    public int getDuration() {
        return mInfo.getDuration();
    }

    public int getBit_rate() {
        return mInfo.getBit_rate();
    }

    public int getRotate() {
        return mInfo.getRotate();
    }

    public int getDarNum() {
        return mInfo.getDarNum();
    }

    public int getDarDen() {
        return mInfo.getDarDen();
    }

    public int getGopSize() {
        return mInfo.getGopSize();
    }

    public int getFrames() {
        return mInfo.getFrames();

    }

    public float getFPS() {
        return mInfo.getFPS();

    }

    public boolean isH2645() {
        return mInfo.isH2645();
    }

    public String getFilePath() {
        return mInfo.getFilePath();
    }

    public boolean hasAudioTrack() {
        return mInfo.hasAudioTrack();
    }

    public boolean hasVideoTrack() {
        return mInfo.hasVideoTrack();
    }
}
