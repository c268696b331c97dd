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

import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import android.content.ComponentName;
import android.content.IntentFilter;

import com.tencent.mmkv.MMKV;

import org.robolectric.Shadows;

import renvolix.AppContext2;
import renvolix.LiveWallpaperEngine;
import renvolix.MmkvStore;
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
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3)); // time spent in the picker

        controller.resume();

        PreviewLiveWallpaperActivity activity = controller.get();
        assertTrue(activity.isFinishing());
        assertEquals(1, LiveWallpaperService.engineCount.get());
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_text);
        assertEquals(activity.getString(R.string.set_successfully), text.getText().toString());
    }

    /** With a saved video and no wallpaper engine running, apply opens the system's live wallpaper picker on this wallpaper. */
    @Test
    public void applyOpensThePickerOnThisWallpaper() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication()); // as the application does at start
        MmkvStore.putValue(File.createTempFile("saved", ".mp4").getPath(), "sp_key_set_live_wallpaper_path");
        LiveWallpaperService.engineCount.set(0);
        ComponentName picker = new ComponentName("com.android.wallpaper", "com.android.wallpaper.Picker");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(picker);
        IntentFilter pickerFilter = new IntentFilter("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
        pickerFilter.addCategory(Intent.CATEGORY_DEFAULT);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(picker, pickerFilter);
        PreviewLiveWallpaperActivity activity = Robolectric.buildActivity(PreviewLiveWallpaperActivity.class).setup().get();

        activity.getBinding().applyButton.performClick();

        Intent sent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", sent.getAction());
        assertEquals(new ComponentName(activity, LiveWallpaperService.class),
                sent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
    }

    /** A wallpaper engine plays the saved video silently and looping, and loads the newly saved one when the preview applies another. */
    @Test
    public void enginePlaysTheSavedVideoAndSwitchesOnApply() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication()); // as the application does at start
        File first = File.createTempFile("first", ".mp4");
        File second = File.createTempFile("second", ".mp4");
        MmkvStore.putValue(first.getPath(), "sp_key_set_live_wallpaper_path");
        LiveWallpaperService.engineCount.set(0);
        LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
        LiveWallpaperEngine engine = (LiveWallpaperEngine) service.onCreateEngine();
        engine.onCreate(null);

        assertEquals(Uri.fromFile(first), engine.player.getCurrentMediaItem().playbackProperties.uri);
        assertEquals(0f, engine.player.getVolume(), 0f);
        assertEquals(Player.REPEAT_MODE_ALL, engine.player.getRepeatMode());
        assertTrue(engine.player.getPlayWhenReady());

        MmkvStore.putValue(second.getPath(), "sp_key_set_live_wallpaper_path");
        LiveWallpaperService.engineCount.set(LiveWallpaperService.engineCount.get() + 1);
        assertEquals(Uri.fromFile(second), engine.player.getCurrentMediaItem().playbackProperties.uri);
        engine.onDestroy();
    }

    /** The wallpaper's settings screen, which the wallpaper's meta-data names, opens on its layout's list. */
    @Test
    public void settingsScreenOpens() {
        SettingsLiveWallpaperActivity activity = Robolectric.buildActivity(SettingsLiveWallpaperActivity.class).setup().get();
        assertNotNull(activity.getListView());
    }
}
