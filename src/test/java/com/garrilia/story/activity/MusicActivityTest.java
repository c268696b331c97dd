package com.garrilia.story.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.adapter.FragmentAdapter;
import com.garrilia.story.adapter.MusicTemplateAdapter;
import com.garrilia.story.adapter.ViewPager2FragmentPagerAdapter;
import com.garrilia.story.album.adapter.MusicAudioAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.fragment.AudioLocalFragment;
import com.garrilia.story.fragment.MusicListFragment;
import com.garrilia.story.fragment.MusicNetFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.function.BooleanSupplier;

import host.MediaStoreProvider;
import renvolix.AdUtils;
import renvolix.AppHolder;
import renvolix.AudioQuery;
import renvolix.LoadState;
import renvolix.StoryHelper;
import server.TemplateServer;

@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {

    /** The music page as the editor opens it (MusicActivity.startForResult), on the tab given by "index". */
    private static MusicActivity open(int index) {
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(MusicActivity.class, new Intent(app, MusicActivity.class).putExtra("index", index))
                .setup().get();
    }

    /** Lets the page's coroutines (main looper and IO threads) run until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The categories that an earlier load cached (under "category_music_key") show as the music page's tabs. */
    @Test
    public void cachedCategoriesShowAsTabs() throws Exception {
        // written where the page reads it: the files of the application that the cloud SDK's holder keeps (it is filled once a JVM)
        StoryHelper.saveTextToFile(AppHolder.instance.application, "{\"logId\":\"1\",\"code\":1,\"message\":\"\",\"data\":"
                + "{\"total\":2,\"isEnd\":1,\"nextFrom\":0,\"classifyList\":[{\"classifyId\":7,\"classifyName\":\"Pop\"},"
                + "{\"classifyId\":8,\"classifyName\":\"Calm\"}]}}", "category_music_key");
        MusicActivity activity = open(0);
        MusicNetFragment page = (MusicNetFragment) ((FragmentAdapter) activity.getBinding().viewPager.getAdapter()).fragments.get(0);
        TabLayout tabs = page.getBinding().tabLayout;

        waitFor(() -> tabs.getTabCount() == 2);

        assertEquals("Pop", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab)).getText().toString());
        assertEquals("Calm", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_tab)).getText().toString());
        assertEquals(LoadState.DATA, page.getBinding().stateLayout.getCurrentState());
        assertEquals(View.VISIBLE, page.getBinding().viewPager.getVisibility());
    }

    /** With nothing cached, the category request has no server address (a hidden setting) and fails as offline: the page shows its load-failed state. */
    @Test
    public void uncachedCategoriesFailAsOffline() throws Exception {
        MusicActivity activity = open(0);
        MusicNetFragment page = (MusicNetFragment) ((FragmentAdapter) activity.getBinding().viewPager.getAdapter()).fragments.get(0);

        waitFor(() -> page.getBinding().stateLayout.getCurrentState() == LoadState.ERROR);

        assertEquals(LoadState.ERROR, page.getBinding().stateLayout.getCurrentState());
        assertEquals(View.GONE, page.getBinding().tvIndicator.getVisibility());
    }

    /**
     * With the API host setting at the template server's stand-in, the online page shows the server's music categories as
     * tabs and a category's tracks; a downloaded track plays when its cover is tapped, and "Use" hands it back to the opener
     * under the keys that the story maker reads.
     */
    @Test
    public void onlineTrackPlaysAndIsPicked() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TemplateServer server = TemplateServer.start(0, "stubs/server/catalogue.json");
        System.setProperty("cloud.setting[][]", server.baseUrl());
        // the page shows what an earlier load kept (this JVM's earlier tests), before it asks the server
        File categories = StoryHelper.getNetFile(AppHolder.instance.application, "category_music_key");
        File tracks = StoryHelper.getNetFile(AppHolder.instance.application, "music_list_key_11");
        categories.delete();
        // a track is downloaded when its file is where the app saves it
        File song = new File(AdUtils.getMusicTemplatePath(server.baseUrl() + "music/2001.mp3"));
        try {
            song.getParentFile().mkdirs();
            java.nio.file.Files.write(song.toPath(), new byte[]{1, 2, 3});
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(30000, 0));
            MusicActivity activity = open(0);
            MusicNetFragment page = (MusicNetFragment) ((FragmentAdapter) activity.getBinding().viewPager.getAdapter()).fragments.get(0);
            TabLayout tabs = page.getBinding().tabLayout;
            waitFor(() -> tabs.getTabCount() == 2);
            assertEquals("Happy", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab)).getText().toString());
            assertEquals("Calm", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_tab)).getText().toString());
            MusicListFragment happy = (MusicListFragment) ((ViewPager2FragmentPagerAdapter) page.getBinding().viewPager.getAdapter()).fragments.get(0);
            waitFor(() -> happy.adapter != null && happy.getBinding().recyclerView.findViewHolderForAdapterPosition(1) != null);
            MusicTemplateAdapter.MusicHolder row = (MusicTemplateAdapter.MusicHolder) happy.getBinding().recyclerView.findViewHolderForAdapterPosition(0);
            assertEquals("Sunny Walk", row.nameView.getText().toString());

            row.coverRoot.performClick();
            assertTrue(happy.adapter.playController.player.isPlaying());
            row.downUseView.performClick();

            assertTrue(activity.isFinishing());
            Intent picked = shadowOf(activity).getResultIntent();
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertEquals("Sunny Walk", picked.getStringExtra("title"));
            assertEquals(song.getAbsolutePath(), picked.getStringExtra("path"));
            assertEquals(1, picked.getIntExtra("type", 0));
        } finally {
            System.clearProperty("cloud.setting[][]");
            server.stop();
            categories.delete();
            tracks.delete();
            song.delete();
        }
    }

    /** A local audio row plays its file when its cover is tapped, and its use button hands it back to the opener and closes the page. */
    @Test
    public void localAudioPlaysAndIsPicked() throws Exception {
        MediaStoreProvider.install();
        File song = File.createTempFile("song", ".mp3");
        java.nio.file.Files.write(song.toPath(), new byte[]{1, 2, 3});
        ContentValues values = new ContentValues();
        values.put("_data", song.getPath());
        values.put("mime_type", "audio/mpeg");
        values.put("duration", 90);
        Application app = RuntimeEnvironment.getApplication();
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(90000, 0));
        MusicActivity activity = open(2);
        AudioLocalFragment page = (AudioLocalFragment) ((FragmentAdapter) activity.getBinding().viewPager.getAdapter()).fragments.get(2);
        // the loader's own answer comes from a background thread: it lands first, or it would empty the rows below
        waitFor(() -> !activity.getSupportLoaderManager().hasRunningLoaders());
        // the rows that the page's audio loader delivers (its selection's media type is a hidden string, so the loader's own query finds none)
        Cursor rows = app.getContentResolver().query(MediaStore.Files.getContentUri("external"), AudioQuery.PROJECTION, "media_type=2", null, null);
        page.onCursorLoaded(rows);
        RecyclerView list = page.getView().findViewById(R.id.recycler_audio);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        MusicAudioAdapter.MusicHolder row = (MusicAudioAdapter.MusicHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(song.getName(), row.nameView.getText().toString());

        row.coverRoot.performClick();

        MusicAudioAdapter adapter = (MusicAudioAdapter) list.getAdapter();
        assertTrue(adapter.selection.player.isPlaying());
        assertEquals(0, adapter.selection.currentId);

        row.downUseView.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
