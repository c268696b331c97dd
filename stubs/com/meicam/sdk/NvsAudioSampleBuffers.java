// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

import java.nio.ByteBuffer;

public class NvsAudioSampleBuffers {
    public ByteBuffer audioBuffer;
    public int sampleRate;
    public int channelCount;
    public int sampleformat;
    public int actualSampleCount;
}
