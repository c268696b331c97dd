package renvolix;

import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;
import com.garrilia.story.bean.RatioType;
import com.garrilia.story.bean.RatioTypeWrapper;
import com.garrilia.story.zennovik.widget.StoryExpertView;

import java.util.ArrayList;

public final class TimelineRatioHelper extends BasePresenter3{

    public NvsTimeline timeline;
    public final ArrayList ratioWrappers = new ArrayList<RatioTypeWrapper>(8);   //所有的比例集合
    public final ArrayList pendingItems = new ArrayList();
    public long startTime = System.currentTimeMillis();
    public boolean initialized;
    public boolean playing;
    public boolean recording;
    public boolean paused;


    public TimelineRatioHelper() {
        this.ratioWrappers.add(new RatioTypeWrapper(RatioType.RATIO_1_1, 1F));
        this.ratioWrappers.add(new RatioTypeWrapper(RatioType.RATIO_9_16, 0.5625f));
        this.ratioWrappers.add(new RatioTypeWrapper(RatioType.RATIO_16_9, 1.7777778f));
        this.ratioWrappers.add(new RatioTypeWrapper(RatioType.RATIO_4_3, 1.3333334f));
        this.ratioWrappers.add(new RatioTypeWrapper(RatioType.RATIO_3_4, 0.75f));
        this.ratioWrappers.add(new RatioTypeWrapper(RatioType.RATIO_4_5, 0.8f));
        this.ratioWrappers.add(new RatioTypeWrapper(RatioType.RATIO_5_4, 1.25f));
        this.ratioWrappers.add(new RatioTypeWrapper(RatioType.RATIO_21_9, 2.3333333f));
    }

    public static final void prepareExpertView(TimelineRatioHelper obj, StoryExpertView storyExpertView, String str) {
        if (storyExpertView.interrupted) {
            ZennovikFileUtilKt.deleteDir(str);
        }
        ObjectHolder holder = new ObjectHolder(0);
        holder.value = str;


        CoroutineScopeProvider scope = CoroutineScopes.createDefaultScope();
        storyExpertView.setOnExpertAniListener(new ExpertActions(storyExpertView, holder, scope, obj, str));

        kotlinx.coroutines.CoroutineDispatcher dispatcher = CoroutineDispatchers.dispatcher;
        CoroutineLauncher.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), new StoryTaskCoroutine2(storyExpertView, null, 5), 2);
    }


    public final RatioType getClosestRatioType() {
        if (this.timeline == null) {
            return RatioType.RATIO_9_16;
        }
        float f = 1.0f;
        if (this.timeline
                .getVideoRes() != null) {
            f = ((float) this.timeline.getVideoRes().imageWidth) / ((float) this.timeline.getVideoRes().imageHeight);
        }
        ArrayList ratioTypes = ratioWrappers;
        RatioTypeWrapper closest = (RatioTypeWrapper) ratioTypes.get(0);
        int size = this.ratioWrappers.size();
        for (int i = 1; i < size; i++) {
            if (Math.abs(((RatioTypeWrapper) ratioTypes.get(i)).getRatio() - f) < Math.abs(closest.getRatio() - f)) {
                closest = (RatioTypeWrapper) this.ratioWrappers.get(i);
            }
        }
        return closest.getRatioType();
    }
}
