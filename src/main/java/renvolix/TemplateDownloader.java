/*
 * Downloads a story's dynamic video into the camera directory as a coroutine step, reporting its
 * state by launching DownloadStatusTask objects. A missing URL launches status 0 and an empty
 * directory status 1; otherwise status 2 is launched and the download starts with a
 * TemplateConfigUpdater that gets the directory, path and file holders, the story, the safe name
 * and the context. The continuation is wrapped in a cancellable one, and the method returns
 * COROUTINE_SUSPENDED if that reports suspension, else Unit.
 */
package renvolix;

import android.content.Context;
import android.util.Log;

import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.Story;
import com.garrilia.story.dialog.RewardVideoForExportDialog;
import com.garrilia.story.widget.RewardLoadingDialog;

import java.io.File;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TemplateDownloader extends BasePresenter {
    /**
     * Holds the running download so it can be reached later; each call that starts a download
     * replaces it.
     */
    public com.liulishuo.okdownload.DownloadTask downloadTask;
    public RewardLoadingDialog loadingDialog;
    public RewardVideoForExportDialog exportDialog;

    public TemplateDownloader() {
    }

    public final Object downloadTemplate(Context context, Story story, Continuation continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        // Links the continuation to its parent job before its result is read.
        cancellable.initCancellability();
        String dynamicUrl = story.getDynamicUrl();
        if (dynamicUrl == null || dynamicUrl.length() == 0) {
            this.launch(new DownloadStatusTask(this, null, 0));
        } else {
            // The holders carry the directory, path and file values into the completion callback.
            ObjectHolder dirHolder = new ObjectHolder(0);
            String dir = (String) (dirHolder.value = AdUtils.getCameraDir());
            boolean debug = AppConfig.DEBUG;
            if (debug) {
                Log.d("TemplateDownload", "tryAgain makeStoryPath:" + dir);
            }
            CharSequence dirValue = (CharSequence) dirHolder.value;
            if (dirValue == null || dirValue.length() == 0) {
                this.launch(new DownloadStatusTask(this, null, 1));
            } else {
                String name = story.getName();
                String safeName;
                if (name != null) {
                    // Colons are replaced because the name becomes part of the file name.
                    safeName = StringUtils2.replaceAll(name, ":", "-");
                } else {
                    safeName = null;
                }
                ObjectHolder pathHolder = new ObjectHolder(0);
                Object dirObject = dirHolder.value;
                String separator = File.separator;
                // The prefix is dir + separator + "zennovik-" + safe name + "-". For example, dir /d
                // and name "A:B" give /d/zennovik-A-B-, then appendLong adds the current time and
                // ".mp4".
                String path = (String) (pathHolder.value = StringFormatUtils.appendLong(System.currentTimeMillis(), ".mp4",
                        new StringBuilder().append(dirObject).append(separator).append("zennovik-").append(safeName).append("-")));
                if (debug) {
                    Log.d("TemplateDownload", "tryAgain makeStoryPath absolutePath:" + path);
                }
                ObjectHolder fileHolder = new ObjectHolder(0);
                fileHolder.value = new File((String) pathHolder.value);
                this.launch(new DownloadStatusTask(this, null, 2));
                this.downloadTask = FileDownloader.INSTANCE.download(dynamicUrl, (File) fileHolder.value,
                        new TemplateConfigUpdater(this, pathHolder, story, fileHolder, dirHolder, safeName, context));
            }
        }
        Object result = cancellable.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
