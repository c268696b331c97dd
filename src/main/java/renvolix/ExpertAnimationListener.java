package renvolix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.zennovik.util.ClipUtil;
import com.garrilia.story.zennovik.widget.StoryExpertView;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.internal.Ref;

public final class ExpertAnimationListener implements StoryExpertView.ExpertAniListener {

    final String templateName;
    final String outputDir;
    final StoryExpertView view;
    final Ref.ObjectRef<String> pathRef;
    final Ref.ObjectRef<String> fileRef;
    final CoroutineScope scope;
    final NvsTimeline timeline;
    final MyStoryData data;
    final StoryEditor editor;
    final String title;
    final MakeStoryPresenter presenter;
    final File file;
    final long templateId;
    final int mode;

    ExpertAnimationListener(
            String templateName,
            String outputDir2,
            StoryExpertView usedView,
            Ref.ObjectRef<String> ref,
            Ref.ObjectRef<String> fileRef,
            CoroutineScope scope,
            NvsTimeline timeline,
            MyStoryData data,
            StoryEditor editor,
            String title,
            MakeStoryPresenter presenter,
            File file,
            long templateId,
            int mode) {
        this.templateName = templateName;
        this.outputDir = outputDir2;
        this.view = usedView;
        this.pathRef = ref;
        this.fileRef = fileRef;
        this.scope = scope;
        this.timeline = timeline;
        this.data = data;
        this.editor = editor;
        this.title = title;
        this.presenter = presenter;
        this.file = file;
        this.templateId = templateId;
        this.mode = mode;
    }

    @Override
    public void onInterrupt() {
        if (MakeStoryPresenter.companion.isDebug()) {
            Log.d(MakeStoryPresenter.companion.getTag(), StringDecoder.decode(""));
            Log.d(MakeStoryPresenter.companion.getTag(), StringDecoder.decode("") + this.templateName);
            Log.d(MakeStoryPresenter.companion.getTag(), StringDecoder.decode("") + this.outputDir);
        }
        this.view.clearListener(this.outputDir);
        FileUtils3.deletePath(this.pathRef.element);
        FileUtils3.deletePath(this.fileRef.element);
        CoroutineScopeKt.cancel(this.scope, (java.util.concurrent.CancellationException) null);
        this.timeline.deleteWatermark();
    }

    @Override
    public void onExpertFinish() {
        if (MakeStoryPresenter.companion.isDebug()) {
            Log.d(MakeStoryPresenter.companion.getTag(), StringDecoder.decode("") + this.data);
            Log.d(MakeStoryPresenter.companion.getTag(), StringDecoder.decode("") + this.editor.draftData);
        }
        Context context = BaseApplication.INSTANCE.getContext();
        String action = StringDecoder.decode("");
        String videoPath = this.fileRef.element;
        Uri uri = Uri.fromFile(new File(videoPath));
        context.sendBroadcast(new Intent(action, uri));
        this.fileRef.element = "";
        this.pathRef.element = "";
        MyStoryData data = this.data;
        String oldPath;
        if (data == null) {
            oldPath = null;
        } else {
            oldPath = data.getLinkOldDir();
            if (this.mode != 2) {
                MakeStoryPresenter.removeStoryOf(this.presenter, data);
            }
        }
        String returnPath = this.outputDir + File.separator + StringDecoder.decode("");
        Object thumbName = MyStoryData.THUMB_NAME;
        MyStoryData story = new MyStoryData(
                0L,
                this.title,
                returnPath,
                MakeStoryPresenter.getStartTime(this.presenter),
                this.outputDir,
                this.file.getAbsolutePath(),
                (int) (this.timeline.getDuration() / 1000),
                ClipUtil.INSTANCE.getRatioValue(this.editor.getRatioType()),
                true,
                oldPath,
                0,
                0,
                this.templateId,
                0,
                0,
                this.templateName);
        if (MakeStoryPresenter.companion.isDebug()) {
            Log.d(MakeStoryPresenter.companion.getTag(), StringDecoder.decode("") + story);
        }
        MakeStoryPresenter.launchOnUIOf(this.presenter, new SaveExportedStory(
                story,
                this.timeline,
                this.presenter,
                this.templateName,
                this.mode,
                this.view,
                null));
    }
}
