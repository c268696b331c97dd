/*
 * Ad listener that finishes a story-making activity with the stored story id and data once an ad
 * fails or is dismissed. The mode picks the activity type: 0 casts to MakeStoryActivity and calls
 * finishWhenCompiled, and any other value casts to MakeStoryIntellectActivity and calls
 * finishWhenCompile. Only dismissal first reports the ad close through AdInterHelper; failure goes
 * straight to the finish call.
 */
package renvolix;

import android.util.Log;

import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.zennovik.BaseMakeStoryActivity;
import com.garrilia.story.zennovik.MakeStoryActivity;
import com.garrilia.story.zennovik.MakeStoryIntellectActivity;

public final class MakeStoryCallback implements AdEventListener2 {
    /**
     * Must match the runtime type of the activity passed in, or the cast in either callback throws
     * ClassCastException.
     */
    public final int mode;
    public final BaseMakeStoryActivity activity;
    public final String storyId;
    public final MyStoryData storyData;

    public MakeStoryCallback(BaseMakeStoryActivity baseMakeStoryActivity, String storyId, MyStoryData myStoryData, int mode) {
        this.mode = mode;
        this.activity = baseMakeStoryActivity;
        this.storyId = storyId;
        this.storyData = myStoryData;
    }

    @Override
    public final void onAdFailed() {
        int mode = this.mode;
        MyStoryData myStoryData = this.storyData;
        String storyId = this.storyId;
        BaseMakeStoryActivity baseMakeStoryActivity = this.activity;
        switch (mode) {
            case 0:
                // The debug log exists only in mode 0; mode 1 goes straight to the finish call
                // with no log.
                if (MakeStoryActivity.Companion.isDebug()) {
                    Log.d("make_story", "onAdFail again");
                }
                ((MakeStoryActivity) baseMakeStoryActivity).finishWhenCompiled(storyId, myStoryData);
                return;
            default:
                ((MakeStoryIntellectActivity) baseMakeStoryActivity).finishWhenCompile(storyId, myStoryData);
                return;
        }
    }

    /**
     * Reports the close for the "ZennovikAn_Inter_VC67" placement before finishing. The completed
     * flag is not consulted.
     */
    @Override
    public final void onAdDismissed(boolean completed) {
        int mode = this.mode;
        MyStoryData myStoryData = this.storyData;
        String storyId = this.storyId;
        BaseMakeStoryActivity baseMakeStoryActivity = this.activity;
        switch (mode) {
            case 0:
                MakeStoryActivity makeStoryActivity = (MakeStoryActivity) baseMakeStoryActivity;
                // Both branches report the close before finishing, with the same placement name.
                AdInterHelper.onAdClosed(makeStoryActivity, "ZennovikAn_Inter_VC67");
                makeStoryActivity.finishWhenCompiled(storyId, myStoryData);
                return;
            default:
                MakeStoryIntellectActivity makeStoryIntellectActivity = (MakeStoryIntellectActivity) baseMakeStoryActivity;
                AdInterHelper.onAdClosed(makeStoryIntellectActivity, "ZennovikAn_Inter_VC67");
                makeStoryIntellectActivity.finishWhenCompile(storyId, myStoryData);
                return;
        }
    }
}
