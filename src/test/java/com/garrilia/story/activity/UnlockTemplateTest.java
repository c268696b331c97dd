package com.garrilia.story.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.garrilia.story.album.select.AlbumSelectActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.bean.Story;
import com.garrilia.story.fragment.template_list.TopicTempListFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Start;
import renvolix.MmkvStore;
import renvolix.SdkContext;
import server.TemplateServer;

/** A paid template's use, from its topic's list to its detail: a reward video comes first, and its close opens the album. */
@RunWith(RobolectricTestRunner.class)
public class UnlockTemplateTest {
    private static final String HOST_SETTING = "cloud.setting[][]";
    private static TemplateServer server;

    @BeforeClass
    public static void startTheServer() throws Exception {
        server = TemplateServer.start(0, "stubs/server/catalogue.json");
        System.setProperty(HOST_SETTING, server.baseUrl());
    }

    @AfterClass
    public static void stopTheServer() {
        System.clearProperty(HOST_SETTING);
        server.stop();
    }

    private static void settle(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void theRewardVideosCloseOpensThePaidTemplatesAlbum() throws Exception {
        Start.createProviders(RuntimeEnvironment.getApplication());
        // The mediation's context of a new process (Robolectric keeps an earlier test's statics).
        SdkContext.instance = null;
        SdkContext.getInstance().registerLifecycle(RuntimeEnvironment.getApplication());
        // The detail's first-run guide done, as its dismiss records it (GuideController2).
        MmkvStore.putValue(Boolean.TRUE, "new_user_to_remake_guide");
        Intent link = new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class)
                .putExtra("topicId", 503L).putExtra("isPush", true).putExtra("from", "push_special");
        TopicActivity topic = Robolectric.buildActivity(TopicActivity.class, link).setup().get();
        TopicTempListFragment list = (TopicTempListFragment) topic.getSupportFragmentManager().findFragmentByTag("TopicTempListFragment");
        settle(() -> list.getAdapter() != null && list.getBinding().templateList.getChildCount() > 0);
        list.getBinding().templateList.getChildAt(0).performClick();
        TemplateListActivity detail = Robolectric.buildActivity(TemplateListActivity.class, shadowOf(topic).getNextStartedActivity()).setup().get();
        settle(() -> detail.findViewById(R.id.tex_icon_use) != null && detail.findViewById(R.id.tex_icon_use).isShown());

        detail.findViewById(R.id.tex_icon_use).performClick();
        // The storage screen that the use asks through; the user grants it.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK, null);
        ViewGroup content = detail.findViewById(android.R.id.content);
        settle(() -> content.getChildCount() > 1);
        ((ViewGroup) content.getChildAt(1)).getChildAt(1).performClick();
        settle(() -> shadowOf(detail).peekNextStartedActivity() != null);

        Intent album = shadowOf(detail).getNextStartedActivity();
        assertEquals(AlbumSelectActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(1013L, ((Story) album.getParcelableExtra("data2")).getId());
    }
}
