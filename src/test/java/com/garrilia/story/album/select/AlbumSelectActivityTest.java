package com.garrilia.story.album.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.album.widget.MediaGrid;
import com.garrilia.story.android.R;
import com.garrilia.story.bean.AlbumEditBean;
import com.garrilia.story.bean.Story;
import com.garrilia.story.zennovik.util.AncestralBean;
import com.meicam.sdk.NvsStreamingContext;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import host.MediaStoreProvider;
import renvolix.AlbumMode;
import renvolix.EntryPoint;
import renvolix.MessageEvent;

@RunWith(RobolectricTestRunner.class)
public class AlbumSelectActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void addPhoto(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("mime_type", "image/png");
        values.put("datetaken", file.lastModified());
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Lets the main looper run until the album's grid shows: the folders, then the folder's media, load on the loaders' background threads. */
    public static RecyclerView awaitGrid(Activity album) throws InterruptedException {
        RecyclerView grid = album.findViewById(R.id.rv_image_list);
        for (int i = 0; i < 40 && (grid == null || grid.getChildCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            grid = album.findViewById(R.id.rv_image_list);
        }
        return grid;
    }

    /** Quick edit's album (the create tab's auto-build) lists the device's photos, and a tap picks one. */
    @Test
    public void theAlbumListsTheDevicesPhotosAndPicksOne() throws Exception {
        MediaStoreProvider.install();
        addPhoto("a.png");
        addPhoto("b.png");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AlbumSelectActivity.startForResult(home, EntryPoint.AUTO_QUICK, new AncestralBean(), AlbumMode.AUTO_BUILD, 1000);
        Intent sent = shadowOf(home).getNextStartedActivity();
        AlbumSelectActivity album = Robolectric.buildActivity(AlbumSelectActivity.class, sent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = awaitGrid(album);
        assertEquals(2, grid.getAdapter().getItemCount());
        ((MediaGrid) grid.getChildAt(1)).thumbnail.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1 selected", ((TextView) album.findViewById(R.id.mTvSelectedTip)).getText().toString());
    }

    public static class StoryMaker {
        final List<MessageEvent> events = new ArrayList<>();

        @Subscribe
        public void onMessageEvent(MessageEvent event) {
            events.add(event);
        }
    }

    /** Again from the share page: the template's two slots are filled from the album and go to the story maker under it (event 23). */
    @Test
    public void aTemplatesAlbumFillsItsSlotsAndHandsThemToTheStoryMaker() throws Exception {
        NvsStreamingContext.init(app, null, 0); // as home does at its start
        MediaStoreProvider.install();
        addPhoto("a.png");
        addPhoto("b.png");
        ArrayList<AlbumEditBean> slots = new ArrayList<>();
        slots.add(new AlbumEditBean(3f, -1, null, true, true, "", 0, 1f, 0f, false));
        slots.add(new AlbumEditBean(3f, -1, null, false, true, "", 0, 1f, 0f, false));
        Activity share = Robolectric.buildActivity(Activity.class).setup().get();
        AlbumSelectActivity.start(share, slots, new Story(), EntryPoint.TEMPLATE_AGAIN, new AncestralBean(), -1f);
        AlbumSelectActivity album = Robolectric.buildActivity(AlbumSelectActivity.class,
                shadowOf(share).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = awaitGrid(album);
        StoryMaker maker = new StoryMaker();
        EventBus.getDefault().register(maker);

        ((MediaGrid) grid.getChildAt(0)).thumbnail.performClick();
        ((MediaGrid) grid.getChildAt(1)).thumbnail.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2 selected", ((TextView) album.findViewById(R.id.mTvSelectedTip)).getText().toString());
        album.findViewById(R.id.mIvNext).performClick();
        for (int i = 0; i < 40 && !album.isFinishing(); i++) {
            Thread.sleep(50); // the story is made from the picks on a background scope
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        EventBus.getDefault().unregister(maker);

        assertEquals(1, maker.events.size());
        assertEquals(23, maker.events.get(0).getCode());
        assertTrue(album.isFinishing());
    }
}
