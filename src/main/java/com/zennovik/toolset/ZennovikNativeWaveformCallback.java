package com.zennovik.toolset;

//callback from c++

public interface ZennovikNativeWaveformCallback {
    void notifyWaveformDataReady(long fromTime, long toTime, long seq);
}
