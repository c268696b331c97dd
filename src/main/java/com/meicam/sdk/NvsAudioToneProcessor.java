/*
 * Wraps a native audio tone processor whose handle is kept in m_internalObject. The constructor
 * creates it for one of the AUDIO_TONE_MODE values, and processAudioSample passes each buffer's
 * data and format to it. Release or finalize destroys it. Every public call checks the handle
 * first, so after release each of them does nothing rather than reaching native code with a zero
 * handle.
 */
package com.meicam.sdk;

import java.nio.ByteBuffer;

public class NvsAudioToneProcessor {

    public static final int AUDIO_TONE_MODE_MALE = 0,         //男声
            AUDIO_TONE_MODE_FEMALE = 1,         //女声
            AUDIO_TONE_MODE_CARTOON = 2,        //卡通
            AUDIO_TONE_MODE_FASTCARTOON = 3,    //快卡通
            AUDIO_TONE_MODE_MONSTER = 4,        //怪物
            AUDIO_TONE_MODE_CUSTOM = 5,         //自定义
            AUDIO_TONE_MODE_ECHO = 6,           //回声
            AUDIO_TONE_MODE_WAHWAH = 7,         //Wah Wah
            AUDIO_TONE_MODE_REVERB = 8          //混响
            ;

    private final String TAG = "NvsAudioToneProcessor";
    /**
     * Native handle; zero means it was never created or has already been destroyed.
     */
    private long m_internalObject = 0;

    private native long nativeInit(int toneProcessMode);
    private native void nativeDestory(long object);
    private native void nativeClearRemainSamples(long object);
    private native void nativeSetCustomToneModeParam(long object,float voiceScale,float shiftCentToneTmp,float shiftCentAll,boolean setPitch);
    private native void nativeProcessAudioSample(long object ,ByteBuffer audioBuffer,int sampleRate, int channelCount, int sampleformat,int actualSampleCount);

    public NvsAudioToneProcessor(int toneProcessMode) {
        m_internalObject = nativeInit(toneProcessMode);
    }

    public void clearRemainSamples() {
        if (m_internalObject != 0)
            nativeClearRemainSamples(m_internalObject);
    }

    /**
     * Forwards the four custom-mode values to the native processor unchanged; does nothing once
     * the handle is zero.
     */
    public void setCustomToneModeParam( float voiceScale,float shiftCentToneTmp, float shiftCentAll,boolean setPitch ) {
        if (m_internalObject != 0)
            nativeSetCustomToneModeParam(m_internalObject,voiceScale,shiftCentToneTmp,shiftCentAll,setPitch);
    }

    /**
     * Passes the buffer together with its rate, channel count, format and number of valid samples.
     * The fields of samples are read only while the handle is live, and then samples must not be
     * null.
     */
    public void processAudioSample(NvsAudioSampleBuffers samples) {
        if (m_internalObject != 0)
            nativeProcessAudioSample(m_internalObject, samples.audioBuffer, samples.sampleRate, samples.channelCount, samples.sampleformat,samples.actualSampleCount);
    }

    public void release() {
        if (m_internalObject != 0)
            nativeDestory(m_internalObject);
        // Zeroing the handle after the destroy makes a second release, and the later finalize,
        // skip the native destroy.
        m_internalObject = 0;
    }

    private NvsAudioToneProcessor() {

    }

    @Override
    public void finalize() throws Throwable {
        if (m_internalObject != 0) {
            nativeDestory(m_internalObject);
            m_internalObject = 0;
        }
        super.finalize();
    }
}
