package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.AlbumEditBean;
import com.garrilia.story.bean.MediaResource;

import java.util.List;

import kotlinx.coroutines.Job;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Triple;

public final class MakeStorySwapPresenter extends BasePresenter3<MakeStorySwapView> implements PresenterContract<MakeStorySwapView> {
    public static final Companion Companion = new Companion(null);
    private static final String tag = StringDecoder.decode("");
    private static final boolean debugEnabled = BuildConfig.DEBUG;
    private Job job;

    public static final Job access$runOnUI(MakeStorySwapPresenter presenter, Function2 block) {
        return presenter.runOnUI(block);
    }

    public static final void access$setJob(MakeStorySwapPresenter presenter, Job job) {
        presenter.job = job;
    }

    public static final String access$getTag() {
        return tag;
    }

    public static final boolean access$getDebugEnabled() {
        return debugEnabled;
    }

    public void cancelJob() {
        Job currentJob = this.job;
        if (currentJob != null) {
            currentJob.cancel((java.util.concurrent.CancellationException) null);
        }
    }

    public void swapAlbumForOldVersion(Context context, StoryEditor storyEditorBase, List<Triple<Boolean, String, MediaResource>> list, List<AlbumEditBean> list2) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(storyEditorBase, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(list2, StringDecoder.decode(""));
        runOnIO((Function2) new SwapAlbumForOldVersionCoroutine(list, list2, this, storyEditorBase, context, null));
    }
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getTag() {
            return MakeStorySwapPresenter.access$getTag();
        }

        public final boolean isDebug() {
            return MakeStorySwapPresenter.access$getDebugEnabled();
        }
    }
}
