package renvolix;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import com.garrilia.story.android.StringDecoder;

public final class VolumeObserver2 extends ContentObserver {

    private final Context context;
    private final AudioManager audioManager;
    private final VolumeRatio volumeRatio;
    private final VolumeListener2 listener;
    private float lastVolume;

    public VolumeObserver2(
            Handler handler,
            Context context,
            VolumeRatio volumeRatio,
            VolumeListener2 listener) {
        super(handler);
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(StringDecoder.decode(""));
        this.volumeRatio = volumeRatio;
        this.listener = listener;
    }

    private boolean isVolumeChanged(float currentVolume) {
        return currentVolume != lastVolume;
    }

    private float readVolume() {
        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return volumeRatio.calculateRatio(streamVolume, streamMaxVolume);
    }

    private void notifyListener() {
        listener.onVolumeChanged(lastVolume);
    }

    public void start() {
        lastVolume = readVolume();
        notifyListener();
        context.getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true, this);
    }

    public void stop() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float currentVolume = readVolume();
        if (isVolumeChanged(currentVolume)) {
            lastVolume = currentVolume;
            notifyListener();
        }
    }
}
