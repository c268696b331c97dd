// ViewMessageHandler's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's ViewMessageHandler.java, with the lines that enclose them; the fields and constructors that
// they read are ViewMessageHandler's, which keeps its other roles. Left out of the build.
package renvolix;

import android.os.Handler;
import android.os.Message;
import com.garrilia.story.widget.CustomHorizontalScrollView;
import com.garrilia.story.widget.StoryMusicWaveViewScrollListener;
import java.lang.ref.WeakReference;

public final class ViewMessageHandlerLeftOut extends Handler {
    @Override
    public final void handleMessage(Message message) {
        switch (kind) {
            case 2: {
                CustomHorizontalScrollView view = (CustomHorizontalScrollView) target.get();
                // Sent when scrolling settles. Reports the idle state (0) together with whether
                // the user was the one scrolling, then clears that flag for the next gesture.
                if (view != null && message.what == 2) {
                    CustomHorizontalScrollView.OnScrollListener listener = view.scrollListener;
                    if (listener != null) {
                        boolean userScrolling = view.userScrolling;
                        ((StoryMusicWaveViewScrollListener) listener).onScrollStateChanged(0, userScrolling);
                    }
                    view.userScrolling = false;
                }
                return;
            }
        }
    }
    public ViewMessageHandlerLeftOut(CustomHorizontalScrollView customHorizontalScrollView) {
        this.kind = 2;
        this.target = new WeakReference<>(customHorizontalScrollView);
    }

}
