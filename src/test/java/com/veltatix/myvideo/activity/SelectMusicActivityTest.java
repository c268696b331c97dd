package com.veltatix.myvideo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrilia.story.android.R;
import com.veltatix.myvideo.bean.MusicTrack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import host.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class SelectMusicActivityTest {

    /** A song of the device, picked on the Local page, is shown with its cut bar; Use hands it back cut to 15 seconds. */
    @Test
    public void pickedSongIsHandedBackCutTo15Seconds() {
        Application app = RuntimeEnvironment.getApplication();
        MediaStoreProvider.install();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, "/sdcard/song.mp3");
        values.put(MediaStore.Audio.Media.TITLE, "Song");
        values.put(MediaStore.Audio.Media.ARTIST, "Band");
        values.put(MediaStore.Audio.Media.DURATION, 20_000);
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/song.mp3"), new ShadowMediaPlayer.MediaInfo(20_000, 0));
        SelectMusicActivity activity = Robolectric.buildActivity(SelectMusicActivity.class).setup().get();

        ((ViewPager) activity.findViewById(R.id.select_music_viewpager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) ((View) activity.getSupportFragmentManager().getFragments().get(1).getView()).findViewById(R.id.rv_music_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_selected_music_parent).getVisibility());
        assertEquals("Song", ((TextView) activity.findViewById(R.id.tv_music_name)).getText().toString());
        activity.findViewById(R.id.bt_use_music).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        MusicTrack track = (MusicTrack) shadowOf(activity).getResultIntent().getSerializableExtra("");
        assertEquals(15_000_000L, track.getOutPoint());
    }
}
