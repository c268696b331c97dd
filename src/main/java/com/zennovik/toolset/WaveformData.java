package com.zennovik.toolset;

public class WaveformData {
	private long mNativeWaveformData;

	public WaveformData(long nativeWaveformData)
    {       
        mNativeWaveformData = nativeWaveformData;
    }
	
    public WaveformData(String audioFilePath, long samplesPerGroup)
    { 
        mNativeWaveformData = nativeInit(samplesPerGroup);
    }

    public void Uninit() {
    	nativeDelete(mNativeWaveformData);
    }

    public long getNativeWaveformData() {
    	return mNativeWaveformData;
    }

    public float[] getWaveformData(boolean isLeft) {
    	return nativeGetWaveformData(mNativeWaveformData, isLeft);
    }

    private static native long nativeInit(long samplesPerGroup);
    private static native float[] nativeGetWaveformData(long waveformData, boolean isLeft);
    private static native void nativeDelete(long waveformData);
}
