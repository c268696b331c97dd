package renvolix;

import android.util.Log;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import com.garrilia.story.service.LiveWallpaperService;

public final class WallpaperPropertyListener extends Observable.OnPropertyChangedCallback {
    public final LiveWallpaperEngine holder;

    public WallpaperPropertyListener(LiveWallpaperEngine holder) {
        this.holder = holder;
    }

    public final void onPropertyChanged(Observable observable, int propertyId) {
        LiveWallpaperEngine engine = this.holder;
        StringBuilder builder = new StringBuilder();
        Log.e("WallpaperService", builder.append("onPropertyChanged: ").append(engine.config).toString());
        if (((ObservableInt)observable).get() <= 1) {
            return;
        }
        this.holder.player.stop();
        this.holder.player.setVolume(0.0F);
        engine = this.holder;
        engine.config = LiveWallpaperService.getMediaSource(engine.service);
        this.holder.player.setMediaSource(this.holder.config, true);
        this.holder.player.prepare();
    }
}
