package com.garrilia.story.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.MainActivity;
import com.garrilia.story.SplashActivity;
import com.garrilia.story.adapter.SearchSuggestAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryCategory;
import com.garrilia.story.fragment.AllCategoryFragment;
import com.garrilia.story.fragment.story_detail.NormalStoryDetailFragment;
import com.garrilia.story.fragment.template_list.FavoriteTempListFragment;
import com.garrilia.story.fragment.template_list.AnchorTopicTempListFragment;
import com.garrilia.story.fragment.template_list.SameTypeTempListFragment;
import com.garrilia.story.permission.activity.PermissionActivity;
import com.garrilia.story.fragment.template_list.TopicTempListFragment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Start;
import renvolix.FavoriteTask;
import kotlinx.coroutines.Job;
import renvolix.MmkvStore;
import renvolix.PromotionManager;
import renvolix.RewardTemplateHelper;
import renvolix.StoryTemplateRequester;
import server.TemplateServer;

/** Browsing templates against the template server's stand-in, which the API host setting points at. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTemplatesTest {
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

    /** Lets the main looper and the app's request threads run until the condition holds. */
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
            names.add(((Story) story).getName());
        }
        return names;
    }

    @Test
    public void homeShowsTheServersCategoriesAsTabs() throws Exception {
        Start.createProviders(RuntimeEnvironment.getApplication());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(() -> categories(home) != null && !categories(home).shownCategories.isEmpty());
        List<String> names = new ArrayList<>();
        for (StoryCategory category : categories(home).shownCategories) {
            names.add(category.getClassifyName());
        }
        assertEquals(List.of("All", "Birthday", "Travel", "Love", "Family"), names);
    }

    private static AllCategoryFragment categories(MainActivity home) {
        return find(home.getSupportFragmentManager().getFragments(), AllCategoryFragment.class);
    }

    /** The first fragment of that type among these and their children. */
    private static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            T found = type.isInstance(fragment) ? type.cast(fragment) : find(fragment.getChildFragmentManager().getFragments(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The splash's seven banner jobs (PromotionLoadCoroutine), as the server prints them: the types that it lists banners for (0, 4) read them and stop storing them, binding the type to getByType's hidden query ""; the rest clear their type. */
    @Test
    public void theSplashsBannerJobsReadTheServersBannersAndStopOnThePromotionTablesHiddenSql() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        Start.createProviders(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy(); // its banner jobs go on, its player goes back to the pool
        settle(() -> PromotionManager.promotionCache.values().stream().allMatch(job -> job != null && ((Job) job).isCompleted()));
        System.setOut(out);
        List<String> ends = new ArrayList<>(List.of((printed.toString().split("/ace/getBannerInfo").length - 1) + " asked"));
        for (int type = 0; type < 7; type++) {
            Throwable stop = ((Job) PromotionManager.promotionCache.get(type)).getCancellationException().getCause();
            ends.add(stop == null ? "cleared" : stop.getMessage() + (List.of(stop.getStackTrace()).toString().contains("PromotionDaoImpl.getByType(") ? " in getByType" : ""));
        }
        String bound = "Cannot bind argument at index 1 because the index is out of range.  The statement has 0 parameters. in getByType";
        assertEquals(List.of("7 asked", bound, "cleared", "cleared", "cleared", bound, "cleared", "cleared"), ends);
    }

    @Test
    public void aFavouritedTemplateIsListedInTheFavoritesTab() throws Exception {
        Start.createProviders(RuntimeEnvironment.getApplication());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(() -> find(home.getSupportFragmentManager().getFragments(), FavoriteTempListFragment.class) != null);
        FavoriteTempListFragment favorites = find(home.getSupportFragmentManager().getFragments(), FavoriteTempListFragment.class);
        StoryTemplateRequester requester = new StoryTemplateRequester(1);
        requester.launch(new FavoriteTask(1004L, requester, false, null)); // a card's long-press "favourites"
        settle(() -> favorites.getAdapter() != null && !favorites.getAdapter().items.isEmpty());
        assertEquals(List.of("Travel Diary"), names(favorites.getAdapter().items));
    }

    @Test
    public void aCategoryLinkOpensTheCategoriesAtThatCategory() throws Exception {
        Intent category = new Intent(RuntimeEnvironment.getApplication(), AllCategoryActivity.class)
                .putExtra("categoryId", 2L).putExtra("funnel_from", "push");
        AllCategoryActivity categories = Robolectric.buildActivity(AllCategoryActivity.class, category).setup().get();
        settle(() -> categories.getTheCount() != null);
        int shown = categories.getCustom().viewPager.getCurrentItem();
        assertEquals("Travel", categories.getTheDetail().get(shown).getClassifyName());
    }

    @Test
    public void anEmptyBoxWithNoHotWordHintSearchesNothing() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        settle(() -> search.currentPage == 1);
        EditText box = search.findViewById(R.id.search_et_input);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, search.currentPage);
        assertEquals("", box.getText().toString());
    }

    @Test
    public void aTypedWordShowsItsResultsAndAResultOpensTheTemplateList() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.search_et_input);
        box.setText("travel");
        settle(() -> search.currentPage == 2 && !((SearchSuggestAdapter) search.suggestFragment.adapter.getValue()).keywords.isEmpty());
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(() -> search.resultFragment.getResultAdapter() != null);
        assertEquals(List.of("Travel Diary", "Beach Days", "Mountain Trip"), names(search.resultFragment.getResultAdapter().items));
        RecyclerView results = search.findViewById(R.id.recycler_search_result);
        results.getChildAt(1).performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(TemplateListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("index", -1));
        assertEquals(List.of("Travel Diary", "Beach Days", "Mountain Trip"), names(TemplateListActivity.templateList));
    }

    /** The template detail that an in-app template link opens, past its first-run guide (done, as its end records). */
    private static TemplateListActivity openTheDetailOf(String templateId) throws Exception {
        MmkvStore.putValue(true, "new_user_to_remake_guide");
        Intent link = new Intent(RuntimeEnvironment.getApplication(), TemplateListActivity.class)
                .putExtra("deepLink_action", 2).putExtra("from", "inApp").putExtra("templateId", templateId);
        TemplateListActivity detail = Robolectric.buildActivity(TemplateListActivity.class, link).setup().get();
        NormalStoryDetailFragment fragment = (NormalStoryDetailFragment) detail.getSupportFragmentManager().findFragmentByTag("NormalStoryDetailFragment");
        settle(() -> fragment.getAdapter() != null && fragment.getAdapter().items.size() > 1);
        return detail;
    }

    @Test
    public void aTemplateShowsItsDetailThenMoreTemplatesAndItsUseButtonAsksForStorage() throws Exception {
        TemplateListActivity detail = openTheDetailOf("1004");
        NormalStoryDetailFragment fragment = (NormalStoryDetailFragment) detail.getSupportFragmentManager().findFragmentByTag("NormalStoryDetailFragment");
        List<String> shown = new ArrayList<>();
        for (Object item : fragment.getAdapter().items) {
            if (item instanceof Story) {
                shown.add(((Story) item).getName());
            }
        }
        assertEquals("Travel Diary", shown.get(0));
        assertEquals(13, shown.size());
        assertEquals("10s", ((TextView) detail.findViewById(R.id.tv_duration)).getText().toString());
        detail.findViewById(R.id.tex_icon_use).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent asked = shadowOf(detail).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), asked.getComponent().getClassName());
        assertEquals(0, asked.getIntExtra("type", -1));
    }

    @Test
    public void recommendedTemplatesOpenAtTheTappedCard() throws Exception {
        NormalStoryDetailFragment detail = (NormalStoryDetailFragment) openTheDetailOf("1004").getSupportFragmentManager().findFragmentByTag("NormalStoryDetailFragment");
        ArrayList<Story> recommended = new ArrayList<>();
        for (Object item : detail.getAdapter().items) {
            if (item instanceof Story && recommended.size() < 3) {
                recommended.add((Story) item);
            }
        }
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), RecommendTemplatesActivity.class)
                .putExtra("feed_index", 1).putExtra("content_id", recommended.get(1).getId()).putExtra("recommend_story", recommended);
        RecommendTemplatesActivity screen = Robolectric.buildActivity(RecommendTemplatesActivity.class, tap).setup().get();
        settle(() -> screen.storyFragment.getAdapter() != null && !screen.storyFragment.getAdapter().items.isEmpty());
        assertEquals(names(recommended), names(screen.storyFragment.getAdapter().items));
        assertEquals(1, screen.storyFragment.getCurrentPosition());
    }

    @Test
    public void aTemplatesDurationListsTheTemplatesOfThatDuration() throws Exception {
        TemplateListActivity detail = openTheDetailOf("1004");
        detail.findViewById(R.id.tv_duration).performClick();
        Intent same = shadowOf(detail).getNextStartedActivity();
        SameTypeTemplateActivity list = Robolectric.buildActivity(SameTypeTemplateActivity.class, same).setup().get();
        SameTypeTempListFragment fragment = (SameTypeTempListFragment) list.getSupportFragmentManager().findFragmentByTag("SameTypeTempListFragment");
        settle(() -> fragment.getAdapter() != null && !fragment.getAdapter().items.isEmpty());
        assertEquals(List.of("Birthday Wishes", "Travel Diary", "Love Story", "Baby Steps", "Golden Frames"), names(fragment.getAdapter().items));
    }

    @Test
    public void theNewUsersTopicShowsItsTemplates() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RecommendTopicActivity.class)
                .putExtra("topicId", 24L).putExtra("from", "anchor_new_user");
        RecommendTopicActivity topic = Robolectric.buildActivity(RecommendTopicActivity.class, open).setup().get();
        TopicTempListFragment list = (TopicTempListFragment) topic.getSupportFragmentManager().findFragmentByTag("TopicTempListFragment");
        settle(() -> list.getAdapter() != null && "Start Here".contentEquals(topic.getBinding().titleText.getText()));
        assertEquals(List.of("Baby Steps", "Birthday Wishes", "Love Story"), names(list.getAdapter().items));
    }

    @Test
    public void aTemplateAnchorListsTheTemplatesOfItsCategory() throws Exception {
        Intent anchor = new Intent(RuntimeEnvironment.getApplication(), AnchorTopicActivity.class)
                .putExtra("id", 1004L).putExtra("from", "push");
        AnchorTopicActivity topic = Robolectric.buildActivity(AnchorTopicActivity.class, anchor).setup().get();
        AnchorTopicTempListFragment list = (AnchorTopicTempListFragment) topic.getSupportFragmentManager().findFragmentByTag("AnchorTopicTempListFragment");
        settle(() -> list.getAdapter() != null && !list.getAdapter().items.isEmpty());
        assertEquals(List.of("Travel Diary", "Beach Days", "Mountain Trip"), names(list.getAdapter().items));
    }

    @Test
    public void aTopicLinkShowsTheTopicAndItsTemplatesAndItCanBeFollowed() throws Exception {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class)
                .putExtra("topicId", 501L).putExtra("isPush", true).putExtra("from", "push_special");
        TopicActivity topic = Robolectric.buildActivity(TopicActivity.class, link).setup().get();
        TopicTempListFragment list = (TopicTempListFragment) topic.getSupportFragmentManager().findFragmentByTag("TopicTempListFragment");
        settle(() -> list.getAdapter() != null && "Summer Trips".contentEquals(topic.getBinding().topicName.getText()));
        assertEquals("Templates for the places you went", topic.getBinding().tvDescription.getText().toString());
        assertEquals(List.of("Travel Diary", "Beach Days", "Mountain Trip", "Holiday Memories"), names(list.getAdapter().items));

        topic.getBinding().tvSubscribe.performClick();
        settle(() -> topic.subscribed);
        assertEquals(topic.getString(R.string.followed), topic.getBinding().tvSubscribe.getText().toString());
    }

    @Test
    public void aRewardTemplateIsPickedWhenTodaysPicksHoldEveryCachedOneAndOneNoLongerCached() throws Exception {
        ArrayList<Story> stories = new ArrayList<>();
        for (long id : new long[] {1, 2, 99}) {
            Story story = new Story();
            story.setId(id);
            stories.add(story);
        }
        RewardTemplateHelper.cachedStories = stories;
        try {
            for (int i = 0; i < 3; i++) {
                RewardTemplateHelper.pickRandomStory(); // today's picks come to 1, 2 and 99
            }
            stories.remove(2); // 99 leaves the cache the same day
            // off the test's thread, which a pick that never ends would hold past the test's end
            assertNotNull(CompletableFuture.supplyAsync(RewardTemplateHelper::pickRandomStory).get(10, TimeUnit.SECONDS));
        } finally {
            RewardTemplateHelper.cachedStories = null;
        }
    }
}
