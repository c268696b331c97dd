package renvolix;

import android.view.View;

import com.garrilia.story.activity.TopicActivity;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.widget.LoadingDialog;

/**
 * The topic page's follow button (kind 20, the one kind the program creates), as its older twin
 * (defPackage TopicDetailActivity.initSubscribeButton) does it: behind the click throttle it shows
 * a loading dialog that back does not cancel, then asks the topic presenter to unfollow a followed
 * topic (StorySubjectLoader mode 2) or to follow it (mode 1). The answer comes back to the page
 * through onCheckedChanged / onHoverChanged, which close the dialog.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public IndexedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TopicActivity activity = (TopicActivity) target;
        if (!ClickThrottle.canTrigger()) {
            return;
        }
        if (activity.loadingDialog == null) {
            activity.loadingDialog = new LoadingDialog();
            activity.loadingDialog.updateCancelable(false);
        }
        activity.loadingDialog.showWithDebounce(activity.getSupportFragmentManager());
        CountHolder loader = activity.dataLoader;
        if (activity.subscribed) {
            EventLogger.logFullEvent(StringDecoder.decode(""), null, null, String.valueOf(activity.topicId), null, null, null, null, null, null, null, null, null, null, null);
            if (loader != null) {
                loader.launch(new StorySubjectLoader(loader, activity.topicId, null, 2));
            }
        } else {
            EventLogger.logFullEvent(StringDecoder.decode(""), null, null, String.valueOf(activity.topicId), null, null, null, null, null, null, null, null, null, null, null);
            if (loader != null) {
                loader.launch(new StorySubjectLoader(loader, activity.topicId, null, 1));
            }
        }
    }
}
