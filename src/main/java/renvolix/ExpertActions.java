/*
 * Listener for a StoryExpertView that either finishes or is interrupted; both outcomes act on the
 * path stored in fileInfo.value. On finish, it broadcasts a media-scanner request for that path
 * and launches a CoroutineTask through the dispatcher with the other path and the view. On
 * interrupt, it removes the view's listener, deletes that path as a directory and cancels the data
 * source's coroutine scope.
 */
package renvolix;

import android.content.Intent;
import android.net.Uri;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;
import com.garrilia.story.zennovik.widget.StoryExpertView;

import java.io.File;

public final class ExpertActions implements StoryExpertView.ExpertAniListener {

    public final StoryExpertView view;
    public final ObjectHolder fileInfo;
    public final CoroutineScopeProvider dataSource;
    public final TimelineRatioHelper dispatcher;
    public final String path;

    public ExpertActions(StoryExpertView view, ObjectHolder fileInfo, CoroutineScopeProvider dataSource, TimelineRatioHelper dispatcher, String path) {
        this.view = view;
        this.fileInfo = fileInfo;
        this.dataSource = dataSource;
        this.dispatcher = dispatcher;
        this.path = path;
    }

    @Override
    public final void onExpertFinish() {
        BaseApplication instance = BaseApplication.instance;
        AppContextHolder.getContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File((String) fileInfo.value))));
        dispatcher.launch(new CoroutineTask(dispatcher, path, view, null, 6));
    }

    @Override
    public final void onInterrupt() {
        view.clearListener(null);
        ZennovikFileUtilKt.deleteDir((String) fileInfo.value);
        CoroutineScopes.cancelScope(dataSource, null);
    }
}
