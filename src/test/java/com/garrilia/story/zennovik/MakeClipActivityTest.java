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
import com.garrilia.story.album.widget.MediaGrid;
import com.garrilia.story.android.R;
import com.garrilia.story.zennovik.util.AncestralBean;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.veltatix.base.bean.MediaData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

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

    /** The create tab's video clip: the video picked in the album reaches MakeClipActivity's clip list. */
    @Test
    public void theVideoPickedInTheAlbumReachesTheClipScreen() throws Exception {
        NvsStreamingContext.init(app, null, 0); // as home does at its start
        MediaStoreProvider.install();
        File video = new File(app.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[1024]);
        }
        String path = video.getPath(); // what the device's media reader tells of it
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

        RecyclerView grid = album.findViewById(R.id.rv_image_list);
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
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        NvsTimeline timeline = clip.timelineHolder.getTimeline();
        assertEquals(path, timeline.getVideoTrackByIndex(0).getClipByIndex(0).getFilePath());
        assertEquals("00:03", ((TextView) clip.findViewById(R.id.tv_duration)).getText().toString());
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
