package renvolix;

import android.content.Intent;
import android.net.Uri;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.zennovik.widget.StoryExpertView;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.internal.Ref;

public final class HandleAfterListener implements StoryExpertView.ExpertAniListener {
    final StoryExpertView view;
    final Ref.ObjectRef<String> ref;
    final CoroutineScope scope;
    final MakeClipPresenter presenter;
    final String name;

    HandleAfterListener(StoryExpertView storyExpertView, Ref.ObjectRef<String> objectRef, CoroutineScope coroutineScope, MakeClipPresenter makeClipPresenter, String str) {
        this.view = storyExpertView;
        this.ref = objectRef;
        this.scope = coroutineScope;
        this.presenter = makeClipPresenter;
        this.name = str;
    }

    @Override
    public void onInterrupt() {
        this.view.clearListener((String) null);
        FileUtils3.deletePath(this.ref.element);
        CoroutineScopeKt.cancel(this.scope, (java.util.concurrent.CancellationException) null);
    }

    @Override
    public void onExpertFinish() {
        BaseApplication.Companion.getContext().sendBroadcast(new Intent(StringDecoder.decode("")
            , Uri.fromFile(new File(this.ref.element))));
        this.presenter.runOnUI(new OnEndCoroutine(this.presenter, this.name, this.view, null));
    }
}
