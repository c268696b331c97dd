package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

public final class ThresholdStore extends PrefsStore {

    private static final String PREF_KEY = StringDecoder.decode("");
    private static volatile ThresholdStore instance;

    public static ThresholdStore getInstance(final Context context) {
        if (null == instance) {
            synchronized (ThresholdStore.class) {
                if (null == instance) {
                    instance = new ThresholdStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public final float[] getThresholds() {

        return new float[]{
                getFloat(StringDecoder.decode("" ), (float) 0.2f),
                getFloat(StringDecoder.decode("" ), (float) 0.4f),
                getFloat(StringDecoder.decode(""), (float) 0.6f),
                getFloat(StringDecoder.decode(""), (float) 0.8f),
                getFloat(StringDecoder.decode(""), (float) 1.0f)
        };
    }

    private ThresholdStore(final Context context) {
        super(context, StringDecoder.decode(""));
    }
}
