package com.veltatix.myvideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garrilia.story.android.R;
import com.garrilia.story.dialog.RewardVideoForExportDialog;
import com.garrilia.story.zennovik.util.AncestralBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import renvolix.AppUtils6;

@RunWith(RobolectricTestRunner.class)
public class ExtractMusicActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The music page's extract (VideoLocalFragment's intent) shows the video's length and volume; Export first offers a reward video. */
    @Test
    public void extractShowsTheVideoAndOffersTheExport() throws Exception {
        File video = new File(app.getCacheDir(), "clip.mp4");
        video.createNewFile();
        Intent intent = new Intent(app, ExtractMusicActivity.class)
                .putExtra("path", video.getPath())
                .putExtra("media_name", "clip")
                .putExtra("duration", 65_000L)
                .putExtra("ancestral", new AncestralBean());
        ExtractMusicActivity activity = Robolectric.buildActivity(ExtractMusicActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("/01:05", ((TextView) activity.findViewById(R.id.tv_duration)).getText().toString());
        SeekBar volume = activity.findViewById(R.id.seek_bar_volume);
        volume.setProgress(40);
        assertEquals("40%", ((TextView) activity.findViewById(R.id.tv_volume_value)).getText().toString());

        activity.findViewById(R.id.tv_story_export).performClick();
        for (int i = 0; i < 20 && activity.getSupportFragmentManager().findFragmentByTag(RewardVideoForExportDialog.class.getName()) == null; i++) {
            Thread.sleep(50); // the unlock check runs on a background scope
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(RewardVideoForExportDialog.class.getName()));
        AppUtils6.getInstance().recycle(activity.player); // the screen keeps its pooled player; the pool outlives this test
    }
}
