/*
 * Picks and tracks reward story templates. Stories already rewarded are stored as id strings,
 * together with the date of the last pick, in MmkvStore. pickRandomStory draws from cachedStories
 * while avoiding ids already rewarded today, then records the pick. isRewarded checks a story
 * against that stored set. The static Gson and STORY_DATA_TYPE are set up for parsing NetData of
 * StoryData.
 */
package renvolix;

import com.google.gson.GsonBuilder;
import androidx.annotation.Nullable;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryData;
import com.garrilia.story.bean.StoryJsonDeserializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public abstract class RewardTemplateHelper {
    public static final Gson GSON;
    public static final Type STORY_DATA_TYPE;
    public static ArrayList cachedStories = null;

    static {
        // BaseApplication.instance is read once, when the class loads, so the deserializer keeps
        // whatever value it had then.
        GsonBuilder builder = new GsonBuilder();
        BaseApplication application = BaseApplication.instance;
        builder.registerTypeAdapter(Story.class, new StoryJsonDeserializer(application));
        builder.serializeNulls();
        GSON = builder.create();
        STORY_DATA_TYPE = TypeToken.getParameterized(NetData.class, StoryData.class).getType();
    }

    /**
     * 判断故事是否在本地已奖励的模版ID记录中
     *
     * @param story 需要校验的故事
     */
    public static boolean isRewarded(@Nullable Story story) {
        // With no store, or no saved set, the lookup uses an empty set and answers false.
        Set<String> savedIds = MmkvStore.store != null
                ? MmkvStore.store.decodeStringSet("reward_template_ids", Collections.EMPTY_SET) : null;
        if (savedIds == null) {
            savedIds = Collections.emptySet();
        }
        // A null story is looked up as the string "null".
        return savedIds.contains(String.valueOf(story == null ? null : story.getId()));
    }

    /**
     * 从历史模版中随机选择模版展示
     *
     * @return 随机选中的模版, 没有缓存的模版时为 null
     */
    public static Story pickRandomStory() {

        ArrayList<Story> stories = cachedStories;
        // With no cached stories, nothing is picked and nothing is saved.
        if (stories == null || stories.isEmpty()) {
            return null;
        }

        //校验模版数量与已拉取模版数量

        String todayDate = UtilityHub.formatDate(
                System.currentTimeMillis(), "yyyy/MM/dd"
        );
        Set<String> savedIds = MmkvStore.store != null
                ? MmkvStore.store.decodeStringSet("reward_template_ids", Collections.EMPTY_SET) : null;
        if (savedIds == null) {
            savedIds = Collections.emptySet();
        }
        String savedDate = MmkvStore.getString("reward_template_date");

        // The used set is reset when every cached story is already saved or the saved date is not
        // today. For example, with cached ids 1, 2 and 3 and saved ids {1, 2} from today, the loop
        // retries until it picks 3. If all three are saved, any story can be picked and the saved
        // set restarts with that id alone.
        Set<String> usedIds = allSaved(stories, savedIds) || !kotlin.jvm.internal.Intrinsics.areEqual(savedDate, todayDate)
                ? Collections.<String>emptySet() : savedIds;

        //避免随机到已奖励过的模版ID.
        Story randomStory;
        String randomId;
        long startRandom = System.currentTimeMillis();
        // The loop terminates because the reset above leaves at least one cached id outside
        // usedIds. Each try draws a uniform index in [0, size).
        do {
            IntRange range = RangesKt.until(0, cachedStories.size());
            randomStory = (Story) cachedStories.get(RangesKt.random(range, Random.Default));
            randomId = String.valueOf(randomStory.getId());
        } while (usedIds.contains(randomId));

        //保存奖励过的模版ID
        Set<String> blockIds = CollectionBuilders.plusElement(usedIds, randomId);
        if (MmkvStore.store != null)
            MmkvStore.store.encode("reward_template_ids", blockIds);
        MmkvStore.putValue(todayDate, "reward_template_date");

        //返回一个随机的模版
        return randomStory;
    }

    /**
     * Returns true only if every story's id string is in the set. An empty list returns true.
     */
    private static boolean allSaved(ArrayList<Story> stories, Set<String> savedIds) {
        for (Story story : stories) {
            if (!savedIds.contains(String.valueOf(story.getId()))) {
                return false;
            }
        }
        return true;
    }
}
