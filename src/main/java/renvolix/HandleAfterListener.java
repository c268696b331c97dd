package renvolix;

import android.content.Intent;
import android.net.Uri;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.zennovik.widget.StoryExpertView;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class HandleAfterListener implements StoryExpertView.OnExpertAniListener {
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
    public void onCancel() {
        this.view.setFilePath((String) null);
        FileUtils.deletePath(this.ref.element);
        CoroutineScopeKt.cancel(this.scope, (java.util.concurrent.CancellationException) null);
    }

    @Override
    public void onEnd() {
        BaseApplication.Companion.getContext().sendBroadcast(new Intent(StringDecoder.decode("")
            , Uri.fromFile(new File(this.ref.element))));
        this.presenter.launchAsync(new OnEndCoroutine(this.presenter, this.name, this.view, null));
    }
}
