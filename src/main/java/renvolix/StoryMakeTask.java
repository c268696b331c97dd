/*
 * Reacts to the two outcomes of a story-making flow as the expert view's listener. onRewardSuccess
 * tears the attempt down: it clears the view's listener for the template, deletes the two
 * directories named in the shared holders, cancels the coroutine scope and removes the timeline
 * watermark. onFinish announces the output file to the media scanner and empties both holders.
 * Unless mode is 2, it also removes the previous story's files; it then builds a MyStoryData for
 * the result and hands it, with the timeline, to a KeepAliveExportTask on the preview renderer.
 */
package renvolix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.BaseApplication;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.zennovik.widget.StoryExpertView;

import java.io.File;

public final class StoryMakeTask implements StoryExpertView.ExpertAniListener {
    public final String saveCameraPath;
    public final StoryExpertView expertView;
    public final NvsTimeline timeline;
    public final CoroutineScopeProvider scope;
    /**
     * Shared mutable path holders; onRewardSuccess deletes the directories they name, and onFinish
     * resets both to empty strings.
     */
    public final ObjectHolder pathHolder;
    public final ObjectHolder tempDirHolder;
    public final File outputDir;
    public final MyStoryData storyData;
    public final StoryEditor storyContainer;
    public final String title;
    public final long createTime;
    public final String templatePath;
    public final PreviewRenderer storyMaker;
    /**
     * Mode 2 keeps the previous story's files in onFinish.
     */
    public final int mode;

    public StoryMakeTask(String saveCameraPath, String templatePath, StoryExpertView expertView, ObjectHolder tempDirHolder, ObjectHolder pathHolder, CoroutineScopeProvider scope, NvsTimeline timeline, MyStoryData storyData, StoryEditor storyContainer, String title, PreviewRenderer storyMaker, File outputDir, long createTime, int mode) {
        this.saveCameraPath = saveCameraPath;
        this.templatePath = templatePath;
        this.expertView = expertView;
        this.tempDirHolder = tempDirHolder;
        this.pathHolder = pathHolder;
        this.scope = scope;
        this.timeline = timeline;
        this.storyData = storyData;
        this.storyContainer = storyContainer;
        this.title = title;
        this.storyMaker = storyMaker;
        this.outputDir = outputDir;
        this.createTime = createTime;
        this.mode = mode;
    }

    @Override
    public void onRewardSuccess() {
        String templatePath = this.templatePath;
        if (PreviewRenderer.debug) {
            Log.d("make_story_p", "onInterrupt isCancel to delete file");
            Log.d("make_story_p", "onInterrupt saveCameraPath:" + this.saveCameraPath);
            Log.d("make_story_p", "onInterrupt templatePath:".concat(templatePath));
        }
        this.expertView.clearListener(templatePath);
        ZennovikFileUtilKt.deleteDir((String) this.tempDirHolder.value);
        ZennovikFileUtilKt.deleteDir((String) this.pathHolder.value);
        CoroutineScopes.cancelScope(this.scope, null);
        this.timeline.deleteWatermark();
    }

    @Override
    public void onFinish() {
        String linkOldDir;
        if (PreviewRenderer.debug) {
            Log.d("make_story_p", ">>tempMyStoryData:" + this.storyData);
            Log.d("make_story_p", ">>StoryDataContainer.myStoryData:" + this.storyContainer.myStoryData);
        }
        BaseApplication application = BaseApplication.instance;
        Context context = AppContexts.getAppContext();
        // The media scanner is asked to index the file at the path in pathHolder, which has to be
        // read here before the holder is emptied below.
        Uri uri = Uri.fromFile(new File((String) this.pathHolder.value));
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
        this.pathHolder.value = "";
        this.tempDirHolder.value = "";
        if (this.storyData != null) {
            linkOldDir = this.storyData.getLinkOldDir();
            // Outside mode 2 the previous story's directory is deleted and a CleanupTask is
            // dispatched for that story.
            if (this.mode != 2) {
                ZennovikFileUtilKt.deleteDir(this.storyData.getAbsolutePath());
                this.storyMaker.dispatch(new CleanupTask(this.storyData, null, 0));
            }
        } else {
            // Without a previous story there is no old link directory to carry over.
            linkOldDir = null;
        }
        // The thumbnail is expected as thumb.png inside the template directory.
        String thumbPath = LogUtils.concat(this.templatePath, File.separator, "thumb.png");
        long timeStamp = this.storyMaker.timeStamp;
        String absolutePath = this.outputDir.getAbsolutePath();
        // Divided by 1000 and truncated; for example, 15,500,000 becomes 15500.
        int duration = (int) (this.timeline.getDuration() / 1000);
        boolean utilDebug = ImageCropHelper.debug;
        float ratio = ImageCropHelper.getTemplateRatio(this.storyContainer.getRatioType());
        // The new record keeps the old link directory and the original creation time, along with
        // the renderer's timestamp and the template ratio.
        MyStoryData myStoryData = new MyStoryData(0L, this.title, thumbPath, timeStamp, this.templatePath, absolutePath, duration, ratio, true, linkOldDir, 0, 0, this.createTime, 0, 0, this.saveCameraPath, 27649, null);
        if (PreviewRenderer.debug) {
            Log.d("make_story_p", "updateTemplate storyData:" + myStoryData);
        }
        this.storyMaker.execute(new KeepAliveExportTask(myStoryData, this.timeline, this.storyMaker, this.saveCameraPath, this.mode, this.expertView, null));
    }
}
