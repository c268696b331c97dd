/*
 * Audio format settings whose profile code depends on the sample-rate index, with a constant layer
 * count. All constructor values go to the base class.
 */
package renvolix;

public final class SampleFormatConfig extends AudioFormatBase {
   
    @Override
    public final int getProfileCode(int sampleRateIndex) {
        // Indexes up to and including 8 give 156, and higher ones give 155. For example, 8 gives
        // 156 and 9 gives 155.
        int profile;
        if (sampleRateIndex <= 8)
        {
            profile = 156;
        } else
        {
            profile = 155;
        }
        return profile;
    }
   
    @Override
    public final int getLayerCount() {
        return 10;
    }

    public SampleFormatConfig(int language, int magic,  int flags,  int subPhraseType,
                              int wssb2, int reserved0, int reserved1, boolean versionBased) {
        super(language, magic, flags, subPhraseType, wssb2, reserved0, reserved1, versionBased);
    }
}
