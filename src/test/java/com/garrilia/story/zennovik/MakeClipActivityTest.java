package com.garrilia.story.zennovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.SplashActivity;
import com.garrilia.story.album.select.AlbumSelectActivity;
import com.garrilia.story.album.select.AlbumSelectActivityTest;
import com.garrilia.story.album.widget.MediaGrid;
import com.garrilia.story.android.R;
import com.garrilia.story.dialog.RewardVideoForExportDialog;
import com.garrilia.story.zennovik.util.AncestralBean;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoTrack;
import com.veltatix.base.bean.MediaData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import host.MediaStoreProvider;
import host.Start;
import renvolix.AdCacheManager;
import renvolix.EntryPoint;
import renvolix.MmkvStore;
import renvolix.SdkContext;

@RunWith(RobolectricTestRunner.class)
public class MakeClipActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String path = new File(app.getCacheDir(), "clip.mp4").getPath();

    /** The create tab's video clip: the video picked in the album reaches MakeClipActivity's clip list. */
    private MakeClipActivity openTheClipScreen() throws Exception {
        NvsStreamingContext.init(app, null, 0); // as home does at its start
        MediaStoreProvider.install();
        File video = new File(path);
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[1024]);
        }
        // what the device's media reader tells of it
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("mime_type", "video/mp4");
        values.put("duration", 3000);
        values.put("datetaken", video.lastModified());
        app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AlbumSelectActivity.start(home, EntryPoint.VIDEO_CLIP, new AncestralBean());
        AlbumSelectActivity album = Robolectric.buildActivity(AlbumSelectActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = AlbumSelectActivityTest.awaitGrid(album);
        Thread.sleep(600); // a tap within half a second of an earlier test's last tap is dropped (ClickThrottle)
        ((MediaGrid) grid.getChildAt(0)).thumbnail.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        album.findViewById(R.id.mIvNext).performClick();
        Intent sent = null;
        for (int i = 0; i < 40 && sent == null; i++) {
            Thread.sleep(50); // the album starts the next screen from a background scope
            shadowOf(Looper.getMainLooper()).idle();
            sent = shadowOf(album).getNextStartedActivity();
        }
        assertNotNull(sent);
        assertEquals(MakeClipActivity.class.getName(), sent.getComponent().getClassName());

        MakeClipActivity clip = Robolectric.buildActivity(MakeClipActivity.class, sent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return clip;
    }

    /** The picked video is the timeline's clip; Export first offers a user without VIP the reward video. */
    @Test
    public void theVideoPickedInTheAlbumReachesTheClipScreen() throws Exception {
        MakeClipActivity clip = openTheClipScreen();
        NvsTimeline timeline = clip.timelineHolder.getTimeline();
        assertEquals(path, timeline.getVideoTrackByIndex(0).getClipByIndex(0).getFilePath());
        assertEquals("00:03", ((TextView) clip.findViewById(R.id.tv_duration)).getText().toString());

        Thread.sleep(600); // a tap within half a second of the album's Next is dropped (ClickThrottle)
        clip.getBinding().topBar.exportText.performClick();
        for (int i = 0; i < 40 && clip.getSupportFragmentManager().findFragmentByTag(RewardVideoForExportDialog.class.getName()) == null; i++) {
            Thread.sleep(50); // the export check runs on a background scope
            shadowOf(Looper.getMainLooper()).idle();
        }
        RewardVideoForExportDialog offer = (RewardVideoForExportDialog) clip.getSupportFragmentManager()
                .findFragmentByTag(RewardVideoForExportDialog.class.getName());
        assertNotNull(offer);

        // the reward video's placement name is hidden (""), so its load is refused and the user is told to try again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)); // the entry interstitial closes with its toast
        Thread.sleep(2100); // a text toast within 2 s of the last one is dropped (ToastUtils)
        ShadowToast.reset();
        offer.getView().findViewById(R.id.cl_reward_video).performClick();
        for (int i = 0; i < 40 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(app.getString(R.string.reward_load_failure_please_try_again), ShadowToast.getTextOfLatestToast());
    }

    /** Remove middle keeps the video's first and last quarters as two clips; Keep middle makes it one clip again. */
    @Test
    public void removeMiddleCutsTheTimelineIntoTheVideosHeadAndTail() throws Exception {
        MakeClipActivity clip = openTheClipScreen();
        NvsVideoTrack track = clip.timelineHolder.getTimeline().getVideoTrackByIndex(0);

        clip.findViewById(R.id.tv_remove_middle).performClick();
        assertEquals(2, track.getClipCount());
        assertEquals(750000, track.getClipByIndex(0).getTrimOut());
        assertEquals(2250000, track.getClipByIndex(1).getTrimIn());

        clip.findViewById(R.id.tv_keep_middle).performClick();
        assertEquals(1, track.getClipCount());
    }

    /** An interstitial between screens: the clip screen opens with the stand-in's placeholder, whose close the app counts. */
    @Test
    public void theClipScreenShowsAnInterstitialWhoseCloseReachesTheApp() throws Exception {
        Start.createProviders(app);
        SdkContext.instance = null; // the mediation's context of a new process (Robolectric keeps an earlier test's)
        SdkContext.getInstance().registerLifecycle(app);
        Robolectric.buildActivity(SplashActivity.class).setup(); // the start preloads the new user's interstitial
        for (int i = 0; i < 200 && !AdCacheManager.getInstance().isAdReady("ZennovikAn_NewUserfirst_Inter_V101"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        NvsStreamingContext.init(app, null, 0);
        ArrayList<MediaData> picked = new ArrayList<>();
        picked.add(new MediaData().setPath(new File(app.getCacheDir(), "clip.mp4").getPath()).setType(1).setDuration(3000));
        Intent intent = new Intent(app, MakeClipActivity.class); // as the album sends it
        intent.putExtra("from_type", EntryPoint.VIDEO_CLIP);
        intent.putParcelableArrayListExtra("bundle.data", picked);
        MakeClipActivity clip = Robolectric.buildActivity(MakeClipActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup content = clip.findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount());
        ViewGroup placeholder = (ViewGroup) content.getChildAt(1);
        placeholder.getChildAt(1).performClick(); // its Close
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, content.getChildCount());
        assertEquals(1, MmkvStore.getInt("sp_key_continuous_show_inter_count", 0));
    }
}
