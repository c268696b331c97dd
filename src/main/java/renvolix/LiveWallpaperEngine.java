/*
 * Wallpaper engine that loops a muted video from LiveWallpaperService through an ExoPlayer. The
 * player is built and prepared in onCreate, bound to each new surface, paused or resumed as
 * visibility changes, detached when the surface goes away and released in onDestroy.
 */
package renvolix;

import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.garrilia.story.service.LiveWallpaperService;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

public final class LiveWallpaperEngine extends WallpaperService.Engine {

    public final LiveWallpaperService service;

    public LiveWallpaperEngine(LiveWallpaperService service,LiveWallpaperService context) {
        // Engine is an inner class of WallpaperService, so it must be constructed on the service
        // instance.
        service.super();
        this.service = service;
        this.context = context;
    }


    public final LiveWallpaperService context;
    public SimpleExoPlayer player;
    public MediaSource config;

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        // The media source is fetched from service, while the player itself is built from context.
        config = LiveWallpaperService.getMediaSource(service);

        player = new SimpleExoPlayer.Builder(context).build();
        player.setPlayWhenReady(true);
        player.setVolume(0);
        // Repeat mode 2 is Player.REPEAT_MODE_ALL, which loops the video.
        player.setRepeatMode(2);

        // Passing true resets the position before prepare starts loading.
        player.setMediaSource(config,true);
        player.prepare();

        // Registers a WallpaperPropertyListener for this engine on engineCount.
        LiveWallpaperService.engineCount.addOnPropertyChangedCallback(new WallpaperPropertyListener(this));

        Log.e("WallpaperService", "onCreate: ");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // A failure during release is ignored, so destruction still completes.
            player.release();
        } catch (Exception e) {
        }
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        Surface surface = holder.getSurface();
        player.setVideoSurface(surface);
        // Volume and playWhenReady are set again for each new surface.
        player.setVolume(0);
        player.setVideoScalingMode(2);
        player.setPlayWhenReady(true);
        Log.e("WallpaperService", "onSurfaceCreated: "+holder);
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        // The surface is detached here and the player is released in onDestroy, so it can
        // render again when a new surface is created.
        try {
            player.clearVideoSurface();
        } catch (Exception e) {
        }
        super.onSurfaceDestroyed(holder);
        Log.e("WallpaperService", "onSurfaceDestroyed: "+holder);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        Log.e("WallpaperService", "onVisibilityChanged: "+visible);
        // Guards against calls that arrive before onCreate has built the player.
        if (player == null) return;
        player.setPlayWhenReady(visible);
    }
}
