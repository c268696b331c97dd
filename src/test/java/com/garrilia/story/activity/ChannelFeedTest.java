package com.garrilia.story.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilia.story.MainActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryCategory;
import com.garrilia.story.fragment.AllCategoryFragment;
import com.garrilia.story.fragment.TTFragment;
import com.garrilia.story.fragment.story_detail.NormalStoryDetailFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Start;
import renvolix.ExperimentConfig;
import renvolix.MmkvStore;
import server.TemplateServer;

/** The channel and feed jobs, which the cloud's experiment values turn on, against the template server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChannelFeedTest {
    private static final String[] SETTINGS = {"cloud.setting[][]", "cloud.experiment[home][tG8QXlm]", "cloud.experiment[home][7PYmHSB]"};
    private static TemplateServer server;

    @BeforeClass
    public static void startTheServerWithTheChannelAndFeedExperiments() throws Exception {
        server = TemplateServer.start(0, "stubs/server/catalogue.json");
        System.setProperty(SETTINGS[0], server.baseUrl());
        System.setProperty(SETTINGS[1], "1");
        System.setProperty(SETTINGS[2], "1");
    }

    @AfterClass
    public static void stopTheServer() {
        for (String setting : SETTINGS) {
            System.clearProperty(setting);
        }
        ExperimentConfig.valueCache.remove("tG8QXlm"); // the process's values outlive this class's starts
        ExperimentConfig.valueCache.remove("7PYmHSB");
        server.stop();
    }

    /** Lets the main looper and the app's threads (the experiment broadcast's among them) run until the condition holds. */
    private static void settle(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static List<String> names(List<?> stories) {
        List<String> names = new ArrayList<>();
        for (Object story : stories) {
            if (story instanceof Story) {
                names.add(((Story) story).getName());
            }
        }
        return names;
    }

    private static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            T found = type.isInstance(fragment) ? type.cast(fragment) : find(fragment.getChildFragmentManager().getFragments(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void homeShowsTheServersChannelsAndATikTokChannelListsItsTemplates() throws Exception {
        settle(() -> ExperimentConfig.getInt("tG8QXlm", 0) == 1);
        Start.createProviders(RuntimeEnvironment.getApplication());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(() -> find(home.getSupportFragmentManager().getFragments(), AllCategoryFragment.class).shownCategories.size() > 1);
        List<String> tabs = new ArrayList<>();
        for (StoryCategory channel : find(home.getSupportFragmentManager().getFragments(), AllCategoryFragment.class).shownCategories) {
            tabs.add(channel.getClassifyName());
        }
        assertEquals(List.of("All", "Trending", "New", "TikTok Picks"), tabs);

        ((ViewPager2) home.findViewById(R.id.vp_container)).setCurrentItem(3, false);
        settle(() -> {
            TTFragment page = find(home.getSupportFragmentManager().getFragments(), TTFragment.class);
            return page != null && page.getAdapter() != null && !page.getAdapter().items.isEmpty();
        });
        // the channel's templates from startFrom 1, the requester's variant
        assertEquals(List.of("Beach Days", "Wedding Day", "Candle Countdown"),
                names(find(home.getSupportFragmentManager().getFragments(), TTFragment.class).getAdapter().items).subList(0, 3));
    }

    @Test
    public void aTemplatesMoreTemplatesAreTheFeedsFirstPage() throws Exception {
        settle(() -> ExperimentConfig.getInt("7PYmHSB", 0) == 1);
        MmkvStore.putValue(true, "new_user_to_remake_guide");
        Intent link = new Intent(RuntimeEnvironment.getApplication(), TemplateListActivity.class)
                .putExtra("deepLink_action", 2).putExtra("from", "inApp").putExtra("templateId", "1004");
        TemplateListActivity detail = Robolectric.buildActivity(TemplateListActivity.class, link).setup().get();
        NormalStoryDetailFragment fragment = (NormalStoryDetailFragment) detail.getSupportFragmentManager().findFragmentByTag("NormalStoryDetailFragment");
        settle(() -> fragment.getAdapter() != null && fragment.getAdapter().items.size() > 1);
        List<String> shown = names(fragment.getAdapter().items);
        assertEquals("Travel Diary", shown.get(0));
        // the feed's page 0 but the template already shown
        assertEquals(List.of("Birthday Wishes", "Party Night", "Candle Countdown", "Beach Days", "Mountain Trip",
                "Love Story", "Wedding Day", "Sweet Couple", "Baby Steps"), shown.subList(1, shown.size()));
    }
}
