package renvolix;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.garrilia.story.bean.Story;
import com.garrilia.story.dialog.RewardVideoForExportDialog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The template download's offer (StoryCoroutine 4, for a user with neither VIP nor the download
 * plan who has not yet watched the reward for this story), as TemplateDownloadPresenter's
 * showExportDialog: the reward dialog of the template download scene (2), kept as the downloader's
 * exportDialog. Its reward video option loads the ad and downloads once it is earned
 * (RewardDownloadListener); its subscription option opens the subscription page
 * (StoryTaskSuspendLambda 24). It cannot be cancelled by touching outside.
 */
public final class RewardAdTask extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    public final TemplateDownloader downloader;
    public final Context context;
    public final Story story;
    public final FragmentManager fragmentManager;

    public RewardAdTask(TemplateDownloader downloader, Context context, Story story, FragmentManager fragmentManager, Continuation completion) {
        super(2, completion);
        this.downloader = downloader;
        this.context = context;
        this.story = story;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RewardAdTask(this.downloader, this.context, this.story, this.fragmentManager, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RewardAdTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        RewardVideoForExportDialog dialog = RewardVideoForExportDialog.Companion.newInstance(2);
        dialog.rewardListener = () -> downloader.launch(new StoryTaskSuspendLambda((Object) downloader, (Object) story, (Continuation) null, 24));
        dialog.closeListener = new RewardDownloadListener(downloader, context, fragmentManager, story);
        dialog.preventCancel();
        downloader.exportDialog = dialog;
        dialog.show(fragmentManager, RewardVideoForExportDialog.class.getName());
        return Unit.INSTANCE;
    }
}
