package renvolix;

import android.content.Context;

import com.garrilia.story.bean.Story;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.garrilia.story.android.StringDecoder;

final class ExportRetryAction extends Lambda implements Function0 {
    final TemplateDownloadPresenter presenter;
    final Story story;
    final Context context;

    ExportRetryAction(TemplateDownloadPresenter presenter, Story story, Context context) {
        super(0);
        this.presenter = presenter;
        this.story = story;
        this.context = context;
    }

    @Override
    public Object invoke() {
        a();
        return Unit.INSTANCE;
    }

    public final void a() {
        DialogUtils.dismiss(this.presenter.getRewardVideoDialog());
        TemplateDownloadPresenter.access$runOnIO(this.presenter, new RetryExportJob(this.presenter, this.context, this.story, null));
        KeyValueStore.INSTANCE.putValue(Intrinsics.stringPlus(com.garrilia.story.android.StringDecoder.decode(""), Long.valueOf(this.story.getId())), true);
    }
}
