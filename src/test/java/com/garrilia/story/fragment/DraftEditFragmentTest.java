package com.garrilia.story.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.engine.bean.TimelineDataUtil;
import com.veltatix.myvideo.activity.DraftEditActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import renvolix.EntryPoint;
import renvolix.TaskHolder;

@RunWith(RobolectricTestRunner.class)
public class DraftEditFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeProject() {
        TimelineData.getInstance().clearData();
    }

    /** A project that the editor saves as a draft is listed on the Edits page, and a tap reopens it in the editor. */
    @Test
    public void savedDraftIsListedAndReopens() throws Exception {
        File video = new File(app.getCacheDir(), "clip.mp4");
        video.createNewFile();
        List<MeicamVideoClip> clips = new ArrayList<>();
        clips.add(new MeicamVideoClip(video.getPath(), "video", 3_000_000L));
        TimelineDataUtil.setMainTrackData(clips);
        TaskHolder.getInstance().payload = null; // a new project, as the editor opens it
        TaskHolder.getInstance().saveDraft(3_000_000L, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888), true);
        TimelineData.getInstance().clearData();

        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DraftEditFragment page = new DraftEditFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.getBinding().recyclerView;
        for (int i = 0; i < 40 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50); // the drafts are read on a background scope
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getItemCount());

        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        list.getChildAt(0).performClick();
        Intent editor = null;
        for (int i = 0; i < 40 && editor == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            editor = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(DraftEditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(EntryPoint.EDITOR_DRAFT, editor.getSerializableExtra("from_type"));
        assertEquals(video.getPath(), TimelineData.getInstance().getMeicamVideoTrackList().get(0).getClipInfoList().get(0).getFilePath());
    }

    /** The Edits page's view is destroyed and made again while the page stays (as a pager does). */
    @Test
    public void aRecreatedViewListensForDraftEventsAgain() {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DraftEditFragment page = new DraftEditFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        home.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(EventBus.getDefault().isRegistered(page));
        home.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
    }
}
