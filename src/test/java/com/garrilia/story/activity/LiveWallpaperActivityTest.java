package com.garrilia.story.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import com.garrilia.story.android.R;
import com.garrilia.story.service.LiveWallpaperService;

import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import renvolix.AppContext2;
import renvolix.AppUtils6;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperActivityTest {

    /** The preview plays the "path" video on a pooled player, looping, and gives the player back when it closes. */
    @Test
    public void previewPlaysTheGivenVideoAndReturnsThePlayer() throws Exception {
        AppContext2.init(RuntimeEnvironment.getApplication()); // as the application hands in its context at start
        File video = File.createTempFile("wallpaper", ".mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewLiveWallpaperActivity.class)
                .putExtra("path", video.getPath());
        ActivityController<PreviewLiveWallpaperActivity> controller =
                Robolectric.buildActivity(PreviewLiveWallpaperActivity.class, intent).setup();
        PreviewLiveWallpaperActivity activity = controller.get();
        int free = AppUtils6.getInstance().size;

        assertNotNull(activity.player);
        assertSame(activity.player, activity.getBinding().playerView.getPlayer());
        assertEquals(Player.REPEAT_MODE_ALL, activity.player.getRepeatMode());
        assertTrue(activity.player.getPlayWhenReady());
        assertEquals(Uri.fromFile(video), activity.player.getCurrentMediaItem().playbackProperties.uri);

        activity.getBinding().backButton.performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(free + 1, AppUtils6.getInstance().size);
    }

    /** Back from the system picker after it made the preview engine and the applied wallpaper's engine, the preview reports success and closes. */
    @Test
    public void appliedWallpaperShowsSuccessAndCloses() {
        ActivityController<PreviewLiveWallpaperActivity> controller =
                Robolectric.buildActivity(PreviewLiveWallpaperActivity.class).setup();
        controller.pause();
        LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
        service.onCreateEngine();
        service.onCreateEngine();

        controller.resume();

        PreviewLiveWallpaperActivity activity = controller.get();
        assertTrue(activity.isFinishing());
        assertEquals(1, LiveWallpaperService.engineCount.get());
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_text);
        assertEquals(activity.getString(R.string.set_successfully), text.getText().toString());
    }

    /** The wallpaper's settings screen, which the wallpaper's meta-data names, opens on its layout's list. */
    @Test
    public void settingsScreenOpens() {
        SettingsLiveWallpaperActivity activity = Robolectric.buildActivity(SettingsLiveWallpaperActivity.class).setup().get();
        assertNotNull(activity.getListView());
    }
}
