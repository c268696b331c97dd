package defPackage;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.statistics.EventLogger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class StatsDismissAction extends Lambda implements Function0 {

    public static final StatsDismissAction INSTANCE = new StatsDismissAction();

    StatsDismissAction() {
        super(0);
    }

    public final void trackDismiss() {
        EventLogger.logFullEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    @Override
    public Object invoke() {
        trackDismiss();
        return Unit.INSTANCE;
    }
}
