package renvolix;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import com.garrilia.story.android.StringDecoder;

public final class VolumeObserver extends ContentObserver {

    private final Context context;
    private final AudioManager audioManager;
    private final VolumeCalculator calculator;
    private final VolumeListener listener;
    private float lastVolume;

    /**
     * only use result of getStreamVolume to calculate the volume's ratio.
     */
    public VolumeObserver(final Handler handler,
                          final Context context,
                          final VolumeCalculator calculator,
                          final VolumeListener listener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(StringDecoder.decode(""));
        this.calculator = calculator;
        this.listener = listener;
    }

    private boolean hasChanged(final float currentVolume) {
        return currentVolume != lastVolume;
    }

    private float readVolume() {
        final int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        final int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        return calculator.calculateRatio(current, max);
    }

    private void notifyVolume() {
        listener.onVolumeChanged(lastVolume);
    }

    public void startObserving() {
        lastVolume = readVolume();
        notifyVolume();
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI,
                true,
                this);
    }

    public void stopObserving() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        final float currentVolume = readVolume();
        if (hasChanged(currentVolume)) {
            lastVolume = currentVolume;
            notifyVolume();
        }
    }
}
