package renvolix;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import com.garrilia.story.android.StringDecoder;

public final class VolumeObserver3 extends ContentObserver 
{
    private final VolumeListener3 listener;
    private final Context context;
    private final RatioCalculator calculator;
    private final AudioManager audioManager;
    private float lastVolume;

    public VolumeObserver3(Handler handler, Context context, RatioCalculator calculator, VolumeListener3 listener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager)context.getSystemService(StringDecoder.decode(""));
        this.calculator = calculator;
        this.listener = listener;
    }

    private boolean isChanged(float volume) {
        return volume != this.lastVolume;
    }

    private float readVolume() {
        int volume = this.audioManager.getStreamVolume(3);
        int maxVolume = this.audioManager.getStreamMaxVolume(3);
        return this.calculator.calculateRatio(volume, maxVolume);
    }

    private void notifyListener() {
        this.listener.onVolumeChanged(this.lastVolume);
    }

    public void start() {
        this.lastVolume = this.readVolume();
        this.notifyListener();
        this.context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void stop() {
        this.context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float volume = this.readVolume();
        if (this.isChanged(volume)) {
            this.lastVolume = volume;
            this.notifyListener();
        }

    }
}
