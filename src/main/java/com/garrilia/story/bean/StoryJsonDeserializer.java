/*
 * Gson deserializer for Story that, after plain reflective parsing, rewrites each story's paid
 * state for the current user. The constructor reads an experiment setting, the VIP flag, a stored
 * follow flag and the mark-story DAO once, so every story handled by one instance is judged
 * against those same values. deserialize parses the object, passes it through handlePay, then
 * parses the story's extend JSON into an ExportConfig. handlePay handles VIP, stored, share and
 * pay-type-5 stories, and otherwise hands off to decodeCountry, which picks one of four
 * decodeCountryPayType strategies by countryPayType. Each strategy maps the story's current pay
 * type onto the change*State helpers or refreshInsState.
 */
package com.garrilia.story.bean;

import android.content.Context;
import android.os.SystemClock;

import com.garrilia.story.database.StoryDatabase;

import renvolix.ExperimentConfig;
import renvolix.MmkvStore;
import com.garrilia.story.database.MarkStoryDao;
import renvolix.StoryUtils;
import renvolix.SubHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.List;

public final class StoryJsonDeserializer implements JsonDeserializer<Story> {

    private final Context context;


    /**
     * Settings are read only here, so later changes to VIP status or the stored follow flag are
     * not seen by this instance; create a new deserializer to pick them up.
     */
    public StoryJsonDeserializer(Context context) {
        this.context = context;
        gson = new Gson();
        SystemClock.elapsedRealtime();
        // The experiment value picks the strategy used by decodeCountry; values 0 to 3 are kept
        // and any other value, including the default when the key is absent, becomes 0.
        int param_order = ExperimentConfig.getInt("cPaKLb8", 0);
        // 0: ignore, 1: subscription, 2: video, 3: subscription or video
        switch (param_order) {
            case 0: {
                countryPayType = 0;
                break;
            }
            case 1: {
                countryPayType = 1;
                break;
            }
            case 2: {
                countryPayType = 2;
                break;
            }
            case 3: {
                countryPayType = 3;
                break;
            }
            default: {
                countryPayType = 0;
            }
        }
        this.isVip = SubHelper.INSTANCE.isVip();
        boolean success = StoryUtils.DEBUG;

        this.hasFollowIns = MmkvStore.getBoolean("has_follow_ins", false);
        // A non-null getById result from this DAO means the story is already stored there, which
        // several methods below use to make a story free.
        dao = (MarkStoryDao) StoryDatabase.companion.getInstance(context).markStoryDao();
    }

    private Gson gson;

    private final boolean isVip;

    private final boolean hasFollowIns;

    private final int countryPayType;
    private final MarkStoryDao dao;

    /**
     * Three outcomes: a story not in the DAO and not pay type 5 becomes paid with SUB_CAN_VIDEO; a
     * pay-type-5 story becomes paid, keeps its pay type and gets SUB_CAN_VIDEO as its limit pay
     * type, even if it is in the DAO; a stored story with any other pay type is made free (payed
     * 0, pay type 0).
     */
    private final Story changeToSubCanVideoState(Story story) {
        MarkStoryDao storyDao2 = dao;
        if (storyDao2.getById(story.getId()) == null && story.getPayType() != 5) {
            story.setPayed(1);
            story.setPayType(StoryPayType.SUB_CAN_VIDEO);
        } else if (story.getPayType() == 5) {
            story.setPayed(1);
            story.setLimitPayType(StoryPayType.SUB_CAN_VIDEO);
        } else {
            story.setPayed(0);
            story.setPayType(0);
        }
        return story;
    }

    /**
     * Never consults the DAO, so the story always ends up paid; pay-type-5 stories keep their pay
     * type and receive SUB as limit pay type instead.
     */
    private final Story changeToSubState(Story story) {
        story.setPayed(1);
        if (story.getPayType() != 5) {
            story.setPayType(StoryPayType.SUB);
        } else {
            story.setLimitPayType(StoryPayType.SUB);
        }
        return story;
    }

    /**
     * Same three-way rule as changeToSubCanVideoState, with VIDEO as the assigned type.
     */
    private final Story changeToVideoState(Story story) {
        MarkStoryDao storyDao2 = dao;
        if (storyDao2.getById(story.getId()) == null && story.getPayType() != 5) {
            story.setPayed(1);
            story.setPayType(StoryPayType.VIDEO);
        } else if (story.getPayType() == 5) {
            story.setPayed(1);
            story.setLimitPayType(StoryPayType.VIDEO);
        } else {
            story.setPayed(0);
            story.setPayType(0);
        }
        return story;
    }

    /**
     * Keeps the story's own kind: SUB and any unlisted type go to sub state, INS to
     * refreshInsState, VIDEO to video state. Example: pay type 5 falls through to
     * changeToSubState, giving payed 1 and limit pay type SUB.
     */
    private final Story decodeCountryPayTypeByIgnore(Story story) {
        int payType = story.getPayType();
        if (payType != StoryPayType.SUB) {
            if (payType != StoryPayType.INS) {
                if (payType != StoryPayType.VIDEO) {
                    return changeToSubState(story);
                }
                return changeToVideoState(story);
            }
            return refreshInsState(story);
        }
        return changeToSubState(story);
    }

    /**
     * Like the Ignore strategy except that VIDEO is also forced to sub state; only INS is handled
     * separately.
     */
    private final Story decodeCountryPayTypeBySub(Story story) {
        int payType = story.getPayType();
        if (payType != StoryPayType.SUB) {
            if (payType != StoryPayType.INS) {
                if (payType != StoryPayType.VIDEO) {
                    return changeToSubState(story);
                }
                return changeToSubState(story);
            }
            return refreshInsState(story);
        }
        return changeToSubState(story);
    }

    /**
     * SUB and unlisted types, including 5, go to SUB_CAN_VIDEO state; VIDEO stays on video state
     * and INS goes to refreshInsState.
     */
    private final Story decodeCountryPayTypeBySubCanVideo(Story story) {

        int payType = story.getPayType();
        if (payType != StoryPayType.SUB) {
            if (payType != StoryPayType.INS) {
                if (payType != StoryPayType.VIDEO) {
                    return changeToSubCanVideoState(story);
                }
                return changeToVideoState(story);
            }
            return refreshInsState(story);
        }
        return changeToSubCanVideoState(story);
    }

    /**
     * Every type except INS ends in video state.
     */
    private final Story decodeCountryPayTypeByVideo(Story story) {
        int payType = story.getPayType();
        if (payType != StoryPayType.SUB) {
            if (payType != StoryPayType.INS) {
                if (payType != StoryPayType.VIDEO) {
                    return changeToVideoState(story);
                }
                return changeToVideoState(story);
            }
            return refreshInsState(story);
        }
        return changeToVideoState(story);
    }

    /**
     * Leaves the story untouched for VIP users or when its payed flag is already 0. Otherwise a
     * story found in the DAO is made free, a SHARE story only loses its payed flag, and all others
     * go through decodeCountry, after pay-type-5 stories have had their extension list checked.
     */
    private final Story handlePay(Story story) {
        int payState = story.isPayed();
        if (!isVip && payState != 0) {
            MarkStoryDao storyDao2 = dao;
            if (storyDao2.getById(story.getId()) != null) {
                story.setPayed(0);
                story.setPayType(0);
            } else {
                if (story.getPayType() == StoryPayType.SHARE) {
                    story.setPayed(0);
                } else {
                    if (story.getPayType() == 5) {
                        // The extension list is a JSON string of StoryCountryItem entries; a null
                        // parse result skips the loop.
                        Type type = TypeToken.getParameterized(List.class, StoryCountryItem.class).getType();
                        List<StoryCountryItem> lst = new Gson().fromJson(story.getPayExtentionList(), type);
                        if (lst != null) {
                            for (StoryCountryItem item : lst) {
                                if (item.getPayType() == 5) {
                                    // The range's second value is compared with the current epoch
                                    // milliseconds: if still ahead, the story is marked limit-free
                                    // until then; if the range is too short or already past, its
                                    // pay type becomes SUB. Every item with pay type 5 is applied
                                    // in order, so a later item can override an earlier one.
                                    if (item.getTimeRange().size() >= 2 && item.getTimeRange().get(1) > System.currentTimeMillis()) {
                                        story.setLimitFreeTime(item.getTimeRange().get(1));
                                        story.setLimitFree(true);
                                    } else {
                                        story.setPayType(StoryPayType.SUB);
                                    }
                                }
                            }
                        }
                    }
                    // Runs even after the story was marked limit-free; a pay type still equal to 5
                    // is then handled by the chosen strategy through the limit pay type.
                    decodeCountry(story);
                }
            }
        }
        return story;
    }

    /**
     * Only when the follow flag was true at construction is the story made free; otherwise it is
     * returned unchanged.
     */
    private final Story refreshInsState(Story story) {
        if (hasFollowIns) {
            story.setPayed(0);
            story.setPayType(0);
        }
        return story;
    }

    /**
     * Strategies mutate the story in place, so their return values are not needed here; the
     * constructor never leaves countryPayType outside 0 to 3.
     */
    public final void decodeCountry(Story story) {
        switch (countryPayType) {

            case 0: {
                decodeCountryPayTypeByIgnore(story);
                break;
            }
            case 1: {
                decodeCountryPayTypeBySub(story);
                break;
            }
            case 2: {
                decodeCountryPayTypeByVideo(story);
                break;
            }
            case 3:
                decodeCountryPayTypeBySubCanVideo(story);
                break;

            default:
                break;
        }
    }

    @Override
    public Story deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        // A null element yields null; a non-object element makes getAsJsonObject throw.
        if (jsonElement != null) {

            JsonElement jsonObject = jsonElement.getAsJsonObject();
            // This gson has no custom adapters registered, so parsing Story here does not call
            // back into this deserializer.
            Story story = gson.fromJson(jsonObject.toString(), Story.class);
            story = handlePay(story);
            String extendJson = story.getExtendJson();
            // Only a non-empty extend JSON is parsed; a parse failure is printed and swallowed, so
            // the story is still returned without configExpand being set here.
            if (extendJson != null && extendJson.length() != 0) {

                try {
                    ExportConfig config = gson.fromJson(story.getExtendJson(), ExportConfig.class);
                    story.setConfigExpand(config);

                } catch (Exception exception) {
                    exception.printStackTrace();

                }

            }
            return story;
        } else {
            return null;
        }
    }

    public final Context getContext() {
        return context;
    }

}
